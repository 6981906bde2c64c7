/*
 * Raw queryOrderStatus reply that converts into a QueryBuyerRes. Values come either from the
 * wrapper's own fields or from a JSON object stored in entireData, and the choice depends on
 * whether entireData has content.
 */
package com.alipay.android.watchsdk.rpc.barcode;

import android.text.TextUtils;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class QueryBuyerResWrapper implements Serializable {
    public String action;
    public String attachAction;
    public String dynamicId;
    public String entireData;
    public String sdkBizData;
    public String userGuideTips;

    public QueryBuyerRes toQueryBuyerRes() throws JSONException {
        QueryBuyerRes queryBuyerRes = new QueryBuyerRes();
        // When entireData is null or empty, all five fields are copied across unchanged.
        if (TextUtils.isEmpty(this.entireData)) {
            queryBuyerRes.action = this.action;
            queryBuyerRes.attachAction = this.attachAction;
            queryBuyerRes.dynamicId = this.dynamicId;
            queryBuyerRes.userGuideTips = this.userGuideTips;
            queryBuyerRes.sdkBizData = this.sdkBizData;
        } else {
            // Throws JSONException if entireData does not parse as a JSON object; optString gives
            // an empty string rather than null for a missing key.
            JSONObject jSONObject = new JSONObject(this.entireData);
            queryBuyerRes.action = jSONObject.optString("action");
            queryBuyerRes.attachAction = jSONObject.optString("attachAction");
            queryBuyerRes.dynamicId = jSONObject.optString("dynamicId");
            queryBuyerRes.sdkBizData = jSONObject.optString("sdkBizData");
            // userGuideTips is not read from the JSON, so it always comes from the wrapper's own
            // field.
            queryBuyerRes.userGuideTips = this.userGuideTips;
        }
        return queryBuyerRes;
    }
}
