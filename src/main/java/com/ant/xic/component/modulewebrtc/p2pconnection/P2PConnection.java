/*
 * Wraps an OWT P2PClient so the app can reach a remote peer through a signaling server, receive
 * and render its stream on a SurfaceViewRenderer, and exchange commands, files and status messages
 * with it. The expected order is setObserver, then startClient (starts the connection timeout,
 * builds ICE settings, creates the PeerConnector and P2PClient), then connectServer (reports
 * STARTED and connects with the user token), then startPeerStream (allows the peer and sends
 * "start" or "MESSAGE_ONLY"). State such as serverState, streamState, remoteStream and the
 * renderer is shared with handler objects that receive this instance; most of those fields are
 * package-private. The send methods refuse to send while the client is missing or the server state
 * is DISCONNECTED. onRelease tears everything down in a fixed order.
 */
package com.ant.xic.component.modulewebrtc.p2pconnection;

import android.graphics.Rect;
import android.os.Build;
import android.system.Os;

import com.ant.xic.component.modulewebrtc.MessageUtils;
import com.ant.xic.component.modulewebrtc.ModuleWebrtcAppLike;
import com.ant.xic.component.modulewebrtc.command.ProtocolAdapter;
import com.ant.xic.component.modulewebrtc.command.interfaces.IP2PSendCommandFactory;
import com.ant.xic.component.modulewebrtc.command.interfaces.P2PCommandSender;
import com.ant.xic.component.modulewebrtc.interfaces.Releasable;
import com.ant.xic.component.modulewebrtc.p2p.XicStatsUtils;
import com.ant.xic.component.modulewebrtc.p2p.listener.P2PEventListener;
import com.ant.xic.component.modulewebrtc.p2p.listener.ConnectListener;
import com.ant.xic.component.modulewebrtc.p2p.bean.P2PServerState;
import com.ant.xic.component.modulewebrtc.p2p.bean.P2PStreamState;
import com.ant.xic.component.modulewebrtc.p2p.RttMonitor;
import com.ant.xic.component.modulewebrtc.p2p.PeerConnector;
import com.ant.xic.library.libcommon.util.StringUtil;
import com.ant.xic.library.libcommon.util.ObjectUtil;
import com.ant.xic.library.libcommon.Logger;
import com.ant.xic.library.libcommon.CountdownTimer;
import com.ant.xic.library.librouter.moduleconfig.bean.HttpConsoleServerConfig;
import com.ant.xic.library.librouter.modulewebrtc.bean.LocalCommand;
import com.ant.xic.library.librouter.modulewebrtc.bean.WebRtcConnectMode;
import com.ant.xic.library.librouter.modulewebrtc.bean.XicInfo;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.webrtc.Logging;
import org.webrtc.PeerConnection;
import org.webrtc.SurfaceViewRenderer;

import owt.base.ActionCallback;
import owt.base.LocalStream;
import owt.base.PeerConnectionChannel;
import owt.p2p.P2PClient;
import owt.p2p.P2PClientConfiguration;
import owt.p2p.Publication;
import owt.p2p.RemoteStream;

public class P2PConnection implements P2PCommandSender, Releasable {

  //timeout to wait for server connection
  private static final int SERVER_CONNECT_TIMEOUT = 16 * 1000;
  //audio enabled or not
  private boolean audioEnabled = true;
  // wrapped p2p communication client
  P2PClient client;
  //client configuration
  private P2PClientConfiguration clientConfig;
  //p2p event listener
  P2PEventListener observer;
  //remote stream
  RemoteStream remoteStream;
  //p2p xic configuration
  final HttpConsoleServerConfig config;
  //xic render
  private SurfaceViewRenderer renderer;
  //whether xic view has been attach to xic render
  private boolean rendererAttached = false;
  //whether wait server connection is timeout
  private boolean serverTimedOut = false;
  //timeout controller for wait server connection
  CountdownTimer timeoutTimer;
  boolean ready = false;
  //peer connection for xic
  public PeerConnection peerConnection;
  //command factory
  final IP2PSendCommandFactory commandFactory;
  //connector
  PeerConnector connector;
  //remote stream state
  P2PStreamState streamState = null;
  int retries = 0;
  //p2p server state
  P2PServerState serverState = null;
  //xic signal connection observer
  final ConnectListener signalObserver = new SignalingEventHandler(this);
  //xic remote stream observer
  final owt.base.RemoteStream.StreamObserver streamObserver = new RemoteStreamCallback(this);
  //p2p client callback
  private final P2PClient.P2PClientObserver clientObserver = new P2PClientCallback(this);
  //command callback
  private final ActionCallback<Void> commandCallback = new SendCommandCallback(this);
  //p2p stream status callback
  private final ActionCallback<Void> statusCallback = new StreamStatusCallback(this);

