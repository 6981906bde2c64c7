/*
 * Builds and drives a map-screen HUD that sits on the game's root group: a dice button with a
 * count badge and lock, a mission button with a count badge and tip, a bag icon with a progress
 * label and rank strip, a dimming overlay, and six dice-face and move-text images centered on the
 * stage. The constructor registers for "UI_CLOSE", attaches itself to the root group, loads the
 * font and builds every actor, so all fields exist before any public method runs. The open methods
 * show the overlay and push a named fragment through UiStackManager, and a UI_CLOSE event hides
 * the overlay and moves GamePlay to READY_TO_ROLL. Dice lock state is shared through diceGray:
 * grayDice sets it, and act polls the saved "trapEnd" time every frame to clear it.
 */
package com.alipay.watch.game;

import com.alipay.watch.device.GameSave;
import com.alipay.watch.game.mission.MapUiFragment;
import com.alipay.watch.binding.RoundWatchUtil;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.ParallelAction;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;

public class DiceMapOverlay extends Group implements UiEventListener {
    private Group diceGroup;
    private Image diceButton;
    private Image diceIcon;

    private Image diceLock;

    /**
     * Indexed by face value minus one; buildUi fills both arrays from regions numbered 1 to 6,
     * hidden and centered on the stage.
     */
    Image[] diceFaces = new Image[6];
    Image[] moveTexts = new Image[6];

    private BitmapFont font;

   /**
    * Resting scale of diceIcon; pulseDice grows it to 1.2 times this (0.48) and back, and
    * buildDiceUi offsets the icon by half its scaled height.
    */
   private float diceScale = 0.4f;
    Image overlay;
    com.alipay.watch.game.GamePlay gamePlay;

    /**
     * Pixel gap between the screen edge and the bag group, and between each button and the tip
     * placed above it.
     */
    private int bgPadding = 10;
    private TextureRegion diceBtnTexture;
    private TextureRegion diceBtnGrayTexture;
    private TextureRegion diceIconTexture;
    private TextureRegion diceIconGrayTexture;

    Label diceCountLabel;
    Image moreDiceTip;
    Image bindingGuide;
    private Label bagCountLabel;
    private Image bagIcon;

    private Group rankGroup;

    private Label missionCountLabel;
    private Image missionButton;

    private Image guideHand;
    private Image guideRankQuestion;

    /**
     * Set while the dice is locked; while true, setDiceCount leaves the textures alone and act
     * checks the trap end time each frame.
     */
    boolean diceGray;

    /**
     * buildUi and buildBagUi read the stage size through the root group, so the root group must
     * already belong to a stage.
     */
    public DiceMapOverlay(com.alipay.watch.game.GamePlay play) {
        gamePlay = play;
        EventBus.getInstance().addListener("UI_CLOSE", this);

        Group root = play.getRootGroup();
        root.addActor(this);
        // Loaded before buildUi because both label styles built there use it.
        font = play.getFont("font/Amble-Regular-26.fnt");

        buildUi(root);
    }

    /**
     * Adds the count label, then the rank group, then the bag icon, so the icon draws over the
     * label and the rank strip that extend to its right from its vertical middle.
     */
    private void buildBagUi() {
        Group bagGroup = new Group();
        addActor(bagGroup);

        bagIcon = new Image(gamePlay.getRegion("mapUI/bag_icon"));

        Label.LabelStyle style = new Label.LabelStyle();
        style.font = font;
        style.fontColor = Color.WHITE;
        style.background = new NinePatchDrawable(new NinePatch(gamePlay.getRegion("mapUI/progress_lbl"), 10, 10, 0, 0));
        // This 20-pixel minimum sizes the label below; setProgress later widens it for longer
        // text.
        style.background.setMinWidth(20);


         bagCountLabel = new Label("99/99", style);
        bagCountLabel.setSize(style.background.getMinWidth(), style.background.getMinHeight());
        bagCountLabel.setAlignment(Align.center);
        bagGroup.addActor(bagCountLabel);
        // Left edge at the icon's horizontal middle, so the label's start tucks under the icon
        // drawn later.
        bagCountLabel.setPosition(bagIcon.getWidth() * 0.5f , bagIcon.getHeight() * 0.5f, Align.left | Align.center);


        rankGroup = new Group();

        Actor background = new Image(new NinePatchDrawable(new NinePatch(gamePlay.getRegion("mapUI/progress_lbl"), 10, 10, 0, 0)));
        background.setWidth(120);
        rankGroup.addActor(background);
        rankGroup.setWidth( background.getWidth());
        rankGroup.setHeight(background.getHeight());

        guideRankQuestion = new Image(gamePlay.getRegion("mapUI/guide_rank_question_marks"));
        rankGroup.addActor(guideRankQuestion);
        guideRankQuestion.setPosition(bagIcon.getWidth() , bagIcon.getHeight() * 0.5f, Align.left | Align.center);
        guideRankQuestion.setOrigin(Align.bottom | Align.center);

        bagGroup.addActor(rankGroup);
        rankGroup.setPosition(0, bagIcon.getHeight() * 0.5f, Align.left | Align.center);

        bagGroup.addActor(bagIcon);
        bagGroup.setWidth(bagIcon.getWidth());
        bagGroup.setHeight(bagIcon.getHeight());

        // Top-left corner sits bgPadding in from the stage's top-left, e.g. y = 400 - 10 = 390 on
        // a 400-pixel-tall stage.
        bagGroup.setPosition(bgPadding, gamePlay.getRootGroup().getStage().getHeight() - bgPadding, Align.topLeft);

        bagIcon.addListener(new ShowBagListener(this));
    }


