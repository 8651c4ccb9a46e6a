/*
 * Draws a light grey line, one density-scaled pixel thick, between RecyclerView items.
 * getItemOffsets reserves the space for the line, and onDraw paints into that space under each
 * child.
 */
package com.android.jcj.pigcheck.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 列表分割线：HORIZONTAL画在每行下面，VERTICAL画在每列右边
 */
public class RecycleViewDivider extends RecyclerView.ItemDecoration {
    private Paint paint = new Paint();
    private int orientation;
    private int size;

    public RecycleViewDivider(Context context, int orientation) {
        this.orientation = orientation;
        // One dp in whole pixels, never below 1: density 2.75 truncates to 2, and density 0.75 is
        // raised to 1.
        size = Math.max(1, (int) context.getResources().getDisplayMetrics().density);
        paint.setColor(0xFFDDDDDD);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // HORIZONTAL puts the gap below each child, and any other value puts it to the right.
        if (orientation == LinearLayoutManager.HORIZONTAL) {
            outRect.set(0, 0, 0, size);
        } else {
            outRect.set(0, 0, size, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Only attached children are painted, and each rectangle starts at the child edge where
        // getItemOffsets reserved its space.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (orientation == LinearLayoutManager.HORIZONTAL) {
                c.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + size, paint);
            } else {
                c.drawRect(child.getRight(), child.getTop(), child.getRight() + size, child.getBottom(), paint);
            }
        }
    }
}
