/*
 * Sends each tagged log message to the registered LogCallback, or to Android's Log at the matching
 * level when no callback is set.
 */
package app.log;

import android.util.Log;

public class AppLogger
{
	/**
	 * Stays null until setCallback is called; setting it back to null restores Log output.
	 */
	private static  LogCallback callback ;

	public static void setCallback(LogCallback callback)
	{
		AppLogger.callback = callback;
	}

	public static void error(String tag, String msg)
	{
		if(callback!=null)
		{
			callback.error(tag, msg);
		}
		else
		{
			Log.e(tag, msg);
		}
	}
	public static void info(String tag, String msg)
	{
		if(callback!=null)
		{
			callback.info(tag, msg);
		}
		else
		{
			Log.i(tag, msg);
		}
	}
	public static void debug(String tag, String msg)
	{
		if(callback!=null)
		{
			callback.debug(tag, msg);
		}
		else
		{
			Log.d(tag, msg);
		}
	}
}
