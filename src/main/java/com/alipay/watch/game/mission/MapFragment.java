/*
 * Hosts the libGDX game map as a fragment. onCreateView creates a GamePlay, stores it on the
 * activity, registers it with GameManager and returns the rendering view from initializeForView.
 * Showing and attaching go through a FragmentWrapper.
 */
package com.alipay.watch.game.mission;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alipay.watch.log.BehaviorLogger;
import com.alipay.watch.game.GameActivity;
import com.alipay.watch.game.GameManager;
import com.alipay.watch.game.GamePlay;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidFragmentApplication;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class MapFragment extends AndroidFragmentApplication implements SwitchableView {
    private FragmentWrapper wrapper;

    public MapFragment() {
        wrapper = new FragmentWrapper(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the libGDX static backend fields after destroy means they no longer point at
        // this fragment's torn-down application.
        Gdx.app = null;
        Gdx.graphics = null;
        Gdx.audio = null;
        Gdx.files = null;
        Gdx.input = null;
        Gdx.net = null;
    }

    @Override
    public void onResume() {
        // draw one frame shortly after resuming
        ExecutorService drawExecutor = Executors.newSingleThreadExecutor();
        // A single-thread executor runs DrawFrameTask on its own thread. shutdown() still lets
        // that submitted task finish, and the thread ends afterwards.
        drawExecutor.submit(new DrawFrameTask(this));
        drawExecutor.shutdown();
        try {
            // A throwable from the base resume is caught, so the frame task already submitted
            // still runs.
            super.onResume();
        } catch(Throwable e) {

        }
    }

    @Override
    public void setVisible(boolean visible) {
        wrapper.setVisible(visible);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        GameActivity activity = (GameActivity) getActivity();
        GamePlay app = new GamePlay(activity);
        activity.setGamePlay(app);
        // The GamePlay is set on the activity before the view is created, and registered with
        // GameManager after.
        View v = this.initializeForView(app);
        GameManager.getInstance().register(app);
        return v;
    }

    @Override
    public SwitchableView attach(int resId, GameActivity activity, boolean visible) {
        return wrapper.attach(resId, activity, visible);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            BehaviorLogger.logEvent("QZGame_game_map", "");
        }
    }
}
