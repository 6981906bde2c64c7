/*
 * Walks the launcher's privacy page through both answers. The launcher is started directly,
 * without the permission grant or acceptance that BindSteps.launch does, so the privacy page
 * appears. The first back tap is taken back from its confirm dialog, and the second is confirmed
 * as a rejection. After that the page must still be pending, and after an accepting launch it must
 * not show again.
 */
package com.alipay.watch.binding;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.alipay.watch.Steps;
import com.alipay.watch.common.utils.PrivacyUtils;
import com.alipay.watch.ui.MainActivity;
import com.alipay.watch.ui.PrivacyActivity;
import com.huawei.alipay.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The privacy agreement, the launcher's first page: rejecting it (after its confirm dialog) closes the
 * launcher and it is asked again at the next start; accepting it is kept.
 */
@RunWith(RobolectricTestRunner.class)
public class PrivacyTest {
    @Rule
    public final TestRule gateway = BindSteps.gateway();

    @Test
    public void rejectClosesTheLauncherAndAcceptIsKept() {
        MainActivity launcher = Steps.start(Robolectric.buildActivity(MainActivity.class));
        assertTrue(Steps.settleUntil(() -> Steps.top() instanceof PrivacyActivity, 10));
        PrivacyActivity privacy = (PrivacyActivity) Steps.top();
        // Back does not close the page; it opens a confirm dialog, which becomes the latest
        // dialog.
        Steps.tap(privacy.findViewById(R.id.btn_back));
        Dialog confirm = ShadowDialog.getLatestDialog();
        Steps.tap(confirm.getWindow().getDecorView().findViewById(R.id.btn_next)); // 再想想
        assertFalse(confirm.isShowing());
        // A second back tap opens a new dialog, so the latest dialog is looked up again rather
        // than reusing confirm.
        Steps.tap(privacy.findViewById(R.id.btn_back));
        Steps.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewById(R.id.btn_back)); // 确认不同意
        assertTrue(Steps.settleUntil(launcher::isFinishing, 10));
        // Rejecting leaves the agreement pending, so the next start asks again.
        assertTrue(PrivacyUtils.needShowPrivacy());

        BindSteps.launch(); // asked again, and accepted
        assertFalse(PrivacyUtils.needShowPrivacy());
        // Another start after acceptance must keep MainActivity on top through two settle rounds,
        // with no privacy page opened over it.
        Steps.start(Robolectric.buildActivity(MainActivity.class));
        Steps.settle(2);
        assertSame(MainActivity.class, Steps.top().getClass());
    }
}
