/*
 * Drives the steps donate app on a bound watch with a shadow step counter sensor, so each test
 * chooses the step count the home sees. The WelfareRun rule binds the watch. start turns step
 * authorisation on, sets a gateway flag for another app and registers the sensor before any
 * launch. open launches the app, waits for its listener, sends one reading and passes the
 * first-visit guide if it shows; the tests then read the button text or donate. The last test
 * exercises the record adapter's paging on its own.
 */
package com.alipay.watch.pubwelfare.stepsdonate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.alipay.watch.Steps;
import com.alipay.watch.greenaction.res.ViewIds;
import com.alipay.watch.pubwelfare.WelfareRun;
import com.alipay.watch.pubwelfare.model.DonateRecordItem;
import com.alipay.watch.pubwelfare.stepsdonate.ui.StepsDonateHomeActivity;
import com.alipay.watch.pubwelfare.stepsdonate.ui.StepsDonateResultActivity;
import com.alipay.watch.pubwelfare.ui.adapter.DonateRecordAdapter;
import com.alipay.watch.resource.IdRes;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import standin.gateway.Gateway;

/** Steps donate (30000007): the step sensor's count against the project's step limit, donate, result. */
@RunWith(RobolectricTestRunner.class)
public class StepsDonateTest {
    /**
     * Created in start for each test and set on every sensor event, so the events reach listeners
     * registered for this sensor.
     */
    private Sensor stepSensor;

    @Rule
    public final TestRule watch = WelfareRun.boundWatch();

    @Before
    public void start() {
        Gateway.state().put("sports.stepAuth", "on");
        Gateway.state().put("game.appOpen.30000016", "on");
        stepSensor = ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER);
        // Added before any launch so the home can find a step counter when it registers its
        // listener.
        sensors().addSensor(stepSensor);
    }

    private static ShadowSensorManager sensors() {
        return shadowOf((SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE));
    }

    /** Opens the app with the sensor counting the given steps; returns the home once its button shows a state. */
    private StepsDonateHomeActivity open(int steps) {
        WelfareRun.launch("30000007");
        StepsDonateHomeActivity home = WelfareRun.next(StepsDonateHomeActivity.class);
        // The reading is sent only once a listener exists; a reading sent earlier would reach no
        // one.
        WelfareRun.waitFor("the step listener", () -> !sensors().getListeners().isEmpty());
        // A single event whose only value is the given step count.
        sensors().sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(stepSensor).setValues(new float[] {steps})
                .setTimestamp(System.nanoTime()).build());
        View next = home.findViewById(IdRes.tv_next_step);
        // Either the donate button or the guide's next button gets a click listener first,
        // depending on whether the guide shows.
        WelfareRun.waitFor("the guide or the donate button", () -> home.findViewById(ViewIds.spb_btn).hasOnClickListeners()
                || next.hasOnClickListeners());
        if (next.hasOnClickListeners()) { // the two-step guide of the first visit
            next.performClick();
            // Two clicks pass the guide's two steps.
            next.performClick();
        }
        WelfareRun.waitFor("the donate button", () -> home.findViewById(ViewIds.spb_btn).hasOnClickListeners());
        return home;
    }

    private static void assertShows(StepsDonateHomeActivity home, String text) {
        assertTrue(text + " in " + WelfareRun.texts(home), WelfareRun.texts(home).contains(text));
        // Finishes the home after the check so the next open in the same test starts from a new
        // activity.
        home.finish();
    }

    @Test
    public void enoughStepsAreDonated() {
        StepsDonateHomeActivity home = open(1500);
        home.findViewById(ViewIds.spb_btn).performClick();
        StepsDonateResultActivity result = WelfareRun.next(StepsDonateResultActivity.class);
        // With 1500 steps counted, the result page must show the 1500 steps and the amount of
        // 0.15.
        assertTrue(WelfareRun.texts(result).contains("兑换了1500步"));
        assertTrue(WelfareRun.texts(result).contains("支付宝代你捐出0.15元"));
    }

    @Test
    public void buttonStatesFollowStepsAuthAndAccount() {
        assertShows(open(1500), "真棒，去捐步");                       // 1000: enough steps
        assertShows(open(400), "满1000步才能捐");                      // 1001: too few
        // A walk account for today, with the day formatted as yyyy-MM-dd from the current date and
        // steps already exchanged, makes the button report a donation done today.
        Gateway.state().put("walk.account", new JSONObject().fluentPut("day", new java.text.SimpleDateFormat("yyyy-MM-dd")
                .format(new java.util.Date())).fluentPut("todayWalkSteps", 1200).fluentPut("todayExchangeMoney", "0.12")
                .fluentPut("totalExchangeMoney", "0.12"));
        assertShows(open(1500), "已捐步，明天再来");                    // 1002: donated today
        // The account is cleared and the project's remaining money is set to 0.00, so the project
        // counts as full.
        Gateway.state().put("walk.account", null);
        ((JSONObject) Gateway.state().get("walk.item")).put("remainMoney", "0.00");
        assertShows(open(1500), "捐满了，明天再来");                    // 1003: the project is full
        // With step authorisation off, the button asks to get the steps, even at 1500.
        Gateway.state().put("sports.stepAuth", "off");
        assertShows(open(1500), "去获取");                             // 1004: steps not opened
    }

    /** A further page of donate records goes in after the shown ones (it was reported as a change of the old rows). */
    @Test
    public void appendedRecordsAreInserted() {
        // Built with null and empty arguments; only its record list is exercised.
        DonateRecordAdapter adapter = new DonateRecordAdapter(null, "", 0, false);
        adapter.setRecords(Arrays.asList(new DonateRecordItem(), new DonateRecordItem(), new DonateRecordItem()));
        // Starts collecting notices after the first three records are set, so only the append is
        // reported.
        List<String> reports = Steps.insertions(adapter);
        adapter.appendRecords(Arrays.asList(new DonateRecordItem(), new DonateRecordItem()), true);
        // Two records appended after three give a single insert at position 3 with a count of 2.
        assertEquals(Collections.singletonList("inserted 3 2"), reports);
    }
}
