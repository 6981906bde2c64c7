/*
 * Checked exception carrying only a message, for failed HTTP connections.
 */
package com.ant.xic.library.libcommon.exception;

public class HttpConnectException extends Exception {


  public HttpConnectException(String message) {
    super(message);
  }
}
