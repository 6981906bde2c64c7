/*
 * Child-side add-more presenter with its own fixed app id and the BusCode_ log prefix. Loading
 * content calls the view's onResume2 and then hands the work to a ChildAddMoreAuthCodeTask, bound
 * to this presenter, on TaskExecutor.
 */
package com.alipay.watch.buscode.child;

import com.alipay.watch.buscode.presenter.AddMorePresenter;
import com.alipay.watch.buscode.presenter.AddMoreView;
import com.alipay.watch.sdk.task.TaskExecutor;

public class ChildAddMorePresenter<T extends AddMoreView> extends AddMorePresenter<T>
{

    public ChildAddMorePresenter(T view)
    {
        super(view);
    }

    @Override
    public String currentAppOrTop()
    {
        return "30000019";
    }

    @Override
    public String getLogPrefix()
    {
        return "BusCode_";
    }

    @Override
    protected void loadContent()
    {
        view.onResume2();
        TaskExecutor.execute(new ChildAddMoreAuthCodeTask(this));
    }
}
