/*
 * Builds the outgoing command strings sent to the remote side: shell commands wrapped in a
 * cmd_channel_params envelope, control events for video alpha, GPS, gamepad and keyboard input,
 * screen size, touch and file upload, a device info report, custom messages, and a sensor payload
 * assembled by hand. It keeps no state of its own; gamepad ids come from SlotAllocator keyed by
 * input device id, and the touch path may borrow a pooled JsonCommand. Several methods return an
 * empty string, and getStreamStatusCommand passes its input through.
 */
package com.ant.xic.component.modulewebrtc.command.factory;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.os.Build;
import android.os.Vibrator;
import android.util.Pair;

import com.ant.xic.component.modulewebrtc.command.JsonCommand;
import com.ant.xic.component.modulewebrtc.command.interfaces.IP2PSendCommandFactory;
import com.ant.xic.component.modulewebrtc.p2p.DeviceInfo;
import com.ant.xic.component.modulewebrtc.p2p.SlotAllocator;
import com.ant.xic.library.libcommon.util.GsonHelper;
import com.ant.xic.library.libcommon.PoolRegistry;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

public class P2PSendCommandFactory implements IP2PSendCommandFactory {

    /**
     * Wraps any shell command in the channel envelope; for example "ls" becomes
     * {"cmd_channel_params":{"cmd":"ls"}}.
     */
    private String sendAdbCommand(String adbCommand) {
        Map<String, Object> jsonObjectMap = new LinkedHashMap<>();
        Map<String, Object> cmdObjectMap = new LinkedHashMap<>();
        cmdObjectMap.put("cmd", adbCommand);
        jsonObjectMap.put("cmd_channel_params", cmdObjectMap);
        return new JSONObject(jsonObjectMap).toString();
    }

    @Override
    public String getAdbCommand(String command) {
        return sendAdbCommand(command);
    }

    @Override
    public String getAicCloseLifecycleAppCommand() {
        // The steps are joined with &&, so the back key press and the data clear run only when the
        // resumed activity line matches the lifecycle-sync activity.
        return sendAdbCommand("dumpsys activity | grep \"mResumedActivity\" | grep \"com.intel.aic.lifecyclesync/.MainActivity\" && input keyevent KEYCODE_BACK && pm clear com.intel.aic.lifecyclesync");
    }

    @Override
    public String getAicOpenLifecycleAppCommand() {
        return sendAdbCommand("am start com.intel.aic.lifecyclesync/com.intel.aic.lifecyclesync.MainActivity");
    }

    @Override
    public String getAlphaEventCommand(boolean sendCommand) {
        // The nested maps are put into the outer map before being filled; this works because all
        // of them are converted only at the return. With sendCommand true the result is
        // {"type":"control","data":{"event":"videoalpha","parameters":{"action":1}}}, and with
        // false action is 0.
        Map<String, Object> jsonObjectMap = new HashMap<>();
        Map<String, Object> dataObjectMap = new HashMap<>();
        Map<String, Object> parameters = new HashMap<>();
        jsonObjectMap.put("type", "control");
        jsonObjectMap.put("data", dataObjectMap);
        dataObjectMap.put("event", "videoalpha");
        dataObjectMap.put("parameters", parameters);
        parameters.put("action", sendCommand ? 1 : 0);
        return new JSONObject(jsonObjectMap).toString();
    }

    @Override
    public String getCheckSensorsCommand() {
        Map<String, Object> map = new HashMap<>();
        String command;
        map.put("sensor_ctrl", "check");
        // Serialized with Gson rather than JSONObject; the result is {"sensor_ctrl":"check"}.
        command = GsonHelper.getInstance().toJson(map, map.getClass());
        return command;
    }

    @Override
    public String getCameraHwCapability(int level) {
        return "";
    }

    @Override
    public String getGPSCommand(String gpsContent) {
        // A "gps" event carrying the given content unchanged under "data", wrapped in a "control"
        // JsonCommand.
        JsonCommand.EventParameters.ParameterBuilder builder = JsonCommand.EventParameters.builder("gps");
        builder.addParameter("data", gpsContent);
        return new JsonCommand("control", builder.build()).toJsonString();
    }

