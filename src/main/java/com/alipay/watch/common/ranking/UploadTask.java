/*
 * Uploads one ranking value in the background by posting the app id, the manager's access token
 * and open id, and the given type and data through the manager's postJson. When the response code
 * matches the accepted value, it records the uploaded data under fileKey in shared preferences and
 * then asks the manager to fetch the ranking list with the same callback, type and item. Any other
 * response, a parse failure or a request error ends without calling the callback.
 */
package com.alipay.watch.common.ranking;

import android.text.TextUtils;

import com.alipay.watch.common.utils.SharedPrefsUtils;
import com.alipay.watch.sdk.task.AbsTask;

import org.json.alipay.JSONObject;

class UploadTask extends AbsTask<String> {
    final int type;
    final int data;
    final RankingAuthManager outer;
    final String fileKey;
    final RankingAuthManager.RankingCallback callback;
    final JSONObject item;

    UploadTask(RankingAuthManager manager, int type, int data, String fileKey, RankingAuthManager.RankingCallback callback, JSONObject item) {
        this.outer = manager;
        this.type = type;
        this.data = data;
        this.fileKey = fileKey;
        this.callback = callback;
        this.item = item;
    }

    @Override
    protected String doBackground() throws Throwable {
        JSONObject param = new JSONObject();
        param.b("appId", "YOUR_APP_ID");
        param.b("accessToken", this.outer.accessToken);
        param.b("openId", this.outer.openId);
        param.b("type", Integer.valueOf(this.type));
        param.b("data", Integer.valueOf(this.data));
        return this.outer.postJson("https://api.watch.okii.com/resource-service/ranking/thirdParty/uploadData", param);
    }

    @Override
    protected void onSuccess(String resp) {
        try {
            JSONObject respObj = new JSONObject(resp);
            if (TextUtils.equals(respObj.o("code"), "000001")) {
                // The int is stored as its decimal string, so 42 becomes "42", before the list
                // fetch begins.
                SharedPrefsUtils.putString("auth_data_file", this.fileKey, "" + this.data);
                this.outer.fetchRankingList(this.callback, this.type, this.item);
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }

    }

    @Override
    protected void onError(Throwable error, boolean isClick) {
    }

    @Override
    protected void onFinished() {
    }
}
