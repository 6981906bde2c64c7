/*
 * On creation, runs the base setup, lets the subclass fill the screen through loadContent, then
 * logs an exposure event tagged with the subclass log prefix.
 */
package com.alipay.watch.buscode.presenter;

import org.json.alipay.JSONObject;

public abstract class AddMorePresenter<T extends AddMoreView> extends BusCodeBasePresenter<T> {

    public AddMorePresenter(T view) {
        super(view);
    }

    @Override
    protected void onCreate(JSONObject data) {
        super.onCreate(data);
        loadContent();
        logExp(getLogPrefix() + "AddMore");
    }

    protected abstract void loadContent();
}
