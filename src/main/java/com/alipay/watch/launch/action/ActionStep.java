/*
 * One unit of work run against a MicroContext, returning nothing.
 */
package com.alipay.watch.launch.action;

import com.alipay.watch.event.MicroContext;

public abstract interface ActionStep
{
  public abstract void execute(MicroContext paramMicroContext);
}
