/*
 * Confirmation screen for a person whose name and avatar URL arrive in the intent. Without a name,
 * it shows the error view and closes at once. Otherwise it shows the name with either the loaded
 * avatar or a default picture. The done button calls requestInviteByShare and logs the tap.
 */
package com.alipay.watch.social;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alipay.watch.common.utils.ImageLoader;
import com.eg.android.AlipayGphone.x.R;

public class SocialAddParentActivity extends SocialBaseActivity {
    private String  avatar;
    private String   name;

    private ImageView avatarView;
    private ImageView defaultAvatarView;
    private TextView nameView;
    private TextView doneButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.social_add_parent);
        avatarView = (ImageView) findViewById(com.huawei.alipay.R.id.iv_avatar);
        defaultAvatarView = (ImageView) findViewById(R.id.iv_avatar_default);
        nameView = (TextView) findViewById(com.huawei.alipay.R.id.tv_name);
        doneButton = (TextView) findViewById(R.id.btn_done);

        Intent intent = this.getIntent();
        if (null != intent) {
            avatar = intent.getStringExtra("avatar");
            name = intent.getStringExtra("name");
        }

        // The return keeps the done button from being wired on a screen that is already closing.
        if(TextUtils.isEmpty(name)){
            showErrorView();
            finish();
            return;
        } else {
            nameView.setText(name);
            // The two image views swap visibility so that only one avatar shows at a time.
            if (TextUtils.isEmpty(avatar)) {
                avatarView.setVisibility(View.INVISIBLE);
                defaultAvatarView.setVisibility(View.VISIBLE);

            } else {
                defaultAvatarView.setVisibility(View.GONE);
                avatarView.setVisibility(View.VISIBLE);

                ImageLoader.loadImage(avatar, avatarView);
            }
        }

        doneButton.setOnClickListener((v) -> {
            requestInviteByShare();
            logEvent("Social_AddParent_Done_Clk");
        });
    }
}
