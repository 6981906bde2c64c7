/*
 * Shows the collection bag: four scene groups (woods, desert, grassland, polar), each with a logo,
 * a progress bar, a title and a grid of collectable gadget cells. onCreateView builds every group
 * once through setupViews and bindGroup. updateGroup then refreshes one group's counts from a
 * MagicBag and records whether it is complete. Clicking a collected item, or the logo of a
 * complete group, opens the "MAP_UI" fragment through UiStackManager. The close button or a swipe
 * closes the bag. Visibility and attaching are handed to a FragmentWrapper.
 */
package com.alipay.watch.game.mission;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.os.Bundle;
import android.os.Handler;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alipay.watch.log.BehaviorLogger;
import com.alipay.watch.game.EventBus;
import com.alipay.watch.game.GameActivity;
import com.alipay.watch.game.NamedPayload;
import com.alipay.watch.game.map.SceneType;
import com.alipay.watch.game.map.gadget.GadgetAttr;
import com.alipay.watch.game.map.gadget.GadgetConfig;
import com.alipay.watch.game.magicbag.MagicBag;
import com.badlogic.gdx.audio.Music;
import com.eg.android.AlipayGphone.x.R;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;
import java.util.Stack;

public class BagFragment extends Fragment implements SwitchableView, View.OnClickListener, GameActivity.TouchListener {
    GameActivity activity;

    /**
     * Grid cells keyed by gadget id, filled by bindGroup for collectable gadgets only.
     */
    SparseArray<View> itemViews;

    private HashMap<SceneType, View> groupViews;
    private HashMap<SceneType, ImageView> logoViews;
    HashMap<SceneType, ProgressBar> progressBars;
    private HashMap<SceneType, TextView> titleViews;
    /**
     * Written by updateGroup and read by openGroupIfComplete; it is the only gate on opening a
     * group's medal.
     */
    private HashMap<SceneType, Boolean> groupComplete;
    private HashMap<SceneType, Integer> groupTitleRes;
    /**
     * Zero saturation makes this a grayscale filter; it is built once and applied to the logos of
     * incomplete groups.
     */
    ColorMatrixColorFilter grayFilter;
    /**
     * Each collectable is worth 100 units on its group's bar. With 5 collectables the max is 500,
     * and 3 collected shows 300.
     */
    private final int progressPerItem = 100;
    Music bgMusic;
    private FragmentWrapper wrapper = new FragmentWrapper(this);
    private Handler handler = new Handler();
    ScrollView rootScroll;

    public BagFragment() {
        ColorMatrix cm = new ColorMatrix();
        cm.setSaturation(0);
        grayFilter = new ColorMatrixColorFilter(cm);
    }

