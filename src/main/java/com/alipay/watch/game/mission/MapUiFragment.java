/*
 * Hosts the map overlay panels (lamp event, trapped event, collectable, gadget detail, dice tip
 * and medal tip) above the game view. The public show methods never touch views themselves; each
 * posts a runnable to the fragment's Handler, so callers on any thread can trigger them.
 * resetViews hides every panel, cancels any running timers and calls UiStackManager.hide(this);
 * closeUi and onSwipe build on it and dispatch UI_CLOSE on the EventBus. Visibility and attaching
 * go through a FragmentWrapper, and onCreateView registers the fragment with GameActivity for
 * touch events.
 */
package com.alipay.watch.game.mission;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.alipay.watch.device.GameSave;
import com.alipay.watch.game.EventBus;
import com.alipay.watch.game.GameActivity;
import com.alipay.watch.game.NamedPayload;
import com.alipay.watch.game.map.SceneType;
import com.eg.android.AlipayGphone.x.R;

import java.util.Stack;

public class MapUiFragment extends Fragment implements GameActivity.TouchListener, SwitchableView {
    View lampEvent;
    /**
     * Nullable; resetViews cancels it only when set.
     */
    CountDownTimer lampTimer;
    View trappedEvent;
    CountDownTimer trappedTimer;
    View collectableEvent;
    View gadgetDetail;
    View diceTip;
    View medalTip;
    /**
     * onSwipe stops this player only when it is set and currently playing.
     */
    com.badlogic.gdx.audio.Music narrationPlayer = null;
    private FragmentWrapper presenter = new FragmentWrapper(this);
    /**
     * Created with the fragment, so it is bound to the Looper of the creating thread, and every
     * posted show runnable runs there.
     */
    Handler handler = new Handler();

    public void refreshLists() {
        this.handler.post(new ShowLampRunnable(this));
    }

    public void setVisible(boolean visible) {
        this.presenter.setVisible(visible);
    }

    public void onSwipe() {
        // The saved play_guide_narration entry is removed before any narration in progress is
        // stopped.
        GameSave.removeMemory("play_guide_narration");
        if (this.narrationPlayer != null && this.narrationPlayer.isPlaying()) {
            this.narrationPlayer.stop();
        }
        resetViews();
        // The stack is read after resetViews has called hide(this), so the size reflects the stack
        // after that call; UI_CLOSE goes out only when exactly one entry is left.
        if (UiStackManager.getInstance().getShownStack().size() == 1) {
            EventBus.getInstance().dispatch(new NamedPayload("UI_CLOSE", this));
        }
    }

    final void closeUi() {
        resetViews();
        // Unlike onSwipe, closeUi always dispatches UI_CLOSE, whatever the stack size.
        EventBus.getInstance().dispatch(new NamedPayload("UI_CLOSE", this));
    }

    final void resetViews() {
        // Every panel field is dereferenced below, so this may only run after onCreateView has
        // assigned them.
        UiStackManager.getInstance().hide(this);
        this.lampEvent.setVisibility(View.GONE);
        this.trappedEvent.setVisibility(View.GONE);
        this.collectableEvent.setVisibility(View.GONE);
        this.gadgetDetail.setVisibility(View.GONE);
        this.diceTip.setVisibility(View.GONE);
        this.medalTip.setVisibility(View.GONE);
        // Scroll positions are reset so the next reveal of these panels starts at the top.
        this.gadgetDetail.scrollTo(0, 0);
        this.medalTip.scrollTo(0, 0);
        // The timers stay null until a countdown is started, so each is cancelled only when
        // present.
        if (this.lampTimer != null) {
            this.lampTimer.cancel();
        }
        if (this.trappedTimer != null) {
            this.trappedTimer.cancel();
        }
    }

    public void showGadget(int id) {
        this.handler.post(new ShowFirstBindTask(this, id));
    }

    public void showDiceTip(int id) {
        this.handler.post(new ShowGadgetRunnable(this, id));
    }

    public void showTrapped(int time) {
        this.handler.post(new ShowParentBonusTask(this, time));
    }

    public boolean isActive() {
        try {
            Stack stack = UiStackManager.getInstance().getShownStack();
            // Size is checked before peek because peek on an empty Stack throws; an empty stack,
            // or any exception from the manager, reads as not active.
            return stack.size() > 0 && stack.peek() == this;
        } catch (Throwable th) {
            return false;
        }
    }

    /**
     * Every panel starts hidden and is revealed by the posted show runnables.
     */
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ((GameActivity) getActivity()).addTouchListener(this);
        View v = inflater.inflate(R.layout.map_ui, container, false);
        this.lampEvent = v.findViewById(R.id.lamp_event);
        this.lampEvent.setVisibility(View.GONE);
        this.trappedEvent = v.findViewById(R.id.trapped_event);
        this.trappedEvent.setVisibility(View.GONE);
        this.collectableEvent = v.findViewById(R.id.collectable_event);
        this.collectableEvent.setVisibility(View.GONE);
        this.gadgetDetail = v.findViewById(R.id.gadget_detail);
        this.gadgetDetail.setVisibility(View.GONE);
        this.diceTip = v.findViewById(R.id.get_dice_tip);
        this.diceTip.setVisibility(View.GONE);
        this.medalTip = v.findViewById(R.id.get_medal_tip);
        this.medalTip.setVisibility(View.GONE);
        return v;
    }

    /**
     * Delegates to the presenter and returns whatever SwitchableView it produces.
     */
    public SwitchableView attach(int id, GameActivity activity, boolean visible) {
        return this.presenter.attach(id, activity, visible);
    }

    public void startLampTimer(long time, int remainingTime) {
        // The arguments reach the runnable as (remainingTime, time), the reverse of this method's
        // parameter order.
        this.handler.post(new ShowTrapRunnable(this, remainingTime, time));
    }

    public void showCollectable(int id, boolean showCloseBtn) {
        this.handler.post(new GadgetDetailTask(this, id, showCloseBtn));
    }

    public void showMedal(SceneType sceneType, boolean showCloseBtn) {
        this.handler.post(new MedalShowRunnable(this, sceneType, showCloseBtn));
    }
}
