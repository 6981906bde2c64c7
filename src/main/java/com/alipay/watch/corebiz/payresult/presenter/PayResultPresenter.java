/*
 * Presenter for the pay result page. onCreate reads the launch intent and, only when
 * pay_result_type is singleBtnSuccessResultType, hands the intent's title, memo and confirm
 * strings to the view's showResult.
 */
package com.alipay.watch.corebiz.payresult.presenter;

import org.json.alipay.JSONObject;

import com.alipay.watch.exposure.MicroPresenter;
import util.text.StringUtils;

/**
* @Description:
统一支付结果页的Presenter
*/
public class PayResultPresenter<T extends PayResultView> extends
	MicroPresenter<T> {

    private String payResultType;

    public PayResultPresenter(T view) {
	super(view);
    }

    @Override
    protected void onCreate(JSONObject intent) {
	super.onCreate(intent);
	// A null intent, or any other result type, leaves the view untouched.
	if(intent!=null){
	    payResultType = intent.optString("pay_result_type");
	    if(StringUtils.equals(payResultType, "singleBtnSuccessResultType")){
		showSingleBtnResult(intent);
	    }
	}
    }

    private void showSingleBtnResult(JSONObject intent) {

	String title = intent.optString("title");
	String memo = intent.optString("memo");
	// A missing confirm key falls back to 完成.
	String confirm = intent.optString("confirm", "完成");

	view.showResult(title, memo, confirm);

    }

}
