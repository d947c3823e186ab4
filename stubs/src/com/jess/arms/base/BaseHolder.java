// Stand-in for the app framework (com.jess.arms), which no registry serves: a RecyclerView
// holder that binds its ButterKnife views and reports clicks on its item view.
package com.jess.arms.base;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

public abstract class BaseHolder<T> extends RecyclerView.ViewHolder implements View.OnClickListener {
    protected OnViewClickListener mOnViewClickListener = null;

    public BaseHolder(@NonNull View itemView) {
        super(itemView);
        itemView.setOnClickListener(this);
        // Uses the holder's *_ViewBinding class when there is one; otherwise binds nothing.
        ButterKnife.bind(this, itemView);
    }

    public abstract void setData(@NonNull T data, int position);

    /**
     * Called by DefaultAdapter.releaseAllHolder; subclasses drop their references here.
     */
    protected void onRelease() {
    }

    @Override
    public void onClick(View view) {
        if (mOnViewClickListener != null) {
            mOnViewClickListener.onViewClick(view, getBindingAdapterPosition());
        }
    }

    public void setOnItemClickListener(OnViewClickListener listener) {
        this.mOnViewClickListener = listener;
    }

    public interface OnViewClickListener {
        void onViewClick(View view, int position);
    }
}
