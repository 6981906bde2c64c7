/*
 * Picks a step source by exact device brand, starts it with the caller's callback, and returns it
 * so the caller can stop it later. It also forwards the upload flag to StepCache. For one brand on
 * Android 6.0 and later, it checks and requests a motion-state permission.
 */
package com.alipay.watch.f.steps;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;

import com.alipay.watch.device.DeviceInfo;
import com.alipay.watch.context.WatchApplication;
import com.alipay.watch.exposure.MicroView;
import androidx.core.content.ContextCompat;
import util.text.StringUtils;

public class StepCounterFactory {

  public static StepCounter create(StepCallback callback){
    StepCounter counter;
    // Brand matching is exact and case-sensitive. Any brand not listed falls back to the
    // sensor-based counter.
    if(DeviceInfo.getBrand().equals("XiaoTianCai")){
      counter = new XtcMotionStepCounter();
    } else if(DeviceInfo.getBrand().equals("XiaoXun") ){
      counter = new XiaoXunStepCounter();

    } else if(DeviceInfo.getBrand().equals("360")){
      counter = new SettingsStepCounter();

    } else if(DeviceInfo.getBrand().equals("TianBoXSK")){
      counter = new TianBoStepCounter();
    } else {
      counter = new SensorStepCounter();
    }
    // The request starts before the counter is returned, so the counters that read synchronously
    // have already called back by then.
    counter.requestSteps(callback);
    return counter;
  }



  public static boolean isNeedUploadStepCount(){
    return StepCache.isNeedUploadStepCount();
  }

  public static void setNeedUploadStepCount(boolean need){
    StepCache.setNeedUploadStepCount(need);
  }

  public static boolean hasMotionPermission(){
    // Returns true for other brands and below API 23, where permissions are granted at install.
    if(StringUtils.equals("XiaoTianCai", DeviceInfo.getBrand())
      && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ){
      return ContextCompat.checkSelfPermission(WatchApplication.getApplication(), "com.brirevan.motion.permission.READ_MOTION_STATE")
        == PackageManager.PERMISSION_GRANTED;
    }
    return true;
  }

  public static void requestMotionPermission(MicroView view, int requestCode){
    // Only an Activity can show the permission prompt, so other views are ignored. The result
    // arrives in that activity tagged with requestCode.
    if(view instanceof  Activity
      && StringUtils.equals("XiaoTianCai", DeviceInfo.getBrand())
      && !hasMotionPermission()){

      ActivityCompat.requestPermissions((Activity)view,
        new String[] {"com.brirevan.motion.permission.READ_MOTION_STATE"},
        requestCode);
    }
  }
}
