/*
 * Process-wide registry on the single enum constant Instance: components are loaded by class name
 * through reflection, started and kept in a static map, while services are named objects held in a
 * map on Instance and accessed through synchronized methods.
 */
package com.ant.xic.library.librouter;

import android.app.Application;
import android.text.TextUtils;

import java.util.HashMap;

/**
 *  用于xicService, 注册/注销服务节点
 */
public enum Router {

  Instance();

  private final static HashMap<String, BaseAppLike> components = new HashMap<>();
  private final HashMap<String, Object> services = new HashMap<>();

  /**
   * 注册XicAppLike节点
   */
  public static void registerComponent(Application application,
      String fullClassName) {
    if (TextUtils.isEmpty(fullClassName)) {
      return;
    }
    if (components.containsKey(fullClassName)) {
      return;
    }

    // The class needs a public no-arg constructor; a missing class, a type that is not a
    // BaseAppLike, or an exception from onCreate is printed and nothing is stored, so a later call
    // with the same name tries again.
    try {
      Class<?> clazz = Class.forName(fullClassName);
      BaseAppLike appLike = (BaseAppLike) clazz.newInstance();
      appLike.onCreate(application);
      components.put(fullClassName, appLike);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * 反注册XicAppLike节点
   */
  public static void unregisterComponent(String fullClassName) {
    if (TextUtils.isEmpty(fullClassName)) {
      return;
    }
    if (components.containsKey(fullClassName)) {
      BaseAppLike appLike = components.get(fullClassName);
      if (appLike != null) {
        appLike.onTerminate();
      }
      components.remove(fullClassName);
      return;
    }

    // The name was not registered here, so a fresh instance is created just to receive
    // onTerminate; the remove that follows finds no key.
    try {
      Class<?> clazz = Class.forName(fullClassName);
      BaseAppLike appLike = (BaseAppLike) clazz.newInstance();
      appLike.onTerminate();
      components.remove(fullClassName);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * A null name or service is ignored; a service already stored under the same name is replaced.
   */
  public synchronized void addService(String serviceName, Object service) {
    if (serviceName == null || service == null) {
      return;
    }
    services.put(serviceName, service);
  }

  public synchronized Object getService(String serviceName) {
    if (serviceName == null) {
      return null;
    }
    return services.get(serviceName);
  }

  public synchronized void removeService(String serviceName) {
    if (serviceName == null) {
      return;
    }
    services.remove(serviceName);
  }
}
