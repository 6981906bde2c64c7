/*
 * Runs one WebRTC peer-to-peer remote session and bridges it to the app. It starts and stops the
 * connection, turns signaling and stream events into state changes and error reports, and sends
 * touch, mouse, keyboard, shell and app messages as protocol commands. startRtc builds the
 * connection from the config and registers the shared event listener. On a successful connect, it
 * uploads device, screen, input-device and camera info on the disk executor.
 * setViewRendererContainer inflates a video view: its size callback stores and sends the window
 * size, and its first frame moves the state to success. State changes are recorded in
 * currentXicState and delivered to the state callback on the main thread.
 */
package com.ant.xic.component.modulewebrtc.impl;

import static com.ant.xic.component.modulewebrtc.ModuleWebrtcAppLike.sHandleErrorService;
import static com.ant.xic.component.modulewebrtc.ModuleWebrtcAppLike.sInputManager;
import static com.ant.xic.component.modulewebrtc.ModuleWebrtcAppLike.sVibrator;

import android.graphics.Rect;
import android.view.ViewGroup;

import com.ant.xic.component.modulewebrtc.view.FileSender;
import com.ant.xic.component.modulewebrtc.view.InputDeviceManager;
import com.ant.xic.component.modulewebrtc.view.KeyboardController;
import com.ant.xic.component.modulewebrtc.view.MouseController;
import com.ant.xic.component.modulewebrtc.view.TouchDispatcher;
import com.ant.xic.component.modulewebrtc.view.TouchEventHandler;
import com.ant.xic.component.modulewebrtc.view.VideoRendererContainer;
import com.ant.xic.component.modulewebrtc.p2pconnection.P2PConnection;
import com.ant.xic.component.modulewebrtc.command.ProtocolAdapter;
import com.ant.xic.component.modulewebrtc.command.factory.P2PReceiveCommandFactory;
import com.ant.xic.component.modulewebrtc.command.interfaces.IP2PSendCommandFactory;
import com.ant.xic.component.modulewebrtc.command.interfaces.P2PCommandExecutable;
import com.ant.xic.component.modulewebrtc.p2p.XicStatsUtils;
import com.ant.xic.component.modulewebrtc.p2p.listener.P2PEventListener;
import com.ant.xic.component.modulewebrtc.p2p.bean.P2PServerState;
import com.ant.xic.component.modulewebrtc.p2p.bean.P2PStreamState;
import com.ant.xic.library.libcommon.AppExecutors;
import com.ant.xic.library.libcommon.Logger;
import com.ant.xic.library.libcommon.bean.ErrorType;
import com.ant.xic.library.libcommon.util.ObjectUtil;
import com.ant.xic.library.libcommon.util.StringUtil;
import com.ant.xic.library.libcommon.util.ThreadUtil;
import com.ant.xic.library.librouter.moduleconfig.bean.HttpConsoleServerConfig;
import com.ant.xic.library.librouter.modulewebrtc.ModuleWebRtcService;
import com.ant.xic.library.librouter.modulewebrtc.ViewRendererService;
import com.ant.xic.library.librouter.modulewebrtc.bean.LocalCommand;
import com.ant.xic.library.librouter.modulewebrtc.bean.XicInfo;
import com.ant.xic.library.librouter.modulewebrtc.bean.XicState;
import com.ant.xic.library.librouter.modulewebrtc.callback.XicCommandCallback;
import com.ant.xic.library.librouter.modulewebrtc.callback.XicStateCallback;

import org.json.JSONException;
import org.webrtc.RendererCommon;

import owt.base.ActionCallback;
import owt.base.OwtError;

public final class ModuleWebRtcServiceImpl implements ModuleWebRtcService, ViewRendererService {