    @Override
    public String getInputDevicesUpdateCommand(int deviceId, boolean add) {
        int gamepadId;
        if (add) {
            // Adding a device binds it to a gamepad slot whose id is sent as gpID.
            gamepadId = SlotAllocator.acquireSlot(deviceId);
        } else {
            // On removal the id is read before releaseSlot runs, so the disable message carries
            // the id obtained while the slot is still held.
            gamepadId = SlotAllocator.acquireSlot(deviceId);
            SlotAllocator.releaseSlot(deviceId);
        }
        JsonCommand.EventParameters.ParameterBuilder builder = JsonCommand.EventParameters.builder("isGamepad");
        builder.addParameter("gpID", gamepadId);
        builder.addParameter("data", add ? "gpEnable" : "gpDisable");
        return new JsonCommand("control", builder.build()).toJsonString();
    }

    @Override
    public String getKeyboardCommand(int deviceId, int keyCode, int action) {
        // Keyboard events travel on the gamepad channel under the device's slot; keyCode 96 with
        // action 0 yields the data text "k 96 0\n".
        int gamepadId = SlotAllocator.acquireSlot(deviceId);
        JsonCommand.EventParameters.ParameterBuilder builder = JsonCommand.EventParameters.builder("isGamepad");
        builder.addParameter("gpID", gamepadId);
        builder.addParameter("data", "k " + keyCode + " " + action + "\n");
        return new JsonCommand("control", builder.build()).toJsonString();
    }

    @Override
    public String getKeyboardCommitCommand(int deviceId) {
        int gamepadId = SlotAllocator.acquireSlot(deviceId);
        JsonCommand.EventParameters.ParameterBuilder builder = JsonCommand.EventParameters.builder("isGamepad");
        builder.addParameter("gpID", gamepadId);
        // A commit marker "c\n" sent on the same slot as the key events.
        builder.addParameter("data", "c\n");
        return new JsonCommand("control", builder.build()).toJsonString();

    }

    @Override
    public String getMessageToRemoteAppCommand(String messageKey, String messageContent) {
        // Custom messages for the remote app carry the fixed tag custom_msg beside the caller's
        // key and content.
        Map<String, Object> jsonObjectMap = new LinkedHashMap<>();
        jsonObjectMap.put("cloud_integration_msg", "custom_msg");
        jsonObjectMap.put("msg_key", messageKey);
        jsonObjectMap.put("content", messageContent);
        return new JSONObject(jsonObjectMap).toString();
    }

    @Override
    public String getMouseKeyEventCommand(int deviceId, int action, boolean buttonDown) {
        return "";
    }

    @Override
    public String getMouseMoveEventCommand(int RootX, int RootY, float scaleFactor) {
        return "";
    }

    @Override
    public String getScreenSizeCommand(int viewWidth, int viewHeight, int sourceWidth, int sourceHeight) {
        JsonCommand.EventParameters.ParameterBuilder builder = JsonCommand.EventParameters.builder("sizechange");
        builder.addParameter("mode", "stretch");
        // rendererSize holds the source dimensions and screenSize the view dimensions; for view
        // 1080x2340 and source 720x1280 they become {width:720,height:1280} and
        // {width:1080,height:2340}, with mode fixed at stretch.
        Map<String, Object> rendererSize = builder.getParameterSubMap(Pair.create("width", sourceWidth), Pair.create("height", sourceHeight));
        builder.addParameterMap("rendererSize", rendererSize);
        Map<String, Object> screenSize = builder.getParameterSubMap(Pair.create("width", viewWidth), Pair.create("height", viewHeight));
        builder.addParameterMap("screenSize", screenSize);
        return new JsonCommand("control", builder.build()).toJsonString();
    }

