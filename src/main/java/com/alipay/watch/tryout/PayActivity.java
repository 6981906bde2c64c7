/*
 * Hosts the try-out dialog as one of two pages: a collect page with just a try button, or a pay
 * page whose three-page certificate pager advances once after two seconds. On both pages, the try
 * button passes this activity and the presenter's currentAppOrTop() to TryOutDialogHelper.
 */
package com.alipay.watch.tryout;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.alipay.watch.common.activities.DialogMicroActivity;
import com.alipay.watch.f.rpc.TryOutDialogHelper;
import com.alipay.watch.sdk.task.TaskExecutor;
import com.eg.android.AlipayGphone.x.R;

public class PayActivity extends DialogMicroActivity<PayPresenter> implements PayView {
    // 2s自动滚动
    Runnable autoScrollTask;

    @Override
    protected PayPresenter initPresenter() {
        return new PayPresenter(this);
    }

    @Override
    protected void createView() {
    }

    @Override
    public void showCollectPage() {
        setContentView(R.layout.activity_try_collect);
        findViewById(R.id.btn_try).setOnClickListener(v -> TryOutDialogHelper.getInstance().startTryOutApp(PayActivity.this, getPresenter().currentAppOrTop()));
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void showPayPage() {
        setContentView(R.layout.activity_try_pay);
        findViewById(R.id.btn_try).setOnClickListener(v -> TryOutDialogHelper.getInstance().startTryOutApp(PayActivity.this, getPresenter().currentAppOrTop()));
        ViewPager2 vp_guide = (ViewPager2) findViewById(R.id.vp_guide);
        vp_guide.registerOnPageChangeCallback(new PayPageChangeListener(this));
        vp_guide.setAdapter(new CertificateAdapter(this));
        // Cancels a task queued by an earlier showPayPage call, so it cannot move the pager of a
        // layout that has since been replaced.
        if (autoScrollTask != null) {
            TaskExecutor.removeCallbacks(autoScrollTask);
        }
        // Moves one page forward and wraps after the third page: item 1 goes to 2, and item 2 goes
        // back to 0.
        autoScrollTask = () -> {
            int currentItem = vp_guide.getCurrentItem();
            if (currentItem == 2) {
                vp_guide.setCurrentItem(0);
            } else {
                vp_guide.setCurrentItem(++currentItem);
            }
        };
        // The task is posted once and does not re-post itself, so each showPayPage call moves the
        // pager a single step.
        TaskExecutor.postDelayed(autoScrollTask, 2 * 1000L);
    }

    class CertificateHolder extends RecyclerView.ViewHolder {

        public CertificateHolder(View itemView) {
            super(itemView);
        }
    }
}