    /**
     * Delay in milliseconds that handleFrameRendered passes to ThreadUtil.sleepIfEnabled before it
     * reports XIC_SUCCESS.
     */
    private static final int WAIT_WINDOW_SIZE_APPLY_TIME = 2000;
    private HttpConsoleServerConfig httpConsoleServerConfig;
    private IP2PSendCommandFactory p2pSendCommandFactory;
    private ViewGroup rendererContainer;
    private VideoRendererContainer inflateController;
    /**
     * Null when the constructor got no config, and again from stopRtc until startRtc runs. Every
     * sender checks it before use.
     */
    private P2PConnection p2pClientREPO;
    private TouchDispatcher multiSourceTouchListenerHelper;
    private P2PReceiveCommandFactory p2pReceiveCommandFactory;
    private InputDeviceManager inputDeviceController;
    private FileSender uploadFileController;
    private XicCommandCallback xicCommandCallback;
    private KeyboardController keyboardController;
    private MouseController mouseController;
    /**
     * Last render size reported by the video view. It is sent on connect and again whenever the
     * view reports a size. stopRtc empties it, so a connect before the view reports sends an empty
     * rect.
     */
    private Rect windowSize = new Rect();
    /**
     * Set only after handleFrameRendered has reported success. A later ATTACHED stream event uses
     * it to run the frame-rendered step again.
     */
    private boolean isFirstFrameRendered = false;
    private XicStateCallback xicStateCallback;
    /**
     * Last state passed with updateCurrent true. Pause and resume do not change it, so
     * handleFrameRendered and sendAdbCommand keep seeing the connection progress.
     */
    private XicState currentXicState;
    /**
     * Chooses the error stage in onServerTimeout. While true, timeouts are P2P-connection errors;
     * otherwise they are signaling errors.
     */
    private boolean isSignalingConnected = false;

    /**
     * With a null config every field stays null. startRtc then reports a signaling error instead
     * of connecting.
     */
    public ModuleWebRtcServiceImpl(HttpConsoleServerConfig config) {
        if (ObjectUtil.isNotNull(config)) {
            httpConsoleServerConfig = config;
            p2pSendCommandFactory = ProtocolAdapter.getSendCommandFactory();
            p2pClientREPO = new P2PConnection(config);
        }
    }

    /**
     * The sender is created lazily and bound to the connection that exists at first use. stopRtc
     * releases it with that connection, so the next use creates one for the new connection.
     */
    private FileSender getUploadFileController() {
        if (ObjectUtil.isNull(uploadFileController)) {
            uploadFileController = new FileSender(p2pClientREPO);
        }
        return uploadFileController;
    }

