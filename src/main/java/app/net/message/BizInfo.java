package app.net.message;

/**
 * 业务信息，作为公共字段附加到每条消息中。
 */
public class BizInfo
{
	/**
	 * 业务名称
	 */
	public String bizName;
	/**
	 * 子业务名称
	 */
	public String subBiz;
	/**
	 * 用户id
	 */
	public String uid;
	/**
	 * 签名
	 */
	public String sign;
}
