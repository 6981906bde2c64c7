/*
 * Keeps downloaded skin packages and picks which skin resource to use. The singleton restores the
 * current and system skin ids from shared preferences. init must run first: it reads flags from
 * the 30000001 app config and loads each skin's config.json when the skin is unexpired and present
 * on disk. getSkinResources then looks up a resource tag in the system skin before the current
 * one, checking expiry on every call. updateAllSkins posts a RefreshSkinTask to each registered
 * Dispatcher that is still alive, and skin files live under the app's files directory in
 * skinDownload.
 */
package com.alipay.watch.skin;

import com.alipay.watch.common.skincenter.model.SkinPackageModel;
import com.alipay.watch.common.skincenter.model.SkinResources;
import util.text.StringUtils;
import com.alipay.watch.common.utils.Md5Util;
import com.alipay.watch.common.utils.SharedPrefsUtils;
import com.alipay.watch.f.appcenter.AppCenterManager;
import com.alipay.watch.context.AppContextHolder;
import com.alipay.watch.skin.download.DownloadManager;
import com.alipay.watch.log.WatchLogger;
import com.alipay.watch.f.executor.Dispatcher;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.alipay.JSONException;
import org.json.alipay.JSONArray;
import org.json.alipay.JSONObject;

public class SkinManager
{
  private static final SkinManager instance = new SkinManager();
  
  private String currentSkinId;
  
  /**
   * Weak references, so registering a Dispatcher does not keep it alive; cleared entries are
   * skipped but not removed.
   */
  private List<WeakReference<Dispatcher>> listeners = new ArrayList();
  
  /**
   * Keyed by skin id; a value is null when that skin's config text was empty or null.
   */
  public final HashMap<String, SkinPackageModel> skinPackages = new HashMap();
  
  private boolean initialized = false;
  
  private boolean enableSkin = true;
  private boolean enableLottieSkin = true;
  
  private boolean autoUpdateSkin = true;
  private String systemSkinId;
  private boolean enableStartDelay = true;
  
  /**
   * These ids survive restarts; when none is stored the id is empty and init skips that skin.
   */
  private SkinManager() {
    currentSkinId = SharedPrefsUtils.getString("data_memory_file", "currentUseSkinId", "");
    systemSkinId = SharedPrefsUtils.getString("data_memory_file", "systemSkinId", "");
  }
  
  private String getSkinRootDir() {
    return AppContextHolder.getInstance().getFilesDir().getAbsolutePath();
  }
  
  /**
   * extInfos is parsed again for each flag. If anything fails, such as a missing config or bad
   * JSON, enableSkin is forced to true and the other flags keep their earlier values, which start
   * as true.
   */
  private void loadConfig() {
    try {
      String extInfos = AppCenterManager.getInstance().getAppConfig("30000001").extInfos;
      enableSkin = new JSONObject(extInfos).a("enableSkin", true);
      enableLottieSkin = new JSONObject(extInfos).a("enableLottieSkin", true);
      autoUpdateSkin = new JSONObject(extInfos).a("autoUpdateSkin", true);
      enableStartDelay = new JSONObject(extInfos).a("enableStartDelay", true);
    } catch (Throwable e) {
      enableSkin = true;
    }
  }
  
  /**
   * The name comes from getFileNameFromUrl, so an empty url gives a path ending in the text null.
   */
  public String getTempSkinPath(String url) {
    return getSkinRootDir() + "/skinDownload/temp/" + getFileNameFromUrl(url);
  }
  
  public String getCurrentSkinId() {
    return currentSkinId;
  }
  
  public String getSkinConfigPath(String skinId) {
    return getSkinDir(skinId) + "/config.json";
  }
  
  public String getSkinDir(String skinId) {
    return getSkinRootDir() + "/skinDownload/" + skinId;
  }
  
  public String getSkinTempDir(String skinId)
  {
    return getSkinRootDir() + "/skinDownload/" + skinId + "_temp";
  }
  
