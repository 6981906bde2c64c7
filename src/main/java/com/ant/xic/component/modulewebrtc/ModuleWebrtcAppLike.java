/*
 * Sets up the WebRTC module when the application is created and publishes its service. onCreate
 * stores the Application, looks up UserConfigService, SLSService and HandleErrorService from the
 * Router into public static fields, fetches system services and initialises the WebRTC context
 * once. ModuleWebRtcServiceProxy reads sUserConfigService and sHandleErrorService from here. The
 * proxy is registered only when a UserConfigService was found, because the proxy dereferences
 * sUserConfigService without a null check. onTerminate removes only the proxy's Router entry.
 */
package com.ant.xic.component.modulewebrtc;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.hardware.input.InputManager;
import android.os.Vibrator;

import com.ant.xic.library.libcommon.Logger;
import com.ant.xic.library.librouter.BaseAppLike;
import com.ant.xic.library.librouter.Router;
import com.ant.xic.library.librouter.moduleconfig.UserConfigService;
import com.ant.xic.library.librouter.modulelog.HandleErrorService;
import com.ant.xic.library.librouter.modulelog.SLSService;
import com.ant.xic.library.librouter.modulewebrtc.ModuleWebRtcService;

import java.io.File;

import org.webrtc.EglBase;
import org.webrtc.audio.JavaAudioDeviceModule;

import owt.base.ContextInitialization;

public class ModuleWebrtcAppLike extends BaseAppLike {
  public static final String KEY_CAMERA_HW_CONFIG = "camera_hw";
  /**
   * Built in onCreate as <filesDir>/xic_config/camera_hw.fps.
   */
  public static String sCameraHwConfigPath;
  public static String sStreamerVer;

  /**
   * Created once together with the context; its EGL context is passed twice to
   * setVideoHardwareAccelerationOptions.
   */
  public static EglBase sRootEglBase;
  public static Application sApp;

  @SuppressLint("StaticFieldLeak")
  public static ContextInitialization sContextInitialization;
  public static UserConfigService sUserConfigService;
  public static HandleErrorService sHandleErrorService;
  public static SLSService sSlsService;
  public static ModuleWebRtcService sModuleWebRtcService;
  public static Vibrator sVibrator;
  public static InputManager sInputManager;

  /**
   * Guarded by sContextInitialization being null, so a second onCreate in the same process reuses
   * the existing context, EGL base and audio module. It needs sApp to be set first, since the
   * audio builder and setApplicationContext both use it.
   */
  private void contextInitialization() {
    if (sContextInitialization == null) {
      sContextInitialization = ContextInitialization.create();
      sRootEglBase = EglBase.create();

      // The audio module gets an AudioRecordStateListener and is handed to the context as its
      // customized audio device module.
      JavaAudioDeviceModule audioDeviceModule = (JavaAudioDeviceModule) JavaAudioDeviceModule.builder(sApp)
          .setAudioRecordStateCallback(new AudioRecordStateListener(this))
          .createAudioDeviceModule();

      sContextInitialization.setApplicationContext(sApp)
          .setVideoHardwareAccelerationOptions(sRootEglBase.getEglBaseContext(),
              sRootEglBase.getEglBaseContext()).setCustomizedAudioDeviceModule(audioDeviceModule)
          .initialize();
    }
  }

  @Override
  public void onCreate(Application application) {
    // Must be assigned before the config path is derived and before contextInitialization runs.
    sApp = application;
    // Any of these lookups may give null. Only sUserConfigService is checked here, while the proxy
    // null-checks sHandleErrorService before each use.
    sUserConfigService = (UserConfigService) Router.Instance.getService(UserConfigService.class.getSimpleName());
    sCameraHwConfigPath = sApp.getFilesDir() + File.separator + "xic_config" + File.separator
            + KEY_CAMERA_HW_CONFIG + ".fps";
    sSlsService = (SLSService) Router.Instance.getService(SLSService.class.getSimpleName());
    sHandleErrorService = (HandleErrorService) Router.Instance.getService(HandleErrorService.class.getSimpleName());
    sInputManager = (InputManager) sApp.getSystemService(Context.INPUT_SERVICE);
    sVibrator = (Vibrator) sApp.getSystemService(Context.VIBRATOR_SERVICE);

    contextInitialization();

    if (sUserConfigService != null) {
      sModuleWebRtcService = new ModuleWebRtcServiceProxy();
      Router.Instance.addService(ModuleWebRtcService.class.getSimpleName(), sModuleWebRtcService);
    } else {
      Logger.error("ModuleWebrtcAppLike onCreate : UserConfigService is null");
    }
  }

  @Override
  public void onTerminate() {
    // Only the Router entry is removed; the static fields and the initialised WebRTC context keep
    // their values.
    Router.Instance.removeService(ModuleWebRtcService.class.getSimpleName());
  }

}
