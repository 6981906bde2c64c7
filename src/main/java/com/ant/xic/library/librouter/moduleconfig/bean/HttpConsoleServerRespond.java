/*
 * Parsed reply from the console server: a success flag, a free-text message and, when present, a
 * configuration. The helpers classify a failure by searching message for fixed phrases, and
 * getLastApplyAppOrBizName extracts a name found between two markers; all of them need a non-null
 * message.
 */
package com.ant.xic.library.librouter.moduleconfig.bean;

import com.ant.xic.library.libcommon.Logger;

public class HttpConsoleServerRespond {

  public static final String INDEX_ERROR_APP_NAME_START_SIGN = "name: ";
  public static final String INDEX_ERROR_APP_NAME_END_SIGN = "\\";
  public static final String INDEX_ERROR_BIZ_NAME_START_SIGN = "biz: ";
  public static final String INDEX_ERROR_BIZ_NAME_END_SIGN = " name:";
  public static final String APPLY_ERROR_APP_LOCKED_MESSAGE = "SERVICEAPP_LOCKED";
  public static final String APPLY_ERROR_APP_MESSAGE = "the cloud instance had been applied with other app";
  public static final String RELEASE_PASS_MESSAGE_1 = "instance not found";
  public boolean status;

  public String message;

  public HttpConsoleServerConfig httpConsoleServerConfig;

  /**
   * Returns the trimmed text between preSign and the next postSign after it, or null when preSign
   * is absent; postSign must follow, or substring throws. Example: "biz: foo name: x" with the biz
   * markers gives "foo".
   */
  public String getLastApplyAppOrBizName(String preSign, String postSign) {

    String result = null;
    int startIndex = message.indexOf(preSign);
    if (startIndex > -1) {
      int start = startIndex + preSign.length();
      int end = message.indexOf(postSign, start);
      result = message.substring(start, end).trim();
      Logger.debug("get last apply appName or bizName: " + result);
    }
    return result;
  }

  public boolean isApplyErrorApp() {
    return message.contains(APPLY_ERROR_APP_MESSAGE);
  }

  public boolean isReleasePass() {
    return message.contains(RELEASE_PASS_MESSAGE_1);
  }

  public boolean isReleaseTimeout() {
    return message.contains("failed to connect to")
        || message.contains("Unable to resolve host")
        || "Read timed out".equals(message)
        || message.contains("timeout");
  }

  public boolean isServiceAppLocked() {
    return message.contains(APPLY_ERROR_APP_LOCKED_MESSAGE);
  }

  @Override
  public String toString() {

    return "HttpConsoleServerRespond{" + "status="
        + status
        + ", message='"
        + message
        + '\''
        + '}';
  }
}
