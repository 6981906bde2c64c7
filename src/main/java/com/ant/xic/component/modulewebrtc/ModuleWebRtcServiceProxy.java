/*
 * Forwards each ModuleWebRtcService call to a delegate that is built only when startRtc() applies
 * the HTTP console config, and dropped again by stopRtc(). startRtc() starts stats timing and
 * posts an XIC_START state to the main thread. It then calls initDelegate(), which applies the
 * config, sets the protocol version and builds the implementation, passing on any stored callbacks
 * and container. While no delegate exists, calls log a warning and return null, false or nothing.
 * stopRtc() releases the console config, stops the delegate and clears it, so the next startRtc()
 * builds a new one.
 */
package com.ant.xic.component.modulewebrtc;

import android.view.ViewGroup;

import com.ant.xic.component.modulewebrtc.command.ProtocolAdapter;
import com.ant.xic.component.modulewebrtc.impl.ModuleWebRtcServiceImpl;
import com.ant.xic.component.modulewebrtc.p2p.XicStatsUtils;
import com.ant.xic.library.libcommon.AppExecutors;
import com.ant.xic.library.libcommon.Logger;
import com.ant.xic.library.libcommon.bean.ErrorType;
import com.ant.xic.library.librouter.moduleconfig.bean.HttpConsoleServerConfig;
import com.ant.xic.library.librouter.modulewebrtc.ModuleWebRtcService;
import com.ant.xic.library.librouter.modulewebrtc.ViewRendererService;
import com.ant.xic.library.librouter.modulewebrtc.bean.TypedException;
import com.ant.xic.library.librouter.modulewebrtc.bean.WebRtcConnectMode;
import com.ant.xic.library.librouter.modulewebrtc.bean.XicInfo;
import com.ant.xic.library.librouter.modulewebrtc.bean.XicState;
import com.ant.xic.library.librouter.modulewebrtc.callback.XicCommandCallback;
import com.ant.xic.library.librouter.modulewebrtc.callback.XicStateCallback;

import java.util.Objects;

/**
 * Postpones creating the real service until startRtc() and keeps the latest callbacks and renderer
 * container, passing them on to each delegate it creates.
 */
public class ModuleWebRtcServiceProxy implements ModuleWebRtcService {

    /**
     * Null until initDelegate() succeeds and set back to null by stopRtc(); every forwarding
     * method checks it before use.
     */
    private ModuleWebRtcService delegate;
    /**
     * These three keep the last value given to their setters, including null, and are not cleared
     * by stopRtc(), so a delegate built later still receives them.
     */
    private XicStateCallback stateCallback;
    private XicCommandCallback commandCallback;
    private ViewGroup rendererContainer;

    private void initDelegate() {
        // A second startRtc() while a delegate exists skips applying the config and reuses that
        // delegate.
        if (delegate == null) {
            XicStatsUtils.Instance.start(XicStatsUtils.StatsType.APPLY_CONSOLE);
            HttpConsoleServerConfig httpConsoleServerConfig;

            // The connect mode is read before applying the config; it only decides how a failure
            // is reported below.
            WebRtcConnectMode connectMode = ModuleWebrtcAppLike.sUserConfigService.getHttpConsoleServerConfig().getConnectMode();

            try {
                httpConsoleServerConfig = ModuleWebrtcAppLike.sUserConfigService.applyHttpConsoleServerConfig();
            } catch (TypedException e) {
                if(ModuleWebrtcAppLike.sHandleErrorService != null){
                    if(connectMode == WebRtcConnectMode.CONNECT_BY_SIGMA_ARM){
                        ModuleWebrtcAppLike.sHandleErrorService.handleError(ErrorType.STAGE_SIGMA.getErrorInfo("sigma:" + e.getErrorMsg()));
                    }else{
                        ModuleWebrtcAppLike.sHandleErrorService.handleError(ErrorType.STAGE_ENS.getErrorInfo("ens:" + e.getErrorMsg()));
                    }
                }
                return;
            } catch (Exception e){
                if(ModuleWebrtcAppLike.sHandleErrorService != null){
                    if(connectMode == WebRtcConnectMode.CONNECT_BY_SIGMA_ARM){
                        ModuleWebrtcAppLike.sHandleErrorService.handleError(ErrorType.STAGE_SIGMA.getErrorInfo("sigma:" + e.getMessage()));
                    }else{
                        ModuleWebrtcAppLike.sHandleErrorService.handleError(ErrorType.STAGE_ENS.getErrorInfo("ens:" + e.getMessage()));
                    }
                }
                return;
            }

            // The APPLY_CONSOLE timing is stopped only after the config was applied successfully.
            XicStatsUtils.Instance.stop(XicStatsUtils.StatsType.APPLY_CONSOLE);
            // The protocol version is set on ProtocolAdapter from the applied config before the
            // implementation is built from that same config.
            ProtocolAdapter.setProtocolVersion(httpConsoleServerConfig.getProtocolVersion());
            delegate = new ModuleWebRtcServiceImpl(httpConsoleServerConfig);

            // Hands over the callbacks and container last set.
            if (stateCallback != null) {
                delegate.setXicStateCallback(stateCallback);
            }

            if (commandCallback != null) {
                delegate.setXicCommandCallback(commandCallback);
            }

            if (rendererContainer != null) {
                delegate.setViewRendererContainer(rendererContainer);
            }
        }
    }

