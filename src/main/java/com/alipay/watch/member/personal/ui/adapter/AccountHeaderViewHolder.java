/*
 * Header row of the personal center list that shows either a prompt for users without an account,
 * or the child account's avatar, name and profile completion. AccountInfoAdapter creates this
 * holder for position 0 and calls bindAccount on every bind. bindAccount chooses which layouts are
 * visible and attaches click listeners, and every one of those listeners ends in the static
 * openChildAccount. That method packs the child account fields into a JSONObject and starts
 * another app through the MicroContext. Apart from the view references looked up once in the
 * constructor, the holder keeps no state of its own.
 */
package com.alipay.watch.member.personal.ui.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alipay.payinnovation.core.model.profile.ProfileQueryAccountChildInfo;
import de.hdodenhof.circleimageview.CircleImageView;
import com.alipay.watch.common.utils.ImageLoader;
import com.alipay.watch.event.MicroContext;
import com.alipay.watch.personalcenter.R;

import org.json.alipay.JSONObject;

public class AccountHeaderViewHolder extends RecyclerView.ViewHolder {
    private final RelativeLayout accountLayout;
    private final Button updateButton;
    private final RelativeLayout noAccountLayout;
    private final RelativeLayout hasAccountLayout;
    private final RelativeLayout toBeAddLayout;
    private final RelativeLayout completedLayout;
    private final CircleImageView avatarView;
    private final CircleImageView completedAvatarView;
    private final TextView nicknameView;
    private final TextView completedNicknameView;
    private final ProgressBar progressBar;
    private final TextView progressText;
    private final RelativeLayout integrityLayout;
    private final Button completeInfoButton;

    public AccountHeaderViewHolder(ViewGroup parent) {
        // Inflates with attachToRoot set to false, as RecyclerView requires; the parent only
        // supplies layout params.
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_personal_center_header, parent, false));
        this.accountLayout = (RelativeLayout) this.itemView.findViewById(R.id.rl_account);
        this.updateButton = (Button) this.itemView.findViewById(R.id.btn_update_account);
        this.noAccountLayout = (RelativeLayout) this.itemView.findViewById(R.id.rl_root_no_account);
        this.hasAccountLayout = (RelativeLayout) this.itemView.findViewById(R.id.rl_root_has_account);
        this.toBeAddLayout = (RelativeLayout) this.itemView.findViewById(R.id.rl_to_be_add);
        this.completedLayout = (RelativeLayout) this.itemView.findViewById(R.id.rl_completed);
        this.avatarView = (CircleImageView) this.itemView.findViewById(R.id.riv_head);
        this.completedAvatarView = (CircleImageView) this.itemView.findViewById(R.id.riv_head_completed);
        this.nicknameView = (TextView) this.itemView.findViewById(R.id.personal_tv_nickname);
        this.completedNicknameView = (TextView) this.itemView.findViewById(R.id.tv_nickname_completed);
        this.progressBar = (ProgressBar) this.itemView.findViewById(R.id.pb_progress);
        this.progressText = (TextView) this.itemView.findViewById(R.id.tv_progress);
        this.integrityLayout = (RelativeLayout) this.itemView.findViewById(R.id.rl_integrity);
        this.completeInfoButton = (Button) this.itemView.findViewById(R.id.btn_complete_info);
    }

    /**
     * Fills the params with the JSONObject's a method for string values and its b method for the
     * certified flag, then starts app "30000028". If an exception occurs while filling params, it
     * is printed and the launch still runs with whatever keys were already added.
     */
    static void openChildAccount(MicroContext page, ProfileQueryAccountChildInfo childInfo) {
        JSONObject params = new JSONObject();
        try {
            params.a("personal_center_child_account_avatar_url", (Object) childInfo.avatarUrl);
            params.a("personal_center_child_account_nick_name", (Object) childInfo.nickName);
            params.a("personal_center_child_account_username", (Object) childInfo.userName);
            params.a("personal_center_child_account_zid", (Object) childInfo.zid);
            params.b("personal_center_child_account_certified", childInfo.certified);
            params.a("personal_center_child_phone_num", (Object) childInfo.phoneNumber);
        } catch (Exception e) {
            e.printStackTrace();
        }
        page.startApp("30000028", params);
    }

    /**
     * When isLoggedIn is false, only the no-account layout and the upgrade button are touched, and
     * childInfo is simply handed to the listener. When isLoggedIn is true, childInfo is read
     * directly here, so it must not be null.
     */
    public void bindAccount(MicroContext page, boolean isLoggedIn, ProfileQueryAccountChildInfo childInfo) {
        String displayName;

        if (isLoggedIn) {
            this.hasAccountLayout.setVisibility(View.VISIBLE);
            this.noAccountLayout.setVisibility(View.GONE);
            // Image loading errors are printed and skipped so that the rest of the row still
            // binds.
            try {
                ImageLoader.loadImageInBackground(
                        childInfo.avatarUrl,
                        R.drawable.default_head_icon,
                        this.avatarView
                );
                ImageLoader.loadImageInBackground(
                        childInfo.avatarUrl,
                        R.drawable.default_head_icon,
                        this.completedAvatarView
                );
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The display name falls back from nickName to zid, then to userName, then to a "not
            // set" placeholder. For example, an empty nickName with zid "z1" shows "z1".
            if (!TextUtils.isEmpty(childInfo.nickName)) {
                displayName = childInfo.nickName;
            } else if (!TextUtils.isEmpty(childInfo.zid)) {
                displayName = childInfo.zid;
            } else if (!TextUtils.isEmpty(childInfo.userName)) {
                displayName = childInfo.userName;
            } else {
                displayName = "未设置";
            }

            // The listeners are created anew on every bind, so a recycled holder opens the account
            // that is bound now rather than an earlier one.
            this.accountLayout.setOnClickListener(new ChildInfoClick(this, page, childInfo));
            this.completeInfoButton.setOnClickListener(new ChildInfoAltClick(this, page, childInfo));
            this.completedLayout.setOnClickListener(new ChildInfoTapClick(this, page, childInfo));

            // Only a value of exactly 100 counts as complete: the progress area is hidden and the
            // name appears only in the completed layout. Any other value, such as 60, puts the
            // name in nicknameView, sets the bar to 60 and labels it "已完善 60%".
            if (childInfo.percent == 100) {
                this.integrityLayout.setVisibility(View.GONE);
                this.toBeAddLayout.setVisibility(View.GONE);
                this.completedLayout.setVisibility(View.VISIBLE);
                this.completedNicknameView.setText(displayName);
            } else {
                this.nicknameView.setText(displayName);
                this.progressBar.setProgress(childInfo.percent);
                this.toBeAddLayout.setVisibility(View.VISIBLE);
                this.completedLayout.setVisibility(View.GONE);
                this.integrityLayout.setVisibility(View.VISIBLE);
                this.progressText.setText("已完善 " + childInfo.percent + "%");
            }
        } else {
            // Only visibility and the upgrade listener change here; the name, avatar and progress
            // views keep whatever an earlier bind set.
            this.hasAccountLayout.setVisibility(View.GONE);
            this.noAccountLayout.setVisibility(View.VISIBLE);
            this.updateButton.setOnClickListener(new ChildInfoUpgradeClick(this, page, childInfo));
        }
    }
}