  //round-trip time monitor
  RttMonitor sessionHelper;

  /**
   * Only stores the config and fetches the command factory. No client exists until startClient
   * runs.
   */
  public P2PConnection(HttpConsoleServerConfig config) {
    this.config = config;
    commandFactory = ProtocolAdapter.getSendCommandFactory();
  }

  /**
   * release connection source
   */
  @Override public void onRelease() {
    // release remote stream
    releaseStream();

    // release renderer
    releaseRenderer();

    //stop rtt monitor
    RttMonitor monitor = sessionHelper;
    if (monitor != null) {
      monitor.stopTimer();
    }

    // release p2p client
    if (ObjectUtil.isNotNull(client) && ObjectUtil.isNotNull(config)) {
      // The "stop" status must go out before serverState becomes DISCONNECTED further down,
      // because sendP2PStreamStatus refuses to send in that state.
      sendP2PStreamStatus(commandFactory.getStreamStatusCommand("stop"));
      //free listener to prevent memory leak
      client.removeObserver(clientObserver);
      //remove remote stream observer
      RemoteStream stream = remoteStream;
      if (stream != null) {
        stream.removeObserver(streamObserver);
      }
      //stop and disconnect from the remote peer
      if (StringUtil.isNotEmpty(config.getPeerId())) {
        client.stop(config.getPeerId());
        client.disconnect();
        client.removeAllowedRemotePeer(config.getPeerId());
      }
    }

    // From here on, sendCommand, sendFile and sendP2PStreamStatus reject every message, and
    // isConnectable returns false.
    serverState = P2PServerState.DISCONNECTED;

    //cancel server connection timeout
    CountdownTimer timer = timeoutTimer;
    if (timer != null) {
      timer.cancel();
    }

    //release connector
    PeerConnector peerConnector = connector;
    if (peerConnector != null) {
      peerConnector.onRelease();
    }
  }

  /**
   * whether send audio data to xic server
   */
  @Override public void sendAudioRecording(boolean enabled) {
    // peerConnection is assigned only by hookPeerConnection. Until that succeeds, this call only
    // logs.
    if (ObjectUtil.isNotNull(peerConnection)) {
      peerConnection.setAudioRecording(enabled);
    } else {
      Logger.error("peerConnection is null");
    }
  }

  @Override public boolean sendCommand(String msg) {
    MessageUtils.checkMessageLength(msg);
    // Returns false without sending when there is no client, the state is DISCONNECTED, or msg is
    // empty. A null serverState, as before connectServer, is allowed through.
    if (client == null
        || serverState == P2PServerState.DISCONNECTED
        || !StringUtil.isNotEmpty(msg)) {
      Logger.error(
          "sendCommand has error: client is null?" + (client == null)
              + " currentP2PServerState=" + serverState
              + "msg is empty?" + StringUtil.isNotEmpty(msg));
      return false;
    }
    // The boolean comes from client.send. The delivery outcome arrives later on commandCallback.
    return client.send(config.getPeerId(), msg, commandCallback);
  }

  @Override public void sendFile(String msg, ActionCallback<Void> callback) {
    MessageUtils.checkMessageLength(msg);
    // Uses the same guards as sendCommand, but a rejected file is only logged and the caller's
    // callback is not invoked.
    if (!ObjectUtil.isNotNull(client)
        || serverState == P2PServerState.DISCONNECTED
        || !StringUtil.isNotEmpty(msg)) {
      Logger.error("sendFile has error: client is null?" + (client == null)
          + " currentP2PServerState=" + serverState
          + "msg is empty?" + StringUtil.isNotEmpty(msg));
    } else {
      client.send2(config.getPeerId(), msg, callback);
    }
  }