    /**
     * Music is stopped before the fragment is hidden. The stack size is checked only after hide(),
     * so UI_CLOSE fires when exactly one shown view is left.
     */
    private void closeBag() {
        if (bgMusic != null && bgMusic.isPlaying()) {
            bgMusic.stop();
        }
        UiStackManager.getInstance().hide(this);
        if(UiStackManager.getInstance().getShownStack().size() == 1) {
            EventBus.getInstance().dispatch(new NamedPayload("UI_CLOSE", this));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    public void postClose() {
        // The Handler is bound to the looper of the thread that built this fragment, so
        // BagRefreshRunnable runs later on that thread, not inside the caller.
        handler.post(new BagRefreshRunnable(this));
    }

    @Override
    public void onClick(View v) {
        // The GamePlay comes from the activity; in the shown code, MapFragment.onCreateView is
        // where it is set.
        MagicBag bag = activity.getGamePlay().getCollectionStore();
        Object flag = v.getTag();
        // Only item cells carry an Integer tag (the gadget id set in bindGroup); logos and the
        // close button are told apart by view id.
        if (flag instanceof Integer) {
            int gadgetId = (int) flag;
            // Clicks on items not yet collected, or made while there is no store, do nothing.
            if (bag != null && bag.getCollectedIds().contains(gadgetId)) {
                MapUiFragment mapFrag = (MapUiFragment) UiStackManager.getInstance().showByName("MAP_UI");
                mapFrag.showCollectable(gadgetId, true);
            }
        } else {
            if (v.getId() == R.id.iv_logo_group1) {
                openGroupIfComplete(SceneType.WOODS);
            } else if (v.getId() == R.id.iv_logo_group2) {
                openGroupIfComplete(SceneType.DESERT);
            } else if (v.getId() == R.id.iv_logo_group3) {
                openGroupIfComplete(SceneType.GRASSLAND);
            } else if (v.getId() == R.id.iv_logo_group4) {
                openGroupIfComplete(SceneType.POLAR);
            } else if (v.getId() == R.id.notice_bar_btn) {
                closeBag();
            }
        }
    }

    @Override
    public void setVisible(boolean visible) {
        wrapper.setVisible(visible);
    }

    private void setupViews(View v) {
        // This set is used only to size itemViews.
        Set<Integer> collectableIds = com.alipay.watch.game.GadgetConfig.getIdsByAttr(GadgetAttr.COLLECTABLE);
        itemViews = new SparseArray<View>(collectableIds.size());
        groupViews = new HashMap<SceneType, View>();
        logoViews = new HashMap<SceneType, ImageView>();
        progressBars = new HashMap<SceneType, ProgressBar>();
        titleViews = new HashMap<SceneType, TextView>();
        groupComplete = new HashMap<SceneType, Boolean>();
        groupTitleRes = new HashMap<SceneType, Integer>();
        groupTitleRes.put(SceneType.WOODS, R.string.bag_group_title_woods);
        groupTitleRes.put(SceneType.DESERT, R.string.bag_group_title_desert);
        groupTitleRes.put(SceneType.GRASSLAND, R.string.bag_group_title_grassland);
        groupTitleRes.put(SceneType.POLAR, R.string.bag_group_title_polar);
        // Each bindGroup call fills the maps created above, so they must exist first.
        bindGroup(v, SceneType.WOODS, R.id.ll_group1, R.id.iv_logo_group1);
        bindGroup(v, SceneType.DESERT, R.id.ll_group2, R.id.iv_logo_group2);
        bindGroup(v, SceneType.GRASSLAND, R.id.ll_group3, R.id.iv_logo_group3);
        bindGroup(v, SceneType.POLAR, R.id.ll_group4, R.id.iv_logo_group4);

        Button btn = (Button) v.findViewById(R.id.btn_share_bag);
        btn.setVisibility(View.GONE);

        btn = (Button) v.findViewById(R.id.notice_bar_btn);
        btn.setOnClickListener(this);
    }

    @Override
    public void onSwipe() {
        closeBag();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = (GameActivity) this.getActivity();
        // Registering as a touch listener is what lets onSwipe close the bag.
        activity.addTouchListener(this);
        View v = inflater.inflate(R.layout.frag_bag, container, false);
        rootScroll = (ScrollView) v.findViewById(R.id.sv_root);
        // setupViews fills the per-group maps; updateGroup and openGroupIfComplete read them and
        // need them in place first.
        setupViews(v);

        return v;
    }


    private void bindGroup(View v, SceneType group, int containerId, int logoId) {
        View group1 = v.findViewById(containerId);
        groupViews.put(group, group1);

        ImageView logo = (ImageView) v.findViewById(logoId);
        logo.setOnClickListener(this);
        logoViews.put(group, logo);

        Set<Integer> gadgets = new HashSet<>();
        collectGroupGadgets(group, gadgets);
        ProgressBar pgb = (ProgressBar) group1.findViewById(R.id.pgb_group);
        // The max is the number of collectables in this scene times progressPerItem; a scene with
        // none gets a max of 0.
        pgb.setMax(gadgets.size() * progressPerItem);
        progressBars.put(group, pgb);

        TextView title = (TextView) group1.findViewById(R.id.tv_bag_group_title);
        titleViews.put(group, title);

        Set<Integer> ids = com.alipay.watch.game.GadgetConfig.getIdsByScene(group);

        // The grid is found by its tag inside this group's container, not by id.
        GridLayout container = (GridLayout) group1.findViewWithTag("gridContainer");
        for (int id : ids) {
            GadgetConfig gadget = com.alipay.watch.game.GadgetConfig.getGadget(id);
            // Gadgets without the COLLECTABLE attribute get no cell.
            if (gadget.attr != GadgetAttr.COLLECTABLE) {
                continue;
            }
            View item = getLayoutInflater().inflate(R.layout.bag_item, container, false);
            // Each cell gets a fresh generated id, because every cell is inflated from the same
            // layout.
            item.setId(View.generateViewId());
            // This Integer tag is what onClick reads as the gadget id.
            item.setTag(id);
            item.setOnClickListener(this);
            itemViews.put(id, item);
            container.addView(item);

            ImageView icon = (ImageView) item.findViewWithTag("itemIcon");
            // The icon is looked up by drawable name from the gadget config at run time.
            int collectableDrawableRes = getResources().getIdentifier(gadget.icon,
                    "drawable", getActivity().getPackageName());
            icon.setImageResource(collectableDrawableRes);
        }

    }

    @Override
    public boolean isActive() {
        try {
            Stack<SwitchableView> clone = UiStackManager.getInstance().getShownStack();
            if (clone.size() > 0) {
                // True only when this fragment is the top of the shown stack; an empty stack or
                // any throwable gives false.
                if (clone.peek() == this) {
                    return true;
                }
            }
            return false;
        } catch (Throwable e) {

        }
        return false;
    }

    private void collectGroupGadgets(SceneType group, Set<Integer> gadgets) {
        // The result is the scene's ids intersected with all collectable ids.
        gadgets.addAll(com.alipay.watch.game.GadgetConfig.getIdsByScene(group));
        gadgets.retainAll(com.alipay.watch.game.GadgetConfig.getIdsByAttr(GadgetAttr.COLLECTABLE));
    }

    /**
     * A group not yet passed through updateGroup has no entry in groupComplete and counts as
     * incomplete.
     */
    private void openGroupIfComplete(SceneType group) {
        if (Boolean.TRUE.equals(groupComplete.get(group))) {
            MapUiFragment f = (MapUiFragment) UiStackManager.getInstance().showByName("MAP_UI");
            f.showMedal(group, true);
        }
    }

    public void updateGroup(SceneType group, MagicBag store) {
        Set<Integer> gadgets = new HashSet<>();
        Set<Integer> ids = store.getIdsForScene(group);
        collectGroupGadgets(group, gadgets);
        ImageView logo = logoViews.get(group);
        // A group counts as complete when the store's id count for the scene equals its
        // collectable count. For example, 5 of 5 clears the gray filter, while 4 of 5 keeps it
        // gray and leaves groupComplete false.
        if (ids.size() == gadgets.size()) {
            logo.setColorFilter(null);
        } else {
            logo.setColorFilter(grayFilter);
        }
        groupComplete.put(group, ids.size() == gadgets.size());
        TextView txtView = titleViews.get(group);
        // The title string is formatted with the collected count and the total, e.g. 3 and 5.
        txtView.setText(getResources().getString(groupTitleRes.get(group), ids.size(), gadgets.size()));
        ProgressBar pgb = progressBars.get(group);
        // This uses the same per-item scale as the max set in bindGroup, so the bar is full
        // exactly when the counts match.
        pgb.setProgress(ids.size() * progressPerItem);
    }

    @Override
    public SwitchableView attach(int resId, GameActivity activity, boolean visible) {
        return wrapper.attach(resId, activity, visible);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            BehaviorLogger.logExposureWithValue("QZGame_game_bag", "");
        } else {
            if (rootScroll != null) {
                // Hiding resets the scroll, so the next time the bag is shown it starts at the
                // top; rootScroll is null until onCreateView runs.
                rootScroll.scrollTo(0, 0);
            }
        }
    }
}
