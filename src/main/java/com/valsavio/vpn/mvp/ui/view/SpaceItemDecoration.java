/*
 * Gives each RecyclerView item a fixed gap below it, in pixels.
 */
package com.valsavio.vpn.mvp.ui.view;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Leaves space pixels below each item of a RecyclerView.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;

    public SpaceItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Only the bottom is set, so the last item gets the gap too and no top or side space is
        // added.
        outRect.bottom = space;
    }
}
