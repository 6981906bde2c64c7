/*
 * Checks NFC pay reading under Robolectric. One test builds a fake tag through the platform's
 * createMockTag, dispatches it through the shadow adapter and checks that only the first record's
 * URI, without its scheme, reaches the listener, and only until reading stops. The other test
 * gives NFCScanActivity a pay URL and a foreign URL and checks which page each one starts, with
 * which extras.
 */
package app.nfc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.nfc.NdefMessage;
import android.nfc.NdefRecord;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.os.Bundle;

import com.alipay.watch.Steps;
import com.alipay.watch.ui.NFCScanActivity;
import com.alipay.watch.ui.NFCScanActivityTest;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNfcAdapter;

/**
 * NFC pay's reading rules: reader mode delivers the first NDEF record of a tag, past its first byte;
 * a tag URL with pageParams {"k":"token_amount"} goes to the pay page, any other to the error page.
 */
@RunWith(RobolectricTestRunner.class)
public class NfcReaderTest {

    /** A tag with one NDEF message of the given records, as the reader hands it on. */
    public static Tag ndefTag(NdefRecord... records) throws Exception {
        // These extras are what the tag's single technology entry reads its NDEF message and state
        // from.
        Bundle ndef = new Bundle();
        ndef.putParcelable("ndefmsg", new NdefMessage(records));
        ndef.putInt("ndefmaxlength", 512);
        ndef.putInt("ndefcardstate", 1);
        ndef.putInt("ndeftype", 2);
        // createMockTag is reached by reflection and given a four-byte id, one technology and that
        // technology's extras.
        return (Tag) Tag.class.getMethod("createMockTag", byte[].class, int[].class, Bundle[].class, long.class)
                .invoke(null, new byte[] {1, 2, 3, 4}, new int[] {6}, new Bundle[] {ndef}, 0L);
    }

    @Test
    public void firstRecordReachesTheListenerOfTheReadingActivity() throws Exception {
        // NFC hardware, the system feature and an enabled adapter are all set before isNfcEnabled
        // is expected to return true.
        ShadowNfcAdapter.setNfcHardwareExists(true);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        shadowOf(activity.getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
        NfcAdapter adapter = NfcAdapter.getDefaultAdapter(activity);
        shadowOf(adapter).setEnabled(true);
        assertTrue(NfcReader.isNfcEnabled(activity));

        List<String> read = new ArrayList<>();
        NfcReader reader = NfcReader.create(activity);
        assertTrue(reader.startReading(activity, read::add));
        // One tag carries two records; only the first should come through.
        shadowOf(adapter).dispatchTagDiscovered(ndefTag(
                NdefRecord.createUri("https://render.alipay.com/p/s/nfcpay?pageParams=x"),
                NdefRecord.createUri("https://example.com/second")));
        assertEquals(1, read.size());
        assertEquals("render.alipay.com/p/s/nfcpay?pageParams=x", read.get(0));

        assertTrue(reader.stopReading(activity));
        // A tag dispatched after stopReading must add nothing, so the count stays 1.
        shadowOf(adapter).dispatchTagDiscovered(ndefTag(NdefRecord.createUri("https://example.com/late")));
        assertEquals(1, read.size());
    }

    @Test
    public void tagUrlsAreParsed() {
        NFCScanActivityTest.nfcOn();
        NFCScanActivity scan = Steps.host(Robolectric.buildActivity(NFCScanActivity.class)).setup().get();
        // Decoded, pageParams is {"k":"tok9_0.50"}. The value splits at the underscore into token
        // "tok9" and amount "0.50", even with another query parameter in front.
        scan.handleScanResult("render.alipay.com/p/s/nfcpay?x=1&pageParams=%7B%22k%22%3A%22tok9_0.50%22%7D");
        Intent pay = Steps.waitForStart("NFCPayActivity", 5);
        assertEquals("tok9", pay.getStringExtra("token"));
        assertEquals("0.50", pay.getStringExtra("amount"));

        NFCScanActivity other = Steps.host(Robolectric.buildActivity(NFCScanActivity.class)).setup().get();
        // A URL without pageParams goes to the error page with action "scan".
        other.handleScanResult("https://example.com/nothing");
        Intent error = Steps.waitForStart("NFCPayErrorActivity", 5);
        assertEquals("scan", error.getStringExtra("action"));
    }
}
