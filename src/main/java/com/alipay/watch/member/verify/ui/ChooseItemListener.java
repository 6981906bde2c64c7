/*
 * Forwards a character selection from the input adapter to the presenter by passing its index to
 * setNameIndex.
 */
package com.alipay.watch.member.verify.ui;

import com.alipay.watch.member.verify.ui.chooseName.CharacterSelectListener;

class ChooseItemListener implements CharacterSelectListener {
    private final CheckNameActivity activity;

    ChooseItemListener(CheckNameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCharacterSelected(int index) {
        activity.getPresenter().setNameIndex(index);
    }
}