  /**
   * Nothing goes over the network. The command is handed straight to the registered listener.
   */
  @Override public void sendLocalCommand(LocalCommand cmd) {
    if (ObjectUtil.isNotNull(observer)) {
      observer.onLocalCommandReceive(cmd);
    } else {
      Logger.error("p2pObserver is null");
    }
  }

  @Override public void sendP2PStreamStatus(String msg) {
    MessageUtils.checkMessageLength(msg);
    if (client != null && serverState != P2PServerState.DISCONNECTED
        && StringUtil.isNotEmpty(msg)) {
      // Restarts the P2P_READY stats measurement on every status message that passes the guards.
      XicStatsUtils.Instance.start(XicStatsUtils.StatsType.P2P_READY);
      client.send(config.getPeerId(), msg, statusCallback);
    } else {
      Logger.error("sendP2PStreamStatus has error: client is null?" + (client == null)
          + " currentP2PServerState=" + serverState
          + "msg is empty?" + StringUtil.isNotEmpty(msg));
    }
  }

  @Override public void sendPublishStream(LocalStream stream,
      ActionCallback<Publication> callback) {
    // Only the client is checked here. Unlike the send methods, serverState is not consulted.
    if (ObjectUtil.isNotNull(client)) {
      client.publish(config.getPeerId(), stream, callback);
    } else {
      Logger.error("client is null");
    }
  }

  /**
   * whether xic is connectable
   *
   * @return true if xic server is not timeout and not disconnected
   */
  final boolean isConnectable() {
    // A null serverState counts as connectable as long as no timeout has occurred.
    return !serverTimedOut && serverState != P2PServerState.DISCONNECTED;
  }

  //xic client config
  private void initClientConfig() {
    //timeout to wait server connection or reconnection
    timeoutTimer = new CountdownTimer(SERVER_CONNECT_TIMEOUT, () -> {
      serverTimedOut = true;
      // serverState can still be null here if connectServer never ran with an observer, so it is
      // concatenated directly rather than through name().
      String timeoutMessage = "服务连接超时" + "  \n" + "当前状态:" + serverState;
      Logger.error(timeoutMessage);
      if (ObjectUtil.isNotNull(observer)) {
        observer.onServerTimeout(timeoutMessage);
      }
    });
    timeoutTimer.start();
    String operator;
    // Maps the operator string to a code: "telecom" gives "0", "unicom" gives "1", anything else
    // gives "2". Calling equals on the literal keeps a null operator from throwing and routes it
    // to "2".
    if ("telecom".equals(config.getOperator())) {
      operator = "0";
    } else if ("unicom".equals(config.getOperator())) {
      operator = "1";
    } else {
      operator = "2";
    }
    Logger.info("opType:" + operator);
    // A single IceServer entry carries all three STUN/TURN URLs from buildStunTurnUrls.
    List<PeerConnection.IceServer> iceServers = new ArrayList<>();
    iceServers.add(PeerConnection.IceServer
        .builder(buildStunTurnUrls(config.getCoturnIp()))
        .setUsername("username")
        .setPassword("password")
        .createIceServer());
    P2PClientConfiguration.Builder builder = P2PClientConfiguration.builder();
    PeerConnection.RTCConfiguration rtcConfiguration = new PeerConnection.RTCConfiguration(iceServers);
    clientConfig = builder
        .setOperator(operator)
        .setRTCConfiguration(rtcConfiguration)
        .build();
  }

  /**
   * hook peer connection for p2p service
   */
  public final void hookPeerConnection() {
    try {
      // Uses reflection to call P2PClient's non-public getPeerConnection(peerId), which returns
      // the channel object, then reads the private peerConnection field of PeerConnectionChannel.
      // If reflection fails, the error is only logged and peerConnection keeps its previous value.
      Method method =
          P2PClient.class.getDeclaredMethod("getPeerConnection",
              new Class[] { String.class });
      method.setAccessible(true);
      Object channel = method.invoke(client, config.getPeerId());
      Field field = PeerConnectionChannel.class.getDeclaredField("peerConnection");
      field.setAccessible(true);
      peerConnection = (PeerConnection) field.get(channel);
    } catch (NoSuchMethodException | InvocationTargetException | IllegalAccessException
        | NoSuchFieldException e) {
      Logger.error(e.getMessage());
    }
  }

