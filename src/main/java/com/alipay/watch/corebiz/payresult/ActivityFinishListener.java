/*
 * Click listener that finishes the UnifyPayResultActivity passed to its constructor, whichever
 * view it is set on; showResult attaches it to the confirm text.
 */
package com.alipay.watch.corebiz.payresult;

import android.view.View;

/**
* @Title: ActivityFinishListener.java
* @Package com.alipay.watch.corebiz.payresult
* @Description:
结束Activity的点击监听
*/
class ActivityFinishListener implements View.OnClickListener {
    final UnifyPayResultActivity activity;

    ActivityFinishListener(UnifyPayResultActivity activity) {
	this.activity = activity;
    }

    @Override
    public void onClick(View v) {
	activity.finish();
    }
}
