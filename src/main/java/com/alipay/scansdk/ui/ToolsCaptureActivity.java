/*
 * Runs a camera code-scanning screen: onCreate sets up the window, picks a SurfaceView or
 * TextureView preview from the hwui renderer property, builds the camera engine, its scan handler
 * and a ScanController, then either asks for the camera permission or starts the scan at once.
 * startScan wires the handler and controller and turns on frame delivery, while restartScan
 * attaches the preview surface once cameraReady is set and forces switchScanType, which starts
 * decoding unless sessionStarted or decodingPaused. The lifecycle callbacks stop preview and close
 * the camera on pause, restart the scan on resume, and detach and release everything on destroy. A
 * "camera not open" overlay follows the hall and camera checks.
 */
package com.alipay.scansdk.ui;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import com.alipay.ma.MaLogger;
import com.alipay.mobile.bqcscanservice.BQCCameraParam;
import com.alipay.mobile.bqcscanservice.CameraEngine;
import com.alipay.mobile.bqcscanservice.CameraEngine2;
import com.alipay.mobile.bqcscanservice.CameraEventListener;
import com.alipay.mobile.bqcscanservice.CameraScanHandler;
import com.alipay.mobile.bqcscanservice.FrameProcessor;
import com.alipay.mobile.mascanengine.MaEngineCallback;
import com.alipay.mobile.mascanengine.MaScanCallback;
import com.alipay.scansdk.widget.APTextureView;
import com.alipay.scansdk.widget.ScanType;
import com.alipay.scansdk.widget.ma.ToolScanTopView;
import com.alipay.util.ScanConfig;
import com.alipay.watch.common.activities.PresenterActivity;
import com.alipay.watch.common.utils.SharedPrefsUtils;
import com.alipay.watch.common.utils.SystemProperties;
import com.alipay.watch.context.WatchApplication;
import com.alipay.watch.log.WatchLogger;
import com.alipay.watch.resource2.LayoutIds;
import com.alipay.watch.resource2.ViewIds;
import com.alipay.watch.sdk.task.TaskExecutor;

import biz.app.camera.config.CameraSettings;
import biz.app.scan.control.ScanController;
import biz.app.scan.control.ScanControllerFactory;
import app.device.BackCameraProvider;
import app.device.ContinuousZoomController;
import app.device.DeviceWhitelist;
import biz.app.scan.stats.ScanSessionTracker;

import org.json.alipay.JSONObject;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/**
 * Acts as its own ScanControllerListener, so the controller asks this activity for the scan
 * callback through getScanCallback.
 */
public class ToolsCaptureActivity extends PresenterActivity implements ScanController.ScanControllerListener {
    private final String TAG = "ToolsCaptureActivity";
    private ContinuousZoomController zoomController;
    private View cameraNotOpenLayout;
    public ToolScanTopView topView;
    public ScanType scanType = ScanType.SCAN_MA;
    public BQCCameraParam.MaEngineType engineType = BQCCameraParam.MaEngineType.DEFAULT;

    private APTextureView textureView;

    private SurfaceView surfaceView;

    /**
     * Copied into the static CameraSettings.scanAngle on every restartScan call.
     */
    protected int scanAngle = 90;
    /**
     * Returned by getScanCallback for every scan type; it stays null unless something assigns it.
     */
    protected ScanListener scanListener = null;
    /**
     * Set true whenever startScan is triggered from onCreate or a permission grant, and cleared in
     * onPause; onResume only restarts the scan while it is false.
     */
    private boolean scanRunning = false;
    /**
     * Once true, onPause stops preview and decoding through pauseScanning, and onResume may call
     * startScan again.
     */
    private boolean autoStartPending = false;
    /**
     * Holds 0 before the first resume, 1 after onResume and -1 after onPause.
     */
    int lifecycleState = 0;
    /**
     * While true, switchScanType leaves decoding stopped and onResume does not restart the scan;
     * resumeDecoding clears it.
     */
    public boolean decodingPaused = false;
    CameraEngine2 cameraController;
    CameraScanHandler sessionManager;
    public ScanController scanController;
    /**
     * Passed to closeCamera in onPause; it is -1 until something sets it.
     */
    long currentScanTime = -1;

