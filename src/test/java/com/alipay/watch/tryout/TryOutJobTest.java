/*
 * Drives an unbound watch from the binding page into try-out and checks three of the apps try-out
 * starts from its grid. tryApp taps one grid cell and turns the activity the tap started into a
 * running page. id looks view ids up by resource name at run time rather than through R fields.
 * Each tryApp call first waits 1.1 s of real time, because taps closer than 1 s apart are ignored,
 * so the three apps must be tried one after another. After each test, the app ids opened along the
 * way and every remaining page are closed, so the next test starts with nothing open.
 */
package com.alipay.watch.tryout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.alipay.watch.Steps;
import com.alipay.watch.WatchApplicationImpl;
import com.alipay.watch.binding.BindSteps;
import com.alipay.watch.game.GameRun;
import com.alipay.watch.ui.GameWatchBindingActivity;
import com.eg.android.AlipayGphone.x.R;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

/**
 * Job: on an unbound watch the binding page's 先试试 opens try-out (30000021): forest and points open in try-out
 * mode, the pay code's try-out pages show their art and their 确定 opens the try-out binding page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = WatchApplicationImpl.class)
public class TryOutJobTest {
    @Rule
    public final TestRule gateway = BindSteps.gateway();

    @After
    public void closeApps() {
        // The ids include the try-out app and 30000013, the app whose binding page the test opens
        // first.
        GameRun.closeApps("30000021", "30000005", "30000022", "30000002", "30000013");
        // Then any pages still open are closed, so activities started during the test do not carry
        // over.
        Steps.closeAll();
    }

    /** Taps the grid item at the position and opens the page that the launched app starts. */
    static Activity tryApp(TryOutHomeActivity home, int position) throws InterruptedException {
        GridView grid = home.findViewById(R.id.main_gridview);
        Thread.sleep(1100); // taps closer than 1 s apart are ignored
        // The adapter builds a fresh view for the position (no convert view), and that view is
        // handed to the click so the grid's item listener runs as for a real tap.
        grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, position);
        // getNextStartedActivity removes the intent it returns, so each call sees the next page
        // started, which here is the one this tap started.
        return Steps.open(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /**
     * getIdentifier returns 0 when the package has no id of that name.
     */
    static int id(Activity a, String name) {
        return a.getResources().getIdentifier(name, "id", a.getPackageName());
    }

    @Test
    public void tryOutFromTheBindingPage() throws Exception {
        BindSteps.open("30000013");
        Activity binding = BindSteps.awaitNext(GameWatchBindingActivity.class);
        BindSteps.click(binding, R.id.btn_try);
        TryOutHomeActivity home = Steps.open(Steps.waitForStart("TryOutHomeActivity", 5));

        Activity forest = tryApp(home, 0);
        // showMode is read by field name through reflection, and it must hold SHOW_TRY when forest
        // is opened from try-out.
        assertEquals("SHOW_TRY", ReflectionHelpers.getField(forest, "showMode"));
        assertEquals(View.GONE, forest.findViewById(id(forest, "iv_add_friend")).getVisibility());

        Activity points = tryApp(home, 2);
        assertEquals(View.GONE, points.findViewById(id(points, "btn_point_detail")).getVisibility());
        assertEquals(View.GONE, points.findViewById(id(points, "btn_point_mall")).getVisibility());

        Activity pay = tryApp(home, 4); // the pay code
        // A ViewPager2 keeps its pages in an inner RecyclerView at child 0. That RecyclerView has
        // no children until layout binds the first page, hence the wait below.
        RecyclerView pages = (RecyclerView) ((ViewPager2) pay.findViewById(R.id.vp_guide)).getChildAt(0);
        BindSteps.waitUntil(() -> pages.getChildCount() > 0);
        assertNotNull(((ImageView) pages.getChildAt(0).findViewById(R.id.icon_certificate)).getDrawable());
        Button ok = pay.findViewById(R.id.btn_try);
        assertEquals("确定", ok.getText().toString());
        Thread.sleep(1100); // taps closer than 1 s apart are ignored
        BindSteps.click(pay, R.id.btn_try);
        // The try-out binding page is only reached through 确定, and its title image must have
        // loaded.
        Activity tryBinding = Steps.open(Steps.waitForStart("TryBindingActivity", 5));
        assertNotNull(((ImageView) tryBinding.findViewById(R.id.iv_title)).getDrawable());
    }
}
