/*
 * Feeds a RecyclerView with a personal-center list: an account header at position 0, one row per
 * app config, then a login-guide footer when logged in. updateData replaces all state and rebinds
 * every row, while updateAvatar patches only the header. View types 1000, 1001 and 1002 link
 * getItemViewType to onCreateViewHolder, and binding dispatches on the holder's class.
 */
package com.alipay.watch.member.personal.ui.adapter;

import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alipay.payinnovation.common.service.facade.watchappcenter.model.StaticAppConfigVO;
import com.alipay.payinnovation.core.model.profile.ProfileQueryAccountInfoResult;
import com.alipay.watch.event.MicroContext;

import java.util.ArrayList;
import java.util.List;

public class AccountInfoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final MicroContext pageView;
    private boolean showFooter;
    private boolean loggedIn;
    ProfileQueryAccountInfoResult accountInfo;
    private List<StaticAppConfigVO> appList = new ArrayList<>();

    public AccountInfoAdapter(MicroContext microContext) {
        this.pageView = microContext;
    }

    public void updateData(List<StaticAppConfigVO> appConfigList, ProfileQueryAccountInfoResult accountInfoResult, boolean loggedIn) {
        this.accountInfo = accountInfoResult;
        this.loggedIn = loggedIn;
        // The footer follows the login state, so it exists only while loggedIn is true.
        this.showFooter = loggedIn;
        this.appList.clear();
        this.appList.addAll(appConfigList);
        // The whole list is replaced and the item count may change, so every row is rebound.
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        if (viewType == 1000) {
            return new AccountHeaderViewHolder(viewGroup);
        }
        if (viewType == 1002) {
            return new FooterViewHolder(viewGroup);
        }
        return new PersonalCenterItemHolder(viewGroup);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof AccountHeaderViewHolder) {
            ((AccountHeaderViewHolder) viewHolder).bindAccount(this.pageView, this.loggedIn, this.accountInfo.childInfo);
        } else if (viewHolder instanceof PersonalCenterItemHolder) {
            // This skips past the header, so adapter position 1 maps to app index 0.
            int itemPosition = toAdapterPosition(position);
            PersonalCenterItemHolder itemHolder = (PersonalCenterItemHolder) viewHolder;
            // An index outside the app list leaves the row unbound instead of throwing.
            if (itemPosition >= 0 && itemPosition < this.appList.size()) {
                itemHolder.bindItem(this.pageView, this.appList.get(itemPosition), itemPosition);
            }
        } else if (viewHolder instanceof FooterViewHolder) {
            ((FooterViewHolder) viewHolder).bindLoginGuide(this.pageView, this.loggedIn);
        }
    }

    public void updateAvatar(String avatar) {
        ProfileQueryAccountInfoResult profileQueryAccountInfoResult = this.accountInfo;
        // No change is made when there is no child info, when the stored avatar is empty, or when
        // it already equals the new value.
        if (profileQueryAccountInfoResult == null || profileQueryAccountInfoResult.childInfo == null || TextUtils.isEmpty(this.accountInfo.childInfo.avatarUrl) || this.accountInfo.childInfo.avatarUrl.equals(avatar)) {
            return;
        }
        this.accountInfo.childInfo.avatarUrl = avatar;
        // Only the header at position 0 shows the avatar, so only that row is rebound.
        notifyItemChanged(0);
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return 1000;
        }
        // With 3 apps, positions 1 to 3 are items and position 4 is the footer. Without a footer
        // the count stops at 4, so position 4 is never requested.
        return position == this.appList.size() + 1 ? 1002 : 1001;
    }

    @Override
    public int getItemCount() {
        return this.showFooter ? this.appList.size() + 2 : this.appList.size() + 1;
    }

    private int toAdapterPosition(int position) {
        return position - 1;
    }
}
