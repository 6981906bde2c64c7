package app.net.message;

/**
 * 会话请求消息
 */
public class SessionRequest
{
	/**
	 * 会话ID
	 */
	public String sessionId;
}
