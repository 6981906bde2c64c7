package com.alipay.watch.msgcenter.popup;

import android.view.View;

public class MsgPopItem {
    public String msgId;
    public String text;
    public int iconResId = -1;
    public int badgeResId = -1;
    public View.OnClickListener clickListener;
    // 0 and 1 pick their own queue list in MsgPopQueue, any other value the third one
    public int itemType = 1;

}
