/*
 * Shows the screen after a parent reminder was sent and sets up its single call button. A phone
 * whitelist from NetworkManager is scanned for one channel entry, and that entry's supportType
 * decides both the button text and what a tap does. With type default, a tap opens a calling or
 * contacts screen chosen by device brand. Any other type, including none, just closes the screen.
 */
package com.alipay.watch.ui.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import app.wallet.NetworkManager;

import com.alipay.watch.LogConfigProvider;
import com.alipay.watch.device.DeviceInfo;
import com.alipay.watch.ui.BindingBaseActivity;
import com.eg.android.AlipayGphone.x.R;

import org.json.JSONArray;
import org.json.JSONObject;

public class MessageRemindSuccess extends BindingBaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_remind_success);
        Button callphoneButton = (Button) findViewById(R.id.btn_call_phone);
        TextView callphoneText = (TextView) findViewById(R.id.tv_call_phone_tip);
        JSONArray phoneWhiteList = NetworkManager.getInstance().callPhoneWhiteList;
        String finalSupportType = "";
        // The loop stops at the first matching channel entry; with no match or no whitelist,
        // finalSupportType stays empty.
        if (phoneWhiteList != null && phoneWhiteList.length() > 0) {
            for (int i = 0; i < phoneWhiteList.length(); i++) {
                JSONObject object = phoneWhiteList.optJSONObject(i);
                if ("HuaWei".equals(object.optString("channel"))) {
                    finalSupportType = object.optString("supportType");
                    break;
                }
            }
        }
        // Any non-empty type, not only default, relabels the button to call a parent and hides the
        // tip.
        if (!TextUtils.isEmpty(finalSupportType)) {
            callphoneButton.setText("给家长打电话");
            callphoneText.setVisibility(View.GONE);
        }
        logExp(LogConfigProvider.joinKey("Wallet", "messageRemindSuccess", ""), "", "");
        // The lambda below needs an effectively final copy, because finalSupportType is reassigned
        // inside the loop.
        String finalSupportType1 = finalSupportType;
        callphoneButton.setOnClickListener(view -> {
            logEvent(LogConfigProvider.joinKey("Wallet", "messageRemindSuccess", ""), "finalSupportType=" + finalSupportType1, "");
            try {
                if ("default".equals(finalSupportType1)) {
                    if (TextUtils.equals("XiaoXun", DeviceInfo.getBrand())) {
                        // On the listed brand the launcher's chat activity is tried first, and the
                        // dialer contacts screen is the fallback if starting it throws.
                        try {
                            Intent intent = new Intent();
                            intent.setClassName("com.xxun.xunlauncher",
                                    "com.xxun.xunlauncher.ui.activity.MainActivityMid");
                            intent.putExtra("packageName", "com.xxun.watch.xunchatroom");
                            startActivity(intent);
                        } catch (Exception e) {
                            Intent dialerIntent = new Intent();
                            dialerIntent.setClassName("com.xiaoxun.dialer", "com.xiaoxun.dialer.sprdcontact.XiaoXunContacts");
                            startActivity(dialerIntent);
                        }
                    } else {
                        Intent intent = new Intent();
                        // 启动到联系人列表页面
                        intent.setAction(Intent.ACTION_PICK);
                        intent.addCategory(Intent.CATEGORY_DEFAULT);
                        // data type: 表示显示phone数据
                        intent.setType("vnd.android.cursor.dir/phone_v2");
                        startActivity(intent);
                    }
                } else {
                    // Types other than default close the screen rather than place a call.
                    finish();
                }
            } catch (Exception e) {
                e.printStackTrace();
                finish();
            }
        });
    }

}
