/*
 * Payload pairing a session id with its error detail for ErrorActionHandler.
 */
package com.alipay.stream.ismipcore.manager;

public class ErrorInfo{
	String sessionId;
	String errorDetail;
}
