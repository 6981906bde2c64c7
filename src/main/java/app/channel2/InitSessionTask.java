/*
 * Runs on the handler thread and drains the processor's session queue. The entry equal to
 * currentSessionId gets a start message built from the processor's config, and every other queued
 * id gets an InitPretendCompleteTask. The sent request id is recorded in requestMap so that
 * handleSessionInit can route the reply, and initStartTime is stamped for the init cost. The whole
 * drain holds the queue's lock and clears the queue at the end.
 */
package app.channel2;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.Iterator;

import app.log.AppLogger;
import app.net.message.AudioFormatConfig;
import app.net.message.BizInfo;
import app.net.message.MessageBuilder;
import app.net.message.StartRequest;

class InitSessionTask implements Runnable {
    final ChannelProcessor processor;

    InitSessionTask(ChannelProcessor processor) {
        this.processor = processor;
    }

    public void run() {
        synchronized (this.processor.sessionQueue) {
            Iterator iterator = this.processor.sessionQueue.iterator();

            // The outer loop runs once: the inner loop drains the iterator, then clear and return
            // end it.
            while (true) {
                while (iterator.hasNext()) {
                    String sessionId = (String) iterator.next();
                    if (sessionId.equals(this.processor.currentSessionId)) {
                        BizInfo bizInfo = new BizInfo();
                        bizInfo.bizName = this.processor.config.getBizName();
                        bizInfo.subBiz = this.processor.config.getSubBiz();
                        bizInfo.uid = this.processor.config.getUid();
                        bizInfo.sign = this.processor.config.getSign();
                        // Biz info is set on MessageBuilder itself before buildStartMessage, which
                        // is called next.
                        MessageBuilder.setBizInfo(bizInfo);

                        AudioFormatConfig audioConfig = new AudioFormatConfig();
                        // Always mono; sample rate and format come from the config.
                        audioConfig.audioChannelNum = 1;
                        audioConfig.audioSampleRate = this.processor.config.getSampleRate();
                        audioConfig.audioFormat = this.processor.config.getAudioFormat();

                        StartRequest startRequest = new StartRequest();
                        startRequest.audio = audioConfig;
                        // A null extra is sent as an empty string.
                        if (this.processor.config.getStartExtra() != null) {
                            startRequest.extra = this.processor.config.getStartExtra();
                        } else {
                            startRequest.extra = "";
                        }

                        startRequest.thirdId = sessionId;
                        startRequest.procType = this.processor.config.getProcType();
                        String message = MessageBuilder.buildStartMessage(startRequest);
                        // A null message means the request could not be built, and the session
                        // gets InitSessionInvalidParamsTask instead.
                        if (message != null) {
                            this.processor.sendWssMessage(this.processor.wssChannel, message, true);
                            synchronized (this.processor.requestMap) {
                                JSONObject jo = JSON.parseObject(message);
                                this.processor.requestMap.put(jo.getLong("requestId"), sessionId);
                            }

                            this.processor.initStartTime = System.currentTimeMillis();
                            AppLogger.debug("ChannelProcessor", "local init time: " + (this.processor.initStartTime - this.processor.sessionStartTime));
                        } else {
                            ChannelProcessor.handler.post(new InitSessionInvalidParamsTask(this, sessionId));
                        }
                    } else {
                        ChannelProcessor.handler.post(new InitPretendCompleteTask(this, sessionId));
                    }
                }

                // Clearing here means each queued id is handled once per task run.
                this.processor.sessionQueue.clear();
                return;
            }
        }
    }
}