    @Override
    public ViewRendererService getViewRendererService() {
        // Returns null before startRtc() has succeeded or after stopRtc().
        if (delegate != null) {
            return delegate.getViewRendererService();
        } else {
            Logger.warn("moduleWebRtcService is null");
            return null;
        }
    }

    @Override
    public XicInfo getXicInfo() {
        if (delegate != null) {
            return delegate.getXicInfo();
        } else {
            Logger.warn("moduleWebRtcService is null");
            return null;
        }
    }

    @Override
    public void sendAdbCommand(String adbCommand) {
        if (delegate != null) {
            Logger.debug("sendAdbCommand:" + adbCommand);
            delegate.sendAdbCommand(adbCommand);
        } else {
            Logger.warn("moduleWebRtcService is null");
        }
    }

    @Override
    public void sendKeyboardEvent(final int plat, final int key, final int alt) {
        if (delegate != null) {
            delegate.sendKeyboardEvent(plat, key, alt);
        } else {
            Logger.warn("moduleWebRtcService is null");
        }
    }

    @Override
    public boolean sendMessageToRemoteApp(final String message, final String target) {
        if (delegate != null) {
            return delegate.sendMessageToRemoteApp(message, target);
        } else {
            // Unlike the other senders, this one reports the missing delegate to its caller by
            // returning false.
            Logger.warn("You need call startRtc() first");
            return false;
        }
    }

    @Override
    public void sendMouseKeyEvent(final int plat, final int key, final boolean alt) {
        if (delegate != null) {
            delegate.sendMouseKeyEvent(plat, key, alt);
        } else {
            Logger.warn("moduleWebRtcService is null");
        }
    }

    @Override
    public void sendMouseMoveEvent(int plat, float x, float y) {
        if (delegate != null) {
            delegate.sendMouseMoveEvent(plat, x, y);
        } else {
            Logger.warn("moduleWebRtcService is null");
        }
    }

    @Override
    public void sendTouchEvent(int plat, String id, String x, String y) {
        if (delegate != null) {
            delegate.sendTouchEvent(plat, id, x, y);
        } else {
            Logger.warn("moduleWebRtcService is null");
        }
    }

    /**
     * The container is kept for each delegate that initDelegate() creates later, and passed on to
     * the current one.
     */
    @Override
    public void setViewRendererContainer(ViewGroup rendererContainer) {
        this.rendererContainer = rendererContainer;
        if (delegate != null) {
            delegate.setViewRendererContainer(rendererContainer);
        }
    }

    @Override
    public void setXicCommandCallback(XicCommandCallback commandCallback) {
        this.commandCallback = commandCallback;
        if (delegate != null) {
            delegate.setXicCommandCallback(commandCallback);
        }
    }

    @Override
    public void setXicMute(boolean mute) {
        // The mute flag is not stored, so a call made with no delegate is lost and a later
        // delegate does not receive it.
        if (delegate != null) {
            delegate.setXicMute(mute);
        }
    }

    @Override
    public void setXicStateCallback(XicStateCallback stateCallback) {
        this.stateCallback = stateCallback;
        if (delegate != null) {
            delegate.setXicStateCallback(stateCallback);
        }
    }

    @Override
    public void startRtc() {
        XicStatsUtils.Instance.init();
        XicStatsUtils.Instance.start(XicStatsUtils.StatsType.START_UP);

        // The state change is posted to the main thread rather than run inline. It reads
        // stateCallback only when it runs, and it is posted even if initDelegate() fails
        // afterwards.
        AppExecutors.Instance.mainThread().execute(() -> {
            if(Objects.nonNull(stateCallback)){
                // 调用XicStateCallback.onXicStateChanged
                stateCallback.onXicStateChanged(XicState.XIC_START.addMessage("XIC服务开始连接"));
                Logger.debug(XicState.XIC_START.name() + "  msg:" + XicState.XIC_START.msg);
            }
        });
        initDelegate();
        // Null here means applying the config failed and the error was already reported.
        if (delegate != null) {
            delegate.startRtc();
        }
    }

    @Override
    public void stopRtc(final boolean release) {
        if (delegate != null) {

            // With release true the config is released on the calling thread before the delegate
            // stops. Otherwise the release is queued on the diskIO executor and stopRtc() does not
            // wait for it.
            if (release) {
                ModuleWebrtcAppLike.sUserConfigService.releaseHttpConsoleServerConfig();
            } else {
                AppExecutors.Instance.diskIO().execute(() -> ModuleWebrtcAppLike.sUserConfigService.releaseHttpConsoleServerConfig());
            }

            delegate.stopRtc(release);
            // Clearing the field makes the next startRtc() apply the config again and build a new
            // implementation.
            delegate = null;
        } else {
            // With no delegate the console config is not released.
            Logger.warn("moduleWebRtcService is null");
        }
    }
}
