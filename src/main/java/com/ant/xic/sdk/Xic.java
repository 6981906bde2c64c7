/*
 * Drives a single SDK-wide connection lifecycle through the states idle, initialized, started,
 * paused and stopped, and hands the real work to router-provided config, error and WebRTC
 * services. Each public lifecycle call first passes checkState. That check rejects the call while
 * another change is in flight or when the current state is not allowed, and otherwise marks a
 * change as in progress. The call then records a target in xicChangeState and does its work on the
 * disk-IO executor. The target becomes xicRuntimeState only when the WebRTC module reports the
 * matching state through the wrapper installed by setXicStateCallback, which routes it into
 * changeState. Init, release, a failed start, message-only pause and resume, and the error wrapper
 * set the state directly instead.
 */
package com.ant.xic.sdk;

import android.app.Application;
import android.view.ViewGroup;

import com.ant.xic.library.libcommon.AppExecutors;
import com.ant.xic.library.libcommon.Logger;
import com.ant.xic.library.libcommon.MediaCodecDumper;
import com.ant.xic.library.libcommon.bean.ErrorType;
import com.ant.xic.library.libcommon.bean.ErrorInfo;
import com.ant.xic.library.libcommon.bean.StateErrorInfo;
import com.ant.xic.library.libcommon.bean.StateErrors;
import com.ant.xic.library.libcommon.util.NetworkUtil;
import com.ant.xic.library.libcommon.util.StringUtil;
import com.ant.xic.library.libcommon.util.ThreadUtil;
import com.ant.xic.library.librouter.Router;
import com.ant.xic.library.librouter.moduleconfig.UserConfigService;
import com.ant.xic.library.librouter.moduleconfig.bean.XicConfig;
import com.ant.xic.library.librouter.modulelog.HandleErrorService;
import com.ant.xic.library.librouter.modulewebrtc.ModuleWebRtcService;
import com.ant.xic.library.librouter.modulewebrtc.bean.SimpleXicCommandCallback;
import com.ant.xic.library.librouter.modulewebrtc.bean.WebRtcConnectMode;
import com.ant.xic.library.librouter.modulewebrtc.bean.XicInfo;
import com.ant.xic.library.librouter.modulewebrtc.bean.XicState;
import com.ant.xic.library.librouter.modulewebrtc.callback.XicCommandCallback;
import com.ant.xic.library.librouter.modulewebrtc.callback.XicErrorCallback;
import com.ant.xic.library.librouter.modulewebrtc.callback.XicStateCallback;

import java.lang.ref.WeakReference;

/**
 * Single-element enum, so Instance is the one process-wide holder of all the state below.
 */
public enum Xic {

    Instance;

    /**
     * Values of xicRuntimeState and xicChangeState; checkState prints them as raw numbers in its
     * error messages.
     */
    public static final int S_IDLE = 0;
    public static final int S_INITIALIZED = 1;
    public static final int S_STARTED = 2;
    public static final int S_PAUSED = 3;
    public static final int S_STOPPED = 4;

    private Application app;
    /**
     * Mute request remembered while the WebRTC service has not been looked up yet; startXic
     * applies it right after startRtc.
     */
    private boolean isXicMute = false;
    private UserConfigService userConfigService;
    private HandleErrorService handleErrorService;
    private ModuleWebRtcService moduleWebRtcService;
    /**
     * Held weakly so the SDK does not keep the host's view alive; start and restart re-read it and
     * skip it if it has been collected.
     */
    private WeakReference<ViewGroup> viewContainerRef;
    /**
     * True from a passed checkState until the target is committed or reset; volatile because
     * executor tasks write it and the calling thread reads it.
     */
    private volatile boolean isChanging = false;
    /**
     * Last settled state, the only one checkState compares against.
     */
    private int xicRuntimeState = S_IDLE;
    /**
     * Target of the change in flight, S_IDLE when none is pending; changeState commits only a
     * report that matches it.
     */
    private int xicChangeState = S_IDLE;
    /**
     * Set only when logging is enabled, by init and restartXic.
     */
    private long startTime;
    private XicStateCallback xicStateCallback;
    private XicErrorCallback xicErrorCallback;
    private XicCommandCallback xicCommandCallback;
    private XicConfig xicConfig;

