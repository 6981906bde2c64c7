/*
 * Checks and requests a single runtime permission and maps permission names to readable labels for
 * a fixed set of permissions. The label table is filled once, together with the singleton, under
 * double-checked locking; afterwards it is only read. From API 23 on, checks use ContextCompat and
 * requests go through ActivityCompat with the caller's request code. Below API 23, the check reads
 * two stored preference flags, and a request shows a PermissionDialog with the label.
 */
package com.alipay.watch.common.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;

import com.alipay.watch.common.ui.widget.PermissionDialog;
import com.alipay.watch.common.ui.widget.PermissionDialogListener;
import com.alipay.watch.device.DeviceInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @desc: 权限申请
 */
public class PermissionUtils {

    /**
     * volatile makes the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile PermissionUtils instance;

    /**
     * Static, but filled only inside getInstance; the instance methods that read it can only run
     * after that.
     */
    private static HashMap<String, String> permissionDescriptions;

    public static PermissionUtils getInstance() {
        if (instance == null) {
            synchronized (PermissionUtils.class) {
                if (instance == null) {
                    permissionDescriptions = new HashMap<String, String>();
                    permissionDescriptions.put(Manifest.permission.READ_EXTERNAL_STORAGE, "媒体内容和文件");
                    permissionDescriptions.put(Manifest.permission.READ_PHONE_STATE, "电话");
                    permissionDescriptions.put(Manifest.permission.CAMERA, "摄像头");
                    permissionDescriptions.put(Manifest.permission.RECORD_AUDIO, "麦克风");
                    permissionDescriptions.put(Manifest.permission.READ_SMS, "查看短信");
                    permissionDescriptions.put(Manifest.permission.ACCESS_FINE_LOCATION, "位置信息");
                    // The extra label is added only when the brand string matches exactly, with
                    // case.
                    if ("HuaWei".equals(DeviceInfo.getBrand())) {
                        permissionDescriptions.put("com.huawei.permission.ALIPAY_SEND", "发送畅连消息");
                    }
                    instance = new PermissionUtils();
                }
            }
        }
        return instance;
    }

    /**
     * Missing keys count as true. If the PERMANENT_FILE flag is false, the method returns false
     * without reading anything else. Otherwise it reads the DATA_FILE flag, copies it into
     * PERMANENT_FILE and returns it. So once DATA_FILE holds false, the next call stores false
     * permanently and every later call returns false. PERMANENT_FILE resolves to a shared file,
     * while DATA_FILE resolves to a visitor- or user-prefixed file.
     */
    private boolean hasRequestedPermission(String permissionName) {
        boolean permissionRequested = true;
        if (SharedPrefsUtils.getBoolean(SharedPrefsUtils.PERMANENT_FILE, permissionName, permissionRequested)) {
            permissionRequested = SharedPrefsUtils.getBoolean(SharedPrefsUtils.DATA_FILE, permissionName, permissionRequested);
        } else {
            return permissionRequested = false;
        }
        SharedPrefsUtils.putBoolean(SharedPrefsUtils.PERMANENT_FILE, permissionName, permissionRequested);
        return permissionRequested;
    }

    /**
     * 获取权限描述
     * @param permissionName 权限名
     * @return 权限描述
     */
    public String getPermissionDescription(String permissionName) {
        // A linear scan that behaves like a map lookup with fallback: a name without an entry,
        // such as a permission outside the table, comes back unchanged.
        for (Map.Entry<String, String> permissionDescription : permissionDescriptions.entrySet()) {
            if (permissionDescription.getKey().equals(permissionName)) {
                permissionName = permissionDescription.getValue();
                break;
            }
        }
        return permissionName;
    }

    public boolean checkPermission(Context context, String permissionName) {
        String permissionDescription = getPermissionDescription(permissionName);
        return isPermissionGranted(context, permissionName, permissionDescription);
    }

    /**
     * 权限检查
     * @param permissionName 权限名
     * @param permissionDescription 权限描述
     * @return 是否被赋予权限
     * */
    public boolean isPermissionGranted(Context context, String permissionName, String permissionDescription) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            // The flags are keyed by the description string, not the permission name. The result
            // is true only after a false flag has been stored under that description.
            return !hasRequestedPermission(permissionDescription);
        }

        // Only the one permission passed in is checked.
        if (androidx.core.content.ContextCompat.checkSelfPermission(context, permissionName) != PackageManager.PERMISSION_GRANTED) {
            return false;
        }
        return true;
    }

    /**
     * 请求权限
     * @param activity 当前 activity
     * @param permissionName 权限名
     * @param prompt 请求码
     */
    public void requestPermission(Activity activity, String permissionName, int prompt, PermissionDialogListener listener) {
        String permissionDescription = getPermissionDescription(permissionName);
        requestPermissionWithDescription(activity, permissionName, permissionDescription, prompt, listener);
    }

    public void requestPermissionWithDescription(Activity activity, String permissionName, String permissionDescription, int prompt, PermissionDialogListener listener) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            List<String> permissionNames = new ArrayList<String>();
            permissionNames.add(permissionName);
            // The system delivers the result to the activity's onRequestPermissionsResult with
            // prompt as the request code.
            ActivityCompat.requestPermissions(activity, permissionNames.toArray(new String[permissionNames.size()]), prompt);
        } else {
            // Below API 23 no system request is made; the dialog shows the label with its other
            // texts empty and is given the listener.
            final PermissionDialog dialog = new PermissionDialog(activity, listener, "", "", permissionDescription, "");
            dialog.show();
        }
    }
}
