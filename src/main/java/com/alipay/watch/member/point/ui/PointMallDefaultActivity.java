/*
 * Shows a fallback mall page: a two-column staggered grid of icons that scrolls on its own, and a
 * button whose listener receives the activity. onDestroy cancels the held animator and clears the
 * field so it stops driving views after the activity is gone.
 */
package com.alipay.watch.member.point.ui;

import android.animation.ValueAnimator;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.alipay.watch.exposure.MicroPresenter;
import com.alipay.watch.common.activities.DialogMicroActivity;
import com.alipay.watch.point.R;

public class PointMallDefaultActivity extends DialogMicroActivity<MicroPresenter> {
    RecyclerView iconList;
    ValueAnimator animator;

    int[] iconResIds = new int[] {
            R.drawable.icon_burger,
            R.drawable.icon_bag,
            R.drawable.icon_pudding,
            R.drawable.icon_pencil,
            R.drawable.icon_read,
            R.drawable.icon_money
    };

    @Override
    protected void createView() {
        setContentView(R.layout.point_mall);

        findViewById(R.id.btn_got_it).setOnClickListener(new PointMallCloseClickListener(this));

        iconList = (RecyclerView) findViewById(R.id.rv_icon_list);
        iconList.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        iconList.addItemDecoration(new PointMallItemDecoration(this));
        iconList.setAdapter(new PointMallAdapter(this));

        // Posting defers the auto-scroll until the list has been attached and laid out.
        iconList.post(new AutoScrollRunnable(this));
    }

    @Override
    protected MicroPresenter initPresenter() {
        return new MicroPresenter<>(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers the case where no animator was ever assigned.
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    /**
     * Keeps the item's ImageView with id image so it is not looked up again on every bind.
     */
    class IconHolder extends RecyclerView.ViewHolder {
        ImageView iconView;

        IconHolder(View itemView) {
            super(itemView);
            iconView = (ImageView) itemView.findViewById(R.id.image);
        }
    }
}
