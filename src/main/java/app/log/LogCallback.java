/*
 * Receiver that AppLogger forwards info, error and debug messages to.
 */
package app.log;

public abstract class LogCallback
{
	public abstract void info(String tag, String msg);
	public abstract void error(String tag, String msg);
	public abstract void debug(String tag, String msg);
}
