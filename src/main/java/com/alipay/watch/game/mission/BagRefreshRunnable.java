/*
 * Refreshes a BagFragment's bag screen. It plays the open-bag sound, and plays a guide narration
 * once when its memory flag is set. It then redraws the notice button, the total count, the four
 * scene groups, and each item's icon tint and count badge. The item whose id matches the saved
 * "gadgetTriggered" memory gets a scroll into view and a pulse animation. Its listener receives
 * the scene progress read before the animation ends. It reads and writes the fragment's fields
 * directly, so the fragment's view, itemViews and progressBars must already be set up when it
 * runs.
 */
package com.alipay.watch.game.mission;

import android.graphics.Rect;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alipay.watch.device.GameSave;
import com.alipay.watch.game.GamePlay;
import com.alipay.watch.game.magicbag.MagicBag;
import com.alipay.watch.game.map.SceneType;
import com.alipay.watch.game.map.gadget.GadgetConfig;
import com.eg.android.AlipayGphone.x.R;

class BagRefreshRunnable implements Runnable {
    final BagFragment fragment;
    
    BagRefreshRunnable(BagFragment fragment) {
        this.fragment = fragment;
    }
    
    public void run() {
        if (fragment.activity != null) {
            GamePlay gamePlay = fragment.activity.getGamePlay();
            if (gamePlay != null) {
                gamePlay.playSound("audio/open_bag.mp3");
            }
            
            if (GameSave.hasMemory("play_guide_narration")) {
                // The flag is removed before the narration starts, so the narration plays only
                // once per time the flag is set.
                GameSave.removeMemory("play_guide_narration");
                // gamePlay here may be null, so the sound is looked up only when it is present.
                fragment.bgMusic = gamePlay != null ? gamePlay.getSound("audio/guide_narration3.mp3") : null;
                if (fragment.bgMusic != null) {
                    fragment.bgMusic.play();
                }
            }
        }
        
        // Nothing to refresh without the activity and its game play.
        if (fragment.activity == null || fragment.activity.getGamePlay() == null) {
            return;
        }
        // Read again from the activity, now known to be present.
        MagicBag collectionStore = fragment.activity.getGamePlay().getCollectionStore();
        
        Button noticeBtn = (Button) fragment.getView().findViewById(R.id.notice_bar_btn);
        // The notice button is shown only while nothing has been collected.
        if (collectionStore.getCollectedIds().size() > 0) {
            noticeBtn.setVisibility(View.INVISIBLE);
        } else {
            noticeBtn.setVisibility(View.VISIBLE);
        }
        
        TextView tvCount = (TextView) fragment.getView().findViewById(R.id.tv_bag_count);
        tvCount.setText(String.valueOf(collectionStore.getTotal()));
        
        fragment.updateGroup(SceneType.WOODS, collectionStore);
        fragment.updateGroup(SceneType.DESERT, collectionStore);
        fragment.updateGroup(SceneType.GRASSLAND, collectionStore);
        fragment.updateGroup(SceneType.POLAR, collectionStore);
        
        // -1 is kept when no gadget memory exists, so no item is highlighted unless an item id
        // equals -1.
        int gadgetTriggered = -1;
        if (GameSave.hasMemory("gadgetTriggered")) {
            gadgetTriggered = (Integer) GameSave.getMemory("gadgetTriggered");
        }
        
        // itemViews is walked by index, and keyAt gives the item id that each view is keyed under.
        for (int i = 0; i < fragment.itemViews.size(); i++) {
            int itemId = fragment.itemViews.keyAt(i);
            View itemView = fragment.itemViews.get(itemId);
            int count = collectionStore.getCount(itemId);
            ImageView itemIcon = (ImageView) itemView.findViewWithTag("itemIcon");
            // Items with a zero count are drawn through the fragment's gray filter; a count of one
            // or more clears the filter.
            itemIcon.setColorFilter(count > 0 ? null : fragment.grayFilter);
            
            Button itemCount = (Button) itemView.findViewWithTag("itemCount");
            if (count > 0) {
                itemCount.setVisibility(View.VISIBLE);
                itemCount.setText(String.valueOf(count));
            } else {
                itemCount.setVisibility(View.INVISIBLE);
            }
            
            if (itemId == gadgetTriggered) {
                GadgetConfig gadget = com.alipay.watch.game.GadgetConfig.getGadget(itemId);
                Rect rect = new Rect();
                // Posting the scroll onto rootScroll runs it in a later message, after the current
                // refresh.
                fragment.rootScroll.post(new ScrollToViewRunnable(this, itemView, rect));
                // Scales from 1.0 to 1.2 around the icon's centre for 500 ms, then reverses once,
                // so the icon grows and shrinks back over about 1000 ms in total.
                ScaleAnimation anim = new ScaleAnimation(1.0f, 1.2f, 1.0f, 1.2f,
                        Animation.RELATIVE_TO_SELF, 0.5f, 
                        Animation.RELATIVE_TO_SELF, 0.5f);
                anim.setDuration(500);
                anim.setRepeatCount(1);
                anim.setRepeatMode(Animation.REVERSE);
                itemIcon.startAnimation(anim);
                // The scene's progress is captured now, before the listener runs, so the listener
                // gets the value from before the refresh.
                int oldProgress = fragment.progressBars.get(gadget.scene).getProgress();
                anim.setAnimationListener(new ButtonAnimationListener(this, itemCount, count, gadget, oldProgress));
            }
        }
    }
}
