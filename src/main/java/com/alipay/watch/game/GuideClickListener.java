package com.alipay.watch.game;

import com.badlogic.gdx.scenes.scene2d.InputEvent;

/**
 * Any click on the opening marks all narrations as done.
 */
class GuideClickListener extends com.badlogic.gdx.scenes.scene2d.utils.b_2 {

    final OpeningScene owner;

    GuideClickListener(OpeningScene owner) {
        this.owner = owner;
    }

    @Override
    public void b(InputEvent ev, float x, float y) {
        super.b(ev, x, y);
        owner.markNarrationsDone();
    }
}