    /**
     * Single listener that startRtc registers on each new connection. It maps server and stream
     * events to XicState changes or error reports, and routes local and received commands.
     */
    private final P2PEventListener p2pClientObserver = new P2PEventListener() {

        @Override
        public void onServerStatusChange(P2PServerState serverState, String state) {

            // Each case updates isSignalingConnected before notifying, so a timeout that arrives
            // afterwards is attributed to the right stage.
            switch (serverState) {
                case STARTED:
                    handleXicState(XicState.XIC_SERVER_CONNECTING.addMessage(state));
                    break;
                case RECONNECTING:
                    isSignalingConnected = false;
                    handleXicState(XicState.XIC_SERVER_RECONNECTING.addMessage(state));
                    break;
                case CONNECTED:
                    isSignalingConnected = true;
                    handleXicState(XicState.XIC_SERVER_CONNECTED.addMessage(state));
                    break;

                // A lost signaling link is only reported as an error; no XicState change is
                // emitted here.
                case DISCONNECTED:
                    isSignalingConnected = false;
                    // 与signaling断开连接
                    if (sHandleErrorService != null) {
                        sHandleErrorService.handleError(ErrorType.STAGE_SIGNALING.getErrorInfo(state));
                    }
                    break;

                // DATA_CHANNEL_CONNECTED already counts as a successful start. The peer connection
                // is hooked here, and hooked again in handleFrameRendered.
                case DATA_CHANNEL_CONNECTED:
                    isSignalingConnected = true;
                    handleXicState(XicState.XIC_DATA_CHANNEL_CONNECTED.addMessage("DataChannel 连接完成").setStartSuccess(true));
                    if (ObjectUtil.isNotNull(p2pClientREPO)) {
                        p2pClientREPO.hookPeerConnection();
                    }
                    break;

                default:
                    break;
            }

        }

        // A timeout maps to STAGE_P2P_CONNECTION once signaling is up, and to STAGE_SIGNALING
        // before that. It is silent when no error service is set.
        @Override
        public void onServerTimeout(String reason) {

            if (sHandleErrorService != null) {
                if (isSignalingConnected) {
                    sHandleErrorService.handleError(ErrorType.STAGE_P2P_CONNECTION.getErrorInfo(reason));
                } else {
                    sHandleErrorService.handleError(ErrorType.STAGE_SIGNALING.getErrorInfo(reason));
                }
            }

        }

        @Override
        public void onLocalCommandReceive(LocalCommand localCommand) {

            // Types 0 to 4 are activity switch, file pick, remote app message, server info and
            // server state. Each handler runs on the main thread, and any other value is only
            // logged.
            switch (localCommand.getType()) {

                case 0:
                    // activity switch
                    AppExecutors.Instance.mainThread().execute(() -> {
                        // Without a command callback, an activity switch always stops the session.
                        if (ObjectUtil.isNull(xicCommandCallback)) {
                            stopRtc(false);
                        } else {
                            // A true return means the callback owns the decision and calls stopRtc
                            // itself.
                            if (xicCommandCallback.onXicSwitchCommandReceive(localCommand.getPrevActivity(), localCommand.getCurrentActivity())) {
                                // 调用stopRtc由使用者来调用
                            } else {
                                // On a false return the session stops, except in cloud-phone mode,
                                // where it keeps running.
                                if (!httpConsoleServerConfig.isCloudPhoneMode()) {
                                    stopRtc(false);
                                }
                            }
                        }
                    });

                    break;

                case 1:
                    // file pick
                    AppExecutors.Instance.mainThread().execute(() -> {
                        if (ObjectUtil.isNull(xicCommandCallback)) {
                            Logger.debug("xicCommandCallback is not set");
                        } else {
                            // The app picks the file and calls back with it and an upload
                            // callback. The file is sent through the lazily created sender, and a
                            // null file is only logged.
                            xicCommandCallback.onXicFilePickCommandReceive(localCommand.getContentUri(), localCommand.getFileType(), (file, uploadCB) -> {

                                if (ObjectUtil.isNotNull(file)) {
                                    try {
                                        // An IllegalStateException from the sender is reported as
                                        // a STAGE_RUNNING error instead of propagating to the
                                        // caller.
                                        getUploadFileController().sendFileWithCallback(file, uploadCB);
                                    } catch (IllegalStateException exception) {
                                        if (sHandleErrorService != null) {
                                            sHandleErrorService.handleError(ErrorType.STAGE_RUNNING.getErrorInfo(exception.getMessage()));
                                        }
                                    }
                                } else {
                                    Logger.error("file is null");
                                }

                            });
                        }
                    });

                    break;

                case 2:
                    // remote app message
                    AppExecutors.Instance.mainThread().execute(() -> {
                        if (ObjectUtil.isNull(xicCommandCallback)) {
                            Logger.debug("xicCommandCallback is not set");
                        } else {
                            xicCommandCallback.onRemoteAppMessageReceive(localCommand.getMessage());
                        }
                    });

                    break;

                case 3:
                    // server info
                    AppExecutors.Instance.mainThread().execute(() -> {
                        if (ObjectUtil.isNull(xicCommandCallback)) {
                            Logger.debug("xicCommandCallback is not set");
                        } else {
                            xicCommandCallback.onServerInfoReceived(localCommand.getServerInfo());
                        }
                    });

                    break;

                case 4:
                    // server state
                    AppExecutors.Instance.mainThread().execute(() -> {
                        if (ObjectUtil.isNull(xicCommandCallback)) {
                            Logger.debug("xicCommandCallback is not set");
                        } else {
                            xicCommandCallback.onServerStateChanged(localCommand.getServerState());
                        }
                    });

                    break;

                default:
                    Logger.error("unknown localCommand type");
            }


        }

        @Override
        public void onSendCommandFailure(String data) {
            Logger.error(data);
        }

        // A received message is decoded into an executable command by the factory that startRtc
        // created. Unknown commands, empty messages and JSON errors are logged and dropped. Before
        // startRtc has run, every message is rejected.
        @Override
        public void onCommandReceived(String data, String msg) {

            if (ObjectUtil.isNull(p2pReceiveCommandFactory)) {
                Logger.error("p2pReceiveCommandFactory is null");
                return;
            }

            if (StringUtil.isNotEmpty(msg)) {
                try {

                    P2PCommandExecutable executable = p2pReceiveCommandFactory.createReceivedCommand(msg);
                    if (ObjectUtil.isNotNull(executable)) {
                        executable.invokeCommand();
                    } else {
                        Logger.error("p2pReceiveCommandFactory can not find command:" + msg);
                    }
                } catch (JSONException e) {
                    Logger.error(e.getMessage());
                }
            } else {
                Logger.error("message is empty");
            }
        }

        @Override
        public void onStreamStatusChange(P2PStreamState streamState, String state) {

            // ADDED marks success at once only when no renderer container has been set. With a
            // container, success waits for the first rendered frame.
            switch (streamState) {
                case ADDED:
                    handleXicState(XicState.XIC_STREAM_CONNECTED.addMessage(state).setStartSuccess(ObjectUtil.isNull(rendererContainer)));
                    break;
                case ATTACHED:
                    // Re-runs the success step only after a first frame has already been rendered.
                    // It takes effect only while the current state is XIC_STREAM_CONNECTED again.
                    if (isFirstFrameRendered) {
                        handleFrameRendered();
                    }
                    break;
                case ENDED:
                    Logger.debug(streamState.name());
                    if (sHandleErrorService != null) {
                        sHandleErrorService.handleError(ErrorType.STAGE_P2P_CONNECTION.getErrorInfo(state));
                    }
                    break;
                default:
                    break;
            }
        }

    };

