package com.alipay.watch.scheme;

import com.alipay.payinnovation.common.service.facade.watchappcenter.model.StaticAppConfigVO;
import util.text.StringUtils;
import com.alipay.watch.f.appcenter.AppCenterManager;
import com.alipay.watch.log.WatchLogger;
import com.alipay.watch.event.MicroContext;

import java.util.List;

import org.json.alipay.JSONException;
import org.json.alipay.JSONObject;

public class SchemeHelper
{
  private static final SchemeHelper instance = new SchemeHelper();
  private boolean enabled;
  private JSONObject params;
  private String appId;
  
  public static SchemeHelper getInstance()
  {
    return instance;
  }
  
  public void setEnabled(boolean enabled)
  {
    this.enabled = enabled;
  }
  
  public String getAppId()
  {
    return this.appId;
  }
  
  private String sourceFrom = "";
  public String getSourceFrom() { return this.sourceFrom; }
  
  public boolean isEnabled()
  {
    return this.enabled;
  }
  
  /**
   * Both fields are cleared before startApp, so a second call, or one made from inside startApp,
   * finds no appId and does nothing until parseScheme sets one again.
   */
  public void launchPending(MicroContext context) {
    if (!StringUtils.isEmpty(appId)) {
      String cache = appId;
      JSONObject p = params;
      appId = null;
      params = null;
      context.startApp(cache, p);
    }
  }
  
  public void parseScheme(String schema)
  {
    try {
      if ((!StringUtils.isEmpty(schema)) && (schema.contains("alipays://"))) {
        params = new JSONObject();
        if (schema.equals("alipays://")) {
          sourceFrom = "Schema_Default";
        }
        else if ((schema.startsWith("alipays://platformapi/startapp?")) && (schema.contains("appId="))) {
          String query = schema.replace("alipays://platformapi/startapp?", "");
          String[] pairs = query.split("&");
          
          String[] array = pairs;int i = 0; for (int j = array.length; i < j; i++) {
            String pair = array[i];
            if (pair.startsWith("appId="))
            {
              // 6 is the length of appId=; if appId appears twice, the last one wins.
              appId = pair.substring(6, pair.length());
            }
            else {
              // Pairs without '=', such as "flag", are dropped.
              String[] keyValue = pair.split("=", 2);
              
              if (keyValue.length == 2) {
                // the Object cast selects the put overload, not the lookup with a default
                params.a(keyValue[0], (Object) keyValue[1]);
              }
            }
          }
          // The keys are tested in the order chInfo, source_from, source; only source is joined
          // with appId, and when none of them is set the tag is Schema_ plus appId.
          if (!StringUtils.isEmpty(params.a("chInfo", ""))) {
            sourceFrom = params.o("chInfo");
          } else if (!StringUtils.isEmpty(params.a("source_from", ""))) {
            sourceFrom = params.o("source_from");
          } else if (!StringUtils.isEmpty(params.a("source", ""))) {
            sourceFrom = (params.o("source") + "_" + appId);
          }
          else {
            sourceFrom = ("Schema_" + appId);
          }
        }
        else if (schema.contains("showpage="))
        {
          for (String pair : schema.replace("alipays://", "").split("&")) {
            if (pair.startsWith("showpage=")) {
              String showPage = pair.substring(9, pair.length());
              showPage = showPage.toLowerCase();
              sourceFrom = ("Schema_" + showPage);
              if ("codepay".equals(showPage))
              {
                appId = "30000002";
              }
              else if ("scanpay".equals(showPage))
              {
                appId = "30000003";
              }
              else if ("collectmoney".equals(showPage))
              {
                appId = "30000006";
              }
              else if ("stepsdonate".equals(showPage)) {
                appId = "30000007";
              }
              break;
            }
          }
        }
        params.a("sourceFrom", (Object) sourceFrom);
        
      }
      
      if (sourceFrom.equals("")) {
        sourceFrom = "Default";
      }
    }
    catch (Exception e) {
      WatchLogger.errorThrowable(e);
    }
  }
  
  public void reset()
  {
    appId = null;
    params = null;
  }
  
  /**
   * Uses no singleton fields. Query pairs are written into the caller's packageData, so that
   * object is changed. A URL that is not a startapp link with appId= launches nothing, and a null
   * url fails inside the try and is only logged.
   */
  public static void jumpToPage(MicroContext context, String url, JSONObject packageData)
  {
    try {
      if (packageData == null) {
        packageData = new JSONObject();
      }
      
      String appId = "";
      if ((url.startsWith("alipays://platformapi/startapp?")) && (url.contains("appId="))) {
        String query = url.replace("alipays://platformapi/startapp?", "");
        String[] pairs = query.split("&");
        for (String pair : pairs) {
          if (pair.startsWith("appId="))
          {
            appId = pair.substring(6, pair.length());
          }
          else {
            String[] keyValue = pair.split("=", 2);
            
            if (keyValue.length == 2) {
              try {
                packageData.a(keyValue[0], (Object) keyValue[1]);
              } catch (JSONException e) {
                WatchLogger.errorWithTagAndThrowable("SchemeHelper", "jumpToPage", e);
              }
            }
          }
        }
      }
      
      boolean needPrehandle = false;
      
      if (!StringUtils.isEmpty(appId))
      {
        try {
          // Matching ignores case and the first matching config decides; if loading throws,
          // needPrehandle stays false and the app is started directly.
          List<StaticAppConfigVO> staticAppConfigs = AppCenterManager.getInstance().loadAppConfigs("bound_main_new");
          for (StaticAppConfigVO config : staticAppConfigs) {
            if (appId.equalsIgnoreCase(config.appId)) {
              needPrehandle = config.appPreCheck;
              break;
            }
          }
        } catch (Throwable throwable) {
          WatchLogger.errorThrowable(throwable);
        }
        
        // apps that need a pre-check are opened through 30000020, which gets the target appId
        if (needPrehandle)
        {
          packageData.a("appId", (Object) appId);
          context.startApp("30000020", packageData);
        }
        else {
          context.startApp(appId, packageData);
        }
      }
    }
    catch (Throwable e) {
      WatchLogger.errorWithTagAndThrowable("SchemeHelper", "jumpToPage2", e);
    }
  }
  
  /**
   * Unlike parseScheme and jumpToPage, appId is kept here as an ordinary pair. A non-startapp URL
   * gives an empty object, and url must not be null because startsWith is called outside any try.
   */
  public JSONObject parseSchemaUrl(String url) {
    JSONObject params = new JSONObject();
    if (url.startsWith("alipays://platformapi/startapp?")) {
      String query = url.replace("alipays://platformapi/startapp?", "");
      String[] pairs = query.split("&");
      for (String pair : pairs) {
        String[] keyValue = pair.split("=", 2);
        
        if (keyValue.length == 2) {
          try {
            params.a(keyValue[0], (Object) keyValue[1]);
          } catch (JSONException e) {
            WatchLogger.errorWithTagAndThrowable("SchemeHelper", "parseSchemaUrl", e);
          }
        }
      }
    }
    return params;
  }
}