    TextView noNetworkTipView;

    /**
     * True selects the SurfaceView preview path, false the APTextureView path.
     */
    private boolean useNewSurface = false;
    /**
     * The SurfaceView branch of restartScan does nothing while this is null.
     */
    SurfaceHolder surfaceHolder;
    /**
     * Gates both branches of restartScan, so no preview is attached before it is true.
     */
    boolean cameraReady; // 摄像头准备
    /**
     * While true, switchScanType skips startDecode and startFrameCallback skips setScanEnabled.
     */
    boolean sessionStarted;
    /**
     * Read once in onCreate; the same value decides both registering the network receiver and
     * unregistering it in onDestroy, so the two stay paired.
     */
    private boolean disableNetworkMonitor;

    /**
     * Compared against fixed brand strings in hasHallOrCamera to choose how the hall signal is
     * read.
     */
    protected String deviceBrand;

    public long createTime;
    public long scanStartTime;
    public long lastVisibleTime;

    /**
     * Computed on the first startScanning call and reused afterwards.
     */
    private Rect cropRect;

    /**
     * Handed to the scan handler in startScan as its camera event listener.
     */
    private CameraEventListener cameraCallback = new CameraCallbackHolder(this);

    /**
     * Merges both engine callback interfaces so that one object can serve as the scan callback.
     */
    public interface ScanListener extends MaScanCallback, MaEngineCallback {
    }

    boolean zoomAdjusting = false;
    public boolean zoomGuideShown;
    /**
     * Re-posted with the configured delay on every startScanning call and removed in onDestroy.
     */
    private Runnable zoomGuideTask = new ZoomGuideRunnable(this);
    public boolean zoomReverted; // 摄像头撤销缩放
    public boolean continuousZooming; // 持续缩放

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before anything below registers the network receiver.
        disableNetworkMonitor = SharedPrefsUtils.getBoolean("remote_data_cache", "isDisableMonitorNetworkState", false);

        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        overridePendingTransition(0, 0);

        // On whitelisted models from API 21, content is laid out under a transparent status bar.
        if (DeviceWhitelist.isSupportedModel() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                            View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }

        setContentView(LayoutIds.activity_scan);
        // Must be set before initViews, which shows only the view chosen here.
        useNewSurface = isSkiaGlRenderer();

        ScanSessionTracker.begin();

        ScanConfig.getInstance().load(getIntent());

        zoomController = new ContinuousZoomController(this);

        cameraController = ScanControllerFactory.create(this);
        cameraController.init((Bundle) null);

        Map<String, String> map = new HashMap<>();
        map.put("scan_use_new_surface", useNewSurface ? "yes" : "no");
        // Tells the engine which preview surface type is in use, as "yes" or "no".
        cameraController.setServiceParameters(map);

        // The handler taken from the engine is the object later used for init, preview, surface
        // and close calls.
        this.sessionManager = cameraController.getScanHandler();
        this.scanController = new ScanController();
        this.scanController.setCameraEngine(this.cameraController);

        // Installs the frame callback before any scan starts, so the first frames already reach
        // it.
        registerCallbacks();