    /**
     * Acts only when the stream is connected and success has not yet replaced that state. Example:
     * ADDED sets XIC_STREAM_CONNECTED, the first frame then sets XIC_SUCCESS, and a second call
     * does nothing.
     */
    private void handleFrameRendered() {
        if (currentXicState == XicState.XIC_STREAM_CONNECTED) {
            // The wait runs on whichever thread delivered the frame or stream event, before
            // success is announced.
            ThreadUtil.sleepIfEnabled(WAIT_WINDOW_SIZE_APPLY_TIME);
            handleXicState(XicState.XIC_SUCCESS.addMessage("P2P Video输出连接完成").setStartSuccess(true));

            isFirstFrameRendered = true;
            if (ObjectUtil.isNotNull(p2pClientREPO)) {
                // With the alpha channel enabled in the config, the remote side is told to send
                // alpha frames once video is up.
                if (httpConsoleServerConfig.isUseAlphaChannel()) {
                    p2pClientREPO.sendCommand(p2pSendCommandFactory.getAlphaEventCommand(true));
                }
            }

            if (ObjectUtil.isNotNull(p2pClientREPO)) {
                p2pClientREPO.hookPeerConnection();
            }
        }
    }

    /**
     * Shorthand that also records the state as currentXicState.
     */
    private void handleXicState(XicState state) {
        handleXicState(state, true);
    }

    @Override
    public void setXicStateCallback(XicStateCallback callback) {
        xicStateCallback = callback;
    }

    /**
     * The same object serves both interfaces, so view and session calls share its fields.
     */
    @Override
    public ViewRendererService getViewRendererService() {
        return this;
    }