    /**
     * Commits a pending transition when a reported module state matches the target; reports that
     * arrive while no change is in flight are ignored.
     */
    private void changeState(XicState newState) {
        Logger.debug("newState:" + newState + "\txicChangeState:" + this.xicChangeState);
        if (this.isChanging) {
            switch (newState) {
                case XIC_SUCCESS:
                case XIC_STREAM_CONNECTED:
                case XIC_DATA_CHANNEL_CONNECTED:
                    // Only a report flagged startSuccess commits a start; once it does, isChanging
                    // is false, so later reports no longer enter this switch.
                    if (newState.startSuccess && this.xicChangeState == S_STARTED) {
                        this.updateXicRuntimeState();
                    }
                    // startTime is set in init and again in restartXic, so this cost runs from the
                    // latest start to the first success report. The success cases are listed
                    // together, so a later stream or data-channel report is measured again from
                    // that same start.
                    if (this.xicConfig.getEnableLog() && Instance.getXicInfo() != null) {
                        long cost = System.currentTimeMillis() - startTime;
                        Instance.getXicInfo().setStartCostTime(System.currentTimeMillis() - startTime);
                        Logger.debug("XIC start cost time:" + cost);
                    }
                    break;
                case XIC_STATE_RESUME:
                    if (this.xicChangeState == S_STARTED) {
                        this.updateXicRuntimeState();
                    }
                    break;
                case XIC_STATE_PAUSE:
                    if (this.xicChangeState == S_PAUSED) {
                        this.updateXicRuntimeState();
                    }
                    break;
                case XIC_STOP:
                    if (this.xicChangeState == S_STOPPED) {
                        // Detaches this wrapper before committing, so a later start must reinstall
                        // it, which startXic and restartXic do through setXicStateCallback.
                        this.moduleWebRtcService.setXicStateCallback(null);
                        AppExecutors.Instance.shutdown();
                        this.updateXicRuntimeState();
                    }
                    break;
            }
        }
    }

    /**
     * Gate for every lifecycle call except release. It fails while a change is in flight or when
     * xicRuntimeState is not among needStates, and reports the reason to the error callback on the
     * main thread. On success it sets isChanging, so a second call is rejected until the change
     * settles. It is synchronized so two callers cannot both pass.
     */
    private synchronized boolean checkState(int... needStates) {
        if (this.isChanging) {
            Logger.error("IllegalStateException: state is changing, xicRuntimeState:" + xicRuntimeState + " ,xicChangeState:" + this.xicChangeState);
            if (this.xicErrorCallback != null) {
                AppExecutors.Instance.mainThread().execute(() -> this.xicErrorCallback.onLifeCycleError(StateErrors.getStateError("IllegalStateException: state is changing", false, this.isChanging)));
            }
            return false;
        }
        // Example: needStates (2, 4) with xicRuntimeState 1 matches neither, so the message reads
        // needState=2,4,. On a match the loop stops early and the partial text is discarded.
        StringBuilder stateString = new StringBuilder();
        boolean match = false;
        for (int needState : needStates) {
            if (this.xicRuntimeState == needState) {
                match = true;
                break;
            }
            stateString.append(needState).append(",");
        }
        if (!match) {
            Logger.error("IllegalStateException: currentState=" + this.xicRuntimeState + "  needState=" + stateString);
            if (this.xicErrorCallback != null) {
                AppExecutors.Instance.mainThread().execute(() ->
                        this.xicErrorCallback.onLifeCycleError(StateErrors.getStateError("IllegalStateException: currentState=" + xicRuntimeState + "  needState=" + stateString, false, this.isChanging)));
            }
            return false;
        }
        this.isChanging = true;
        return true;
    }

    /**
     * Moves the target into the runtime state, ends the change and clears the target; the target
     * must be read before it is reset.
     */
    private void updateXicRuntimeState() {
        this.xicRuntimeState = this.xicChangeState;
        this.isChanging = false;
        this.xicChangeState = S_IDLE;
    }

    /**
     * Null until startXic has looked up the WebRTC service, and null again after release clears
     * it.
     */
    public XicInfo getXicInfo() {
        if (this.moduleWebRtcService != null) {
            return this.moduleWebRtcService.getXicInfo();
        }
        return null;
    }

    public int getXicRuntimeState() {
        return xicRuntimeState;
    }

