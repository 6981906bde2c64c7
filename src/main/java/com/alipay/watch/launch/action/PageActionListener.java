/*
 * Contract pairing dispatch, which hands over a step, with execute, which runs against a context.
 */
package com.alipay.watch.launch.action;

import com.alipay.watch.event.MicroContext;

public abstract interface PageActionListener
{
  public abstract void execute(MicroContext paramMicroContext);
  
  public abstract void dispatch(ActionStep paramActionStep);
}
