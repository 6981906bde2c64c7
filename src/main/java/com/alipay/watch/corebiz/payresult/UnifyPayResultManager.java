/*
 * Opens the unified pay result page as a single-button success. The activity class name, the
 * result type and the three texts are passed to the JSONObject under the keys PayResultPresenter
 * reads, and the object then goes to startSlice.
 */
package com.alipay.watch.corebiz.payresult;

import org.json.alipay.JSONException;
import org.json.alipay.JSONObject;

import com.alipay.watch.event.MicroContext;
import com.alipay.watch.log.WatchLogger;

/**
* @Description:
启动统一支付结果页面的门面类
*/
public class UnifyPayResultManager  {

    public static void startSingleBtnResult(MicroContext context,String title,String memo,String confirm){
	JSONObject intent = new JSONObject();

	try {
	    intent.a(
		    "micro_intent_target_activity",
		    (Object)"com.alipay.watch.corebiz.payresult.UnifyPayResultActivity"
		   );
	    intent.a(
		    "pay_result_type",
		    (Object)"singleBtnSuccessResultType"
		   );

	    intent.a(
		    "title",
		    (Object)title
		   );

	    intent.a(
		    "memo",
		    (Object)memo
		   );

	    intent.a(
		    "confirm",
		    (Object)confirm
		   );
	    context.startSlice(intent);

	} catch (JSONException e) {
	    // On a JSONException startSlice is skipped, so no page opens and the failure is only
	    // logged.
	    WatchLogger.errorWithTagAndThrowable("UnifyPayResultManager",
		    "startSingleBtnResult", e);
	}
    }

}
