package com.alipay.watch.game;

/**
 * Final callback in the dice sequence: hides the dice UI and transitions
 * to the {@link GamePlay.State#MAP_MOVE} game state.
 */
class MapMoveRunnable implements Runnable {

    final DiceLandRunnable holder;

    MapMoveRunnable(DiceLandRunnable holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        // The next dice, the move text and the overlay are all hidden before MAP_MOVE, so no dice
        // UI is left over the map.
        holder.nextDice.setVisible(false);
        holder.diceImage.setVisible(false);
        holder.outer.screen.overlay.setVisible(false);
        holder.outer.screen.gamePlay.transitionTo(GamePlay.State.MAP_MOVE);
    }
}
