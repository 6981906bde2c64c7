/*
 * Starts the launcher with three permissions already granted and accepts the privacy page. The
 * privacy page's result is then handed back to the launcher by hand, since Robolectric does not
 * deliver activity results on its own. After that, the test checks that the signature check's
 * failure dialog appears and that nothing else starts behind it.
 */
package com.alipay.watch.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.Application;
import android.widget.TextView;

import com.alipay.watch.Steps;
import com.alipay.watch.binding.BindSteps;
import com.eg.android.AlipayGphone.x.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The launcher: privacy, permissions, then the signature check, which fails here and stops the start. */
@RunWith(RobolectricTestRunner.class)
public class LauncherTest {
    @Rule
    public TestRule gateway = BindSteps.gateway();

    @Test
    public void signatureDialogShowsAndNothingBehindItStarts() {
        Application app = RuntimeEnvironment.getApplication();
        // These three are granted up front so the launcher's permission step passes without
        // asking.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.INTERNET, Manifest.permission.ACCESS_WIFI_STATE);
        MainActivity launcher = Robolectric.buildActivity(MainActivity.class).setup().get();
        Activity privacy = BindSteps.awaitNext(PrivacyActivity.class);
        BindSteps.click(privacy, R.id.btn_next);
        // The privacy page's own intent is passed as the request intent, along with its result
        // code and no data.
        shadowOf(launcher).receiveResult(privacy.getIntent(), shadowOf(privacy).getResultCode(), null);

        BindSteps.waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        TextView title = dialog.findViewById(com.alipay.watch.resource.IdRes.tv_dialog_title);
        assertEquals(launcher.getString(R.string.dlg_authorization_check_failed_title), title.getText().toString());
        // Idling the looper lets any delayed start run. Afterwards no activity may have been
        // started, and the launcher must still be open behind the dialog.
        Steps.idle(3000);
        assertNull(shadowOf(app).getNextStartedActivity());
        assertFalse(launcher.isFinishing());
    }
}
