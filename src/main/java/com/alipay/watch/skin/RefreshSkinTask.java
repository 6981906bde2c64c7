/*
 * Posted by SkinManager.updateAllSkins for each live listener; running it only calls release on
 * that listener, and the stored manager is never read.
 */
package com.alipay.watch.skin;

import com.alipay.watch.f.executor.Dispatcher;

class RefreshSkinTask
  implements Runnable
{
  final SkinManager manager;
  final Dispatcher listener;
  
  RefreshSkinTask(SkinManager newManager, Dispatcher listener)
  {
    manager = newManager;
    this.listener = listener;
  }
  
  public void run()
  {
    listener.release();
  }
}
