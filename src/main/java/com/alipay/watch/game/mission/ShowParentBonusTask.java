/*
 * Reuses the owner's dice tip panel to announce a bonus from parents. It sets the panel's
 * background, title and "+bonus" button text, then posts DismissParentBonusTask on the owner's
 * handler to close the UI after 2000 ms. ShowFirstBindTask fills the same views, so whichever runs
 * last decides what is shown.
 */
package com.alipay.watch.game.mission;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.eg.android.AlipayGphone.x.R;

class ShowParentBonusTask implements Runnable {
    final MapUiFragment owner;
    final int bonus;

    ShowParentBonusTask(MapUiFragment owner, int bonus) {
        this.owner = owner;
        this.bonus = bonus;
    }

    @Override
    public void run() {
        owner.diceTip.setVisibility(View.VISIBLE);
        ImageView getDiceBg = (ImageView) owner.diceTip.findViewById(R.id.iv_get_dice_background);
        getDiceBg.setImageResource(R.drawable.get_dice_bg);
        TextView tvGetDiceTitle = (TextView) owner.diceTip.findViewById(R.id.tv_get_dice_title);
        tvGetDiceTitle.setText(R.string.encouraged_by_parents);
        Button btnGetDice = (Button) owner.diceTip.findViewById(R.id.get_dice_btn);
        btnGetDice.setText("+" + bonus);
        owner.handler.postDelayed(new DismissParentBonusTask(this), 2000);
    }
}