        //摄像头权限判断
        if (androidx.core.content.ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != 0) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 1);
        } else {
            // Both flags are set before startScan, so a following onResume sees scanRunning and
            // does not start the scan a second time.
            autoStartPending = true;
            scanRunning = true;

            // A failing start is only logged; the activity goes on building its views.
            try {
                startScan();
            } catch (Exception e) {
                Log.e("ToolsCaptureActivity", "autoStartScan: Exception " + e.getMessage());
            }
        }

        createTime = System.currentTimeMillis();
        MaLogger.registerLogger(new ActivityLogger(this));
        // Runs after startScan; the restartScan call inside initViews only acts once cameraReady
        // is true.
        initViews();
        updateNotOpenLayout();
        if (!disableNetworkMonitor) {
            registerNetworkReceiver(new NetworkStateListener(this));
        }
    }

    private void initViews() {
        Log.d("ToolsCaptureActivity", "mUseNewSurface= "+useNewSurface);

        noNetworkTipView = (TextView) findViewById(ViewIds.tv_no_network_tip);
        noNetworkTipView.setVisibility(View.GONE);

        // Only the chosen preview view is made visible; on the SurfaceView path the surface
        // arrives later through SurfaceCallback.
        if (useNewSurface) {
            this.surfaceView = (SurfaceView) findViewById(ViewIds.surfaceView);
            this.surfaceView.setVisibility(View.VISIBLE);
            this.surfaceView.getHolder().addCallback(new SurfaceCallback(this));
        } else {
            this.textureView = (APTextureView) findViewById(ViewIds.textureView);
            this.textureView.setVisibility(View.VISIBLE);
        }

        // Called before topView is assigned; it acts only if the camera is already ready.
        restartScan();
        this.topView = (ToolScanTopView) findViewById(ViewIds.top_view);
        // topViewListener is a field initializer, so it already exists when onCreate runs.
        this.topView.setTopViewCallback(topViewListener);
        this.topView.attachActivity(this);
        this.cameraNotOpenLayout = findViewById(ViewIds.camera_not_open_layout);
    }

    /**
     * 是否有霍尔或者摄像头
     */
    private boolean hasHallOrCamera() {
        // The kind of back camera decides the check: "flip" reads a hall state, "side" always
        // counts as usable, and any other value goes straight to the feature check at the end.
        String back_camera = BackCameraProvider.getInstance().getBackCamera();
        //翻转
        if ("flip".equals(back_camera)) {
            //获取系统属性
            String state = SystemProperties.get("persist.sys.hall.opened","");
            if (!TextUtils.isEmpty(state)) {
                return TextUtils.equals(state,"true");
            } else {
                //读霍尔信号
                if (TextUtils.equals(deviceBrand,"DuShuLang")) {
                    //读文件信号
                    BufferedReader reader = null;
                    try {
                        reader = new BufferedReader(new FileReader("/sys/devices/platform/gpio_keys/hall_gpio"));
                        return TextUtils.equals(reader.readLine(),"1");
                    } catch (IOException e) {
                        e.printStackTrace();
                    } finally {
                        if (reader != null) {
                            try {
                                reader.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                } else if (TextUtils.equals(deviceBrand,"SanJiTongChuang")) {
                    BufferedReader reader = null;
                    try {
                        reader = new BufferedReader(new FileReader("/sys/class/sjtc_hall/device/hall_status"));
                        return TextUtils.equals(reader.readLine(),"1");
                    } catch (IOException e) {
                        e.printStackTrace();
                    } finally {
                        if (reader != null) {
                            try {
                                reader.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                } else if (TextUtils.equals(deviceBrand, "HuaWei")) {
                    // "1" means open and "0" or "2" closed; any other value falls through to the
                    // feature check.
                    String status = SystemProperties.get("persist.sys.hall.status","");
                    if (TextUtils.equals(status,"1")) {
                        return true;
                    } else if (TextUtils.equals(status,"0") || TextUtils.equals(status,"2")) {
                        return false;
                    }
                }
            }
        } else if ("side".equals(back_camera)) {
            return true;
        }
        // Fallback for every case not decided above: true if the device reports either a camera or
        // a front camera. Example: flip camera, empty property and an unlisted brand end here.
        PackageManager packageManager = WatchApplication.getApplication().getPackageManager();
        boolean hasCamera = packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA);
        boolean hasFrontCamera = packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_FRONT);
        return hasCamera || hasFrontCamera;
    }

    /**
     * 检测当前设备是否使用skiagl
     */
    private static boolean isSkiaGlRenderer() {
        // Before API 26 the TextureView path is always used.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) { //8.0之前不使用
            return false;
        } else {
            String mode = null;
            String tag = "skiaGlUsedDetect";

            try {
                // Reads the hidden SystemProperties.get(String) by reflection; any of the caught
                // exceptions leaves mode null, which yields false.
                Class systemPropertiesClass = Class.forName("android.os.SystemProperties");
                Method getMethod = systemPropertiesClass.getMethod("get", new Class[]{String.class});
                Object result = getMethod.invoke(null, new Object[]{"debug.hwui.renderer"});
                mode = (String) result;
            } catch (IllegalAccessException e) {
                Log.e(tag, "IllegalAccessException error");
            } catch (InvocationTargetException e) {
                Log.e(tag, "InvocationTargetException error");
            } catch (ClassNotFoundException e) {
                Log.e(tag, "ClassNotFoundException error");
            } catch (NoSuchMethodException e) {
                Log.e(tag, "NoSuchMethodException error");
            }

            // True only when the renderer property is exactly "skiagl".
            return !TextUtils.isEmpty(mode) && TextUtils.equals(mode, "skiagl");
        }
    }

    /**
     * Stops preview first and then decoding; onPause calls it only when autoStartPending is set.
     */
    private void pauseScanning() {
        sessionManager.stopPreview();
        scanController.stopDecode();
    }

    private void updateNotOpenLayout() {
        // When the camera is usable, the overlay is hidden and lastVisibleTime is stamped;
        // otherwise the overlay is shown and the time is left unchanged.
        if (hasHallOrCamera()) {
            cameraNotOpenLayout.setVisibility(View.GONE);
            lastVisibleTime = System.currentTimeMillis();
        } else {
            cameraNotOpenLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 解析url中?后面的参数
     */
    public static JSONObject parseQueryParams(String url) {
        try {
            JSONObject params = new JSONObject();
            if (url == null) {
                return null;
            }
            String trimmed = url.trim();
            if (trimmed.equals("")) {
                return null;
            }
            String[] parts = trimmed.split("\\?");
            if (parts != null && parts.length > 1) {
                String[] pairs = parts[1].split("&");
                for (String pair : pairs) {
                    String[] keyValue = pair.split("=", 2);
                    if (keyValue != null) {
                        if (keyValue.length == 2) {
                            params.a(keyValue[0], (Object) keyValue[1]);
                        } else if (keyValue.length == 1) {
                            params.a(keyValue[0], (Object) "");
                        }
                    }
                }
                return params;
            }
        } catch (Throwable e) {
        }
        return null;
    }

    /**
     * The handler is initialized with cameraCallback, the controller with this activity as both
     * context and listener, and only then is frame delivery configured.
     */
    private void startScan() {
        sessionManager.init(this, cameraCallback);
        scanController.init(this, this);
        startFrameCallback();
    }

    final void restartScan() {
        // Published statically before any surface is attached.
        CameraSettings.scanAngle = this.scanAngle;
        if (!this.useNewSurface) {
            if (this.textureView == null) {
                return;
            }

            // The TextureView path needs the view and a ready camera; the controller is rebuilt if
            // missing, unpaused, and the current type is forced so decoding restarts even when the
            // type is unchanged.
            if (this.cameraReady) {
                this.cameraController.setTextureView(this.textureView);
                this.sessionManager.onSurfaceAvailable();
                if (this.scanController == null) {
                    this.scanController = new ScanController();
                    this.scanController.setCameraEngine(this.cameraController);
                }
                this.scanController.setPaused(false);

                this.switchScanType(this.scanType, this.engineType, true);
            }
        } else if (this.cameraReady && this.surfaceHolder != null) {
            if (this.scanController == null) {
                this.scanController = new ScanController();
                this.scanController.setCameraEngine(this.cameraController);
            }

            this.cameraController.setSurfaceView(this.surfaceView);
            this.sessionManager.onSurfaceAvailable();
            this.scanController.setPaused(false);

            this.switchScanType(this.scanType, this.engineType, true);
        }
    }

    private void registerCallbacks() {
        if (this.cameraController != null) {
            // Replaces any earlier frame callback on the engine.
            this.cameraController.setFrameCallback(new CameraCallback(this));
        }
        MaLogger.registerLogger(new ActivityLogger(this));
    }

    private void startZoomAdjust() {
        zoomAdjusting = true;
        topView.onZoomAdjusted();
    }

    /**
     * Builds the base service parameters; the preview size rule "big" is added only when the scan
     * config asks for an optimized preview.
     */
    private Map<String, Object> buildScanConfig() {
        Map<String, Object> map = new HashMap<>();
        map.put("support_picture_size", "no");
        map.put("enable_compatible", "no");
        map.put("merge_camera_param", ",,,,yes,,no,wx,,");
        if (ScanConfig.getInstance().isOptScanPreview()) {
            map.put("service_config_pv_size_rule", "big");
        }
        return map;
    }


    /**
     * 开始扫码
     */
    final void startScanning() {
        int actualWidth;
        int actualHeight;
        // The preview size is taken from whichever view is active, so startScanning must run after
        // layout has given it a size.
        if (!this.useNewSurface) {
            actualWidth = this.textureView.getWidth();
            actualHeight = this.textureView.getHeight();
        } else {
            actualWidth = this.surfaceView.getWidth();
            actualHeight = this.surfaceView.getHeight();
        }
        this.scanStartTime = System.currentTimeMillis();
        this.topView.onScanStarted();

        // Removing before posting keeps a single pending zoom guide and restarts its delay.
        TaskExecutor.removeCallbacks(this.zoomGuideTask);
        TaskExecutor.postDelayed(this.zoomGuideTask, ScanConfig.getInstance().getZoomGuideInterval());

        // The crop rectangle depends on the engine preview size and the view size, and is only
        // computed the first time.
        if (this.cropRect == null) {
            //获取可裁减范围
            this.cropRect = this.topView.initScanRect(this.cameraController.getPreviewSize(), actualWidth, actualHeight);
            this.topView.getCropWidth();
        }

        // The scan region is read again on every call and pushed to the engine.
        Rect scanRegion = this.topView.getScanRegion();
        this.cameraController.setScanRegion(scanRegion);
    }

    public void resumeDecoding() {
        // Without a controller the paused flag stays set.
        if (this.scanController != null) {
            this.scanController.startDecode();
            this.decodingPaused = false;
        }
    }

    public void setZoom(int zoom) {
        WatchLogger.infoForModule("ToolsCaptureActivity","setZoom: " + zoom);
        if (this.cameraController != null) {
            this.cameraController.setZoom(zoom);
        }

        // Runs even without an engine, so zoomAdjusting is set and topView notified in every case.
        this.startZoomAdjust();
    }

    public boolean isCameraOpened() {
        // False when no engine exists.
        return this.cameraController != null ? this.cameraController.isCameraOpened() : false;
    }

    //权限判断，只有Camera
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only request code 1 is handled; the loop stops at the shorter of the two arrays.
        if (requestCode == 1 && permissions != null && grantResults != null) {
            for (int i = 0; i < permissions.length && i < grantResults.length; ++i) {
                if (TextUtils.equals(permissions[i], Manifest.permission.CAMERA)) {
                    // A denial calls onPermissionDenied and ends the loop without starting the
                    // scan.
                    if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                        this.onPermissionDenied();
                        break;
                    }

                    // A grant repeats the start sequence from onCreate.
                    this.autoStartPending = true;
                    this.scanRunning = true;

                    try {
                        this.startScan();
                    } catch (Exception e) {
                        Log.e("ToolsCaptureActivity", "autoStartScan: Exception " + e.getMessage());
                    }
                }
            }
        }

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 2 with result data is handled; the Uri from the data, which may be
        // null, goes to topView.
        if (data == null) {
            return;
        }

        if (requestCode != 2) {
            return;
        }

        Uri uri = data.getData();
        ToolScanTopView scanTopView = this.topView;
        if (scanTopView != null) {
            scanTopView.onImageSelected(uri);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 这些按键之后重新检查摄像头是否可用
        if (keyCode == 287 || keyCode == 288 || keyCode == 1003 || keyCode == 1004 || keyCode == 1001 || keyCode == 1000) {
            updateNotOpenLayout();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onResume() {
        super.onResume();
        this.lifecycleState = 1;
        // The controller is rebuilt with the engine if it is missing.
        if (this.scanController == null) {
            this.scanController = new ScanController();
            this.scanController.setCameraEngine(this.cameraController);
        }

        // Restarts only after an earlier automatic start, while no scan is running, decoding is
        // not paused, and the views exist.
        if (!this.scanRunning && !this.decodingPaused && this.topView != null && this.autoStartPending) {
            try {
                this.startScan();
            } catch (Exception e) {
                Log.e("ToolsCaptureActivity", "autoStartScan: Exception " + e.getMessage());
            }
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        this.lifecycleState = -1;
        // Clearing this allows the next onResume to start the scan again.
        this.scanRunning = false;
        if (this.autoStartPending) {
            this.pauseScanning();
        }

        // Closes the camera through the handler with the last scan time.
        if (this.cameraController != null && this.sessionManager != null) {
            this.sessionManager.closeCamera(this.currentScanTime);
        }

        if (this.scanController != null) {
            this.scanController.onPause();
        }

    }

    public void revertZoom() {
        WatchLogger.infoForModule("ToolsCaptureActivity","revertZoom");
        if (this.cameraController != null) {
            // The flag is set before Integer.MIN_VALUE is passed to the engine as the zoom value.
            this.zoomReverted = true;
            this.cameraController.setZoom(Integer.MIN_VALUE);
        }

        this.startZoomAdjust();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (!this.disableNetworkMonitor) {
            unregisterNetworkReceiver();
        }

        // Engine callbacks are detached before the controller and views are released.
        if (this.cameraController != null) {
            this.cameraController.setEngineCallback(null);
            this.cameraController.setFrameCallback((FrameProcessor.Callback) null);
        }

        MaLogger.unRegisterLogger();

        if (this.scanController != null) {
            // The controller is destroyed and then released.
            this.scanController.destroy();
            this.scanController.release();
        }

        if (this.topView != null) {
            this.topView.release();
        }

        if (this.zoomController != null) {
            this.zoomController.release();
        }

        // Cancels a zoom guide that may still be pending.
        TaskExecutor.removeCallbacks(this.zoomGuideTask);
        ScanSessionTracker.end();
    }

    public void startContinueZoom(int direction) {
        WatchLogger.infoForModule("ToolsCaptureActivity","startContinueZoom: " + direction);
        //持续缩放通过ToolsCaptureActivity成员变量zoomController
        if (this.zoomController != null) {
            // The flag is set only when a zoom controller exists; the direction is passed on with
            // a second argument of 0.
            this.continuousZooming = true;
            this.zoomController.startZoom(direction,0);
        }

    }

    void onPermissionDenied() {
        if (this.isFinishing()) {
        }
    }

    public void switchScanType(ScanType type, BQCCameraParam.MaEngineType maEngineType, boolean force) {
        // Without force, asking for the current type changes nothing. Example: SCAN_MA with force
        // false while scanType is SCAN_MA returns at once.
        if (!force && this.scanType == type) {
            return;
        }

        if (this.cameraController == null) {
            return;
        }

        // Decoding is stopped before the type and engine change, and restarted only when no
        // session has started and decoding is not paused.
        this.scanController.stopDecode();
        this.scanType = type;
        this.engineType = maEngineType;
        this.scanController.setScanType(this.scanType, this.engineType);
        if (!this.sessionStarted && !this.decodingPaused) {
            this.scanController.startDecode();
        }
    }

    @Override
    public CameraEngine.Callback2 getScanCallback(ScanType type) {
        ScanType defaultType = ScanType.SCAN_MA;
        return this.scanListener;
    }

    public void startFrameCallback() {
        // Starts from a fresh base config and adds the frame-callback key before handing it to the
        // scan handler.
        Map<String, Object> map = this.buildScanConfig();
        map.put("key_support_frame_callback", "yes");
        this.sessionManager.setServiceParameters(map);
        // Scanning is switched on only while no session has started.
        if (!this.sessionStarted) {
            this.cameraController.setScanEnabled(true);
        }

    }

    private ToolScanTopView.TopViewListener topViewListener = new TopViewCallback(this);
}