    @Override
    public String getSensorChangedCommand(SensorEvent sensorEvent) {
        String command = "";
        int sensorType = sensorEvent.sensor.getType();
        float[] values = sensorEvent.values;
        // The payload is concatenated rather than built with a JSON library, so this prefix and
        // the closing "]]}}" at the return must stay balanced. An accelerometer event (type 1)
        // with values 0.1, 9.8, 0.2 gives {"sensor_info":{"count":1,"data":[[1,0.1,9.8,0.2]]}}.
        String prefix = "{\"sensor_info\":{\"count\":1,\"data\":[[" + sensorType + ",";
        switch (sensorType) {
            case Sensor.TYPE_ACCELEROMETER:
            case Sensor.TYPE_MAGNETIC_FIELD:
            case Sensor.TYPE_GYROSCOPE:
                command = prefix + values[0] + "," + values[1] + "," + values[2];
                break;
            case Sensor.TYPE_LIGHT:
            case Sensor.TYPE_PROXIMITY:
            case Sensor.TYPE_AMBIENT_TEMPERATURE:
                // These sensors report a single value.
                command = prefix + values[0];
                break;
            case Sensor.TYPE_MAGNETIC_FIELD_UNCALIBRATED:
            case Sensor.TYPE_ACCELEROMETER_UNCALIBRATED:
            case Sensor.TYPE_GYROSCOPE_UNCALIBRATED:
                // Uncalibrated sensors supply six values: three readings followed by three bias
                // estimates.
                command = prefix + values[0] + "," + values[1] + "," + values[2] + "," + values[3] + "," + values[4] + "," + values[5];
                break;
            // For any other type command stays empty and only the closing "]]}}" is returned.
            default:
        }
        return command + "]]}}";
    }

    @Override
    public String getStreamStatusCommand(String status) {
        return status;
    }

    @Override
    public String[] getTouchEvent(int action, String x, String y, String id) {
        // Delegates with data set to true, so the pooled JsonCommand path is used.
        return getTouchEvent(action, x, y, id, true);
    }

    @Override
    public String getTraceIdCommand(String traceId) {
        return "";
    }

