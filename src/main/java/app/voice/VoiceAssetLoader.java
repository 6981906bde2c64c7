/*
 * Reads voice clips from the app's "tts_sounds" asset folder and maps event ids to entries of the
 * form {file name, "assets", "MP3"}. loadUserEvents scans the folder into the shared userEvents
 * map through registerEvent. loadUserMp3 resolves one event id through the player's audio cache,
 * falls back to findMp3Name and caches what it finds, then reads the bytes through loadAssetBytes.
 * loadAssetBytes streams the asset through copyDecrypted, which strips an optional key header and
 * XOR-decodes the body. Most failures return a one-byte array instead of throwing, so callers must
 * treat length 1 as "not loaded". Every method reaches the Android context through the
 * SpeechPlayer singleton, so that singleton must hold a context first.
 */
package app.voice;

import android.util.Log;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 语音资源加载器
 */
public class VoiceAssetLoader
{
	/**
	 * Maps an event id (the file name without ".mp3") to its entry array; loadUserEvents swaps in
	 * a new map on each call, so references taken earlier keep the old contents.
	 */
	protected static HashMap<String , String[]> userEvents = new HashMap<>(16);

	/**
	 * The dot before "mp3" matches any character, but registerEvent only passes names ending in
	 * ".mp3", so "hello.mp3" gives group 1 "hello".
	 */
	private static Pattern mp3Pattern = Pattern.compile("^(.{1,}).mp3");

	/**
	 * 从assets的tts_sounds目录读取指定语音文件，失败时返回长度为1的数组
	 */
	protected static byte[] loadAssetBytes(String fileName) throws IOException
	{
		// Unlike the later failure paths, a missing context or a blank name throws here rather
		// than returning a one-byte array.
		if (SpeechPlayer.getInstance().getContext() == null) // 错误判别
		{
			throw new IOException("SoundManager/getDefaultRes: input parameter 'context' is null");
		}
		else if (VoiceUtils.isBlank(fileName)) // 错误判别
		{
			throw new IOException("SoundManager/getDefaultRes: input parameter 'filename' is empty");
		}
		String[] result = SpeechPlayer.getInstance().getContext().getAssets().list("tts_sounds");
		if (result == null) // 错误判别
		{
			// A null listing is treated like a missing file and gives the one-byte error result.
			return new byte[1];
		}
		Boolean bfind = false;
		// The match is exact and case-sensitive, so "Hello.mp3" does not match "hello.mp3".
		for (int i = 0; i < result.length; i++) // 扫声音代码列表
		{
			if (result[i].equals(fileName)) // 如果找到了对应的声音代码
			{
				bfind = true;
				break;
			}
		}
		if (!bfind)
		{
			Log.e("EasyVoice 1.1.3.3", "In Assets, Res " + fileName + " Not Found");
			return new byte[1];
		}
		BufferedInputStream bis = null;
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		byte[] data = null;
		try
		{
			// 取得assets里的文件
			bis = new BufferedInputStream(SpeechPlayer.getInstance().getContext().getAssets().open("tts_sounds" + File.separator + fileName));
			// copyDecrypted closes bis itself, so the close in finally is a second close of the
			// same stream.
			copyDecrypted(bis, bos, fileName);
		}
		catch (FileNotFoundException e) // 错误判别
		{
			Log.e("EasyVoice 1.1.3.3", "In Assets, Res " + fileName + " Not Found");
			e.printStackTrace();
			return new byte[1];
		}
		catch (IOException e)
		{
			Log.e("EasyVoice 1.1.3.3", "getDefaultRes, resource_file_err, " + fileName + " not found!");
			e.printStackTrace();
			return new byte[1];
		}
		catch (Exception e)
		{
			Log.e("EasyVoice 1.1.3.3", "getDefaultRes() Exception");
			e.printStackTrace();
			return new byte[1];
		}
		finally // 关闭流
		{
			// finally also runs after a catch has returned; the catch's new byte[1] is still what
			// the caller receives, and any partial data in bos is dropped.
			data = bos.toByteArray();
			try
			{
				if (bis != null)
				{
					bis.close();
				}
				bos.close();
			}
			catch (IOException e)
			{
				e.printStackTrace();
				Log.e("EasyVoice 1.1.3.3", "getDefaultRes, BufferedInputStream or ByteArrayOutputStream is null");
			}
		}
		return data;
	}

