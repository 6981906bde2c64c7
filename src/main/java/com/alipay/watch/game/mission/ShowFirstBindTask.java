/*
 * Reuses the owner's dice tip panel to announce the first-binding bonus. It sets the panel's
 * background, title and "+bonus" button text, then posts DismissFirstBindTask on the owner's
 * handler to close the UI after 2000 ms. ShowParentBonusTask fills the same views, so whichever
 * runs last decides what is shown.
 */
package com.alipay.watch.game.mission;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.eg.android.AlipayGphone.x.R;

class ShowFirstBindTask implements Runnable {
    final MapUiFragment owner;
    final int bonus;

    ShowFirstBindTask(MapUiFragment owner, int bonus) {
        this.owner = owner;
        this.bonus = bonus;
    }

    @Override
    public void run() {
        owner.diceTip.setVisibility(View.VISIBLE);
        ImageView getDiceBg = (ImageView) owner.diceTip.findViewById(R.id.iv_get_dice_background);
        getDiceBg.setImageResource(R.drawable.first_bind_bonus_bg);
        TextView tvGetDiceTitle = (TextView) owner.diceTip.findViewById(R.id.tv_get_dice_title);
        tvGetDiceTitle.setText(R.string.first_binding_completed);
        Button btnGetDice = (Button) owner.diceTip.findViewById(R.id.get_dice_btn);
        btnGetDice.setText("+" + bonus);
        owner.handler.postDelayed(new DismissFirstBindTask(this), 2000);
    }
}
