/*
 * Keeps one process-wide record of the game's views, each registered by name with its container
 * id, and a stack of the shown views with the most recently shown on top. show and hide set a
 * view's visibility and its place in the stack, and show also posts a task that raises the view's
 * container. setActivity and reset drop all registrations, so views must be added again
 * afterwards.
 */
package com.alipay.watch.game.mission;

import android.os.Handler;

import com.alipay.watch.game.GameActivity;

import java.util.HashMap;
import java.util.Stack;

public class UiStackManager {
    private static UiStackManager instance;

    GameActivity activity;

    private Stack<SwitchableView> shownStack;
    private Stack<SwitchableView> tempStack;
    HashMap<String, SwitchableView> viewsByName;
    HashMap<String, Integer> containerIdsByName;
    private Handler handler;

    private UiStackManager() {
        shownStack = new Stack<>();
        tempStack = new Stack<>();
        viewsByName = new HashMap<>();
        containerIdsByName = new HashMap<>();
        // The handler uses the looper of the thread that first calls getInstance, and
        // ShowTopRunnable tasks run there.
        handler = new Handler();
    }

    public static UiStackManager getInstance() {
        if (instance == null) {
            instance = new UiStackManager();
        }
        return instance;
    }

    public void setActivity(GameActivity activity) {
        this.activity = activity;
        viewsByName.clear();
        containerIdsByName.clear();
        shownStack.clear();
        tempStack.clear();
    }

    public SwitchableView show(SwitchableView next) {
        if (next != null) {
            next.setVisible(true);
        }
        updateStack(next, true);
        handler.post(new ShowTopRunnable(this, next));
        return next;
    }

    /**
     * Returns the live stack, not a copy.
     */
    public Stack<SwitchableView> getShownStack() {
        return shownStack;
    }

    public void reset() {
        activity = null;
        viewsByName.clear();
        containerIdsByName.clear();
        shownStack.clear();
        tempStack.clear();
    }

    public void addView(int containerId, SwitchableView view, String name, boolean visible) {
        // Nothing is registered without a usable activity; a visible view is pushed and a hidden
        // one is taken out of the stack.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        view = view.attach(containerId, activity, visible);
        viewsByName.put(name, view);
        containerIdsByName.put(name, containerId);
        updateStack(view, visible);
    }

    public SwitchableView showByName(String name) {
        SwitchableView view = viewsByName.get(name);
        show(view);
        return view;
    }

    public void hide(SwitchableView target) {
        if (target != null) {
            target.setVisible(false);
        }
        updateStack(target, false);
    }

    /**
     * Takes out the topmost occurrence of the view, keeping the others in order, then pushes it if
     * asked. Example: with A, B, C (C on top), showing B gives A, C, B; a view not in the stack
     * leaves the stack unchanged before any push.
     */
    private void updateStack(SwitchableView view, boolean push) {
        // remove existing showing view from the stack
        while (!shownStack.empty() && view != shownStack.peek()) {
            tempStack.push(shownStack.pop());
        }
        if (!shownStack.empty()) {
            shownStack.pop();
        }
        while (!tempStack.empty()) {
            shownStack.push(tempStack.pop());
        }

        if (push) {
            shownStack.push(view);
        }
    }
}
