package app.net.message;

/**
 * 音频格式配置
 */
public class AudioFormatConfig
{
	/**
	 * 音频通道数
	 */
	public int audioChannelNum;
	/**
	 * 采样率
	 */
	public int audioSampleRate;
	/**
	 * 音频格式
	 */
	public String audioFormat;
}
