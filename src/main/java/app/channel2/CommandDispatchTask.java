/*
 * Parses one raw server message, routes it by its "opcmd" field to the matching ChannelProcessor
 * handler, and then acknowledges it through postResult with the message's requestId and sessionId.
 * Codes that no case names are dropped without any handler call.
 */
package app.channel2;

import app.log.AppLogger;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

class CommandDispatchTask implements Runnable {

    final ChannelProcessor processor;
    final String message;

    CommandDispatchTask(ChannelProcessor processor, String message) {
        this.processor = processor;
        this.message = message;
    }

    @Override
    public void run() {
        // only opcmd 204 and 206 are acknowledged through postResult
        boolean post = true;
        // Malformed JSON throws here, so no handler runs and nothing is posted.
        JSONObject response = JSON.parseObject(this.message);
        // A missing "opcmd" reads as 0, which falls to the default case and is ignored.
        int opcmd = response.getIntValue("opcmd");
        switch (opcmd) {
            case 204:
                processor.handleTextMessage(response);
                break;
            case 206:
                processor.handleSessionStop(response);
                break;
            case 502:
                post = false;
                // The elapsed time since initStartTime is logged before the handler runs.
                AppLogger.debug("ChannelProcessor",
                        "init network cost time: " + (System.currentTimeMillis() - processor.initStartTime));
                processor.handleSessionInit(response);
                break;
            case 508:
                processor.handleStartResponse(response);
                post = false;
                break;
            case 510:
                processor.handleRecvMessage(response);
                post = false;
                break;
            case 512:
                processor.handleCodeMessage(response);
                post = false;
                break;
            default:
                post = false;
                break;
        }

        if (post) {
            // A missing requestId is sent as 0, and a missing sessionId is sent as null.
            processor.postResult(opcmd, response.getLongValue("requestId"), response.getString("sessionId"));
        }
    }
}
