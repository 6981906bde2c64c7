/*
 * RedirectActivity target for the donate share, supplying a fixed default share scheme as its
 * share type.
 */
package com.alipay.watch.manor.ui;

import com.alipay.watch.share.RedirectActivity;

/**
 * 分享引导
 */
public class ShareResponseActivity extends RedirectActivity {

    @Override
    public String getDefaultShareType() {
        return "alipays://platformapi/startapp?appId=30000031&source_from=Share_Manor_Donate_Default";
    }

}
