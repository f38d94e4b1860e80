/*
 * Plain RecyclerView holder that serves as the shared base type.
 */
package com.rennetor.passkeeper.Base;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class BaseViewHolder extends RecyclerView.ViewHolder{
    public BaseViewHolder(View itemView) {
        super(itemView);
    }
}
