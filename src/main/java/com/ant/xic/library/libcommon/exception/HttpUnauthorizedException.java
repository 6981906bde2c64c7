/*
 * Checked exception for an unauthorized HTTP result, carrying a message and a caller-supplied time
 * value.
 */
package com.ant.xic.library.libcommon.exception;

public class HttpUnauthorizedException extends Exception {

  public long currentHttpTime;

  public HttpUnauthorizedException(String message, long currentHttpTime) {
    super(message);
    this.currentHttpTime = currentHttpTime;
  }
}
