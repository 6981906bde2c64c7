/*
 * Payload pairing a session id with a file path for StartActionHandler.
 */
package com.alipay.stream.ismipcore.manager;

public class SessionFileInfo{
	String sessionId;
	String filePath;
}
