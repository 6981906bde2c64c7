/*
 * Runs one start request on the manager's handler thread. It checks the caller's ids, makes sure a
 * signature is current, builds an engine config from the request, and then starts the engine.
 * Every rejection or outcome goes to the manager's current callback as a result code, and non-zero
 * codes are also logged through reportError. It reads and writes the manager's fields directly:
 * recording, pendingMode, asrResult, ismipManager.
 */
package com.alipay.watch.ismis;

import com.alipay.stream.ismipcore.manager.ISMIPConfig;

import org.json.JSONException;
import org.json.JSONObject;

class StartTask implements Runnable {
    final IsmisManager manager;
    /**
     * Only logged; results go to manager.callback, which startRecognitionSession set to this same
     * callback unless a later call or clearCallback changed it.
     */
    final IsmisManager.Callback2 callback;
    final String sessionId;
    final IsmisManager.SignInfo signInfo;


    StartTask(IsmisManager manager, IsmisManager.SignInfo signInfo, String sessionId, IsmisManager.Callback2 callback) {
        this.manager = manager;
        this.signInfo = signInfo;
        this.sessionId = sessionId;
        this.callback = callback;
    }

    @Override
    public void run() {
        this.manager.logger.info("ISMISManager", "start, params: " + signInfo.audioFormat + "_" + signInfo.channels + "_" + signInfo.sessionId + "_" + signInfo.appId + "_" + signInfo.userId + "_" + sessionId + "_" + callback);
        // Null ids give code 12, ids that differ from those given to init (ignoring case) give 10,
        // and a start while already recording gives 22.
        if (this.signInfo.appId != null && this.signInfo.userId != null) {
            if (this.signInfo.appId.equalsIgnoreCase(this.manager.appId) && this.signInfo.userId.equalsIgnoreCase(this.manager.userId)) {
                if (!this.manager.recording) {
                    this.manager.lastStartTime = System.currentTimeMillis();
                    // An invalid signature is fetched again; if that fails, fetchSignature has
                    // already reported onError(10), so the task just stops.
                    if (!this.manager.isSignatureValid() && !this.manager.fetchSignature()) {
                        return;
                    }

                    ISMIPConfig audioConfig = new ISMIPConfig();
                    audioConfig.codec = this.signInfo.audioFormat == 0 ? "opus" : "pcm";
                    audioConfig.subBiz = this.manager.appId;
                    audioConfig.filePath = this.manager.userId;
                    // The current signature is sent in bizName.
                    audioConfig.bizName = this.manager.signature != null && this.manager.signature.sign != null ? this.manager.signature.sign : null;
                    audioConfig.sampleRate = 16000;
                    audioConfig.channelCount = this.signInfo.channels;
                    // A missing or empty request session id falls back to newSessionId().
                    audioConfig.extraParams = this.signInfo.sessionId != null && !this.signInfo.sessionId.isEmpty() ? this.signInfo.sessionId : this.manager.newSessionId();
                    audioConfig.vocabulary = this.signInfo.extraParams;
                    this.manager.pendingMode = this.signInfo.encodeMode;
                    // Maps encodeMode 0, 1 and 2 to 16, 17 and 18; any other value is treated like
                    // 0.
                    if (this.signInfo.encodeMode == 0) {
                        audioConfig.bitsPerSample = 16;
                    } else if (this.signInfo.encodeMode == 1) {
                        audioConfig.bitsPerSample = 17;
                    } else if (this.signInfo.encodeMode == 2) {
                        audioConfig.bitsPerSample = 18;
                    } else {
                        audioConfig.bitsPerSample = 16;
                    }

                    // First start only; later starts reuse the engine and just apply the new
                    // config.
                    if (this.manager.ismipManager == null) {
                        this.manager.ismipManager = new RecordingManager(audioConfig, this.manager.ismipListener);
                        this.manager.ismipManager.logEvent(this.manager.logger);
                        this.manager.ismipManager.setServerUrl(this.manager.wsUrl);
                        this.manager.ismipManager.disconnect();
                        JSONObject statJson = new JSONObject();
                        try {
                            statJson.put("ismip.statistic.appVersion", this.manager.appVersion);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Sends the app version as statistic 18, right after the engine is
                        // created.
                        this.manager.ismipManager.handleStatistic(18, statJson.toString());
                        this.manager.logger.info("ISMISManager", "create ISMIPManager");
                        if (this.manager.headers != null) {
                            this.manager.ismipManager.setCustomParams(this.manager.headers);
                        }
                    }

                    // The config is applied on every start, so a reused engine picks up this
                    // request's codec, channels and signature.
                    this.manager.ismipManager.updateConfig(audioConfig);
                    this.manager.ismipManager.setSequence(this.manager.signatureCostMs);
                    // 16 and 18 share start(); 17 uses startWithFile with this task's sessionId
                    // argument, not signInfo.sessionId.
                    switch (audioConfig.bitsPerSample) {
                        case 16:
                        case 18:
                            this.manager.asrResult = this.manager.ismipManager.start();
                            break;
                        case 17:
                            this.manager.asrResult = this.manager.ismipManager.startWithFile(this.sessionId);
                            break;
                    }
                    // A non-null string from the engine is reported with code 0; null gives code
                    // 22.
                    if (this.manager.asrResult != null) {
                        if (this.manager.callback != null) {
                            this.manager.callback.onResult(0, this.manager.asrResult);
                        }
                    } else if (this.manager.callback != null) {
                        this.manager.callback.onResult(22, null);
                        this.manager.reportError(22);
                    }
                    // Set whether or not the engine returned a result.
                    this.manager.recording = true;
                } else if (this.manager.callback != null) {
                    this.manager.callback.onResult(22, null);
                    this.manager.reportError(22);
                }

            } else {
                if (this.manager.callback != null) {
                    this.manager.callback.onResult(10, null);
                    this.manager.reportError(10);
                }

            }
        } else {
            if (this.manager.callback != null) {
                this.manager.callback.onResult(12, null);
                this.manager.reportError(12);
            }

        }
    }
}