  /**
   * Needs both enableSkin and enableLottieSkin, while isEnableSkin checks only the first.
   */
  public boolean isSkinEnabled() {
    return (enableSkin) && (enableLottieSkin);
  }
  
  public boolean isEnableSkin() {
    return enableSkin;
  }
  
  public boolean isStartDelayEnabled()
  {
    return enableStartDelay;
  }
  
  public boolean isInitialized() {
    return initialized;
  }
  
  public boolean hasUsedSkin() {
    return SharedPrefsUtils.getBoolean("data_memory_file", "alreadyUsedSkin", false);
  }
  
  public void updateAllSkins() {
    WatchLogger.debugForModule("SkinManager", "updateSkin");
    
    if ((listeners == null) || (listeners.isEmpty())) return;
    for (WeakReference<Dispatcher> listenerWeakReference : listeners) {
      if ((listenerWeakReference != null) && (listenerWeakReference.get() != null)) {
        Dispatcher listener = (Dispatcher)listenerWeakReference.get();
        // Each live Dispatcher receives its own RefreshSkinTask bound to that Dispatcher.
        listener.post(new RefreshSkinTask(this, listener));
      }
    }
  }
  
  /**
   * Returns null for empty input or when Md5Util.md5 throws; for a non-empty url the result is
   * logged either way.
   */
  public static String getFileNameFromUrl(String url) {
    if (StringUtils.isEmpty(url)) return null;
    String destName = null;
    try {
      destName = Md5Util.md5(url);
    } catch (Throwable e) {
      e.printStackTrace();
    }
    WatchLogger.debugForModule("SkinManager", "getRealNameWithUrl destName=" + destName);
    return destName;
  }
  
  /**
   * A negative time marks the skin as never expiring, as isSkinExpired shows.
   */
  public void setExpireTime(String skinId, long expireTimeUtc) {
    SharedPrefsUtils.putLong("data_memory_file", skinId + "_expireTime", expireTimeUtc);
  }
  
  public String getSystemSkinId() {
    return systemSkinId;
  }
  
  public void init() {
    loadConfig();
    // initialized is set in the degraded branch too, so it means init ran, not that any skin
    // loaded.
    if (enableSkin) {
      WatchLogger.infoForModule("SkinManager", "init skin");
      // A skin is loaded only if its id is set, it has not expired and its directory exists; when
      // both ids are equal, the same config is parsed twice into one key.
      if ((!StringUtils.isEmpty(currentSkinId)) && (!isSkinExpired(currentSkinId)) && (isLocalSkinExist(currentSkinId)))
      {
        String config = DownloadManager.getInstance().readFile(getInstance().getSkinConfigPath(currentSkinId));
        SkinPackageModel model = parseSkinPackage(config);
        skinPackages.put(currentSkinId, model);
      }
      if ((!StringUtils.isEmpty(systemSkinId)) && (!isSkinExpired(systemSkinId)) && (isLocalSkinExist(systemSkinId)))
      {
        String config = DownloadManager.getInstance().readFile(getInstance().getSkinConfigPath(systemSkinId));
        SkinPackageModel model = parseSkinPackage(config);
        skinPackages.put(systemSkinId, model);
      }
    } else {
      WatchLogger.infoForModule("SkinManager", "init skin degrade");
    }
    initialized = true;
  }
  
  public boolean isAutoUpdate() {
    return autoUpdateSkin;
  }
  
  public SkinResources getSkinResources(String resourceTag) {
    if (StringUtils.isEmpty(resourceTag)) {
      return null;
    }
    SkinResources skinResources = null;
    
    // the system skin takes precedence over the user's current skin
    SkinPackageModel systemSkinPackage = (SkinPackageModel)skinPackages.get(systemSkinId);
    // Because expiry is checked here as well as in init, a skin that expires while the app runs
    // stops being returned without a reload.
    if ((systemSkinPackage != null) && (!isSkinExpired(systemSkinId))) {
      skinResources = (SkinResources)systemSkinPackage.resourceMap.get(resourceTag);
    }
    if (skinResources == null) {
      SkinPackageModel currentSkinPackage = (SkinPackageModel)skinPackages.get(currentSkinId);
      if ((currentSkinPackage != null) && (!isSkinExpired(currentSkinId))) {
        skinResources = (SkinResources)currentSkinPackage.resourceMap.get(resourceTag);
      }
    }
    return skinResources;
  }
  
