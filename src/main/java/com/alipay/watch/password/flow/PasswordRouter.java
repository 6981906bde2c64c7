/*
 * Picks which password screen to open for a locked target: create, check, timed lockout or reset.
 * The choice rests on a stored PIN, a failure count and a reject timestamp. dispatchPasswordFlow
 * reads the PIN from secure storage, then the count and timestamp from the shared prefs file. Each
 * branch fills a JSON parameter object and passes it to context.startSlice. targetAppId and
 * goTargetSlice are forwarded unchanged to the opened screen. clearStoredPassword wipes both
 * stores, so the next dispatch goes to creation.
 */
package com.alipay.watch.password.flow;

import com.alipay.watch.common.utils.SecureStorage;
import com.alipay.watch.common.utils.SharedPrefsUtils;
import com.alipay.watch.log.WatchLogger;
import com.alipay.watch.event.MicroContext;

import org.json.alipay.JSONObject;

import util.text.StringUtils;

/**
 * @desc password flow router
 */
public class PasswordRouter {
  /**
   * Opens a guide screen with its prompt and button texts, and names the check input activity as
   * the slice that follows. If a put throws, the error is logged and the partly filled object is
   * still passed to startSlice.
   */
  private void startPasswordCheck(MicroContext context, String targetAppId, String goTargetSlice) {
    JSONObject param = new JSONObject();
    try {
      param.put("micro_intent_target_activity",
          "com.alipay.watch.applock.AppLockGuideActivity");
      param.put("tvContent", "该应用需要密码才能进入");
      param.put("bottomCheckButtonContent", "输入密码");
      param.put("bottomResetButtonContent", "修改密码");
      param.put("targetSlice", "com.alipay.watch.applock.password.activities.PasswordCheckInputActivity");
      param.put("targetAppId", targetAppId);
      param.put("goTargetSlice", goTargetSlice);
    } catch (Throwable e) {
      WatchLogger.errorWithTagAndThrowable("PasswordModuleImpl", "goPasswordCheck", e);
    }
    context.startSlice(param);
  }

  /**
   * Same pattern as the check screen, with only the target ids added. The same-pattern helpers
   * below differ only in the activity they name and the log message.
   */
  private void startPasswordCreate(MicroContext context, String targetAppId, String goTargetSlice) {
    JSONObject param = new JSONObject();
    try {
      param.put("micro_intent_target_activity",
          "com.alipay.watch.applock.password.activities.PasswordCreateGuideActivity");
      param.put("targetAppId", targetAppId);
      param.put("goTargetSlice", goTargetSlice);
    } catch (Throwable e) {
      WatchLogger.errorWithTagAndThrowable("PasswordModuleImpl", "goPasswordCreate", e);
    }
    context.startSlice(param);
  }

  private void startLockDurationPage(MicroContext context, String targetAppId, String goTargetSlice) {
    JSONObject param = new JSONObject();
    try {
      param.put("micro_intent_target_activity",
          "com.alipay.watch.applock.password.activities.PasswordEnterLockActivity");
      param.put("targetAppId", targetAppId);
      param.put("goTargetSlice", goTargetSlice);
    } catch (Throwable e) {
      WatchLogger.errorWithTagAndThrowable("PasswordModuleImpl", "goPasswordLockDuration",
          e);
    }
    context.startSlice(param);
  }

  private void startPasswordReset(MicroContext context, String targetAppId, String goTargetSlice) {
    JSONObject param = new JSONObject();
    try {
      param.put("micro_intent_target_activity",
          "com.alipay.watch.applock.password.activities.PasswordEnterRejectActivity");
      param.put("targetAppId", targetAppId);
      param.put("goTargetSlice", goTargetSlice);
    } catch (Throwable e) {
      WatchLogger.errorWithTagAndThrowable("PasswordModuleImpl", "goPasswordReset", e);
    }
    context.startSlice(param);
  }

  public void clearStoredPassword() {
    // 清除密码和密码流程标记
    SecureStorage.removeString("identity_check_pin_code");
    // Clearing the whole prefs file also drops the failure count and the reject time, so the
    // lockout state resets together with the PIN.
    SharedPrefsUtils.clear("password_data_save_file");
  }

  public void dispatchPasswordFlow(MicroContext context, String targetAppId, String goTargetSlice) {
    String pinCode = SecureStorage.getString("identity_check_pin_code");
    if (StringUtils.isEmpty(pinCode)) {
      WatchLogger.infoForModule("PasswordModuleImpl", "need to create password");
      // 未设置密码，展示创建密码界面
      startPasswordCreate(context, targetAppId, goTargetSlice);
    } else {
      WatchLogger.infoForModule("PasswordModuleImpl", "exist password");
      // 已设置密码，走密码校验流程
      WatchLogger.infoForModule("PasswordModuleImpl", "go password check targetAppId:" + targetAppId + "targetSlice:" + goTargetSlice);
      // The count is stored as a string. The empty default means no failed check was recorded, and
      // that case falls through to a plain check below.
      String strCheckFailTimes = SharedPrefsUtils.getString("password_data_save_file", "password_check_fail_times", "");
      if (!StringUtils.isEmpty(strCheckFailTimes)) {
        // Already checked fail, check times
        // 校验过失败，检测次数
        WatchLogger.infoForModule("PasswordModuleImpl", "strCheckFailTimes: " + strCheckFailTimes);
        // A value that is not numeric makes parseInt throw NumberFormatException, which is not
        // caught in this method.
        int checkFailTimes = Integer.parseInt(strCheckFailTimes);
        // Worked cases: a count of 6 or more opens reset, exactly 5 goes to the lockout timing,
        // and 0 to 4 reaches the final check call.
        if (checkFailTimes >= 6) {
          // check fail times > 5, go to reset password
          // 校验失败次数 > 5，进入重置密码流程
          startPasswordReset(context, targetAppId, goTargetSlice);
          return;
        } else {
          if (checkFailTimes >= 5) {
            // Already check 5 times, Fetch start lock time
            // 校验失败5次，获取锁定时间
            String strRecordRejectInputTime = SharedPrefsUtils.getString("password_data_save_file", "password_reject_input_time", "");
            if (strRecordRejectInputTime == null || strRecordRejectInputTime.isEmpty()) {
              // 未记录第一次触发限制输入的时间，进入重置密码流程
              startPasswordReset(context, targetAppId, goTargetSlice);
            } else {
              WatchLogger.infoForModule("PasswordModuleImpl", "strRecordRejectInputTime: " + strRecordRejectInputTime);
              // Example: a reject time of 1000000 ms gives a lock until 1060000. At 1030000 the
              // lock page opens; at 1060000 the check page opens.
              long recordRejectInputTime = Long.parseLong(strRecordRejectInputTime);
              // 锁定时间为 60 秒
              if (System.currentTimeMillis() < recordRejectInputTime + 60000L) {
                // 距离上次校验失败时间小于锁定时间，进入锁定时间页面
                startLockDurationPage(context, targetAppId, goTargetSlice);
              } else {
                // 大于锁定时间，重新校验密码
                startPasswordCheck(context, targetAppId, goTargetSlice);
              }
            }
            // This return keeps the five-failure case from also reaching the final check call
            // below.
            return;
          }
        }
      }

      // Reached only when no failures are recorded or the count is below 5.
      startPasswordCheck(context, targetAppId, goTargetSlice);
    }
  }
}