    /**
     * The delayed runnable is queued on this group, so hideTips, which clears this group's
     * actions, also cancels it.
     */
    final void showMoreDiceTip(){
        moreDiceTip.setVisible(true);
        addAction(Actions.delay(2f, Actions.run(new HidePanelRunnable(this))));
    }
    /**
     * Undoes grayDice: normal textures, lock hidden, pulse restarted and diceGray cleared; act
     * calls it once the trap has ended.
     */
    private void resetDiceButton() {
        ((TextureRegionDrawable)(diceButton.getDrawable())).setRegion(diceBtnTexture);
        ((TextureRegionDrawable)(diceIcon.getDrawable())).setRegion(diceIconTexture);
        diceLock.setVisible(false);
        pulseDice(true);
        diceGray = false;
    }

    public void hideTips() {
        moreDiceTip.setVisible(false);
        bindingGuide.setVisible(false);
        clearActions();
    }

    /**
     * Reverses showGuideHand by re-enabling the three touch targets it disabled and detaching the
     * hand image.
     */
    public void enableBagTouch() {
        bagIcon.setTouchable(Touchable.enabled);
        guideRankQuestion.setTouchable(Touchable.enabled);
        missionButton.setTouchable(Touchable.enabled);
        guideHand.remove();
    }

    /**
     * Swaps the same drawables to the gray regions, shows the lock and stops the pulse; setting
     * diceGray keeps setDiceCount from changing textures until resetDiceButton runs.
     */
    public void grayDice() {
        ((TextureRegionDrawable)(diceButton.getDrawable())).setRegion(diceBtnGrayTexture);
        ((TextureRegionDrawable)(diceIcon.getDrawable())).setRegion(diceIconGrayTexture);
        diceLock.setVisible(true);
        pulseDice(false);
        diceGray = true;
    }

    /**
     * The overlay is shown first so it dims the map behind the bag; postClose is only called when
     * showByName returns a non-null fragment.
     */
    public void openBag(){
        overlay.setVisible(true);
        com.alipay.watch.game.mission.BagFragment bag = (com.alipay.watch.game.mission.BagFragment) com.alipay.watch.game.mission.UiStackManager.getInstance().showByName("BAG");
        if(bag != null) {
            bag.postClose();
        }
    }

    public void showBindingGuide(){
        bindingGuide.setVisible(true);
        addAction(Actions.delay(2f, Actions.run(new HideOverlayRunnable(this))));
    }

    /**
     * Places the hand at the dice button's right edge, overlapping it by 15 pixels, and disables
     * the bag, rank and mission targets so only the dice can be tapped.
     */
    public void showGuideHand(){
        bagIcon.setTouchable(Touchable.disabled);
        guideRankQuestion.setTouchable(Touchable.disabled);
        missionButton.setTouchable(Touchable.disabled);
        diceGroup.addActor(guideHand);
        guideHand.setTouchable(Touchable.disabled);
        guideHand.setPosition(diceGroup.getWidth() - 15, 0, Align.bottomLeft);
    }

    /**
     * Like the other map openers, shows the overlay, opens the "MAP_UI" fragment and then calls
     * one method on it.
     */
    public void openMap(){
        overlay.setVisible(true);
        ((MapUiFragment)com.alipay.watch.game.mission.UiStackManager.getInstance().showByName("MAP_UI")).refreshLists();
    }