	/**
	 * 获取指定路径下 对应事件名称的MP3文件
	 */
	protected static String[] findMp3Name(String eventId) // 定义查找mp3的方法
	{
		Log.i("EasyVoice 1.1.3.3", "Get MP3 Name");
		if (VoiceUtils.isBlank(eventId)) // 错误判别
		{
			// /输入字符串存在空值
			Log.e("EasyVoice 1.1.3.3", "getMP3name: 部分参数为空");
			return null;
		}
		try
		{
			String[] result = SpeechPlayer.getInstance().getContext().getAssets().list("tts_sounds");
			// A null listing throws NullPointerException here, which the catch below turns into a
			// null return.
			for (int i = 0; i < result.length; i++)
			{
				String repoName = result[i]; // 依次取出名称
				// Event id "hello" matches only the file "hello.mp3".
				if (repoName.equals(eventId + ".mp3")) // 如果找到相关的mp3声音文件名
				{
					// Entry layout is name, storage location, type; loadUserMp3 and the cache rely
					// on this order and length 3.
					String[] reid = { repoName, "assets", "MP3" }; // 得到mp3声音文件名和保存资源类型
					return reid;
				}
			}
		}
		catch (NullPointerException e)
		{
			e.printStackTrace();
			Log.e("EasyVoice 1.1.3.3", "getMP3name, resource folder not found");
		}
		catch (Exception e)
		{
			e.printStackTrace();
			Log.e("EasyVoice 1.1.3.3", "getMP3name, Exception");
		}
		return null; // 没找到则返回空值
	}

	/**
	 * 获取事件名称对应的声音资源，失败时返回长度为1的数组
	 */
	protected static byte[] loadUserMp3(String eventId) // 定义从自定义事件里获取MP3的方法
	{
		if (VoiceUtils.isBlank(eventId) || SpeechPlayer.getInstance().getAudioCache() == null) // 错误判别
		{
			Log.e("EasyVoice 1.1.3.3", "loadUserMP3： 参数为null");
			return new byte[1]; // 返回错误数据
		}
		Log.i("EasyVoice 1.1.3.3", "Into Load User's Media");
		try
		{
			String[] mp3addr = null; // 记录mp3信息
			// The cache is checked first, so the folder is listed only on a miss.
			if (SpeechPlayer.getInstance().getAudioCache().containsKey(eventId)) // 如果存在声音资源列表
			{
				mp3addr = SpeechPlayer.getInstance().getAudioCache().get(eventId);// 从音频资源列表中加载数据
			}
			else
			{
				mp3addr = findMp3Name(eventId); // 查找事件相关的MP3
				// 在找到新名字的情况下才向缓存中加入数据
				if (mp3addr != null && mp3addr.length == 3 && mp3addr[2] == "MP3")
				{
					// Only hits are cached, so an id with no file triggers a new folder listing on
					// every call.
					SpeechPlayer.getInstance().getAudioCache().put(eventId, mp3addr); // 记录音频名、存储位置、类型到音频管理表中
				}
			}
			if (mp3addr == null)
			{
				Log.e("EasyVoice 1.1.3.3", "loadUserMP3(eventId), user's mp3 file not found");
				return new byte[1]; // 返回错误数据
			}
			else if (mp3addr.length == 3 && mp3addr[2] == "MP3") // 如果加载的是MP3
			{
				// "assets" is the only storage location this loader can read from.
				if (mp3addr[1].equals("assets")) // 如果从assets里加载数据
				{
					Log.i("EasyVoice 1.1.3.3", "Res In Assets");
					return loadAssetBytes(mp3addr[0]);// 获取数据
				}
				else // 加载出现错误
				{
					Log.e("EasyVoice 1.1.3.3", "loadUserMP3(eventId), user's mp3 file not found");
					return new byte[1]; // 返回错误数据
				}
			}
			else // 错误判别
			{
				Log.e("EasyVoice 1.1.3.3", "loadUserMP3(eventId), user's mp3 file not found");
				return new byte[1]; // 返回错误数据
			}
		}
		catch (NullPointerException e) // 错误判别
		{
			e.printStackTrace();
			Log.i("EasyVoice 1.1.3.3", "loadUserMP3: NullPointerException " + e.getMessage());
			return new byte[1]; // 返回错误数据
		}
		catch (Exception e) // 错误判别
		{
			e.printStackTrace();
			Log.i("EasyVoice 1.1.3.3", "loadUserMP3: Exception" + e.getMessage());
			return new byte[1]; // 返回错误数据
		}
	}

