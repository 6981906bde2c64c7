/*
 * Shows the account overview as a RecyclerView list whose adapter is handed the presenter. The
 * presenter delivers the entries, the account result and the real-name flag through
 * showAccountInfo. Each resume refreshes the avatar from PersonalCenterManager. An account error
 * closes the page after passing the message on.
 */
package com.alipay.watch.member.personal.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alipay.payinnovation.common.service.facade.watchappcenter.model.StaticAppConfigVO;
import com.alipay.payinnovation.core.model.profile.ProfileQueryAccountInfoResult;
import com.alipay.watch.common.activities.DialogMicroActivity;
import com.alipay.watch.common.ui.auto.AutoPxItemDecoration;
import com.alipay.watch.account.PersonalCenterManager;
import com.alipay.watch.member.personal.ui.adapter.AccountInfoAdapter;
import com.alipay.watch.member.personal.view.RecycleviewLinearLayoutManager;
import com.alipay.watch.personalcenter.presenter.PersonalCenterPresenter;
import com.alipay.watch.account.view.AccountInfoView;
import com.alipay.watch.personalcenter.R;

import java.util.List;

public class PersonalCenterActivity extends DialogMicroActivity<PersonalCenterPresenter> implements AccountInfoView {
    private RecyclerView recyclerView;
    private AccountInfoAdapter adapter;

    @Override
    protected PersonalCenterPresenter initPresenter() {
        return new PersonalCenterPresenter(this);
    }

    @Override
    protected void createView() {
        setContentView(R.layout.activity_personal_center);
        recyclerView = (RecyclerView) findViewById(R.id.rv_personal_center);
        recyclerView.setLayoutManager(new RecycleviewLinearLayoutManager(this));
        adapter = new AccountInfoAdapter(getPresenter());
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new AutoPxItemDecoration());
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // Reads the avatar URL again on every resume so that a change made on another page
            // shows on return. Any failure is only printed, and the rest of the list stays as it
            // is.
            adapter.updateAvatar(PersonalCenterManager.getInstance().getChildAvatarUrl());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showAccountInfo(List<StaticAppConfigVO> userList, ProfileQueryAccountInfoResult accountInfoResult, boolean hasRealName) {
        // Makes the list visible and then hands the entries, the account result and the real-name
        // flag to the adapter in one update.
        recyclerView.setVisibility(View.VISIBLE);
        adapter.updateData(userList, accountInfoResult, hasRealName);
    }

    @Override
    public void showAccountError(String errMsg) {
        // The error text goes under key_content_txt in a JSON object handed to newIntent. Any
        // exception while storing it is ignored, so the page still closes even if the message
        // could not be set.
        org.json.alipay.JSONObject jsonObject = new org.json.alipay.JSONObject();
        try {
            jsonObject.a("key_content_txt", (Object) errMsg);
        } catch (Throwable ignored) {
        }
        newIntent(jsonObject);
        finish();
    }

}