    public void openMission(){
        overlay.setVisible(true);
        com.alipay.watch.game.mission.UiStackManager.getInstance().showByName("MISSION");
    }

    /**
     * Dice and mission buttons share a dot-backed label style; the overlay and face images are
     * added last so they draw above every button.
     */
    private void buildUi(Group root) {
        Label.LabelStyle style = new Label.LabelStyle();

        style.font = font;
        style.fontColor = Color.WHITE;
        style.background = new TextureRegionDrawable(gamePlay.getRegion("mapUI/dot"));

        buildDiceUi(style);
        buildMissionUi(style);

        buildBagUi();

        guideHand = new Image(gamePlay.getRegion("mapUI/guide_hand"));

        Stage rect = root.getStage();
        // Stage center converted into the root group's local coordinates, so the overlay and faces
        // line up with the screen center.
        Vector2 pos = new Vector2(rect.getWidth() * .5f, rect.getHeight() * .5f);

        root.stageToLocalCoordinates(pos);

        // Semi-transparent full-screen overlay shown behind opened panels
        Pixmap pm = new Pixmap((int) rect.getWidth(), (int) rect.getHeight(), Pixmap.Format.RGBA8888);
        pm.setColor(new Color(0f, 0f, 0f, 0.75f));
        pm.fillRectangle(0, 0, pm.getWidth(), pm.getHeight());
        overlay = new Image(new Texture(pm));
        // The texture is built from the pixmap's pixels, so the pixmap can be disposed right
        // after.
        pm.dispose();
        addActor(overlay);
        overlay.setVisible(false);
        overlay.setPosition(pos.x, pos.y, Align.center);

        // Each move text and dice face i uses region i + 1, e.g. index 0 uses dice1 and
        // move_text1.
        for (int i = 0; i < 6; ++i) {
            moveTexts[i] = new Image(gamePlay.getRegion("mapUI/move_text" + (i + 1)));
            addActor(moveTexts[i]);
            moveTexts[i].setPosition(pos.x, pos.y, Align.center);
            moveTexts[i].setOrigin(Align.center);
            moveTexts[i].setVisible(false);

            diceFaces[i] = new Image(gamePlay.getRegion("mapUI/dice" + (i+1)));
            addActor(diceFaces[i]);
            diceFaces[i].setPosition(pos.x, pos.y, Align.center);
            diceFaces[i].setOrigin(Align.center);
            diceFaces[i].setVisible(false);
        }



    }

    /**
     * Label width follows text length: 12/100 (6 characters) gives 125, or 100 on small screens;
     * 1000/1000 (9) gives 130; 5/9 (3) keeps the current width, so a label never shrinks back.
     */
    public void setProgress(int current, int total) {
        String val = current + "/" + total;
        if(val.length() > 6) {
            bagCountLabel.setSize(130, bagCountLabel.getHeight());
        }
        else if(val.length() > 3) {
            if(RoundWatchUtil.isSmallScreen(gamePlay.getActivity())){
                bagCountLabel.setSize(100, bagCountLabel.getHeight());
            }
            else {
                bagCountLabel.setSize(125, bagCountLabel.getHeight());
            }
        }
        bagCountLabel.setText(val);

        // Showing progress replaces the rank strip that shares the same spot.
        if(gamePlay!= null){
            bagCountLabel.setVisible(true);
            rankGroup.setVisible(false);
        }
    }

    /**
     * The badge hides at zero; when not locked, a positive count gives normal textures and the
     * pulse, and zero gives gray textures without the lock and without stopping the pulse.
     */
    public void setDiceCount(int count) {

        diceCountLabel.setText(count);
        diceCountLabel.setVisible(count > 0);
        
        if(!diceGray) {
            if(count > 0) {
                ((TextureRegionDrawable)(diceButton.getDrawable())).setRegion(diceBtnTexture);
                ((TextureRegionDrawable)(diceIcon.getDrawable())).setRegion(diceIconTexture);
                pulseDice(true);
            }
            else {
                ((TextureRegionDrawable)(diceButton.getDrawable())).setRegion(diceBtnGrayTexture);
                ((TextureRegionDrawable)(diceIcon.getDrawable())).setRegion(diceIconGrayTexture);
            }
        }
    }

