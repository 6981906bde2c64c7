package com.alipay.watch.personalcenter.presenter;

import com.alipay.watch.account.view.SwitchView;
import com.alipay.watch.exposure.MicroPresenter;

/**
 * Presenter of the avatar screen (HeadPortraitActivity); the screen's buttons open their pages
 * themselves.
 */
public class MagicHeadPresenter extends MicroPresenter<SwitchView> {
    public MagicHeadPresenter(SwitchView view) {
        super(view);
    }
}