    /**
     * Accepted from S_IDLE or S_STOPPED. The state becomes S_INITIALIZED at once, while component
     * registration runs later on the disk-IO executor; startXic looks up the services those
     * components provide.
     */
    public void init(Application app, XicConfig xicConfig) {
        if (xicConfig.getEnableLog()) {
            // Timing starts before the state check, so a rejected init still moves startTime.
            startTime = System.currentTimeMillis();
        }
        // app is stored even when the check below fails.
        this.app = app;
        if (!this.checkState(S_IDLE, S_STOPPED)) {
            return;
        }
        this.xicConfig = xicConfig;
        Logger.setEnabled(xicConfig.getEnableLog());
        AppExecutors.Instance.diskIO().execute(() -> {
            if (!xicConfig.getMessageOnly()) {
                MediaCodecDumper.dump();
            }
            Router.registerComponent(app, "com.ant.xic.component.modulelog.ModuleLogAppLike");
            Router.registerComponent(app, "com.ant.xic.component.moduleconfig.ModuleConfigAppLike");
            Router.registerComponent(app, "com.ant.xic.component.modulewebrtc.ModuleWebrtcAppLike");
        });
        this.xicRuntimeState = S_INITIALIZED;
        this.xicChangeState = S_INITIALIZED;
        // Clears the flag set by checkState, since init has no module report to wait for.
        this.isChanging = false;
    }

    public boolean isXicStateChanging() {
        return isChanging;
    }

    /**
     * Allowed only from S_STARTED.
     */
    public void pauseXic() {
        if (!this.checkState(S_STARTED)) {
            return;
        }
        // Without media there is nothing to detach, so the pause commits at once; otherwise it
        // commits when the module reports XIC_STATE_PAUSE to changeState.
        if (this.xicConfig.getMessageOnly()) {
            xicChangeState = S_PAUSED;
            this.updateXicRuntimeState();
        } else {
            AppExecutors.Instance.diskIO().execute(() -> {
                // The target is set inside the task, before the renderer is detached, so the pause
                // report that follows can match it.
                this.xicChangeState = S_PAUSED;
                if (moduleWebRtcService.getViewRendererService() != null) {
                    moduleWebRtcService.getViewRendererService().detachOrPause();
                }
            });
        }
    }

    /**
     * Skips checkState, so it works from any state and also ends a change in flight. The executor
     * task resets every state to S_IDLE, which lets init run again, and drops the service
     * references.
     */
    public void release() {
        Logger.debug("XIC Release");
        AppExecutors.Instance.shutdown();
        AppExecutors.Instance.diskIO().execute(() -> {
            if (this.handleErrorService != null) {
                handleErrorService.stopCheckNetworkQuality();
                handleErrorService.setXicErrorCallback(null);
            }
            if (moduleWebRtcService != null) {
                this.moduleWebRtcService.setXicCommandCallback(null);
                this.moduleWebRtcService.setXicStateCallback(null);
                this.moduleWebRtcService.stopRtc(false);
            }
            this.isChanging = false;
            this.xicRuntimeState = S_IDLE;
            this.xicChangeState = S_IDLE;
            moduleWebRtcService = null;
            handleErrorService = null;
            userConfigService = null;
            System.gc();
        });
    }

    /**
     * Allowed from S_STARTED or S_STOPPED.
     */
    public void restartXic() {
        if (!this.checkState(S_STARTED, S_STOPPED)) {
            return;
        }
        if (xicConfig.getEnableLog()) {
            startTime = System.currentTimeMillis();
        }
        AppExecutors.Instance.diskIO().execute(() -> {
            // xicRuntimeState still holds the state from before the call, because checkState does
            // not change it. A running session is stopped with stopRtc(true) and given 3 seconds
            // before the new start.
            if (xicRuntimeState == S_STARTED) {
                this.moduleWebRtcService.stopRtc(true);
                ThreadUtil.sleep(3000L);
            }
            if (handleErrorService != null && xicConfig.getInternalTestParam().isEnableNetworkQuality()) {
                this.handleErrorService.startCheckNetworkQuality();
            }
            // Callbacks are reinstalled because stopXic, the XIC_STOP branch of changeState and
            // the error wrapper detach them from the services.
            if (xicErrorCallback != null) {
                setXicErrorCallback(xicErrorCallback);
            }
            if (xicStateCallback != null) {
                setXicStateCallback(xicStateCallback);
            }
            if (xicCommandCallback != null) {
                moduleWebRtcService.setXicCommandCallback(xicCommandCallback);
            }
            if (viewContainerRef != null) {
                ViewGroup container = viewContainerRef.get();
                if (container != null) {
                    this.moduleWebRtcService.setViewRendererContainer(container);
                }
            }
            // The target is set before startRtc, so the success report from the new session
            // commits S_STARTED.
            this.xicChangeState = S_STARTED;
            this.moduleWebRtcService.startRtc();
        });
    }