    /**
     * The badge is hidden when there are no missions, while its text is still updated.
     */
    public void setMissionCount(int count) {
        if(count > 0)
            missionCountLabel.setVisible(true);
        else
            missionCountLabel.setVisible(false);

        missionCountLabel.setText(count);
    }

    /**
     * Shows the overlay and asks the map fragment to show the gadget for missionId.
     */
    public void openMapRegion(int missionId) {
        overlay.setVisible(true);
        ((MapUiFragment)com.alipay.watch.game.mission.UiStackManager.getInstance().showByName("MAP_UI")).showGadget(missionId);

    }

    /**
     * Same pattern as openMapRegion, calling showDiceTip instead.
     */
    public void openMapPath(int missionId) {
        overlay.setVisible(true);
        ((MapUiFragment)com.alipay.watch.game.mission.UiStackManager.getInstance().showByName("MAP_UI")).showDiceTip(missionId);
    }

    /**
     * Same pattern as openMapRegion, calling showTrapped instead.
     */
    public void openMapRoute(int missionId) {
        overlay.setVisible(true);
        ((MapUiFragment)com.alipay.watch.game.mission.UiStackManager.getInstance().showByName("MAP_UI")).showTrapped(missionId);
    }

    /**
     * The hasActions check keeps a second endless loop from stacking; a count of -1 repeats
     * forever, scaling 0.4 to 0.48 and back, one second each way.
     */
    private void pulseDice(boolean pulse) {
        if(pulse) {
            if(!diceIcon.hasActions()) {
                ScaleToAction iA = Actions.scaleTo(diceScale * 1.2f, diceScale * 1.2f, 1f, Interpolation.fade);
                ScaleToAction iB = Actions.scaleTo(diceScale, diceScale, 1f, Interpolation.fade);

                diceIcon.addAction(Actions.repeat(-1, new SequenceAction(iA, iB)));
            }
        }
        else {
            // Clearing also drops any running shake, and the scale is reset so the icon rests at
            // 0.4.
            diceIcon.clearActions();
            diceIcon.setScale(diceScale);
        }
    }

    /**
     * Builds the dice group at the bottom-left with button, icon and lock stacked in that order,
     * plus a count badge and binding guide.
     */
    private void buildDiceUi(Label.LabelStyle style) {
        diceGroup = new Group();
        addActor(diceGroup);
        
        diceBtnTexture = gamePlay.getRegion("mapUI/game_dice_btn");
        diceBtnGrayTexture = gamePlay.getRegion("mapUI/game_dice_btn_gray");
        diceIconTexture = gamePlay.getRegion("mapUI/dice1");
        diceIconGrayTexture = gamePlay.getRegion("mapUI/dice_in_btn_gray");

        diceButton = new Image(diceBtnTexture);
        diceIcon = new Image(diceIconTexture);
        diceLock = new Image(gamePlay.getRegion("mapUI/dice_lock"));

        diceGroup.addActor(diceButton);
        diceGroup.addActor(diceIcon);
        diceGroup.addActor(diceLock);

        diceGroup.setWidth(diceButton.getWidth());
        diceGroup.setHeight(diceButton.getHeight());

        diceGroup.setPosition(10, 10, Align.bottomLeft);

        diceIcon.setTouchable(Touchable.disabled);
        diceLock.setTouchable(Touchable.disabled);

        // With a 100-pixel button and 100-pixel icon, the bottom sits at 50 - 20 = 30 and the
        // scaled top at 70, centering the icon on the button.
        diceIcon.setPosition(diceButton.getWidth() * .5f, 
            diceButton.getHeight() * .5f - diceIcon.getHeight() * .5f * diceScale, Align.bottom | Align.center);
        diceIcon.setOrigin(Align.bottom | Align.center);
        diceIcon.setScale(diceScale);

        diceLock.setPosition(diceButton.getWidth() * .5f, diceButton.getHeight() * .5f, Align.center);
        diceLock.setVisible(false);

        diceCountLabel = new Label("0", style);
        diceCountLabel.setSize(style.background.getMinWidth(), style.background.getMinHeight());
        diceCountLabel.setAlignment(Align.center);
        diceGroup.addActor(diceCountLabel);

        // Badge pinned to the button's bottom-right corner.
        diceCountLabel.setPosition(diceGroup.getWidth(), 0, Align.bottomRight);

        bindingGuide = new Image(gamePlay.getRegion("mapUI/guide_binding"));
        diceGroup.addActor(bindingGuide);
        // Guide placed bgPadding above the button and left-aligned with it.
        bindingGuide.setPosition(0, diceGroup.getHeight() + bgPadding, Align.bottomLeft);
        bindingGuide.setVisible(false);

        bindingGuide.addListener(new BindingTipsListener(this));

        diceButton.addListener(new RollDiceListener(this));

    }