	/**
	 * 将输入流复制到输出流，带有"EN"标记头部的mp3文件会被解密
	 */
	protected static ByteArrayOutputStream copyDecrypted(BufferedInputStream inputStream, ByteArrayOutputStream outputStream, String fileName)
			throws IOException
	{
		// The first two bytes are a little-endian header length counted with these two bytes, so
		// the rest of the header is headerLength - 2 bytes.
		byte[] lengthBytes = new byte[2];
		// Stays empty unless a plausible header length is read, so the plain path below writes
		// nothing extra in that case.
		byte[] header = new byte[0];
		// 加密文件的还原
		Boolean encrypted = false;
		// Only names ending in ".mp3" are checked for an encryption header; other files are copied
		// unchanged.
		if (fileName.endsWith(".mp3"))
		{
			byte[] keyArray = new byte[1];
			if (inputStream != null && inputStream.read(lengthBytes) != -1)
			{ // 读取两个字节（头部长度）
				// Bytes 0x0A 0x00 give 10, so 8 more header bytes are read.
				int headerLength = VoiceUtils.readUnsignedShortLE(lengthBytes);
				if (headerLength <= 18 && headerLength >= 8)
				{ // 两个字节代表的长度值小于等于18，大于等于 8，可能是加密的文件。
					header = new byte[headerLength - 2];
					if (inputStream != null && inputStream.read(header) != -1)
					{ // 再读入长度个字节
						// Header layout after the length field: key length (2 bytes LE), key
						// bytes, and "EN" as the last two bytes.
						int keyLen = VoiceUtils.readUnsignedShortLE(Arrays.copyOfRange(header, 0, 2));
						String check = new String(Arrays.copyOfRange(header, header.length - 2, header.length), "ascii");
						// Example: headerLength 10 gives an 8-byte header; keyLen 4 puts the key
						// in header[2..6) and "EN" in header[6..8).
						if (check.equals("EN") && keyLen <= 10 && header.length >= keyLen + 2)
						{
							encrypted = true;
							byte[] reserved = Arrays.copyOfRange(header, 2, keyLen + 2);
							keyArray = new byte[keyLen];
							for (int m = 0; m < keyLen; m++)
							{
								// Each stored key byte is one more than the real key byte; a
								// stored 0x41 gives 0x40, and a stored 0x00 wraps to 0xff.
								int t = (reserved[m] & 0xff) - 1;
								keyArray[m] = t < 0 ? (byte) 0xff : (byte) t;
							}
						}
					}
				}
			}
			// When encrypted is false, keyArray keeps length 1 and is not used.
			if (encrypted)
			{
				// The whole header has already been consumed, so only the body is decoded and
				// written.
				byte[] inputByte = new byte[1024];
				int ind = 0;
				int count = 0;
				while (true)
				{
					count = inputStream.read(inputByte);
					if (count == -1)
					{
						break;
					}
					byte[] outputByte = new byte[1024];
					// All 1024 bytes are XORed even on a short read, so ind moves 1024 per read,
					// not count; the key position for later reads depends on this.
					for (int i = 0; i < 1024; i++)
					{
						int index = ind % keyArray.length;
						outputByte[i] = (byte) (keyArray[index] ^ inputByte[i]);
						ind++;
					}
					// Only the count bytes actually read are written, even though the full buffer
					// was XORed.
					outputStream.write(outputByte, 0, count);
				}
			}
			else
			{
				// The header bytes consumed while probing are written back first, so an
				// unencrypted mp3 comes out as it went in.
				outputStream.write(lengthBytes);
				outputStream.write(header);
				byte[] buffer = new byte[1024];
				int sum;
				while ((sum = inputStream.read(buffer)) != -1)
				{
					outputStream.write(buffer, 0, sum);
				}
			}
		}
		else
		{
			Log.i("EasyVoice 1.1.3.3", "Unencrypted VoiceLib Used");
			byte[] buffer = new byte[1024];
			int sum;
			while ((sum = inputStream.read(buffer)) != -1)
			{
				outputStream.write(buffer, 0, sum);
			}
		}
		// The input stream is closed here, so callers must not read from it afterwards.
		if (inputStream != null)
		{
			inputStream.close();
		}
		return outputStream;
	}