  /**
   * A missing expire time reads as 0, so any skin never given one counts as expired, while
   * negative values never expire. Example: a stored 1000 and a current time of 2000 give true.
   */
  public boolean isSkinExpired(String skinId) {
    long hasExpire = SharedPrefsUtils.getLong("data_memory_file", skinId + "_expireTime", 0L);
    if (hasExpire < 0L) return false;
    if (System.currentTimeMillis() > hasExpire) {
      WatchLogger.debugForModule("SkinManager", skinId + " hasExpire time:" + hasExpire);
      return true;
    }
    return false;
  }
  
  public boolean isLocalSkinExist(String skinId)
  {
    String localSkinDir = getInstance().getSkinDir(skinId);
    File localSkinDirFile = new File(localSkinDir);
    WatchLogger.debugForModule("SkinManager", "localSkinExist skinId:" + skinId + " path:" + localSkinDir + " exists:" + localSkinDirFile.exists());
    return localSkinDirFile.exists();
  }
  
  /**
   * alreadyUsedSkin is only ever set to true, so clearing the current skin still leaves
   * hasUsedSkin true.
   */
  public void setCurrentSkinId(String currentSkinId) {
    this.currentSkinId = currentSkinId;
    SharedPrefsUtils.putString("data_memory_file", "currentUseSkinId", currentSkinId);
    if (!StringUtils.isEmpty(currentSkinId))
    {
      SharedPrefsUtils.putBoolean("data_memory_file", "alreadyUsedSkin", true);
    }
  }
  
  public void setSystemSkinId(String systemSkinId) {
    this.systemSkinId = systemSkinId;
    SharedPrefsUtils.putString("data_memory_file", "systemSkinId", systemSkinId);
  }
  
  public static final SkinManager getInstance() {
    return instance;
  }
  
  /**
   * Duplicates are not detected, so a Dispatcher added twice receives two refresh tasks.
   */
  public void addListener(Dispatcher listener) {
    listeners.add(new WeakReference(listener));
  }
  
  /**
   * Resource paths are built from the skinId inside the JSON, not the id the config was read for.
   * A later entry with the same resourceTag replaces an earlier one, and fileExists records the
   * file's state at parse time. On a JSON error the partly filled model is still returned, with
   * resourceMap not assigned.
   */
  public SkinPackageModel parseSkinPackage(String configJsonStr) {
    if (StringUtils.isEmpty(configJsonStr)) return null;
    SkinPackageModel resultModel = new SkinPackageModel();
    try {
      JSONObject jsonObject = new JSONObject(configJsonStr);
      resultModel.skinId = jsonObject.o("skinId");
      resultModel.desc = jsonObject.o("desc");
      resultModel.skinVersion = jsonObject.o("skinVersion");
      JSONArray skinResources = jsonObject.l("skinResources");
      Map<String, SkinResources> resourceMap = new HashMap();
      int skinResourceLength = skinResources.a();
      for (int i = 0; i < skinResourceLength; i++) {
        JSONObject resourceItem = skinResources.d(i);
        SkinResources skinRes = new SkinResources();
        skinRes.path = (getSkinDir(resultModel.skinId) + "/" + resourceItem.o("path"));
        skinRes.type = resourceItem.o("type");
        skinRes.resourceTag = resourceItem.o("resourceTag");
        File file = new File(skinRes.path);
        skinRes.fileExists = file.exists();
        resourceMap.put(skinRes.resourceTag, skinRes);
      }
      resultModel.resourceMap = resourceMap;
    } catch (JSONException e) {
      e.printStackTrace();
    }
    return resultModel;
  }
}