    /**
     * Mirrors buildDiceUi at the bottom-right corner, with the tip above the mission button.
     */
    private void buildMissionUi(Label.LabelStyle style) {
        Group missionGroup = new Group();
        addActor(missionGroup);

        missionButton = new Image (gamePlay.getRegion("mapUI/game_mission_btn"));
        missionGroup.addActor(missionButton);
        missionGroup.setWidth(missionButton.getWidth());
        missionGroup.setHeight(missionButton.getHeight());

        // 10 pixels from the bottom-right corner, matching the dice group's 10-pixel offset at
        // bottom-left.
        missionGroup.setPosition(gamePlay.getRootGroup().getStage().getWidth() - 10, 10, Align.bottomRight);

        missionCountLabel = new Label("0", style);
        missionCountLabel.setSize(style.background.getMinWidth(), style.background.getMinHeight());
        missionCountLabel.setAlignment(Align.center);
        missionGroup.addActor(missionCountLabel);

        missionCountLabel.setPosition(missionGroup.getWidth(), 0, Align.bottomRight);

        moreDiceTip = new Image(gamePlay.getRegion("mapUI/get_more_dice_tip"));
        missionGroup.addActor(moreDiceTip);
        moreDiceTip.setPosition(missionGroup.getWidth(), missionGroup.getHeight() + bgPadding, Align.bottomRight);
        moreDiceTip.setVisible(false);

        moreDiceTip.addListener(new ShowTaskListener(this));

        missionButton.addListener(new ShowTaskAltListener(this));

    }

    /**
     * Stops the pulse, which also resets the scale, then wiggles three times by -15, +30 and -15
     * degrees (0.2 s each, net zero rotation, 0.6 s total) before running the roll runnable with
     * ret.
     */
    public void shakeDice(int ret) {
        pulseDice(false);
        ParallelAction iSequence1 = new SequenceAction();
        iSequence1.addAction(Actions.repeat(3, 
            new SequenceAction(Actions.rotateBy(-15f, .05f), Actions.rotateBy(30f, .1f), Actions.rotateBy(-15f, .05f))));

        iSequence1.addAction(Actions.run(new DiceRollRunnable(this, ret)));

        diceIcon.addAction(iSequence1);
    }

    /**
     * Shows the overlay and starts the map fragment's lamp timer with both values.
     */
    public void setMapState(long gameScheme, int L2_opId) {
        overlay.setVisible(true);
        ((MapUiFragment)com.alipay.watch.game.mission.UiStackManager.getInstance().showByName("MAP_UI")).startLampTimer(gameScheme, L2_opId);

    }

    /**
     * Shows the overlay and has the map fragment show the medal for sceneId.
     */
    public void setMapScene(com.alipay.watch.game.map.SceneType sceneId, boolean visible) {
        overlay.setVisible(true);
        ((MapUiFragment)com.alipay.watch.game.mission.UiStackManager.getInstance().showByName("MAP_UI")).showMedal(sceneId, visible);

    }

    @Override
    public void onUiEvent(NamedPayload data) {
        String name = data.getName();
        // Only UI_CLOSE is handled; any other event name is ignored.
        if("UI_CLOSE".equals(name)) {
            overlay.setVisible(false);
            gamePlay.transitionTo(com.alipay.watch.game.GamePlay.State.READY_TO_ROLL);
        }
    }

    @Override
    public void act(float delta) {

        try {
            // Any throwable from child actions is caught here, so the trap check below still runs
            // each frame.
            super.act(delta);
        }
        catch(Throwable e){}

        // Unlock the dice once the saved trap end time has passed
        if(diceGray){
            Object trapEndValue = GameSave.getSaveValue( "trapEnd");

            if(trapEndValue instanceof Long) {
                long trapEnd = (Long) trapEndValue;
                // Unlocks only for a positive saved time already in the past, e.g. a trapEnd one
                // second ago; a missing, non-Long or zero value keeps the dice gray.
                if (trapEnd > 0L && trapEnd < System.currentTimeMillis()) {
                    this.resetDiceButton();
                }
            }
        }
    }

}
