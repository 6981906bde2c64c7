/*
 * Reads text from NDEF tags with the device's NFC adapter in NFC-A reader mode. create makes an
 * instance only when the device has an adapter. startReading turns on reader mode for one activity
 * and records the listener, holding the activity weakly. TagReaderCallback then passes each found
 * tag to readNdefMessage, which decodes the first record's payload and hands it to the listener.
 * stopReading must be given that same activity. Start and stop are synchronized on the instance,
 * and the two static checks need no instance.
 */
package app.nfc;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.nfc.NdefMessage;
import android.nfc.NdefRecord;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.tech.Ndef;
import android.provider.Settings;

import com.alipay.watch.common.utils.DebugLog;

import java.lang.ref.WeakReference;
import java.util.Arrays;

public class NfcReader {

    private NfcAdapter adapter;
    private boolean enabled;
    private MessageListener listener;
    private WeakReference<Activity> activityRef;
    private NfcAdapter.ReaderCallback callback = new TagReaderCallback(this);

    private NfcReader(NfcAdapter adapter) {
        this.adapter = adapter;
    }

    public static boolean isNfcEnabled(Context context) {
        NfcAdapter adapter = NfcAdapter.getDefaultAdapter(context);
        if (adapter == null) {
            return false;
        } else if (!adapter.isEnabled()) {
            DebugLog.logDebug("!nfcAdapter.isEnabled()");
            return false;
        }
        return true;
    }

    /**
     * Unlike isNfcEnabled, this opens the system NFC settings when NFC is off. It still returns
     * false then, so the caller must check again after the user returns.
     */
    public static boolean ensureNfcEnabled(Context context) {
        NfcAdapter adapter = NfcAdapter.getDefaultAdapter(context);
        if (adapter == null) {
            return false;
        } else if (!adapter.isEnabled()) {
            DebugLog.logDebug("!nfcAdapter.isEnabled()");
            Intent intent = new Intent(Settings.ACTION_NFC_SETTINGS);
            context.startActivity(intent);
            return false;
        }
        DebugLog.logDebug("testSupportNfc");
        return true;
    }

    /**
     * Returns null on devices without NFC, so callers must check before using the result.
     */
    public static NfcReader create(Context context) {
        NfcAdapter adapter = NfcAdapter.getDefaultAdapter(context);
        if (adapter != null) {
            return new NfcReader(adapter);
        }
        return null;
    }

    /**
     * When reader mode is already on, this returns true and leaves the first caller's activity and
     * listener in place. The new ones are ignored.
     */
    public synchronized boolean startReading(Activity activity, MessageListener listener) {
        if (enabled) {
            DebugLog.logDebug("mEnabled");
            return true;
        }
        if (!adapter.isEnabled()) {
            DebugLog.logDebug("!mNfcAdapter.isEnabled()");
            return false;
        }
        DebugLog.logDebug("enableReaderMode");
        adapter.enableReaderMode(activity, callback, NfcAdapter.FLAG_READER_NFC_A, null);
        this.activityRef = new WeakReference<>(activity);
        this.listener = listener;
        enabled = true;
        return true;
    }

    /**
     * Only the activity that started reading can stop it; any other activity gets false and reader
     * mode stays on.
     */
    public synchronized boolean stopReading(Activity activity) {
        if (!enabled) {
            return true;
        }
        if (activity != activityRef.get()) {
            return false;
        }
        adapter.disableReaderMode(activity);
        activityRef.clear();
        activityRef = null;
        listener = null;
        enabled = false;
        return true;
    }

    /**
     * Skips tags that do not list Ndef among their techs, and reads only the first record. A tag
     * with no cached message, or an empty payload, which makes copyOfRange fail with from 1 and to
     * 0, ends in the catch and is only logged.
     */
    void readNdefMessage(Tag tag) {
        try {
            if (!Arrays.asList(tag.getTechList()).contains(Ndef.class.getName())) {
                return;
            }
            DebugLog.logDebug("start reader");
            Ndef ndefTag = Ndef.get(tag);
            NdefMessage ndefMessage = ndefTag.getCachedNdefMessage();
            NdefRecord[] records = ndefMessage.getRecords();
            if (records == null || records.length == 0) {
                return;
            }
            NdefRecord record = records[0];
            // Copied to a local so a concurrent stopReading that nulls the field cannot cause a
            // null call between the check and onMessage.
            MessageListener l = this.listener;
            if (l == null) {
                return;
            }
            // For example, a payload of bytes 0x01, 'h', 'i' gives "hi", decoded with the platform
            // default charset.
            byte[] payload = record.getPayload();
            DebugLog.logDebug("end reader");
            // The first payload byte is skipped; the rest is the message text
            l.onMessage(new String(Arrays.copyOfRange(payload, 1, payload.length)));
        } catch (Exception e) {
            DebugLog.logException(e);
        }
    }

    public interface MessageListener {
        void onMessage(String message);
    }
}