  /**
   * release the current renderer
   */
  private void releaseRenderer() {
    // A local copy is read once. Setting renderer to null afterwards lets setRenderer accept a new
    // view.
    SurfaceViewRenderer viewRenderer = renderer;
    if (ObjectUtil.isNotNull(viewRenderer)) {
      viewRenderer.release();
      renderer = null;
    } else {
      Logger.warn("renderer is null");
    }
  }

  final void stopPeer() {
    if (ObjectUtil.isNotNull(client)) {
      client.stop(config.getPeerId());
    } else {
      Logger.error("client is null");
    }
  }

  /**
   * detach renderer from remote stream
   *
   * @return true if detach web surface view successfully
   */
  public boolean detachRenderer() {
    // Detaching is allowed in RECONNECTING as well, while attachRenderer demands CONNECTED.
    if (serverState != P2PServerState.CONNECTED
        && serverState != P2PServerState.RECONNECTING) {
      Logger.info("currentP2PServerState:" + serverState);
      return false;
    }
    SurfaceViewRenderer viewRenderer = renderer;
    RemoteStream stream = remoteStream;
    if (this.rendererAttached && ObjectUtil.isNotNull(stream)
        && ObjectUtil.isNotNull(viewRenderer)) {
      Logger.info("remoteStream detach renderer");
      // The flag is cleared before detaching, so a later attachRenderer can attach again.
      this.rendererAttached = false;
      stream.detach(viewRenderer);
      return true;
    }

    if (ObjectUtil.isNull(viewRenderer)) {
      Logger.warn("XIC SurfaceViewRenderer is null");
    } else if (!this.rendererAttached) {
      Logger.warn("XIC SurfaceViewRenderer not attach");
    }

    return false;
  }

  /**
   * disable remote stream's audio data
   */
  public void disableAudio() {
    RemoteStream stream = remoteStream;
    if (ObjectUtil.isNotNull(stream)) {
      stream.disableAudio();
    } else {
      Logger.warn("remoteStream is null");
    }
    // The flag is updated even with no stream, so applyAudioState applies it when a stream is
    // attached later.
    audioEnabled = false;
  }

  /**
   * enable remote stream's audio data
   */
  public void enableAudio() {
    RemoteStream stream = remoteStream;
    if (ObjectUtil.isNotNull(stream)) {
      stream.enableAudio();
    } else {
      Logger.warn("remoteStream is null");
    }
    audioEnabled = true;
  }

  public XicInfo getXicInfo() {
    return XicStatsUtils.Instance.getXicInfo();
  }

  /**
   * release remote stream related resources
   */
  public synchronized void releaseStream() {
    // Returns early when detaching fails, for example when the state is not CONNECTED/RECONNECTING
    // or nothing is attached; remoteStream and its observer then stay in place.
    if (!detachRenderer()) {
      return;
    }
    RemoteStream stream = remoteStream;
    if (ObjectUtil.isNotNull(stream)) {
      //release remote stream observer
      stream.removeObserver(streamObserver);
      remoteStream = null;
    }
  }

  //starts the rtt monitor
  public void stopConnector() {
    // Does nothing until sessionHelper is assigned, which this class never does itself.
    if (sessionHelper != null) {
      sessionHelper.startTimer();
    }
  }

  /**
   * Called by attachRenderer right after attaching, so a new stream follows the last
   * enableAudio/disableAudio call.
   */
  public void applyAudioState() {
    RemoteStream stream = remoteStream;
    if (ObjectUtil.isNotNull(stream)) {
      if (audioEnabled) {
        stream.enableAudio();
      } else {
        stream.disableAudio();
      }
    } else {
      Logger.warn("remoteStream is null");
    }
  }