    @Override
    public String getUpdateDevicesInfoCommand(String deviceId, Vibrator vibrator) {
        Map<String, Object> jsonObjectMap = new HashMap<>();
        Map<String, Object> vibrateInfo = new HashMap<>();
        Map<String, Object> devicesInfo = new HashMap<>();
        // Without a vibrator, vibrateInfo is sent as an empty object.
        if (vibrator != null) {
            vibrateInfo.put("hasVibrate", vibrator.hasVibrator());
            // hasAmplitudeControl exists only from API 26 (O); older systems report false.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                vibrateInfo.put("hasAmplitudeControl", vibrator.hasAmplitudeControl());
            } else {
                vibrateInfo.put("hasAmplitudeControl", false);
            }
        }
        devicesInfo.put("manufacturer", DeviceInfo.getManufacturer());
        devicesInfo.put("devicesUUID", deviceId);
        devicesInfo.put("screenSize", DeviceInfo.getScreenResolution());
        devicesInfo.put("sdkVersion", DeviceInfo.getSdkInt());
        devicesInfo.put("androidVersion", DeviceInfo.getOsRelease());
        devicesInfo.put("deviceProduct", DeviceInfo.getProduct());
        devicesInfo.put("deviceBoard", DeviceInfo.getBoard());
        devicesInfo.put("deviceModel", DeviceInfo.getModel());
        devicesInfo.put("deviceFingerprint", DeviceInfo.getFingerprint());
        devicesInfo.put("defaultLanguage", DeviceInfo.getLanguage2());
        devicesInfo.put("devicesHardware", DeviceInfo.getHardware());
        devicesInfo.put("deviceUser", DeviceInfo.getUser());
        devicesInfo.put("RamInfo", DeviceInfo.getMemoryInfo());
        devicesInfo.put("supportSensor", DeviceInfo.getSupportSensors());
        // The top level holds the device_info tag next to the vibrateInfo and devices_info
        // objects.
        jsonObjectMap.put("cloud_integration_msg", "device_info");
        jsonObjectMap.put("vibrateInfo", vibrateInfo);
        jsonObjectMap.put("devices_info", devicesInfo);
        return new JSONObject(jsonObjectMap).toString();
    }

    @Override
    public String getUploadFileDataCommand(String fileName, int currentReadSize, String base64FileSlice) {
        // One of three file messages that share file_name and event "file": indicator begin
        // carries file_size, each sending carries one base64 block and its block_size, and end
        // closes the transfer. Sizes go out as decimal strings.
        Map<String, Object> jsonObjectMap = new HashMap<>();
        Map<String, Object> dataObjectMap = new HashMap<>();
        Map<String, Object> parameters = new HashMap<>();
        jsonObjectMap.put("type", "control");
        jsonObjectMap.put("data", dataObjectMap);
        dataObjectMap.put("event", "file");
        dataObjectMap.put("parameters", parameters);
        parameters.put("file_name", fileName);
        parameters.put("block_size", String.valueOf(currentReadSize));
        parameters.put("indicator", "sending");
        parameters.put("block", base64FileSlice);
        return new JSONObject(jsonObjectMap).toString();
    }

    @Override
    public String getUploadFileEndCommand(String fileName) {
        Map<String, Object> jsonObjectMap = new HashMap<>();
        Map<String, Object> dataObjectMap = new HashMap<>();
        Map<String, Object> parameters = new HashMap<>();
        jsonObjectMap.put("type", "control");
        jsonObjectMap.put("data", dataObjectMap);
        dataObjectMap.put("event", "file");
        dataObjectMap.put("parameters", parameters);
        parameters.put("file_name", fileName);
        parameters.put("indicator", "end");
        return new JSONObject(jsonObjectMap).toString();
    }

    @Override
    public String getUploadFileStartCommand(String fileName, long size) {
        Map<String, Object> jsonObjectMap = new HashMap<>();
        Map<String, Object> dataObjectMap = new HashMap<>();
        Map<String, Object> parameters = new HashMap<>();
        jsonObjectMap.put("type", "control");
        jsonObjectMap.put("data", dataObjectMap);
        dataObjectMap.put("event", "file");
        dataObjectMap.put("parameters", parameters);
        parameters.put("file_name", fileName);
        parameters.put("file_size", String.valueOf(size));
        parameters.put("indicator", "begin");
        return new JSONObject(jsonObjectMap).toString();
    }

    @Override
    public String[] getTouchEvent(int action, String x, String y, String id, boolean data) {
        // x, y and id are parallel '#'-separated lists; one command is produced per x entry, so y
        // and id must have at least as many entries and every entry must parse as a number. For x
        // "10#20", y "30#40", id "0#1" two commands result, the second with touchx 20.0, touchy
        // 40.0 and fingerId 1.
        String[] touchxList = x.split("#");
        String[] touchyList = y.split("#");
        String[] fingerIdList = id.split("#");
        // One boxed zero is shared for keycode and gpID.
        Integer zero = 0;
        String[] commands = new String[touchxList.length];
        JsonCommand.EventParameters.ParameterBuilder builder;
        JsonCommand jsonCommand = null;
        Map<String, Object> parameters;
        for (int i = 0; i < touchxList.length; i++) {
            if (data) {
                // With data set, a single pooled command is acquired once and reused for every
                // finger.
                if (jsonCommand == null) {
                    jsonCommand = PoolRegistry.get(JsonCommand.class).acquire();
                }
            }
            // After the first pass jsonCommand is set in either mode, so later fingers overwrite
            // the same parameters map instead of building new commands.
            if (jsonCommand != null) {
                parameters = jsonCommand.data.getParameters();
                parameters.put("action", action);
                parameters.put("touchx", Float.valueOf(touchxList[i]));
                parameters.put("touchy", Float.valueOf(touchyList[i]));
                parameters.put("fingerId", Integer.valueOf(fingerIdList[i]));
                parameters.put("keycode", zero);
                parameters.put("gpID", zero);
            } else {
                builder = JsonCommand.EventParameters.builder("android");
                builder.addParameter("action", action);
                builder.addParameter("touchx", Float.valueOf(touchxList[i]));
                builder.addParameter("touchy", Float.valueOf(touchyList[i]));
                builder.addParameter("fingerId", Integer.valueOf(fingerIdList[i]));
                builder.addParameter("keycode", zero);
                builder.addParameter("gpID", zero);
                jsonCommand = new JsonCommand("control", builder.build());
            }
            // Serializing inside the loop captures each finger's values before the next pass
            // overwrites them.
            commands[i] = jsonCommand.toJsonString();
        }
        if (data) {
            // The pooled command goes back only after every string has been produced.
            PoolRegistry.get(JsonCommand.class).release(jsonCommand);
        }
        return commands;
    }
}
