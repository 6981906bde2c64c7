package app.net.message;

/**
 * 给服务器的确认消息内容
 */
public class AckRequest
{
	/**
	 * 会话id
	 */
	public String sessionId;
	/**
	 * 确认（回复）的操作码
	 */
	public int ackOpcmd;
	/**
	 * 确认（回复）的请求id
	 */
	public long ackRequestId;
}
