package com.alipay.watch.game;

import android.app.Activity;

/**
 * Holds the running board game: the GamePlay the map fragment built, and the activity showing it.
 */
public class GameManager {
    private static final GameManager INSTANCE = new GameManager();
    private GamePlay gamePlay;
    private Activity activity;

    public static GameManager getInstance() {
        return INSTANCE;
    }

    public void register(GamePlay gamePlay) {
        this.gamePlay = gamePlay;
        this.activity = gamePlay.getActivity();
    }

    /** Null when the game screen is gone; the game is dropped with it. */
    public void setActivity(Activity activity) {
        this.activity = activity;
        if (activity == null) {
            gamePlay = null;
        }
    }
}