    /**
     * Allowed only from S_PAUSED; mirrors pauseXic and commits on XIC_STATE_RESUME unless the
     * config is message-only.
     */
    public void resumeXic() {
        if (!this.checkState(S_PAUSED)) {
            return;
        }
        if (this.xicConfig.getMessageOnly()) {
            this.xicChangeState = S_STARTED;
            this.updateXicRuntimeState();
        } else {
            AppExecutors.Instance.diskIO().execute(() -> {
                xicChangeState = S_STARTED;
                if (moduleWebRtcService.getViewRendererService() != null) {
                    moduleWebRtcService.getViewRendererService().attachOnResume();
                }
            });
        }
    }

    public void sendAdbCommand(String command) {
        if (this.moduleWebRtcService != null) {
            this.moduleWebRtcService.sendAdbCommand(command);
        }
    }

    /**
     * 通过WebRTC传递消息给异端，返回值表示是否发送成功，包名和内容都不能为空。
     *
     * @param remotePackageName 目标异端包名，不能为空
     * @param message           发送的内容，不能为空
     * @return 是否发送成功
     */
    public boolean sendMessageToRemoteApp(String remotePackageName, String message) {
        if (StringUtil.isEmpty(remotePackageName) || StringUtil.isEmpty(message)) {
            Logger.error("remotePackageName or message is null");
            return false;
        }
        // Returns false before startXic has obtained the service and after release.
        if (this.moduleWebRtcService != null) {
            return this.moduleWebRtcService.sendMessageToRemoteApp(remotePackageName, message);
        }
        return false;
    }

    /**
     * Only stores the callback; it reaches the WebRTC service at the next startXic or restartXic.
     */
    public void setDefXicCommandCallback() {
        this.xicCommandCallback = new SimpleXicCommandCallback() {
            @Override
            public boolean onXicSwitchCommandReceive(String uuid, String message) {
                // For the one app name compared here, a switch command launches an activity over
                // adb and returns false; for any other app it stops XIC and returns true.
                if (StringUtil.contentEquals(xicConfig.getAppName(), "dogfooding_tencent_sgame")) {
                    Xic.Instance.sendAdbCommand("am start com.tencent.tmgp.sgame/.SGameActivity");
                    return false;
                } else {
                    Xic.Instance.stopXic();
                    return true;
                }
            }
        };
    }

    /**
     * xicConfig is read first, so this must follow init. Message-only configs ignore the
     * container; otherwise it is kept for later starts and applied at once if the service already
     * exists.
     */
    public void setViewContainer(ViewGroup container) {
        if (xicConfig.getMessageOnly()) {
            return;
        }
        viewContainerRef = new WeakReference<>(container);
        if (moduleWebRtcService != null) {
            moduleWebRtcService.setViewRendererContainer(container);
        }
    }

    public void setXicCommandCallback(XicCommandCallback xicCommandCallback) {
        this.xicCommandCallback = xicCommandCallback;
    }

    /**
     * The callback is always stored, but the wrapper is installed only once both services exist,
     * which is why startXic calls this again after its lookup.
     */
    public void setXicErrorCallback(XicErrorCallback xicErrorCallback) {
        this.xicErrorCallback = xicErrorCallback;
        if (this.xicErrorCallback == null) return;
        if (this.handleErrorService != null && this.moduleWebRtcService != null) {
            this.handleErrorService.setXicErrorCallback(new XicErrorCallback() {
                @Override
                public void onError(ErrorInfo errorInfo) {
                    // On a module error the session is torn down and forced straight to S_STOPPED
                    // without waiting for an XIC_STOP report, so restartXic is allowed afterwards.
                    // The user callback runs last.
                    isChanging = true;
                    handleErrorService.stopCheckNetworkQuality();
                    handleErrorService.setXicErrorCallback(null);
                    moduleWebRtcService.setXicStateCallback(null);
                    moduleWebRtcService.setXicCommandCallback(null);
                    moduleWebRtcService.stopRtc(false);
                    xicRuntimeState = S_STOPPED;
                    xicChangeState = S_STOPPED;
                    isChanging = false;
                    Xic.this.xicErrorCallback.onError(errorInfo);
                }

                @Override
                public void onLifeCycleError(StateErrorInfo stateErrorInfo) {
                    // Life cycle errors are not handled here.
                }
            });
        }
    }

