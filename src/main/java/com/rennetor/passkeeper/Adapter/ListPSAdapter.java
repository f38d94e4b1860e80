package com.rennetor.passkeeper.Adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rennetor.passkeeper.Base.BaseRecyclerAdapter;
import com.rennetor.passkeeper.Base.BaseViewHolder;
import com.rennetor.passkeeper.Bean.ListPW;
import com.rennetor.passkeeper.R;

import java.util.ArrayList;

/**
 * Outer list of saved passwords. Each row shows the entry's title above a horizontal inner list of
 * numbered cells, which are built from the entry's text.
 */
public class ListPSAdapter extends BaseRecyclerAdapter {


    public ListPSAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mLayoutInflater.inflate(R.layout.listps_item, parent, false);
        return new NormalViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final NormalViewHolder normalViewHolder = (NormalViewHolder) holder;
        // Every item in recyclerList must be a ListPW.ListBean. Any other type throws a
        // ClassCastException here.
        final ListPW.ListBean listBean = (ListPW.ListBean) recyclerList.get(position);
        normalViewHolder.titelV.setText(listBean.getPasstitle());
        // A LayoutManager can be attached to only one RecyclerView, so each bind builds its own
        // manager and its own inner adapter.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        normalViewHolder.rlist_1V.setLayoutManager(linearLayoutManager);
        ListPSlistAdapter listAdapter = new ListPSlistAdapter(mContext);
        // The text is split only on the full-width comma "，". An ASCII comma stays inside a cell.
        // Trailing empty pieces are dropped, and empty text still gives one empty cell. For
        // example, "ab，？，cd" gives cells 1 "ab", 2 "", 3 "cd".
        String[] cells = listBean.getPasstext().split("，");
        ArrayList<ItemBean> itemList = new ArrayList<>();
        for (int i = 0; i < cells.length; i++) {
            ItemBean itemBean = new ItemBean();
            itemBean.setNumber("" + (i + 1));
            // Both ASCII and full-width question marks are removed, so a "?" cell shows as empty
            // and gets the blank background.
            itemBean.setText(cells[i].replace("?", "").replace("？", ""));
            itemList.add(itemBean);
        }
        listAdapter.setList(itemList);
        normalViewHolder.rlist_1V.setAdapter(listAdapter);
        // A tap on the row, a tap on the inner list and a tap on an inner cell all report the
        // outer ListBean, never an inner ItemBean. itemClickListener must be set before any row
        // can be touched.
        normalViewHolder.rootvV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onItemClick(listBean);
            }
        });
        normalViewHolder.rlist_1V.setOnTouchListener(new View.OnTouchListener() {
            // Kept from the press to the release of the same touch.
            float x = 0, y = 0;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //按下
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    x = event.getX();
                    y = event.getY();
                }
                //抬起
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // Only a release within 5 pixels of the press is a tap; a scroll opens nothing.
                    if (Math.abs(x - event.getX()) <= 5 && Math.abs(y - event.getY()) <= 5) {
                        itemClickListener.onItemClick(listBean);
                    }
                }
                // Returning false leaves the event to the inner list, so it still scrolls and its
                // cells still get their clicks.
                return false;
            }
        });
        listAdapter.setOnItemClickListener(new MyItemClickListener() {
            @Override
            public void onItemClick(final Object object) {
                itemClickListener.onItemClick(listBean);
            }
        });
    }

    private void setItemClickListener(View itemView, final Object item) {
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onItemClick(item);
            }
        });
    }


    public static class NormalViewHolder extends BaseViewHolder {
        RecyclerView rlist_1V;
        TextView titelV;
        View rootvV;


        NormalViewHolder(View view) {
            super(view);
            rlist_1V = itemView.findViewById(R.id.rlist_1);
            titelV = itemView.findViewById(R.id.titel);
            rootvV = itemView.findViewById(R.id.rootv);
        }

    }

    /**
     * One inner cell. number is the 1-based position as text and text is the cell text.
     * ListPSlistAdapter tests items against this type.
     */
    class ItemBean {
        String number;
        String text;

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }
    }

}
