/*
 * Downloads a text body over HTTPS on a background thread and, when that succeeds, stores it in
 * shared preferences for a later start; a failure is only logged. The connection and reader are
 * kept in fields of the NetworkManager passed in, so that manager and this task share them while
 * the download runs.
 */
package app.wallet;

import com.alipay.watch.common.utils.DebugLog;
import com.alipay.watch.common.utils.SharedPrefsUtils;
import com.alipay.watch.sdk.task.AbsTask;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

/**
 * Downloads the wearable config JSON and keeps it for the next start (NetworkManager reads it).
 */
class WearableConfigTask extends AbsTask<String> {
    final NetworkManager manager;
    final String url;

    WearableConfigTask(NetworkManager manager, String url) {
        this.manager = manager;
        this.url = url;
    }

    @Override
    protected String doBackground() throws Throwable {
        // Lines are appended with no separator, so the stored text loses its line breaks.
        StringBuilder builder = new StringBuilder();
        // Both timeouts are 10 seconds. If connecting or reading throws, the finally block still
        // closes the reader and disconnects, and the throwable reaches onError.
        try {
            manager.connection = (HttpsURLConnection) new URL(url).openConnection();
            manager.connection.setConnectTimeout(10000);
            manager.connection.setReadTimeout(10000);
            manager.reader = new BufferedReader(new InputStreamReader(manager.connection.getInputStream(), "UTF-8"));
            String line;
            while ((line = manager.reader.readLine()) != null) {
                builder.append(line);
            }
        } finally {
            if (manager.reader != null) manager.reader.close();
            if (manager.connection != null) manager.connection.disconnect();
        }
        return builder.toString();
    }

    @Override
    protected void onSuccess(String result) {
        SharedPrefsUtils.putString("remote_data_cache", "wearable_config", result);
    }

    @Override
    protected void onError(Throwable error, boolean isCallbackError) {
        DebugLog.logException(error);
    }
}
