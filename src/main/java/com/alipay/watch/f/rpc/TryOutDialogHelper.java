/*
 * Drives a trial flow through a lazily created singleton. registerLifecycle attaches an activity
 * lifecycle callback, showUpgradeDialog builds dialog content whose button label depends on
 * whether the device is bound, and startTryOutApp launches another app for the trial path.
 * unregister installs RpcAuthInterceptor for RpcAction through x.a and detaches the lifecycle
 * callback, and startTryOutApp calls it before starting the app. UpgradeClickListener sends the
 * dialog's button click back into these methods.
 */
package com.alipay.watch.f.rpc;

import android.app.AlertDialog;
import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.alipay.watch.common.activities.BaseMicroActivity;
import com.alipay.watch.common.rpc.RpcAuthInterceptor;
import com.alipay.watch.common.utils.DialogUtil;
import com.alipay.watch.common.utils.ThrottleUtil;
import com.alipay.watch.device.DeviceIdentity;
import com.alipay.watch.context.WatchApplication;
import com.alipay.watch.log.WatchLogger;
import com.alipay.watch.resource.IdRes;
import com.alipay.watch.resource.LayoutRes;
import gateway.client.framework.service.annotation.rpc.RpcAction;
import org.json.alipay.JSONObject;

public class TryOutDialogHelper {

  /**
   * volatile lets the double-checked locking in getInstance publish a fully built helper to other
   * threads.
   */
  private static volatile TryOutDialogHelper instance;

  private Application.ActivityLifecycleCallbacks lifecycleCallbacks;

  /**
   * Checks once without the lock and again inside it, so two racing threads never create two
   * helpers.
   */
  public static TryOutDialogHelper getInstance(){
    if(instance == null){
      synchronized (TryOutDialogHelper.class){
        if(instance == null){
          instance = new TryOutDialogHelper();
        }
      }
    }
    return instance;
  }

  public void registerLifecycle(){
    // The callbacks object is created once and reused, so unregister can later remove that same
    // instance.
    if(lifecycleCallbacks == null){
      lifecycleCallbacks = new TryOutLifecycleCallbacks(this);
    }
    // Unregistering first keeps repeated registerLifecycle calls from adding the same callbacks
    // twice.
    WatchApplication.getApplication().unregisterActivityLifecycleCallbacks(lifecycleCallbacks);
    WatchApplication.getApplication().registerActivityLifecycleCallbacks(lifecycleCallbacks);
  }

  public void unregister(){
    //使用RpcAuthInterceptor
    com.alipay.android.phone.mrpc.core.x.a(RpcAction.class, new RpcAuthInterceptor());
    WatchApplication.getApplication().unregisterActivityLifecycleCallbacks(lifecycleCallbacks);
  }

  public void showUpgradeDialog(BaseMicroActivity activity, String template) {
    // Returns early for a finishing activity, so no views or dialog are built.
    if(activity.isFinishing()){
      return;
    }
    final View contentView = LayoutInflater.from(activity)
      .inflate(LayoutRes.try_out_finished_dialog, null, false);
    final TextView btnView = (TextView) contentView.findViewById(IdRes.tv_go);
    TextView textView = (TextView) contentView.findViewById(IdRes.tv_wording);
    textView.setText(template);
    //已开通，变成升级
    if (DeviceIdentity.isBound()) {
      btnView.setText("\u53bb\u5347\u7ea7");
    } else {
      btnView.setText("\u53bb\u5f00\u901a");
    }
    final AlertDialog dialog = DialogUtil.createDialog(activity, contentView);
    // The listener holds this dialog and activity so that a click can dismiss the dialog before it
    // navigates.
    contentView.findViewById(IdRes.btn_go)
      .setOnClickListener(new UpgradeClickListener(this, dialog, activity));
  }

  public void startTryOutApp(BaseMicroActivity activity, String sourceAppId){
    // When ThrottleUtil reports a rapid repeat within the 1000 ms window, the call does nothing.
    if(!ThrottleUtil.isRapidRepeat(1000L)){
      unregister();
      JSONObject params = null;
      // A failure while building params is only logged, and startApp still runs. params stays null
      // if the constructor itself threw.
      try {
        params = new JSONObject();
        // The string built here is Try_ plus sourceAppId; for example, sourceAppId 123 gives
        // Try_123.
        params.a("source", (Object) ("Try_" + sourceAppId));
        params.b("micro_intent_new_task", true);
      } catch (Throwable e) {
        WatchLogger.errorWithThrowable("MicroActivity", e);
      }
      activity.startApp("30000013", params);
    }
  }
}
