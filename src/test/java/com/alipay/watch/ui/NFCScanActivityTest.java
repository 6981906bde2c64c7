/*
 * Turns NFC on through Robolectric's shadows, opens the NFC pay app and follows its pages in
 * order: permission-enable, scan, pay, success. The tag handed to the adapter carries one URI
 * record, which the gateway builds for a 3.00 terminal. The balance therefore goes from 50.00 to
 * 47.00.
 */
package com.alipay.watch.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageManager;
import android.nfc.NdefRecord;
import android.nfc.NfcAdapter;
import android.widget.TextView;

import app.nfc.NfcReaderTest;
import app.wallet.PayRun;

import com.alipay.watch.binding.BindSteps;
import com.alipay.watch.paybiz.result.UnifyPaySuccessActivity;
import com.alipay.watch.r.IdRes;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNfcAdapter;

import standin.gateway.Gateway;
import standin.gateway.PayHandlers;

/**
 * NFC pay (app 30000030) on a bound watch with NFC on: the terminal's tag is read, confirmed with the
 * pay code and paid.
 */
@RunWith(RobolectricTestRunner.class)
public class NFCScanActivityTest {
    @Rule
    public final TestRule gateway = BindSteps.gateway();

    /** The watch's NFC, turned on. */
    public static NfcAdapter nfcOn() {
        // The hardware flag, the NFC system feature and the enabled state are all set, so the app
        // finds an adapter that reports NFC as on.
        ShadowNfcAdapter.setNfcHardwareExists(true);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
        NfcAdapter adapter = NfcAdapter.getDefaultAdapter(RuntimeEnvironment.getApplication());
        shadowOf(adapter).setEnabled(true);
        return adapter;
    }

    @Test
    public void terminalTagIsPaid() throws Exception {
        PayRun.boundWithPocketMoney("50.00", "30.00");
        NfcAdapter adapter = nfcOn();
        PayRun.open("30000030", null, NFCPermissionEnnableActivity.class);
        PayRun.next(NFCScanActivity.class);
        // The tag is dispatched to the adapter only after the scan page has opened. nfcTerminal
        // gives the URI for a 3.00 order, and ndefTag wraps it as an NDEF tag.
        shadowOf(adapter).dispatchTagDiscovered(NfcReaderTest.ndefTag(NdefRecord.createUri(PayHandlers.nfcTerminal("3.00"))));
        PayRun.next(NFCPayActivity.class);
        TextView paid = PayRun.next(UnifyPaySuccessActivity.class).findViewById(IdRes.tv_amount);
        assertEquals("3.00", paid.getText().toString());
        // The balance in gateway state is compared as text, so it must read 50.00 minus 3.00, kept
        // to two decimals.
        assertEquals("47.00", Gateway.state().get("pay.balance").toString());
    }
}
