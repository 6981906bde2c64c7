/*
 * Component lifecycle: Router calls onCreate when registering and onTerminate when unregistering.
 */
package com.ant.xic.library.librouter;

import android.app.Application;

public abstract class BaseAppLike {

  public abstract void onCreate(Application application);
  public abstract void onTerminate();
}
