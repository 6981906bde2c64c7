/*
 * Click handler for the add-more row that asks the presenter to refresh instead of acting itself;
 * it also keeps the holder it was built for.
 */
package com.alipay.watch.buscode.ui.adapter;

import android.view.View;

import com.alipay.watch.buscode.presenter.CardListPresenter;

class AddMoreClickListener implements View.OnClickListener {

    final AddMoreViewHolder holder;
    final CardListPresenter presenter;

    AddMoreClickListener(AddMoreViewHolder holder, CardListPresenter presenter) {
        this.holder = holder;
        this.presenter = presenter;
    }

    @Override
    public void onClick(View v) {
        presenter.onRefresh();
    }
}