    /**
     * startRtc requires a config; a connection released by stopRtc is created anew from it. A null
     * config is reported as a signaling-stage error and nothing is started.
     */
    @Override
    public void startRtc() {
        if (ObjectUtil.isNotNull(httpConsoleServerConfig)) {
            if (ObjectUtil.isNull(p2pClientREPO)) {
                p2pClientREPO = new P2PConnection(httpConsoleServerConfig);
            }
            // connect to p2p client
            p2pClientREPO.startClient();
            // The observer is attached before connectServer, so connection events from the connect
            // go to this listener.
            p2pClientREPO.setObserver(p2pClientObserver);

            // A new receive factory is built for each start, bound to the current connection.
            // stopRtc releases the previous one.
            p2pReceiveCommandFactory = new P2PReceiveCommandFactory(p2pClientREPO);

            // The stats flag stays false until attachOnResume sets it.
            XicStatsUtils.Instance.setRtcConnected(false);

            // connect to server
            p2pClientREPO.connectServer(new ActionCallback<Void>() {
                @Override
                public void onSuccess(Void result) {

                    // upload app's common info
                    AppExecutors.Instance.diskIO().execute(() -> {
                        // stopRtc may null the connection before this task runs, so it re-checks.
                        // It then sends device info, the stored window size, input-device info, a
                        // sensor check, the lifecycle-close command and the trace id, in that
                        // order.
                        if (ObjectUtil.isNull(p2pClientREPO)) {
                            Logger.error("p2pClientREPO is null");
                        } else {
                            // upload app's common info
                            p2pClientREPO.sendCommand(p2pSendCommandFactory.getUpdateDevicesInfoCommand(httpConsoleServerConfig.getUuid(), sVibrator));

                            // 上传窗口尺寸
                            p2pClientREPO.sendScreenSize(windowSize);

                            // upload input device info
                            if (ObjectUtil.isNotNull(sInputManager)) {
                                // The manager is bound to this connection. It is registered on
                                // connect, and stopRtc unregisters and drops it with the connection.
                                if (inputDeviceController == null) {
                                    // The manager is reused if one already exists, and it is only
                                    // created when the platform input service is available.
                                    inputDeviceController = new InputDeviceManager(p2pClientREPO, p2pSendCommandFactory);
                                }
                                inputDeviceController.uploadInputDeviceInfo();
                                inputDeviceController.register();
                            }

                            // 传感器死活检查
                            p2pClientREPO.sendCommand(p2pSendCommandFactory.getCheckSensorsCommand());
                            // 默认关闭生命周期
                            p2pClientREPO.sendCommand(p2pSendCommandFactory.getAicCloseLifecycleAppCommand());
                            // trace id
                            p2pClientREPO.sendCommand(p2pSendCommandFactory.getTraceIdCommand(httpConsoleServerConfig.getTraceId()));
                        }
                    });

                    // Camera capability is computed from the configured orientation. It is sent
                    // from a separate disk task with its own null check.
                    AppExecutors.Instance.diskIO().execute(() -> {
                        if (ObjectUtil.isNull(p2pClientREPO)) {
                            Logger.error("p2pClientREPO is null");
                        } else {
                            // upload hw capability
                            String capability = p2pSendCommandFactory.getCameraHwCapability(httpConsoleServerConfig.getOrientation());
                            // An empty capability string means nothing is sent.
                            if (StringUtil.isNotEmpty(capability)) {
                                p2pClientREPO.sendCommand(capability);
                            }
                        }
                    });
                }

                @Override
                public void onFailure(OwtError e) {
                    // A failed connect is logged and reported as a P2P-connection error. The
                    // connection object is kept for a later stop.
                    Logger.error("errorCode:" + e.errorCode
                            + "\terrorMessage:" + e.errorMessage);
                    if (sHandleErrorService != null) {
                        sHandleErrorService.handleError(ErrorType.STAGE_P2P_CONNECTION.getErrorInfo(e.errorMessage));
                    }
                }
            });

        } else {
            Logger.error("httpConsoleServerConfig is null");
            if (sHandleErrorService != null) {
                sHandleErrorService.handleError(ErrorType.STAGE_SIGNALING.getErrorInfo("httpConsoleServerConfig is null"));
            }
        }
    }

