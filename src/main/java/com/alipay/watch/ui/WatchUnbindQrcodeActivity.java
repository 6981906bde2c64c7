/*
 * Dialog-style screen listing parent settings in a RecyclerView, driven by a ParentSettingAdapter
 * and ParentSettingPresenter. Each resume queries status for the OtpManager terminal id through
 * UnbindStatusCallback. A paused flag, shared with loadParentConfig, stops those queries while the
 * screen is in the background. On resume it posts resumeTask at once and timeoutTask after 300000
 * ms; onPause cancels the delayed timeoutTask and the executor's cancelTask.
 */
package com.alipay.watch.ui;

import android.os.Handler;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import app.wallet.OtpManager;
import app.wallet.QueryStatusManager;

import com.alipay.payinnovation.core.model.pocketmoney.PocketMoneyParentConfigRes;
import com.alipay.watch.LogConfigProvider;
import com.alipay.watch.common.activities.DialogMicroActivity;
import com.alipay.watch.common.ui.auto.AutoPxItemDecoration;
import com.alipay.watch.common.utils.BrightnessUtils;
import com.alipay.watch.parentsetting.ParentSettingPresenter;
import com.alipay.watch.parentsetting.ParentSettingView;
import com.alipay.watch.parentsetting.list.ParentSettingAdapter;
import com.alipay.watch.member.personal.view.RecycleviewLinearLayoutManager;
import com.alipay.watch.sdk.task.TaskExecutor;
import com.eg.android.AlipayGphone.x.R;

public class WatchUnbindQrcodeActivity extends DialogMicroActivity<ParentSettingPresenter> implements ParentSettingView {
    /**
     * Bound to the main looper, so resumeTask and timeoutTask run on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    int statusBarHeight;
    Runnable cancelTask = new UnbindQrcodeRefreshRunnable(this);
    private boolean paused;
    private Runnable resumeTask;
    private Runnable timeoutTask;
    private ParentSettingAdapter adapter;
    private RecyclerView recyclerView;

    private void initView() {
        this.recyclerView = findViewById(R.id.rv_parent_setting);
        this.recyclerView.setLayoutManager(new RecycleviewLinearLayoutManager(this));
        this.adapter = new ParentSettingAdapter(getPresenter());
        this.recyclerView.setAdapter(adapter);
        this.recyclerView.addItemDecoration(new AutoPxItemDecoration());
    }

    final void loadParentConfig() {
        // Returns without querying while paused; onResume clears the flag before calling it.
        if (this.paused) {
            return;
        }

        QueryStatusManager.getInstance().queryStatus(OtpManager.getInstance().getTid(), new UnbindStatusCallback(this));
    }

    @Override
    protected void createView() {
        this.logExp(LogConfigProvider.joinKey("Unbind", "Main"));
        setContentView(R.layout.unbind_qrcode_layout);
        this.statusBarHeight = BrightnessUtils.getScreenBrightness(this);
        // Both runnables hold this activity and are created here; onResume posts them.
        this.timeoutTask = new UnbindQrcodeReleaseScreenRunnable(this);
        this.resumeTask = new UnbindQrcodeKeepScreenRunnable(this);
        initView();
    }

    @Override
    protected void onPause() {
        super.onPause();
        this.paused = true;
        // Sets the flag, cancels cancelTask on the executor and removes the pending timeoutTask,
        // so the 300000 ms timer restarts from zero on the next resume.
        TaskExecutor.cancel(cancelTask);
        this.handler.removeCallbacks(this.timeoutTask);
    }

    @Override
    protected void onResume() {
        super.onResume();
        this.paused = false;
        loadParentConfig();
        this.handler.post(resumeTask);
        // 300000 ms is five minutes; a pause before then removes it.
        this.handler.postDelayed(timeoutTask, 300000);
        this.getPresenter().currentAppOrTop();
    }

    @Override
    public void showParentConfig(PocketMoneyParentConfigRes res) {
        // Only the app auth infos from the response reach the adapter.
        adapter.setAppStates(res.appAuthInfos);
    }

    @Override
    protected ParentSettingPresenter initPresenter() {
        return new ParentSettingPresenter(this);
    }

}
