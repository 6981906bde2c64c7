package com.alipay.watch.tryout;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;

import com.alipay.watch.WatchApplicationImpl;
import com.alipay.watch.micro.app.MicroApplicationManager;
import com.eg.android.AlipayGphone.x.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

/** Job: try-out (30000021) opens forest and points in try-out mode, with no gateway running. */
@RunWith(RobolectricTestRunner.class)
@Config(application = WatchApplicationImpl.class)
public class TryOutJobTest {
    /** Taps the grid item at the position and builds the activity that the launched app starts. */
    @SuppressWarnings("unchecked")
    static Activity tryApp(TryOutHomeActivity home, int position) throws Exception {
        GridView grid = home.findViewById(R.id.main_gridview);
        grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, position);
        Thread.sleep(1100); // taps closer than 1 s apart are ignored
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    static int id(Activity a, String name) {
        return a.getResources().getIdentifier(name, "id", a.getPackageName());
    }

    @org.junit.After
    public void closeApps() {
        com.alipay.watch.game.GameRun.closeApps("30000021", "30000005", "30000022", "30000002");
    }

    @Test
    public void forestAndPointsOpenInTryOutMode() throws Exception {
        MicroApplicationManager.getInstance().launch("", "30000021", new org.json.alipay.JSONObject());
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        TryOutHomeActivity home = Robolectric.buildActivity(TryOutHomeActivity.class, intent).setup().get();

        Activity forest = tryApp(home, 0);
        assertEquals("SHOW_TRY", ReflectionHelpers.getField(forest, "showMode"));
        assertEquals(View.GONE, forest.findViewById(id(forest, "iv_add_friend")).getVisibility());

        Activity points = tryApp(home, 2);
        assertEquals(View.GONE, points.findViewById(id(points, "btn_point_detail")).getVisibility());
        assertEquals(View.GONE, points.findViewById(id(points, "btn_point_mall")).getVisibility());
        // an unbound watch's pay code opens its try-out pages
        MicroApplicationManager.getInstance().launch("", "30000002", new org.json.alipay.JSONObject());
        Intent pay = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        Robolectric.buildActivity(PayActivity.class, pay).setup();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