    /**
     * Teardown order matters. Listeners and callbacks are detached and pending main-thread tasks
     * are dropped before the connection is released. p2pClientREPO is then nulled, so later send
     * calls only log until startRtc creates a new connection.
     */
    @Override
    public void stopRtc(boolean isPassiveExit) {
        // Clearing this first makes any timeout during teardown count as a signaling error.
        isSignalingConnected = false;
        if (ObjectUtil.isNotNull(inputDeviceController)) {
            inputDeviceController.unregister();
            inputDeviceController = null;
        }
        XicStatsUtils.Instance.setRtcConnected(false);
        XicStatsUtils.Instance.clear();

        if (ObjectUtil.isNotNull(p2pReceiveCommandFactory)) {
            p2pReceiveCommandFactory.onRelease();
        }
        if (ObjectUtil.isNotNull(multiSourceTouchListenerHelper)) {
            multiSourceTouchListenerHelper.clearListeners();
        }
        if (ObjectUtil.isNotNull(inflateController)) {
            inflateController.release();
            // 释放资源的时候清理掉回调
            inflateController.setCallback((VideoRendererContainer.Callback2) null);
        }

        // Drops main-thread tasks already queued, such as pending state notifications and
        // local-command handlers. The stop state below is posted after this, so it is still
        // delivered.
        AppExecutors.Instance.clearMainThreadMessage();

        if (ObjectUtil.isNotNull(uploadFileController)) {
            uploadFileController.onRelease();
            uploadFileController = null;
        }
        if (ObjectUtil.isNotNull(p2pClientREPO)) {
            p2pClientREPO.onRelease();
            p2pClientREPO = null;
        }

        // Emptied rather than replaced, so the next connect sends an empty size until the view
        // reports again.
        if (ObjectUtil.isNotNull(windowSize)) {
            windowSize.setEmpty();
        }

        // XIC_STOP is emitted even when nothing had started.
        handleXicState(XicState.XIC_STOP.addMessage("XIC服务已经退出"));
    }

    @Override
    public void setXicCommandCallback(XicCommandCallback callback) {
        xicCommandCallback = callback;
    }

    @Override
    public void setXicMute(boolean mute) {

        // Ignored when there is no connection. The choice is not stored for a later connection.
        if (ObjectUtil.isNotNull(p2pClientREPO)) {
            if (mute) {
                p2pClientREPO.disableAudio();
            } else {
                p2pClientREPO.enableAudio();
            }
        }
    }

    @Override
    public void attachOnResume() {
        Logger.info("attachOnResume");

        if (ObjectUtil.isNull(p2pClientREPO)) {
            Logger.error("p2pClientREPO is null");
        } else {
            XicStatsUtils.Instance.setRtcConnected(true);
            // The lifecycle-close command is sent only when the connection reports that the
            // renderer was actually attached.
            if (p2pClientREPO.attachRenderer()) {
                p2pClientREPO.sendCommand(p2pSendCommandFactory.getAicCloseLifecycleAppCommand());
            }

            if (ObjectUtil.isNotNull(p2pReceiveCommandFactory)) {
                p2pReceiveCommandFactory.onRecovered();
            }

            // updateCurrent is false, so resume and pause are reported without replacing the
            // connection state used elsewhere.
            handleXicState(XicState.XIC_STATE_RESUME.addMessage("XIC 恢复传输数据"), false);
        }

    }

    @Override
    public void detachOrPause() {
        Logger.info("detachOrPause");

        if (ObjectUtil.isNull(p2pClientREPO)) {
            Logger.error("p2pClientREPO is null");
        } else {
            XicStatsUtils.Instance.setRtcConnected(false);
            // The lifecycle-open command is sent only when a renderer was actually detached.
            if (p2pClientREPO.detachRenderer()) {
                p2pClientREPO.sendCommand(p2pSendCommandFactory.getAicOpenLifecycleAppCommand());
            }

            if (ObjectUtil.isNotNull(p2pReceiveCommandFactory)) {
                p2pReceiveCommandFactory.onSuspended();
            }

            handleXicState(XicState.XIC_STATE_PAUSE.addMessage("XIC 暂停传输数据"), false);
        }

    }

