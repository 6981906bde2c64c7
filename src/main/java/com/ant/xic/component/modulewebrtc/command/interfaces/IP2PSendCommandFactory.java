/*
 * Builds the string commands sent over the peer-to-peer channel, with one factory method per
 * command kind: device info, sensor readings, stream status, screen size, app lifecycle, keyboard
 * input, input devices, file upload, adb and app messages, GPS, camera capability, mouse and touch
 * events. Each method returns the encoded command, and a sender transmits it.
 */
package com.ant.xic.component.modulewebrtc.command.interfaces;

import android.hardware.SensorEvent;
import android.os.Vibrator;

/**
 * 生成通过p2p发送的命令
 */
public interface IP2PSendCommandFactory {

    /**
     * 设备信息指令
     */
    String getUpdateDevicesInfoCommand(String traceID, Vibrator vibrator);

    /**
     * Encodes the values of a single sensor event as one command string.
     */
    String getSensorChangedCommand(SensorEvent event);

    /**
     * 视频和音频等流开关
     */
    String getStreamStatusCommand(String status);

    /**
     * 传递屏幕大小
     */
    String getScreenSizeCommand(int front, int width, int height, int orientation);

    String getAicCloseLifecycleAppCommand();

    String getAicOpenLifecycleAppCommand();

    String getKeyboardCommand(int startPosition, int endPosition, int lastPosition);

    String getKeyboardCommitCommand(int position);

    String getInputDevicesUpdateCommand(int eventCode, boolean useLinuxScanCode);

    /**
     * A chunk of upload data is tagged with both the trace ID and the file ID; this method takes
     * the file ID as an int, while the start command takes it as a long.
     */
    String getUploadFileDataCommand(String traceID, int fileId, String data);

    String getUploadFileStartCommand(String traceID, long fileId);

    /**
     * The end command carries only the trace ID, so it is matched to its upload through that ID
     * alone.
     */
    String getUploadFileEndCommand(String traceID);

    String getAdbCommand(String cmd);

    String getMessageToRemoteAppCommand(String cmd, String version);

    String getCheckSensorsCommand();

    String getTraceIdCommand(String traceID);

    /**
     * 鼠标event
     */
    String getMouseKeyEventCommand(int action, int keyCode, boolean clicked);

    String getMouseMoveEventCommand(int action, int type, float value);

    String getAlphaEventCommand(boolean add);

    String getGPSCommand(String gpsId);

    String getCameraHwCapability(int cameraId);

    /**
     * Touch commands come back as an array of strings rather than one, because a single action can
     * expand to several commands.
     */
    String[] getTouchEvent(int action, String tracId, String deviceId, String index);

    /**
     * Same as the overload above, with an extra flag that controls sorting of the produced
     * commands.
     */
    String[] getTouchEvent(int action, String tracId, String deviceId, String index, boolean sort);
}
