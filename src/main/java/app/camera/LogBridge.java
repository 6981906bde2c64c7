/*
 * Forwards debug and error messages to a logging method found by reflection, passing a level
 * character ('d' or 'e'), the message, and an array holding the second string.
 */
package app.camera;

import java.lang.reflect.Method;

public class LogBridge {
	private static Method loggerMethod;

	public LogBridge() {

	}

	public static void logDebug(String message, String logMessage) {
		Class[] paramTypes = {Character.TYPE, String.class, Object[].class};
		Object[] args = {Character.valueOf('d'), message, new Object[] { logMessage }};
		invokeLoggerMethod(paramTypes, args);
	}

	public static void logError(String message, String logMessage) {
		Class[] paramTypes = {Character.TYPE, String.class, Object[].class};
		Object[] args = { Character.valueOf('e'), message, new Object[] {logMessage}};
		invokeLoggerMethod(paramTypes, args);
	}

	// Looks up the scan service logger reflectively; any failure is ignored.
	private static void invokeLoggerMethod(Class[] paramTypes, Object[] args) {
		try {
			if(LogBridge.loggerMethod == null) {
				// The method is cached in a static field, so the lookup repeats only until it
				// first succeeds.
				LogBridge.loggerMethod = Class.forName("com.alipay.mobile.bqcscanservice.o").getMethod("a", paramTypes);
			}

			LogBridge.loggerMethod.invoke(null,  args);
		} catch(Throwable ignored) {
		}
	}
}