    /**
     * Message-only configs ignore muting. With the service present the mute applies directly and
     * isXicMute is left unchanged; otherwise the value is remembered for startXic.
     */
    public void setXicMute(boolean isMute) {
        if (this.xicConfig.getMessageOnly()) {
            return;
        }
        if (this.moduleWebRtcService != null) {
            this.moduleWebRtcService.setXicMute(isMute);
        } else {
            isXicMute = isMute;
        }
    }

    /**
     * The wrapper feeds changeState before notifying and reads the callback field at call time.
     * Replacing or nulling the field later therefore changes who is notified without reinstalling
     * the wrapper.
     */
    public void setXicStateCallback(XicStateCallback xicStateCallback) {
        this.xicStateCallback = xicStateCallback;
        if (this.moduleWebRtcService == null || this.xicStateCallback == null) {
            return;
        }
        this.moduleWebRtcService.setXicStateCallback(newState -> {
            changeState(newState);
            XicStateCallback currentCallback = this.xicStateCallback;
            if (currentCallback != null) {
                currentCallback.onXicStateChanged(newState);
            }
        });
    }

    /**
     * Allowed only from S_INITIALIZED.
     */
    public void startXic() {
        if (!this.checkState(S_INITIALIZED)) {
            return;
        }
        AppExecutors.Instance.diskIO().execute(() -> {
            userConfigService = (UserConfigService) Router.Instance.getService(UserConfigService.class.getSimpleName());
            moduleWebRtcService = (ModuleWebRtcService) Router.Instance.getService(ModuleWebRtcService.class.getSimpleName());
            handleErrorService = (HandleErrorService) Router.Instance.getService(HandleErrorService.class.getSimpleName());
            boolean isConfigParamsValid = userConfigService.applyXicConfig(xicConfig);
            // An invalid config resets to S_IDLE rather than S_INITIALIZED, so init must run again
            // before another start. The error goes to the main thread with a message chosen by
            // connect mode and the current network status.
            if (!isConfigParamsValid) {
                this.isChanging = false;
                this.xicRuntimeState = S_IDLE;
                this.xicChangeState = S_IDLE;
                AppExecutors.Instance.mainThread().execute(() -> {
                    if (this.xicErrorCallback != null) {
                        if (xicConfig.getConnectMode() == WebRtcConnectMode.CONNECT_BY_ALREADY_APPLY) {
                            ErrorInfo errorInfo = ErrorType.STAGE_OTHER.getErrorInfo("IllegalArgumentException: uuid or deviceId is empty");
                            errorInfo.setNetworkConnected(NetworkUtil.isNetworkConnected(app));
                            this.xicErrorCallback.onError(errorInfo);
                        } else {
                            ErrorInfo errorInfo = ErrorType.STAGE_OTHER.getErrorInfo("IllegalArgumentException: uuid or appName or bizName is empty");
                            errorInfo.setNetworkConnected(NetworkUtil.isNetworkConnected(app));
                            this.xicErrorCallback.onError(errorInfo);
                        }
                    }
                });
                return;
            }

            if (viewContainerRef != null) {
                ViewGroup container = viewContainerRef.get();
                if (container != null) {
                    this.moduleWebRtcService.setViewRendererContainer(container);
                }
            }

            if (xicConfig.getInternalTestParam().isEnableNetworkQuality()) {
                this.handleErrorService.startCheckNetworkQuality();
            }

            if (xicErrorCallback != null) {
                setXicErrorCallback(xicErrorCallback);
            }

            if (xicStateCallback != null) {
                setXicStateCallback(xicStateCallback);
            }

            if (xicCommandCallback != null) {
                moduleWebRtcService.setXicCommandCallback(xicCommandCallback);
            }

            // Target set before startRtc so the first success report commits S_STARTED.
            this.xicChangeState = S_STARTED;
            this.moduleWebRtcService.startRtc();
            if (isXicMute) {
                this.moduleWebRtcService.setXicMute(true);
            }
        });
    }

    /**
     * Allowed from S_STARTED or S_PAUSED. The task sets the S_STOPPED target and detaches error
     * handling and commands. The XIC_STOP report then commits it in changeState, which also
     * detaches the state callback and shuts down the executors.
     */
    public void stopXic() {
        if (!this.checkState(S_STARTED, S_PAUSED)) {
            return;
        }
        AppExecutors.Instance.diskIO().execute(() -> {
            this.xicChangeState = S_STOPPED;
            this.handleErrorService.stopCheckNetworkQuality();
            this.handleErrorService.setXicErrorCallback(null);
            this.moduleWebRtcService.setXicCommandCallback(null);
            this.moduleWebRtcService.stopRtc(true);
        });
    }
}
