/*
 * A LinearLayoutManager whose layout pass catches IndexOutOfBoundsException and prints the stack
 * trace instead of letting it propagate.
 */
package com.alipay.watch.member.personal.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 捕获布局子项时的数组越界异常
 */
public class RecycleviewLinearLayoutManager extends LinearLayoutManager {
    public RecycleviewLinearLayoutManager(Context context) {
        super(context);
    }

    public RecycleviewLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);

        } catch (IndexOutOfBoundsException e) {
            // When this catch runs, the layout pass has stopped where it failed, so children may
            // be only partly laid out until the next pass.
            e.printStackTrace();
        }
    }
}
