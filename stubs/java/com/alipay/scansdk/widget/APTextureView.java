// Stands in for the scan SDK's preview view (com.alipay.scansdk.widget.APTextureView).
package com.alipay.scansdk.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;

public class APTextureView extends TextureView {
    public APTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