    @Override
    public void setViewRendererContainer(final ViewGroup viewGroup) {

        // Runs on the main thread. A view that is null or no longer attached to a window is
        // skipped.
        AppExecutors.Instance.mainThread().execute(() -> {

            if (ObjectUtil.isNotNull(viewGroup) && viewGroup.isAttachedToWindow()) {
                // 确保无其他子视图
                viewGroup.removeAllViews();
                // Existing children are removed first, so the renderer becomes the only child of
                // the container.
                rendererContainer = viewGroup;
                inflateViewRenderer();
            } else {
                Logger.debug("viewGroup已被删除");
            }

        });

    }

    @Override
    public void sendTouchEvent(int action, String x, String y, String uid) {

        Logger.debug("x=" + x + "  y=" + y + "  action=" + action + "  pointId=" + uid);

        // The factory may return several commands for one touch, and they are sent in order.
        if (ObjectUtil.isNotNull(p2pClientREPO)) {
            String[] cmd = p2pSendCommandFactory.getTouchEvent(action, x, y, uid);
            for (String content : cmd) {
                p2pClientREPO.sendCommand(content);
            }
        } else {
            Logger.error("p2pClientREPO is null");
        }
    }

    @Override
    public void sendMouseKeyEvent(int model, int keyCode, boolean isDown) {

        Logger.debug("  deviceId=" + model + "  keycode=" + keyCode + "  pressed=" + isDown);

        if (ObjectUtil.isNotNull(p2pClientREPO)) {
            p2pClientREPO.sendCommand(p2pSendCommandFactory.getMouseKeyEventCommand(model, keyCode, isDown));
        } else {
            Logger.error("p2pClientREPO is null");
        }
    }

    @Override
    public void sendKeyboardEvent(int model, int keyCode, int action) {

        Logger.debug("  keyCode=" + keyCode + "  keyValue=" + action + "  deviceId=" + model);

        if (ObjectUtil.isNotNull(p2pClientREPO)) {
            // Every key event is followed by a commit command for the same device.
            p2pClientREPO.sendCommand(p2pSendCommandFactory.getKeyboardCommand(model, keyCode, action));
            // 键盘输入结束
            p2pClientREPO.sendCommand(p2pSendCommandFactory.getKeyboardCommitCommand(model));
        } else {
            Logger.error("p2pClientREPO is null");
        }
    }

    @Override
    public void sendMouseMoveEvent(int model, float x, float y) {

        Logger.debug("deviceId=" + model + "  x=" + x + "  y=" + y);

        // Movement is sent as two commands, axis 0 for x and axis 1 for y.
        if (ObjectUtil.isNotNull(p2pClientREPO)) {
            // x
            p2pClientREPO.sendCommand(p2pSendCommandFactory.getMouseMoveEventCommand(model, 0, x));
            // y
            p2pClientREPO.sendCommand(p2pSendCommandFactory.getMouseMoveEventCommand(model, 1, y));
        } else {
            Logger.error("p2pClientREPO is null");
        }
    }

    @Override
    public void sendAdbCommand(String data) {
        if (ObjectUtil.isNotNull(p2pClientREPO)) {
            // Uses XicState declaration order. Any state declared before XIC_SERVER_CONNECTED, or
            // no state at all, blocks the command.
            if (currentXicState == null || currentXicState.ordinal() < XicState.XIC_SERVER_CONNECTED.ordinal()) {
                Logger.debug("XIC未连接成功，当前状态：" + currentXicState);
            } else {
                p2pClientREPO.sendCommand(p2pSendCommandFactory.getAdbCommand(data));
            }
        } else {
            Logger.error("p2pClientREPO is null");
        }
    }

    @Override
    public XicInfo getXicInfo() {
        if (ObjectUtil.isNull(p2pClientREPO)) {
            Logger.error("p2pClientREPO is null");
            return null;
        } else {
            // Returns null when there is no connection, so callers must handle null.
            return p2pClientREPO.getXicInfo();
        }
    }

