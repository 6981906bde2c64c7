/*
 * Persists two step values in the shared-preferences file "data_cache_file": a string holding
 * today's step record and a flag for whether steps still need uploading. Each value has its own
 * static getter and setter.
 */
package com.alipay.watch.f.steps;

import com.alipay.watch.common.utils.SharedPrefsUtils;

class StepCache {
  /* 日期_boot时间_开机后到重启时走的步数_重启时最大步数 */
  private static final String SHARED_PREF_KEY_TODAY_STEP_COUNT = "today_local_step_count";
  private static final String SHARED_PREF_KEY_NEED_UPLOAD_STEP_COUNT = "need_upload_step_count";

  /**
   * Returns false until the flag has been written, so by default nothing is pending upload.
   */
  static boolean isNeedUploadStepCount() {
    return SharedPrefsUtils.getBoolean(
      "data_cache_file",
      SHARED_PREF_KEY_NEED_UPLOAD_STEP_COUNT, false
    );
  }

  /**
   * Returns an empty string when no record has been stored yet, so callers must handle that case.
   */
  static String getTodayStepCount() {
    return SharedPrefsUtils.getString(
      "data_cache_file",
      SHARED_PREF_KEY_TODAY_STEP_COUNT,
      "");
  }

  static void setTodayStepCount(String newValue) {
    SharedPrefsUtils.putString("data_cache_file",
      SHARED_PREF_KEY_TODAY_STEP_COUNT, newValue);
  }

  static void setNeedUploadStepCount(boolean newValue) {
    SharedPrefsUtils.putBoolean(
      "data_cache_file",
      SHARED_PREF_KEY_NEED_UPLOAD_STEP_COUNT,
      newValue);
  }

}
