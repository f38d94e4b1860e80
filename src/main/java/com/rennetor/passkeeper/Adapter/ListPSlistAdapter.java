/*
 * Shows the numbered cells of one password group as a horizontal inner list; each cell is a
 * ListPSAdapter.ItemBean holding a 1-based number and its text. Binding writes both values and
 * picks the cell background from whether the text is empty. A click on a cell passes that ItemBean
 * to itemClickListener, which ListPSAdapter sets so that it reports the outer group instead. The
 * adapter therefore depends on setList and setOnItemClickListener being called before the list is
 * shown or touched.
 */
package com.rennetor.passkeeper.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rennetor.passkeeper.Base.BaseRecyclerAdapter;
import com.rennetor.passkeeper.Base.BaseViewHolder;
import com.rennetor.passkeeper.R;

public class ListPSlistAdapter extends BaseRecyclerAdapter {

    public ListPSlistAdapter(Context mContext) {
        super(mContext);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mLayoutInflater.inflate(R.layout.list_list_item, parent, false);
        return new NormalViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        NormalViewHolder viewHolder = (NormalViewHolder) holder;
        // Only ItemBean entries are bound; the cast below relies on this check.
        if (recyclerList.get(position) instanceof ListPSAdapter.ItemBean) {
            final ListPSAdapter.ItemBean item = (ListPSAdapter.ItemBean) recyclerList.get(position);
            viewHolder.listitem2V.setText(item.getText());
            viewHolder.listitem1V.setText(item.getNumber());
            // TextUtils.isEmpty is true for both null and "", so a blank cell, such as the middle
            // one produced by splitting "a，，b", gets round_whit and the others get round_lv.
            if (TextUtils.isEmpty(item.getText())){
                viewHolder.listitem2V.setBackgroundResource(R.drawable.round_whit);
            }else {
                viewHolder.listitem2V.setBackgroundResource(R.drawable.round_lv);
            }
            viewHolder.listitem2V.getRootView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemClickListener.onItemClick(item);
                }
            });

        }
    }


    private void setItemClickListener(View itemView, final Object item) {
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onItemClick(item);
            }

        });
    }

    /**
     * String items report view type 2 and everything else type 1, but onCreateViewHolder ignores
     * viewType, so both types inflate list_list_item.
     */
    @Override
    public int getItemViewType(int position) {
        return recyclerList.get(position) instanceof String ? 2 : 1;
    }


    public static class NormalViewHolder extends BaseViewHolder {
        TextView listitem1V;
        TextView listitem2V;

        NormalViewHolder(View view) {
            super(view);
            listitem1V = itemView.findViewById(R.id.listitem1);
            listitem2V = itemView.findViewById(R.id.listitem2);
        }
    }


}