    @Override
    public boolean sendMessageToRemoteApp(String packageName, String data) {

        Logger.debug("remotePackageName=" + packageName + "  message=" + data);
        if (ObjectUtil.isNotNull(p2pClientREPO)) {
            // The result is whatever sendCommand returns, and false when there is no connection.
            return p2pClientREPO.sendCommand(p2pSendCommandFactory.getMessageToRemoteAppCommand(packageName, data));
        }

        Logger.error("p2pClientREPO is null");
        return false;
    }

    /**
     * Re-checks the container because it can be detached between posting and running. It then
     * builds a renderer configured from the config (alpha channel, z-order, orientation) and wires
     * touch, keyboard and mouse input to its view.
     */
    private void inflateViewRenderer() {

        if (ObjectUtil.isNull(rendererContainer) || !rendererContainer.isAttachedToWindow()) {
            Logger.warn("rendererContainer已经被删除");
            return;
        }

        inflateController = new VideoRendererContainer(rendererContainer);
        inflateController.setUseAlphaChannel(httpConsoleServerConfig.isUseAlphaChannel());
        inflateController.setZOrderOnTop(httpConsoleServerConfig.isZOrderOnTop());
        inflateController.setOrientation(httpConsoleServerConfig.getOrientation());
        // Called with the renderer and its size. The keyboard and mouse controllers attach on this
        // thread, while storing and sending the size moves to the disk executor.
        inflateController.setCallback((rendererHolder, windowSize) -> {

            if (keyboardController != null) {
                keyboardController.attach();
            }

            if (mouseController != null) {
                mouseController.attach();
            }

            AppExecutors.Instance.diskIO().execute(() -> {
                // The size is stored and the renderer set only while a connection exists. The
                // lambda's windowSize parameter shadows the field, hence this.windowSize.
                if (ObjectUtil.isNotNull(p2pClientREPO)) {
                    // 存储windowSize
                    this.windowSize = windowSize;
                    // 上传窗口尺寸
                    p2pClientREPO.setRenderer(rendererHolder.renderer);
                    p2pClientREPO.sendScreenSize(windowSize);
                }
            });
        });

        // The first rendered frame drives handleFrameRendered. Resolution changes are ignored.
        VideoRendererContainer.RendererHolder holder = inflateController.createRenderer(new RendererCommon.RendererEvents() {
            @Override
            public void onFirstFrameRendered() {
                handleFrameRendered();
            }

            @Override
            public void onFrameResolutionChanged(int videoWidth, int videoHeight, int rotation) {
            }
        });

        // Input wiring needs the renderer's view, so nothing is attached when creation returns
        // null.
        if (ObjectUtil.isNotNull(holder)) {
            // touch listener
            multiSourceTouchListenerHelper = new TouchDispatcher();
            // One dispatcher is shared by the touch handler and the mouse controller, with its
            // origin set from the configured orientation.
            multiSourceTouchListenerHelper.setOrigin(httpConsoleServerConfig.getOrientation());

            TouchEventHandler touchListener = new TouchEventHandler(holder.view, multiSourceTouchListenerHelper);
            touchListener.attach();

            // keyboard listener
            if (ObjectUtil.isNotNull(sInputManager)) {
                // The keyboard and mouse controllers are created only when the platform input
                // service is available, so the size callback skips them otherwise.
                keyboardController = new KeyboardController(holder.view);

                // mouse listener
                mouseController =
                        new MouseController(holder.view, multiSourceTouchListenerHelper);
            }

        } else {
            Logger.warn("inflateViewRenderer return null");
        }
    }

    /**
     * Logs the state with its message and optionally records it. It then posts the notification to
     * the main thread, so the callback is never called on the caller's thread.
     */
    private void handleXicState(XicState state, boolean updateCurrent) {

        Logger.debug(state.name() + "  msg:" + state.msg);

        if (updateCurrent) {
            this.currentXicState = state;
        }

        if (ObjectUtil.isNotNull(xicStateCallback)) {
            AppExecutors.Instance.mainThread().execute(() -> {
                // The callback is checked again when the task runs. If it has been replaced with
                // null by then, the state is not delivered.
                if (ObjectUtil.isNotNull(xicStateCallback)) {
                    xicStateCallback.onXicStateChanged(state);
                }
            });
        }
    }

}
