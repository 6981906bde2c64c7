package com.alipay.watch.parentsetting;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.wallet.OtpManager;

import com.alipay.watch.Steps;
import com.alipay.watch.appcenter.ui.AppCenterHomeActivity;
import com.alipay.watch.binding.BindSteps;
import com.alipay.watch.binding.WatchConfig;
import com.alipay.watch.ui.GameWatchBindingActivity;
import com.alipay.watch.ui.WatchBoundMainActivity;
import com.alipay.watch.ui.WatchUnbindQrcodeActivity;
import com.eg.android.AlipayGphone.x.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.gateway.BindHandlers;

/** Settings (app 30000012) from home's 设置: the apps the parent turned off, and the parent unbinding the watch. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    @Rule
    public final TestRule gateway = BindSteps.gateway();

    @Test
    public void rowsOpenTheirAppAndTheParentsUnbindLogsOut() {
        BindSteps.launch();
        String tid = BindSteps.bind().tid;
        assertTrue(Steps.settleUntil(() -> Steps.top() instanceof WatchBoundMainActivity, 20));
        // Closed after binding but before the settings page opens, so its list already holds this
        // app.
        BindHandlers.parentClosesApp("30000005", "蚂蚁森林");
        Steps.tap(Steps.top().findViewById(R.id.parents_setting_item));
        assertTrue(Steps.settleUntil(() -> Steps.top() instanceof WatchUnbindQrcodeActivity, 20));
        RecyclerView list = Steps.top().findViewById(R.id.rv_parent_setting);
        // Three items with at least two laid out: row 1 is read next and must have a view.
        assertTrue(Steps.settleUntil(() -> list.getAdapter().getItemCount() == 3 && list.getChildCount() >= 2, 20));

        TextView name = list.getChildAt(1).findViewById(R.id.setting_tv_item_name);
        assertTrue(name.getText().toString().contains("蚂蚁森林"));
        // Tapping the closed app's name ends in the app center rather than the app itself.
        Steps.tap(name);
        // the app center's pre-check: the parent closed the app
        assertTrue(Steps.settleUntil(() -> Steps.top() instanceof AppCenterHomeActivity, 20));
        // back to the settings, whose status poll notices the parent's unbind
        Steps.top().onBackPressed();
        assertTrue(Steps.settleUntil(() -> Steps.top() instanceof WatchUnbindQrcodeActivity, 20));

        // The unbind happens on the gateway only; the watch learns of it through the settings
        // page, not through this call.
        BindHandlers.parentUnbinds(tid);
        assertTrue(Steps.settleUntil(() -> Steps.top() instanceof GameWatchBindingActivity, 20));
        assertFalse(OtpManager.getInstance().isBound());
        assertFalse(WatchConfig.isBound());
    }
}
