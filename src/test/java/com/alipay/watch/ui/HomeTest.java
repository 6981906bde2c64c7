/*
 * Binds the watch, sets the gateway's grid config and posts a message, then opens the home app and
 * checks its grid against that config. The config and the message are both set before the home
 * opens, so its first load can see them. The last step is a tap on the grid, and the page it
 * starts is found among the intents started on the application.
 */
package com.alipay.watch.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.alipay.watch.binding.BindSteps;
import com.eg.android.AlipayGphone.x.R;

import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.gateway.GameHandlers;
import standin.gateway.WelfareHandlers;

/** The home screen of a bound watch: the app grid the gateway configures, and a tap starting its app. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    @Rule
    public TestRule gateway = BindSteps.gateway();

    @Test
    public void gridShowsTheGatewaysAppsAndStartsOne() {
        BindSteps.bind();
        // The list's order is the grid's order, so 账单, second in the list, is expected at index 1.
        GameHandlers.setBoothApps("bound_main_new_v2", Arrays.asList(
            GameHandlers.app("30000002", "付钱码"), GameHandlers.app("30000009", "账单"), GameHandlers.app("30000022", "积分")));
        WelfareHandlers.postMessage("运动会开始啦"); // the home pops a new message up
        BindSteps.open("30000001");
        WatchBoundMainActivity home = (WatchBoundMainActivity) BindSteps.awaitNext(WatchBoundMainActivity.class);
        GridView grid = home.findViewById(R.id.main_gridview);
        // Both the adapter count and the laid-out children must reach 3 before getChildAt(1) can
        // be read.
        BindSteps.waitUntil(() -> grid.getCount() == 3 && grid.getChildCount() == 3);
        assertEquals("账单", ((TextView) grid.getChildAt(1).findViewById(R.id.tv_item)).getText().toString());
        BindSteps.waitUntil(() -> home.findViewById(R.id.mpv_msg).getVisibility() == View.VISIBLE);

        // performItemClick returns true only when an item click listener was called.
        assertTrue(grid.performItemClick(grid.getChildAt(1), 1, 1));
        BindSteps.waitUntil(() -> {
            // Each call removes one started intent, so earlier intents from the home are passed
            // over until the bills list shows up.
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            return next != null && BillListActivity.class.getName().equals(next.getComponent().getClassName());
        });
    }
}
