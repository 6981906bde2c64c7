/*
 * Builds the JSON text messages for protocol 15 that carry shell commands, camera capability,
 * sensor readings, GPS data, touch, joystick, keyboard and mouse input, and trace ids. Some
 * methods nest HashMaps as type "control", then "data", then event and parameters, and serialize
 * them with JSONObject; others use the JsonCommand parameter builder with type "control". Camera
 * capability is cached in a KeyValueStore under "camera_hw", and later calls rebuild only its
 * orientation list from the live cameras. Input methods take the jID from SlotAllocator for the
 * device id, and the device update call releases that slot when a device is removed.
 */
package com.ant.xic.component.modulewebrtc.command.factory.protocol15;

import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.view.MotionEvent;

import com.ant.xic.component.modulewebrtc.ModuleWebrtcAppLike;
import com.ant.xic.component.modulewebrtc.command.JsonCommand;
import com.ant.xic.component.modulewebrtc.command.factory.P2PSendCommandFactory;
import com.ant.xic.component.modulewebrtc.p2p.SlotAllocator;
import com.ant.xic.library.libcommon.util.StringUtil;
import com.ant.xic.library.libcommon.KeyValueStore;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class P2PSendCommandFactory15 extends P2PSendCommandFactory {
    /**
     * Returns one string per camera index. When retValue is 0 every entry is "0"; otherwise it is
     * the camera's mounting orientation from CameraInfo, such as "90" or "270".
     * getCameraHwCapability calls this on its cached path with its orientation argument.
     */
    private String[] getCameraOrientation(int retValue) {
        int numOfCameras = Camera.getNumberOfCameras();
        String camOrientation[] = new String[numOfCameras];
        for (int cameraIndx = 0; cameraIndx < numOfCameras; cameraIndx++) {
            // A fresh CameraInfo is filled for each index, so no value carries over from the
            // previous camera.
            Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
            Camera.getCameraInfo(cameraIndx, cameraInfo);
            if (retValue == 0) {
                camOrientation[cameraIndx] = Integer.toString(0);
                com.ant.xic.library.libcommon.Logger.debug("set LANDSCAPE orientation for camera Id " + cameraIndx);
            } else {
                camOrientation[cameraIndx] = Integer.toString(cameraInfo.orientation);
                com.ant.xic.library.libcommon.Logger.debug("set PORTRAIT orientation for camera Id " + cameraIndx);
            }
        }
        return camOrientation;
    }

    /**
     * Wraps a shell command as type "control" with data holding event "cmdchannel" and parameters
     * {"cmd": cmd}. Key order in the output follows the HashMaps, not the order of the put calls.
     */
    private String sendAdbCommand(String cmd) {
        Map<String, Object> adbDataJson = new HashMap<>();
        Map<String, Object> adbParamsJson = new HashMap<>();
        Map<String, Object> adbJson = new HashMap<>();
        adbDataJson.put("type", "control");
        // The inner maps are put into their parents before they are filled. This works because the
        // maps are only read when the JSONObject is built on the last line.
        adbDataJson.put("data", adbJson);
        adbJson.put("event", "cmdchannel");
        adbJson.put("parameters", adbParamsJson);
        adbParamsJson.put("cmd", cmd);
        return new JSONObject(adbDataJson).toString();
    }

    @Override
    public String getAdbCommand(String adbCommand) {
        return sendAdbCommand(adbCommand);
    }

    @Override
    public String getAicCloseLifecycleAppCommand() {
        // The shell chain uses &&, so the back key and the pm clear run only when grep finds the
        // lifecycle activity in the mResumedActivity line.
        return sendAdbCommand("dumpsys activity | grep \"mResumedActivity\" | " +
                "grep \"com.intel.aic.lifecyclesync/.MainActivity\" && " +
                "input keyevent KEYCODE_BACK && pm clear com.intel.aic.lifecyclesync");
    }

    @Override
    public String getAicOpenLifecycleAppCommand() {
        // Launches the lifecycle activity by its explicit component name.
        return sendAdbCommand("am start com.intel.aic.lifecyclesync/com.intel.aic.lifecyclesync.MainActivity");
    }

    @Override
    public String getCameraHwCapability(int orientation) {
        // Without a config path there is no store to read or cache in, so the caller gets an empty
        // string.
        if (ModuleWebrtcAppLike.sCameraHwConfigPath == null) {
            return "";
        }
        KeyValueStore store = KeyValueStore.getInstance(ModuleWebrtcAppLike.sCameraHwConfigPath);
        // Holds the JSON saved by an earlier call, or "" on first use.
        String cameraHwInfoString = store.getString("camera_hw", "");
        String cameraInfoString;
        if (!StringUtil.isEmpty(cameraHwInfoString)) {
            // The regex escapes the bracket. For a cached
            // `{"a":1,"camOrientation":["90","270"],"x":2}` the split gives `{"a":1,` and
            // `"90","270"],"x":2}`. The splice relies on the key occurring exactly once.
            String[] cameraSubStringArray = cameraHwInfoString.split("\"camOrientation\":\\[");
            if (cameraSubStringArray.length == 2) {
                // Puts the key and opening bracket back, since split removed them.
                cameraSubStringArray[0] = cameraSubStringArray[0] + "\"camOrientation\":[";
                int orientationSuffixPosition = cameraSubStringArray[1].indexOf("]");
                // Keeps the text from the closing bracket on. In the example above this leaves
                // `],"x":2}`, dropping the old orientation values.
                cameraSubStringArray[1] = cameraSubStringArray[1].substring(orientationSuffixPosition);
            }

            // Facing and resolution stay as cached, but the orientations follow this call's
            // argument. A cached portrait list can therefore become all "0" for landscape.
            String[] camOrientation = getCameraOrientation(orientation);
            StringBuilder orientationString = new StringBuilder();
            for (String camOrientationElem : camOrientation) {
                orientationString.append("\"");
                orientationString.append(camOrientationElem);
                orientationString.append("\"");
                orientationString.append(",");
            }

            // Strips the comma after the last quoted value, so two cameras give `"90","270"` for
            // the splice.
            if (orientationString.lastIndexOf(",") == (orientationString.length() - 1)) {
                orientationString.deleteCharAt(orientationString.length() - 1);
            }

            // With the example and orientations "0","0" this yields
            // `{"a":1,"camOrientation":["0","0"],"x":2}`.
            cameraInfoString = cameraSubStringArray[0] +
                    orientationString +
                    cameraSubStringArray[1];
        } else {

            // First call, or nothing cached: probe every camera for orientation, facing and
            // largest picture size.
            int numOfCameras = Camera.getNumberOfCameras();
            String[] camOrientation = new String[numOfCameras];
            String[] camFacing = new String[numOfCameras];
            String[] maxCameraRes = new String[numOfCameras];
            com.ant.xic.library.libcommon.Logger.info("Num of cameras available in the HW = " + numOfCameras);
            for (int i = 0; i < numOfCameras; i++) {
                Camera c = null;

                // Get the info of the camera
                Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
                Camera.getCameraInfo(i, cameraInfo);
                // If the orientation is LANDSCAPE
                if (orientation == 0) {
                    camOrientation[i] = Integer.toString(0);
                    com.ant.xic.library.libcommon.Logger.debug("set LANDSCAPE orientation for camera Id " + i);
                } else {
                    camOrientation[i] = Integer.toString(cameraInfo.orientation);
                    com.ant.xic.library.libcommon.Logger.debug("set PORTRAIT orientation for camera Id " + i);
                }

                // Get the face direction of the camera
                if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                    camFacing[i] = "front";
                } else {
                    camFacing[i] = "back";
                }

                int maxPictureWidth;
                int maxPictureHeight;
                try {
                    // Camera.open can fail, for example when another client holds the camera. The
                    // catch then records 480p for that index so the array has no null.
                    c = Camera.open(i);
                    Camera.Parameters camParam = c.getParameters();
                    // The first entry of getSupportedPictureSizes is taken as the largest size.
                    // The tiers below compare it against fixed widths and heights.
                    maxPictureWidth = camParam.getSupportedPictureSizes().get(0).width;
                    maxPictureHeight = camParam.getSupportedPictureSizes().get(0).height;

                    com.ant.xic.library.libcommon.Logger.info("width = " + maxPictureWidth + ", height = " + maxPictureHeight
                            + ", facing = " + camFacing[i]
                            + ", orientation = " + camOrientation[i]
                            + " for Camera Id = " + i);
                    // Both dimensions must reach a tier. For example 4032x3024 fails 7680x4320 but
                    // passes 3840x2160, giving "2160p". 2560x1080 gives "1080p", and anything
                    // under 1280x720 gives "480p".
                    if (maxPictureWidth >= 7680 && maxPictureHeight >= 4320) {
                        maxCameraRes[i] = "4320p";
                    } else if (maxPictureWidth >= 3840 && maxPictureHeight >= 2160) {
                        maxCameraRes[i] = "2160p";
                    } else if (maxPictureWidth >= 1920 && maxPictureHeight >= 1080) {
                        maxCameraRes[i] = "1080p";
                    } else if (maxPictureWidth >= 1280 && maxPictureHeight >= 720) {
                        maxCameraRes[i] = "720p";
                    } else {
                        maxCameraRes[i] = "480p";
                    }

                    com.ant.xic.library.libcommon.Logger.info("Max supported camera resolution = " + maxCameraRes[i] + " for Camera Id = " + i);
                } catch (Exception e) {
                    // Any failure in opening the camera or reading its parameters falls back to
                    // the lowest tier and logs the message.
                    maxCameraRes[i] = "480p";
                    com.ant.xic.library.libcommon.Logger.error(e.getMessage());
                } finally {
                    // The camera is released in finally on both success and failure, so the next
                    // index and later users can open it.
                    if (c != null) {
                        c.release();
                    }
                }
            }

            // On Android, JSONObject wraps the String arrays as JSON arrays, so camOrientation is
            // written as a list that the cached path can later find by its `"camOrientation":[`
            // prefix.
            Map<String, Object> cameraParamJson = new HashMap<>();
            cameraParamJson.put("numOfCameras", numOfCameras);
            cameraParamJson.put("camOrientation", camOrientation);
            cameraParamJson.put("camFacing", camFacing);
            cameraParamJson.put("maxCameraRes", maxCameraRes);

            Map<String, Object> cameraEventJson = new HashMap<>();
            cameraEventJson.put("event", "camerainfo");
            cameraEventJson.put("parameters", cameraParamJson);

            Map<String, Object> cameraDataJson = new HashMap<>();
            cameraDataJson.put("type", "control");
            cameraDataJson.put("data", cameraEventJson);

            com.ant.xic.library.libcommon.Logger.info("getCameraHwCapability finish");
            cameraInfoString = new JSONObject(cameraDataJson).toString();

            // Saves the result so later calls take the splice path instead of reopening each
            // camera.
            KeyValueStore.Editor editor = store.editor();
            editor.putString("camera_hw", cameraInfoString);
            editor.apply();
        }

        return cameraInfoString;
    }

    @Override
    public String getCheckSensorsCommand() {
        // The sensorcheck event carries no parameters map.
        Map<String, Object> sensorCheckJson = new HashMap<>();
        Map<String, Object> sensorCheckEventJson = new HashMap<>();
        sensorCheckJson.put("type", "control");
        sensorCheckJson.put("data", sensorCheckEventJson);
        sensorCheckEventJson.put("event", "sensorcheck");
        return new JSONObject(sensorCheckJson).toString();
    }

    @Override
    public String getGPSCommand(String data) {
        // The gps event puts the caller's data in "data" and sets the remaining input fields
        // (action, ids, keycode, touch coordinates) to zero.
        JsonCommand.EventParameters.ParameterBuilder builder = JsonCommand.EventParameters.builder("gps");
        builder.addParameter("action", 0);
        builder.addParameter("data", data);
        builder.addParameter("fingerId", 0);
        builder.addParameter("jID", 0);
        builder.addParameter("keycode", 0);
        builder.addParameter("tID", 0);
        builder.addParameter("touchx", 0.0d);
        builder.addParameter("touchy", 0.0d);
        JsonCommand jsonCommand = new JsonCommand("control", builder.build());
        String jsonString = jsonCommand.toJsonString();
        return jsonString;
    }

    @Override
    public String getInputDevicesUpdateCommand(int inputDeviceId, boolean action) {
        // The slot is read before any release, so a removal message still carries the jID the
        // device had. A removed device (action false) then gives up its slot, and the data is
        // "i\n" when added or "p\n" when removed.
        int xicId = SlotAllocator.acquireSlot(inputDeviceId);
        if (!action) {
            SlotAllocator.releaseSlot(inputDeviceId);
        }

        JsonCommand.EventParameters.ParameterBuilder builder = JsonCommand.EventParameters.builder("joystick");
        builder.addParameter("jID", xicId);
        builder.addParameter("data", action ? "i\n" : "p\n");
        return new JsonCommand("control", builder.build()).toJsonString();
    }

    @Override
    public String getKeyboardCommand(int inputDeviceId, int code, int value) {
        // jID comes from SlotAllocator for this device id. The data line is "k code value", for
        // example code 30 and value 1 give "k 30 1\n".
        int xicId = SlotAllocator.acquireSlot(inputDeviceId);
        JsonCommand.EventParameters.ParameterBuilder builder = JsonCommand.EventParameters.builder("joystick");
        builder.addParameter("jID", xicId);
        builder.addParameter("data", "k " + code + " " + value + "\n");
        return new JsonCommand("control", builder.build()).toJsonString();
    }

    @Override
    public String getKeyboardCommitCommand(int inputDeviceId) {
        int xicId = SlotAllocator.acquireSlot(inputDeviceId);
        JsonCommand.EventParameters.ParameterBuilder builder = JsonCommand.EventParameters.builder("joystick");
        builder.addParameter("jID", xicId);
        // Sends only the "c" line for the device's slot, with no key or axis data.
        builder.addParameter("data", "c\n");
        return new JsonCommand("control", builder.build()).toJsonString();
    }

    @Override
    public String getMouseKeyEventCommand(int inputDeviceId, int keyCode, boolean up) {
        int xicId = SlotAllocator.acquireSlot(inputDeviceId);
        JsonCommand.EventParameters.ParameterBuilder builder = JsonCommand.EventParameters.builder("joystick");
        builder.addParameter("jID", xicId);
        // The up flag becomes 1 and down becomes 0, so keyCode 272 released gives "k 272 1\n".
        builder.addParameter("data", "k " + keyCode + " " + (up ? 1 : 0) + "\n");
        return new JsonCommand("control", builder.build()).toJsonString();
    }

    @Override
    public String getMouseMoveEventCommand(int inputDeviceId, int axis, float coordinate) {
        int xicId = SlotAllocator.acquireSlot(inputDeviceId);
        JsonCommand.EventParameters.ParameterBuilder builder = JsonCommand.EventParameters.builder("joystick");
        builder.addParameter("jID", xicId);
        // The float is printed with Java's default float text, so axis 0 at 12.5 gives "a 0
        // 12.5\n" and 3.0 prints as "3.0".
        builder.addParameter("data", "a " + axis + " " + coordinate + "\n");
        return new JsonCommand("control", builder.build()).toJsonString();
    }

    @Override
    public String getSensorChangedCommand(SensorEvent event) {
        Map<String, Object> sensorDataJson = new HashMap<>();
        Map<String, Object> sensorEventJson = new HashMap<>();
        Map<String, Object> sensorParamJson = new HashMap<>();

        // Always six values. Slots a sensor type does not fill keep Java's default 0, so a light
        // reading becomes [lux,0,0,0,0,0].
        float[] sensorArray = new float[6];

        sensorDataJson.put("type", "control");
        sensorDataJson.put("data", sensorEventJson);
        sensorEventJson.put("event", "sensordata");
        sensorEventJson.put("parameters", sensorParamJson);
        // type is the Android sensor type integer, which tells the receiver how many of the six
        // values matter.
        sensorParamJson.put("type", event.sensor.getType());
        switch (event.sensor.getType()) {
            case Sensor.TYPE_ACCELEROMETER:
            case Sensor.TYPE_GYROSCOPE:
            case Sensor.TYPE_MAGNETIC_FIELD: {
                sensorArray[0] = event.values[0];
                sensorArray[1] = event.values[1];
                sensorArray[2] = event.values[2];
                break;
            }
            case Sensor.TYPE_MAGNETIC_FIELD_UNCALIBRATED:
            // Uncalibrated types report six values, so all six slots are copied.
            case Sensor.TYPE_GYROSCOPE_UNCALIBRATED: {
                sensorArray[0] = event.values[0];
                sensorArray[1] = event.values[1];
                sensorArray[2] = event.values[2];
                sensorArray[3] = event.values[3];
                sensorArray[4] = event.values[4];
                sensorArray[5] = event.values[5];
                break;
            }
            case Sensor.TYPE_LIGHT:
            case Sensor.TYPE_PROXIMITY:
            case Sensor.TYPE_AMBIENT_TEMPERATURE: {
                sensorArray[0] = event.values[0];
                break;
            }
            case Sensor.TYPE_ACCELEROMETER_UNCALIBRATED: {
                sensorArray[0] = event.values[0];
                sensorArray[1] = event.values[1];
                sensorArray[2] = event.values[2];
                sensorArray[3] = event.values[3];
                sensorArray[4] = event.values[4];
                sensorArray[5] = event.values[5];
                break;
            }
            // Sensor types not listed produce an empty string instead of a message.
            default: {
                return "";
            }
        }
        sensorParamJson.put("data", sensorArray);
        return new JSONObject(sensorDataJson).toString();
    }

    @Override
    public String[] getTouchEvent(int action, String touchXString, String touchYString, String touchIDString, boolean flag) {
        // Each string holds '#'-separated per-pointer values at matching positions. Loops run over
        // the x count, so y and id need at least as many entries.
        String[] xString = touchXString.split("#");
        String[] yString = touchYString.split("#");
        String[] idString = touchIDString.split("#");

        StringBuilder cmdStringBuilder = new StringBuilder();
        // Up, pointer-up and cancel emit "u id" per pointer, move emits "m id x y 255", and every
        // other action, such as down, emits "d id x y 255".
        switch (action) {
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP: {
                for (int i = 0; i < xString.length; i++) {
                    int id = Integer.parseInt(idString[i]);
                    cmdStringBuilder.append("u ")
                            .append(id)
                            .append("\n");
                }
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                for (int i = 0; i < xString.length; i++) {
                    int id = Integer.parseInt(idString[i]);
                    // The float-to-int cast truncates toward zero. Ids "0#1", x "100.7#200" and y
                    // "50#60.2" on a move give "m 0 100 50 255\nm 1 200 60 255\n".
                    int x = (int) Float.parseFloat(xString[i]);
                    int y = (int) Float.parseFloat(yString[i]);
                    cmdStringBuilder.append("m ")
                            .append(id)
                            .append(" ")
                            .append(x)
                            .append(" ")
                            .append(y)
                            .append(" ")
                            .append(255)
                            .append("\n");
                }
                break;
            }
            default: {
                // ACTION_DOWN, ACTION_POINTER_DOWN
                for (int i = 0; i < xString.length; i++) {
                    int id = Integer.parseInt(idString[i]);
                    int x = (int) Float.parseFloat(xString[i]);
                    int y = (int) Float.parseFloat(yString[i]);
                    cmdStringBuilder.append("d ")
                            .append(id)
                            .append(" ")
                            .append(x)
                            .append(" ")
                            .append(y)
                            .append(" ")
                            .append(255)
                            .append("\n");
                }
                break;
            }
        }

        // "c" is appended once after all pointer lines, whatever the action.
        cmdStringBuilder.append("c\n");

        JsonCommand.EventParameters.ParameterBuilder builder = JsonCommand.EventParameters.builder("touch");
        builder.addParameter("data", cmdStringBuilder.toString());
        builder.addParameter("tID", 0);

        JsonCommand jsonCommand = new JsonCommand("control", builder.build());
        String jsonString = jsonCommand.toJsonString();

        // All pointers go into one command, so the returned array always has exactly one element.
        String[] jsonStringList = new String[1];
        jsonStringList[0] = jsonString;
        return jsonStringList;
    }

    @Override
    public String getTraceIdCommand(String traceId) {
        // An empty trace id, as judged by StringUtil, produces no message and returns "".
        if (StringUtil.isEmpty(traceId)) {
            return "";
        }
        JsonCommand.EventParameters.ParameterBuilder builder = JsonCommand.EventParameters.builder("log-trace");
        builder.addParameter("traceid", traceId);
        return new JsonCommand("control", builder.build()).toJsonString();
    }
}