  /**
   * initialize p2p client params
   */
  public void startClient() {
    // The WebRTC library logs at verbose level when the config asks for it, and at info level
    // otherwise.
    if (config.isShowWebrtcLog()) {
      Logging.enableLogToDebugOutput(Logging.Severity.LS_VERBOSE);
    } else {
      Logging.enableLogToDebugOutput(Logging.Severity.LS_INFO);
    }

    initClientConfig();

    //init p2p client
    if (ObjectUtil.isNotNull(clientConfig)) {
      // The connector gets no peer id or signaling observer when the peer id is empty or the mode
      // is CONNECT_BY_SIGMA_ARM or CONNECT_BY_ORIGINAL. Otherwise it gets both. The empty-id test
      // runs first, and the mode comparisons call equals on getConnectMode(), so that mode must be
      // non-null.
      if (StringUtil.isEmpty(config.getPeerId())
          || config.getConnectMode()
          .equals(WebRtcConnectMode.CONNECT_BY_SIGMA_ARM)
          || config.getConnectMode()
          .equals(WebRtcConnectMode.CONNECT_BY_ORIGINAL)) {
        connector = new PeerConnector(config.getConnectMode());
      } else {
        connector = new PeerConnector(config.getConnectMode(), config.getPeerId(), signalObserver);
      }
      //p2p client uses the peer connector
      client = new P2PClient(clientConfig, connector);
      //client add observer
      client.addObserver(clientObserver);
    }
  }

  private List<String> buildStunTurnUrls(String coturnIp) {
    if (StringUtil.isEmpty(coturnIp)) {
      coturnIp = "127.0.0.1";
    }
    return Arrays.asList("stun:" + coturnIp + ":3478",
        "turn:" + coturnIp + ":3478?transport=tcp",
        "turn:" + coturnIp + ":3478?transport=udp");
  }

  /**
   * add p2p event listener
   *
   * @param observer listener to register
   */
  public void setObserver(P2PEventListener observer) {
    this.observer = observer;
  }

  /**
   * connect to the signaling server
   */
  public void connectServer(ActionCallback<Void> callback) {
    // Does nothing but log when startClient has not created a client. The streamer id environment
    // variable is cleared before each connect, and startPeerStream sets it again.
    if (ObjectUtil.isNotNull(client)) {
      //clear the streamer id in environment variables
      setStreamerTid("");
      // PeerIdCallback receives this instance and the caller's callback, and is what
      // client.connect reports back to.
      PeerIdCallback peerIdCallback = new PeerIdCallback(this, callback);
      if (ObjectUtil.isNotNull(observer)) {
        serverState = P2PServerState.STARTED;
        observer.onServerStatusChange(serverState,
            "正在连接服务器...");
      }
      // The GET_PEER_ID measurement starts just before the connect request, using the token from
      // the user config service.
      XicStatsUtils.Instance.start(XicStatsUtils.StatsType.GET_PEER_ID);
      client.connect(ModuleWebrtcAppLike.sUserConfigService.getConnectToken(),
          peerIdCallback);
    } else {
      Logger.error("client is null");
    }
  }

  /**
   * connect to xic stream
   */
  void startPeerStream(ActionCallback<Void> callback) {
    String peerIdHexStr;
    // If getPeerIdHexStr throws IllegalArgumentException, the environment variable is set to ""
    // instead, as connectServer does.
    try {
      //streamer id of environment variable is the peer id as hex
      peerIdHexStr = config.getPeerIdHexStr();
    } catch (IllegalArgumentException e) {
      Logger.error(e.getMessage());
      peerIdHexStr = "";
    }
    setStreamerTid(peerIdHexStr);
    if (!ObjectUtil.isNotNull(client)) {
      Logger.error("client is null");
    } else if (StringUtil.isEmpty(config.getPeerId())) {
      //nothing to connect without a peer id
    } else {
      // Only notifies the observer. serverState itself is not changed here. The notification is
      // skipped after a timeout or when the state is already CONNECTED.
      if (ObjectUtil.isNotNull(observer) && isNotInState(P2PServerState.CONNECTED)) {
        observer.onServerStatusChange(P2PServerState.CONNECTED,
            "正在连接Stream...");
      }
      // The peer is allowed before anything is sent, and any earlier stream with it is stopped via
      // stopPeer. The caller's callback then receives the result of sending "start" or
      // "MESSAGE_ONLY".
      client.addAllowedRemotePeer(config.getPeerId());
      //stop any previous stream with this peer
      stopPeer();
      XicStatsUtils.Instance.start(XicStatsUtils.StatsType.P2P_READY);
      if (config.getIsMessageOnly()) {
        client.send(config.getPeerId(), "MESSAGE_ONLY", callback);
      } else {
        client.send(config.getPeerId(), "start", callback);
      }
    }
  }

