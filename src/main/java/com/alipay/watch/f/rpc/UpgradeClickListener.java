/*
 * Handles the button in the dialog that TryOutDialogHelper.showUpgradeDialog builds. The click
 * always dismisses the dialog first. On a bound device it then unregisters and starts another app
 * with the current appId; otherwise it falls back to the helper's startTryOutApp.
 */
package com.alipay.watch.f.rpc;

import android.app.Dialog;
import android.view.View;

import com.alipay.watch.common.activities.BaseMicroActivity;
import com.alipay.watch.device.DeviceIdentity;
import org.json.alipay.JSONObject;

class UpgradeClickListener implements View.OnClickListener {

  final TryOutDialogHelper owner;
  final Dialog dialog;
  final BaseMicroActivity activity;

  UpgradeClickListener(TryOutDialogHelper owner, Dialog dialog, BaseMicroActivity activity) {
    this.owner = owner;
    this.dialog = dialog;
    this.activity = activity;
  }

  @Override public void onClick(View v) {
    // Dismissing first means the dialog closes whichever branch runs, even if starting an app
    // later throws.
    dialog.dismiss();
    if (DeviceIdentity.isBound()) {
      // This branch calls unregister directly, without the 1000 ms throttle that startTryOutApp
      // applies.
      TryOutDialogHelper.getInstance().unregister();
      JSONObject params = null;
      try {
        params = new JSONObject();
        params.a("appId", (Object) activity.getPresenter().getAppId());
      } catch (Throwable ignore) {
      }
      activity.getPresenter().startApp("30000020", params);
      // Passing 0, 0 turns off the activity transition animation.
      activity.overridePendingTransition(0, 0);
    } else {
      TryOutDialogHelper.getInstance().startTryOutApp(activity, activity.getPresenter().getAppId());
    }
  }
}
