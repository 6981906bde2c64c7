/*
 * Binds a bubble DTO to an energy bubble view when run, storing the data first and then calling
 * refreshBubble so the redraw reads the new value.
 */
package com.alipay.watch.forest.ui;

import com.alipay.watch.forest.rpc.model.EnergyBubbleDTO;

class BubbleAssignRunnable implements Runnable {
    final ForestTreePage.EnergyBubbleView bubble;
    final EnergyBubbleDTO bubbleDto;

    BubbleAssignRunnable(ForestTreePage.EnergyBubbleView bubble, EnergyBubbleDTO bubbleDto) {
        this.bubble = bubble;
        this.bubbleDto = bubbleDto;
    }

    @Override
    public void run() {
        this.bubble.bubble = (this.bubbleDto);
        this.bubble.refreshBubble();
    }
}
