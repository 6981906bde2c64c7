/*
 * Passes NfcAdapter reader-mode callbacks to an NfcReader: each tag found is logged and handed to
 * the owner's readNdefMessage.
 */
package app.nfc;

import android.nfc.NfcAdapter;
import android.nfc.Tag;

import com.alipay.watch.common.utils.DebugLog;

class TagReaderCallback implements NfcAdapter.ReaderCallback {
    final NfcReader owner;

    TagReaderCallback(NfcReader owner) {
        this.owner = owner;
    }

    @Override
    public void onTagDiscovered(Tag tag) {
        DebugLog.logDebug("onTagDiscovered");
        owner.readNdefMessage(tag);
    }
}