  /**
   * attach renderer to remote stream
   *
   * @return true if attach renderer to xic viewer successfully.
   */
  public boolean attachRenderer() {
    // Attaching requires exactly CONNECTED, so RECONNECTING is refused here.
    if (serverState != P2PServerState.CONNECTED) {
      Logger.info("currentP2PServerState:" + serverState);
      return false;
    }
    RemoteStream stream = remoteStream;
    SurfaceViewRenderer surfaceViewRenderer = renderer;
    if (!rendererAttached && ObjectUtil.isNotNull(stream)
        && ObjectUtil.isNotNull(surfaceViewRenderer)) {
      Logger.info("remoteStream attach renderer");
      // Attaches first, then reapplies the remembered audio setting, sets the flag, and finally
      // reports ATTACHED to the observer.
      stream.attach(surfaceViewRenderer);
      applyAudioState();
      rendererAttached = true;
      if (ObjectUtil.isNotNull(observer)) {
        observer.onStreamStatusChange(P2PStreamState.ATTACHED,
            "P2P Video输出连接完成");
      }
      return true;
    }

    if (ObjectUtil.isNull(surfaceViewRenderer)) {
      Logger.warn("XIC SurfaceViewRenderer is null");
    } else if (rendererAttached) {
      Logger.warn("XIC SurfaceViewRenderer has been attached");
    }

    return false;
  }

  /**
   * set environment variables:AIC_STREAMER_TID
   *
   * @param streamerTid streamer id to be set
   */
  private void setStreamerTid(String streamerTid) {
    // Os.setenv exists from API 21 (LOLLIPOP). On older devices the variable is left untouched.
    // The true argument overwrites any existing value.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      try {
        //环境变量赋值
        Os.setenv("AIC_STREAMER_TID", streamerTid, true);
      } catch (Exception e) {
        Logger.error("Failed to set environment variable:" + e.getMessage());
      }
    }
  }

  /**
   * set xic viewer display surface renderer
   *
   * @param viewRenderer xic viewer surface
   */
  public void setRenderer(SurfaceViewRenderer viewRenderer) {
    // A null view is rejected with only a log entry. Otherwise the old view is detached and
    // released, which nulls renderer, before the new one is stored. It is attached at once only
    // when a remote stream exists and streamState is ADDED.
    if (ObjectUtil.isNull(viewRenderer)) {
      Logger.error("viewRenderer is null");
    } else {
      detachRenderer();
      releaseRenderer();
      if (ObjectUtil.isNull(renderer)) {
        renderer = viewRenderer;
        //attach right away when the remote stream is ready
        if (ObjectUtil.isNotNull(remoteStream) && streamState == P2PStreamState.ADDED) {
          attachRenderer();
        } else {
          Logger.warn("remoteStream is null or not P2PStreamState.ADDED");
        }
      } else {
        Logger.error("SurfaceViewRenderer has been set");
      }
    }
  }

  boolean isNotInState(P2PServerState state) {
    // Returns false after a timeout regardless of state. Otherwise a null serverState counts as
    // "not in" any state. For example, isNotInState(CONNECTED) is true while the state is STARTED
    // or null.
    return !serverTimedOut && (ObjectUtil.isNull(serverState) || serverState != state);
  }

  /**
   * 发送Xic窗口的尺寸
   */
  public void sendScreenSize(Rect size) {
    // Sends only in CONNECTED state with a positive width, and the height is not checked. For
    // example, a 1080x1920 Rect calls getScreenSizeCommand(1080, 1920, 1080, 1920), passing the
    // width and height twice.
    if (serverState == P2PServerState.CONNECTED && size.width() > 0) {
      Logger.info("WindowSize: " + size.width() + "  " + size.height());
      sendCommand(commandFactory.getScreenSizeCommand(size.width(), size.height(), size.width(),
          size.height()));
    }
  }
}
