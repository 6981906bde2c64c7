package app.net.message;

/**
 * 服务响应
 */
public class ServerResponse
{
	/**
	 * 结果码
	 */
	public int code;
	/**
	 * 操作码
	 */
	public int opcmd;
	/**
	 * 请求ID
	 */
	public long requestId;
	/**
	 * 消息内容
	 */
	public String msg;
}
