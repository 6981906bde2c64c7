/*
 * Points the shared fragment stack manager at the activity, then registers the map, map UI, bag
 * and mission fragments, each with its container view and a tag.
 */
package com.alipay.watch.game;

import com.alipay.watch.game.mission.BagFragment;
import com.alipay.watch.game.mission.MapFragment;
import com.alipay.watch.game.mission.MapUiFragment;
import com.alipay.watch.game.mission.MissionFragment;
import com.alipay.watch.game.mission.UiStackManager;
import com.eg.android.AlipayGphone.x.R;

class SetupFragmentsRunnable implements Runnable {

    final GameActivity activity;

    SetupFragmentsRunnable(GameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        UiStackManager stackManager = UiStackManager.getInstance();
        stackManager.setActivity(this.activity);
        // Only the map fragment gets true as its last argument; the map UI, bag and mission
        // fragments get false.
        stackManager.addView(R.id.fl_map, new MapFragment(), "MAP", true);
        stackManager.addView(R.id.rl_map_ui, new MapUiFragment(), "MAP_UI", false);
        stackManager.addView(R.id.rl_bag, new BagFragment(), "BAG", false);
        stackManager.addView(R.id.rl_mission, new MissionFragment(), "MISSION", false);
    }
}
