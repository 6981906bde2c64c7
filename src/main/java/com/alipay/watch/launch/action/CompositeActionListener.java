/*
 * Collects distinct non-null steps in the order given, then runs each of them, in that order, on
 * one context.
 */
package com.alipay.watch.launch.action;

import com.alipay.watch.event.MicroContext;
import com.alipay.watch.f.l.service.BaseSlice;

import java.util.ArrayList;
import java.util.List;

public class CompositeActionListener
  extends BaseSlice
  implements PageActionListener
{
  private List<ActionStep> steps = new ArrayList();
  
  @Override
  public void dispatch(ActionStep step)
  {
    if (step == null) return;
    // Duplicates are found by equals, and a step is never removed once added.
    if (steps.contains(step)) {
      return;
    }
    steps.add(step);
  }
  
  @Override
  public void execute(MicroContext context) {
    for (ActionStep actionStep : steps) {
      actionStep.execute(context);
    }
  }
}
