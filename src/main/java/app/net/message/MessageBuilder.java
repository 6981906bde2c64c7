/*
 * Builds JSON request strings for the server with fastjson and turns its reply objects into
 * ServerResponse. Each builder sets an opcmd (501 start, 511 session, 599 ack, 507 stop) and calls
 * addCommonFields to add a fresh requestId plus the shared BizInfo fields. setBizInfo must
 * therefore be called first, or those fields, requestId included, are left out. Request ids come
 * from one counter shared by every builder and guarded by a lock.
 */
package app.net.message;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.Date;

/**
 * 消息构造器
 */
public class MessageBuilder
{
	private static String version = "1.0.2";
	/**
	 * Shared by every builder; while it is null, addCommonFields adds nothing at all.
	 */
	private static BizInfo bizInfo;
	//requestId计数器，初始值为当前时间
	private static long requestIdCounter = new Date(System.currentTimeMillis())
		.getTime();

	//requestId计数器的锁
	private static Object lock = new Object();

	public static void setBizInfo(BizInfo binfo)
	{
		bizInfo = binfo;
	}

	/**
	 * Each call that passes the null checks takes one requestId, so a message that is built but
	 * never sent still advances the counter.
	 */
	private static void addCommonFields(JSONObject obj)
	{
		if (obj != null && bizInfo != null)
		{
			obj.put("requestId", nextRequestId());
			obj.put("bizName", bizInfo.bizName);
			obj.put("subBiz", bizInfo.subBiz);
			obj.put("uid", bizInfo.uid);
			obj.put("version", version);
			obj.put("sign", bizInfo.sign);
		}
	}

	/**
	 * 构造开始流程的请求指令（opcmd 501）。
	 * 
	 * @param startRequest 开始请求，为null时返回null
	 * @return JSON字符串
	 */
	public static String buildStartMessage(StartRequest startRequest)
	{
		if (startRequest != null)
		{
			JSONObject obj = new JSONObject();
			obj.put("opcmd", 501);
			addCommonFields(obj);
			if (startRequest.audio != null)
			{
				JSONObject audioObj = new JSONObject();
				audioObj.put("audioChannelNum",
					startRequest.audio.audioChannelNum);
				audioObj.put("audioSampleRate",
					startRequest.audio.audioSampleRate);
				audioObj.put("audioFormat", startRequest.audio.audioFormat);
				audioObj.put("clientType", 2);
				obj.put("config", audioObj);
			}
			else
			{
				// Without audio, config is sent as an empty string rather than as an object.
				obj.put("config", "");
			}
			obj.put("extra", startRequest.extra);
			obj.put("thirdId", startRequest.thirdId);
			obj.put("procType", startRequest.procType);
			return obj.toJSONString();
		}
		return null;
	}

	/**
	 * 构造携带会话ID的请求指令（opcmd 511）。
	 * 
	 * @param sessionRequest 会话请求，为null时返回null
	 * @return JSON字符串
	 */
	public static String buildSessionMessage(SessionRequest sessionRequest)
	{
		if (sessionRequest != null)
		{
			JSONObject obj = new JSONObject();
			obj.put("opcmd", 511);
			addCommonFields(obj);
			obj.put("sessionId", sessionRequest.sessionId);
			return obj.toJSONString();
		}
		return null;
	}

	/**
	 * 解析服务器的响应消息。
	 * 
	 * @param respMsg 响应消息，为null时返回null
	 * @return 解析后的响应
	 */
	public static ServerResponse parseResponse(JSONObject respMsg)
	{
		if (respMsg != null)
		{
			ServerResponse resp = new ServerResponse();
			// fastjson's getIntValue and getLongValue give 0 for missing keys, so absent fields
			// read as 0 rather than failing.
			resp.opcmd = respMsg.getIntValue("opcmd");
			resp.code = respMsg.getIntValue("code");
			resp.requestId = respMsg.getLongValue("requestId");
			resp.msg = respMsg.getString("msg");
			return resp;
		}
		return null;
	}

	/**
	 * 构造确认消息（opcmd 599）。
	 * 
	 * @param ackRequest 确认内容，为null时返回null
	 * @return JSON字符串
	 */
	public static String buildAckMessage(AckRequest ackRequest)
	{
		if (ackRequest != null)
		{
			JSONObject obj = new JSONObject();
			obj.put("opcmd", 599);
			obj.put("sessionId", ackRequest.sessionId);
			obj.put("ackOpcmd", ackRequest.ackOpcmd);
			obj.put("ackRequestId", ackRequest.ackRequestId);
			// The common keys don't overlap the ack keys set above, so calling this after them
			// doesn't change the result.
			addCommonFields(obj);
			return obj.toJSONString();
		}
		return null;
	}

	/**
	 * 构造指定会话的指令（opcmd 507）。
	 * 
	 * @param sessionId 会话ID，为null时返回null
	 * @return JSON字符串
	 */
	public static String buildStopMessage(String sessionId)
	{
		if (sessionId != null)
		{
			JSONObject obj = new JSONObject();
			obj.put("opcmd", 507);
			obj.put("sessionId", sessionId);
			addCommonFields(obj);
			return obj.toJSONString();
		}
		return null;
	}

	/**
	 * 为已有的JSON消息添加公共字段和sessionId
	 * 
	 * @param msg JSON消息
	 * @return JSON字符串
	 */
	public static String attachSessionId(String msg, String sessionId)
	{
		JSONObject obj = JSON.parseObject(msg);
		addCommonFields(obj);
		// sessionId is put after the common fields, so it replaces any sessionId already present
		// in msg.
		obj.put("sessionId", sessionId);
		return obj.toJSONString();
	}

	/**
	 * 生成下一个请求id
	 * 
	 * @return 请求id
	 */
	private static long nextRequestId()
	{
		synchronized (lock)
		{
			// Post-increment returns the current value and then advances it; if the clock read
			// 1000 ms at class load, the ids are 1000, 1001 and so on.
			return requestIdCounter++;
		}
	}
}
