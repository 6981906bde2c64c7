/*
 * ActionCallback for Void results with an empty onSuccess, so subclasses implement only onFailure.
 */
package com.ant.xic.component.modulewebrtc.interfaces;

import owt.base.ActionCallback;

public abstract class FailureCallBack implements ActionCallback<Void> {
    @Override
    public void onSuccess(Void result) {
    }
}
