/*
 * Fills and shows the map fragment's gadget detail panel for one gadget, with name, description
 * and image from its config, and plays the collect sound. With hideControls the close button, find
 * text and count row are hidden; otherwise they show the bag total. When that total is exactly 1,
 * a hand animation, a scroll and a narration point the player to the close button. Any exception
 * ends the run silently, and the view changes made before it stay.
 */
package com.alipay.watch.game.mission;

import android.graphics.Rect;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.alipay.watch.device.GameSave;
import com.alipay.watch.game.GadgetConfig;
import com.alipay.watch.game.GameActivity;
import com.alipay.watch.game.GamePlay;
import com.alipay.watch.game.magicbag.MagicBag;
import com.eg.android.AlipayGphone.x.R;

class GadgetDetailTask implements Runnable {
    final MapUiFragment owner;
    final int gadgetId;
    final boolean hideControls;

    GadgetDetailTask(MapUiFragment owner, int gadgetId, boolean hideControls) {
        this.owner = owner;
        this.gadgetId = gadgetId;
        this.hideControls = hideControls;
    }

    @Override
    public void run() {
        try {
            // The sound is skipped when the fragment has no activity or the activity has no game
            // play.
            GameActivity activity = ((GameActivity) owner.getActivity());
            if (activity != null) {
                GamePlay play = activity.getGamePlay();
                if (play != null) {
                    play.playSound("audio/collect.mp3");
                }
            }
            owner.gadgetDetail.setVisibility(View.VISIBLE);
            TextView nameTxtView = (TextView) owner.gadgetDetail.findViewById(R.id.name_txt);
            TextView descTxtView = (TextView) owner.gadgetDetail.findViewById(R.id.desc_txt);
            com.alipay.watch.game.map.gadget.GadgetConfig config = GadgetConfig.getGadget(gadgetId);
            nameTxtView.setText(config.name);
            descTxtView.setText(config.description);
            ImageView gadgetDetailImg = (ImageView) owner.gadgetDetail.findViewById(R.id.gadget_detail_img);

            // The image is looked up by name: config.detailImage must match a drawable resource
            // name in the app's package.
            gadgetDetailImg.setImageResource(owner.getResources().getIdentifier(config.detailImage, "drawable", owner.getActivity().getPackageName()));
            GamePlay play = activity.getGamePlay();
            View shareButton = owner.gadgetDetail.findViewById(R.id.share_btn);
            shareButton.setVisibility(View.GONE);
            ImageView handGuidance = (ImageView) owner.gadgetDetail.findViewById(R.id.iv_guide_hand);
            Button gadgetCloseBtn = (Button) owner.gadgetDetail.findViewById(R.id.close_btn);
            // The listener is set only once per view, so later runs keep the first listener and
            // the play it was given.
            if (!gadgetCloseBtn.hasOnClickListeners()) {
                gadgetCloseBtn.setOnClickListener(new ShowBagClickListener(this, play));
            }
            TextView findTxtView = (TextView) owner.gadgetDetail.findViewById(R.id.find_txt);
            View linearLayout = owner.gadgetDetail.findViewById(R.id.ll_count_info);

            if (hideControls) {
                gadgetCloseBtn.setVisibility(View.GONE);
                findTxtView.setVisibility(View.GONE);
                linearLayout.setVisibility(View.GONE);
                handGuidance.setVisibility(View.INVISIBLE);
                handGuidance.clearAnimation();
            } else {
                gadgetCloseBtn.setVisibility(View.VISIBLE);
                findTxtView.setVisibility(View.VISIBLE);
                linearLayout.setVisibility(View.VISIBLE);
                MagicBag bag = play.getCollectionStore();
                TextView tvTotalCount = (TextView) linearLayout.findViewById(R.id.tv_total_count);
                tvTotalCount.setText(String.valueOf(bag.getTotal()));

                // A total of 1 means this is the first gadget in the bag, so the guidance runs;
                // other totals hide the hand and stop its animation.
                if (bag.getTotal() == 1) {
                    final Rect scrollBounds = new Rect();
                    // Posting waits until the view has been laid out before scrolling; the empty
                    // Rect is passed to the runnable.
                    owner.gadgetDetail.post(new ScrollToButtonRunnable(this, gadgetCloseBtn, scrollBounds));
                    handGuidance.setVisibility(View.VISIBLE);
                    // The hand moves 10 px left and up over 500 ms and back, repeating until
                    // clearAnimation is called.
                    TranslateAnimation translateAnimation = new TranslateAnimation(0, -10, 0, -10);
                    translateAnimation.setDuration(500);
                    translateAnimation.setRepeatCount(Animation.INFINITE);
                    translateAnimation.setRepeatMode(Animation.REVERSE);
                    handGuidance.startAnimation(translateAnimation);
                    owner.narrationPlayer = play.getSound("audio/guide_narration2.mp3");
                    if (owner.narrationPlayer != null) {
                        owner.narrationPlayer.play();
                    }
                    GameSave.putMemory("play_guide_narration", null);
                } else {
                    handGuidance.setVisibility(View.INVISIBLE);
                    handGuidance.clearAnimation();
                }
            }

        } catch (Throwable e) {
            //do nothing
        }
    }
}
