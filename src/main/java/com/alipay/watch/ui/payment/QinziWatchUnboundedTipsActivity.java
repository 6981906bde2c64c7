/*
 * Shows a three-part tip dialog built from the "userGuideTips" extra, split on '|' into title,
 * body and button label, while TipsPresenterTask runs through TaskExecutor. An empty title sends
 * the body to the alternate body view. Any failure, such as a missing extra or fewer than three
 * parts, finishes the activity.
 */
package com.alipay.watch.ui.payment;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.TextView;

import com.alipay.watch.binding.RoundWatchUtil;
import com.alipay.watch.sdk.task.TaskExecutor;
import com.alipay.watch.ui.BindingBaseActivity;
import com.eg.android.AlipayGphone.x.R;

public class QinziWatchUnboundedTipsActivity extends BindingBaseActivity {
  @Override
  protected void onCreate(Bundle state) {
    super.onCreate(state);
    setContentView(RoundWatchUtil.resolveLayout(this, R.layout.dialog_pay_del));
    TaskExecutor.execute(new TipsPresenterTask(this));

    try {
      String desc = getIntent().getStringExtra("userGuideTips");
      // split drops trailing empty parts, so "Title|Body|" yields only two parts, and the activity
      // finishes.
      String[] segs = desc.split("\\|");
      ((TextView) findViewById(com.huawei.alipay.R.id.tv_dialog_title)).setText(segs[0]);
      if(TextUtils.isEmpty(segs[0])) {
        ((TextView)findViewById(R.id.tv_dialog_body_alt)).setText(segs[1]);
      } else {
        ((TextView)findViewById(com.huawei.alipay.R.id.tv_dialog_body)).setText(segs[1]);
      }
      Button btn = (Button)findViewById(R.id.btn_done);
      btn.setText(segs[2]);
      btn.setOnClickListener(new TipsBindingClickListener(this));
    } catch (Throwable t) {
      finish();
    }
  }
}
