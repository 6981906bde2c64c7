package com.alipay.watch.binding;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.alipay.watch.Steps;
import com.alipay.watch.common.utils.PrivacyUtils;
import com.alipay.watch.ui.MainActivity;
import com.alipay.watch.ui.PrivacyActivity;
import com.huawei.alipay.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The privacy agreement that the launcher opens first (result 1000 accept, 1001 reject). */
@RunWith(RobolectricTestRunner.class)
public class PrivacyTest {
    private MainActivity launcher;

    private Activity privacy() {
        launcher = Robolectric.buildActivity(MainActivity.class).setup().get();
        return BindSteps.awaitNext(PrivacyActivity.class);
    }

    private void answer(Activity privacy) {
        shadowOf(launcher).receiveResult(privacy.getIntent(), shadowOf(privacy).getResultCode(), null);
        Steps.idle(100);
    }

    @Test
    public void acceptIsKept() {
        Activity privacy = privacy();
        BindSteps.click(privacy, R.id.btn_next);
        assertTrue(privacy.isFinishing());
        answer(privacy);
        assertFalse(PrivacyUtils.needShowPrivacy());
    }

    @Test
    public void rejectAfterTheConfirmDialogClosesTheLauncher() {
        Activity privacy = privacy();
        BindSteps.click(privacy, R.id.btn_back);
        Dialog confirm = ShadowDialog.getLatestDialog();
        View reject = confirm.getWindow().getDecorView().findViewById(R.id.btn_back);
        assertTrue(reject.performClick());
        assertTrue(privacy.isFinishing());
        answer(privacy);
        assertTrue(launcher.isFinishing());
        assertTrue(PrivacyUtils.needShowPrivacy());
    }
}
