package app.net.message;

/**
 * 开始请求消息
 */
public class StartRequest
{
	/**
	 * 音频配置
	 */
	public AudioFormatConfig audio;
	/**
	 * 附加字段
	 */
	public String extra;
	/**
	 * 第三方会话Id
	 */
	public String thirdId;
	/**
	 * 处理类型
	 */
	public int procType;

}
