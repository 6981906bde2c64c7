/*
 * Adds a SwitchableView to an activity and shows or hides it with fragment transactions; both
 * methods cast the wrapped view, so it must be a Fragment.
 */
package com.alipay.watch.game.mission;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alipay.watch.game.GameActivity;

public class FragmentWrapper implements SwitchableView {
    private SwitchableView view;

    public FragmentWrapper(SwitchableView view) {
        this.view = view;
    }

    /**
     * The fragment is added only while it has no activity yet, so repeated calls do nothing; a
     * hidden start puts the hide in the same transaction as the add. Any thrown error is swallowed
     * and the wrapped view is still returned.
     */
    @Override
    public SwitchableView attach(int resId, GameActivity activity, boolean visible) {
        try {
            if (view != null) {
                Fragment f = (Fragment) view;
                if (f.getActivity() == null) {
                    FragmentManager fm = activity.getSupportFragmentManager();
                    FragmentTransaction ft = fm.beginTransaction();
                    ft.add(resId, f);
                    if (!visible) {
                        ft.hide(f);
                    }
                    ft.commit();
                }
            }
        } catch (Throwable e) {

        }
        return view;
    }

    /**
     * Does nothing until the fragment has an activity; after that each call commits one show or
     * hide transaction on that activity's fragment manager.
     */
    @Override
    public void setVisible(boolean visible) {
        try {
            if (view != null) {
                Fragment f = (Fragment) view;
                if (f.getActivity() != null) {
                    FragmentManager fm = f.getActivity().getSupportFragmentManager();
                    FragmentTransaction ft = fm.beginTransaction();
                    if (visible) {
                        ft.show(f);
                    } else {
                        ft.hide(f);
                    }
                    ft.commit();
                }
            }
        } catch (Throwable e) {

        }
    }
}