	/**
	 * 获取AssetManager中所有自定义命名的MP3文件<br/>
	 * 
	 * 命名规则：&lt;事件名&gt;.mp3 <br/>
	 * 注意事件名请不要以 <font color="red"> e4 </font> 开头（以e4开头的文件会被跳过）。<br/>
	 */
	protected static HashMap loadUserEvents()
	{
		if (SpeechPlayer.getInstance().getContext() == null) // 错误判别
		{
			Log.e("EasyVoice 1.1.3.3", "getUserEvent: 部分参数为空");
			return null; // 输入字符串存在空值
		}
		// The map is reset before scanning, so files removed from assets drop out of it.
		userEvents = new HashMap<>(16);
		try
		{
			String[] result = SpeechPlayer.getInstance().getContext().getAssets().list("tts_sounds"); // 获得tts_sounds目录下的文件名
			for (int i = 0; i < result.length; i++) // 遍历目录下所有文件
			{
				// Each listed file goes through registerEvent, which skips anything not ending in
				// ".mp3" and anything starting with "e4".
				registerEvent(result[i], "assets");
			}
		}
		catch (NullPointerException e)
		{
			e.printStackTrace();
			Log.e("EasyVoice 1.1.3.3", "getUserEvent(assets), sounds folder not found");
			// Every failure path leaves an empty map, so only a missing context makes this method
			// return null.
			userEvents = new HashMap<>(16);
		}
		catch (ArrayIndexOutOfBoundsException e)
		{
			e.printStackTrace();
			Log.e("EasyVoice 1.1.3.3", "getUserEvent(assets), user's event res not found: " + e);
			userEvents = new HashMap<>(16);
		}
		catch (RuntimeException e) // 运行时异常
		{
			e.printStackTrace();
			Log.e("EasyVoice 1.1.3.3", "getUserEvent(assets), user's event res not found: " + e);
			userEvents = new HashMap<>(16);
		}
		catch (Exception e) // 其他异常
		{
			e.printStackTrace();
			Log.e("EasyVoice 1.1.3.3", "getUserEvent(assets), Exception");
			userEvents = new HashMap<>(16);
		}

		return userEvents;
	}

	/**
	 * 将指定的资源文件当成语音文件加到资源管理器中，自动跳过非mp3文件和以e4开头的文件。
	 */
	private static void registerEvent(String filename, String repoName)
	{
		// Names starting with "e4" are skipped, so such files can never be registered as user
		// events.
		if (filename.endsWith(".mp3") && !filename.startsWith("e4"))
		{
			Matcher m = mp3Pattern.matcher(filename);
			if (m.find())
			{
				// For "ding.mp3" the event id is "ding"; a later file with the same id replaces
				// the earlier entry.
				String evtId = m.group(1);
				String[] file = { filename, repoName, "MP3" }; // 资源项
				userEvents.put(evtId, file);
			}
		}
	}
}
