package app.voice;

class VoiceUtils
{
	/**
	 * 判断字符串是否为空或者空字符串
	 * 
	 * @param input 输入字符串
	 * @return 为null或仅含空白时返回true
	 */
	protected static boolean isBlank(String input)
	{
		return (input == null || input.trim().length() == 0);
	}

	/**
	 * 读取小端序的无符号两字节数据
	 * 
	 * @param buf 至少两个字节的数组
	 * @return 读取的值
	 */
	protected static int readUnsignedShortLE(byte[] buf)
	{
		// Bytes are masked to 0..255 so sign extension does not happen. For example {0x0A, 0x00}
		// gives 10 and {0x00, 0x01} gives 256.
		return (buf[0] & 0xff) | (buf[1] & 0xff) << 8;
	}
}
