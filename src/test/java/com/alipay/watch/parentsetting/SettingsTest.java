package com.alipay.watch.parentsetting;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.wallet.OtpManager;

import com.alipay.watch.binding.BindSteps;
import com.alipay.watch.binding.WatchConfig;
import com.alipay.watch.micro.app.MicroApplicationManager;
import com.alipay.watch.ui.GameWatchBindingActivity;
import com.alipay.watch.ui.WatchUnbindQrcodeActivity;
import com.eg.android.AlipayGphone.x.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.gateway.BindHandlers;

/** Settings (app 30000012): the apps the parent turned off, and the parent unbinding the watch. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    @Rule
    public final TestRule gateway = BindSteps.gateway();

    @Test
    public void rowsOpenTheirAppAndTheParentsUnbindLogsOut() {
        String tid = BindSteps.bind().tid;
        BindHandlers.parentClosesApp("30000005", "蚂蚁森林");
        BindSteps.open("30000012");
        WatchUnbindQrcodeActivity page = (WatchUnbindQrcodeActivity) BindSteps.awaitNext(WatchUnbindQrcodeActivity.class);
        RecyclerView list = page.findViewById(R.id.rv_parent_setting);
        BindSteps.waitUntil(() -> list.getAdapter().getItemCount() == 3 && list.getChildCount() >= 2);

        View row = list.getChildAt(1);
        TextView name = row.findViewById(R.id.setting_tv_item_name);
        assertTrue(name.getText().toString().contains("蚂蚁森林"));
        assertTrue(row.findViewById(R.id.ps_cciv_item).performClick());
        assertNotNull(MicroApplicationManager.getInstance().getAppById("30000020"));

        BindHandlers.parentUnbinds(tid);
        BindSteps.awaitNext(GameWatchBindingActivity.class);
        assertFalse(OtpManager.getInstance().isBound());
        assertFalse(WatchConfig.isBound());
    }
}
