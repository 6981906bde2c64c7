/*
 * Runs a dice-and-map board game as a libGDX application. create builds a scaled stage, loads
 * every asset with a blocking load, and constructs the map, ant, bag and HUD helpers, each of
 * which receives this instance. It then either starts the opening scene or calls restoreState.
 * Game flow is a state machine: enterState records the previous state and calls onStateEntered
 * only when the state really changes, and onStateEntered runs HUD calls, moves or further
 * transitions for the new state. Lasting values such as dice, step, guide_done, trap data and
 * medals live in GameSave save values, while one-off hand-offs such as gadgetTriggered and
 * dice_got live in GameSave memory.
 */
package com.alipay.watch.game;

import android.app.Activity;
import android.content.Context;

import com.alipay.watch.binding.FeatureFlags;
import com.alipay.watch.binding.RoundWatchUtil;
import com.alipay.watch.common.utils.SharedPrefsUtils;
import com.alipay.watch.device.GameSave;
import com.alipay.watch.game.map.AntActor;
import com.alipay.watch.game.map.MapScene;
import com.alipay.watch.game.map.SceneType;
import com.alipay.watch.game.map.gadget.GadgetAttr;
import com.alipay.watch.game.map.gadget.GadgetType;
import com.alipay.watch.game.magicbag.MagicBag;
import com.alipay.watch.game.task.GameTaskManager;
import app.wallet.OtpManager;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.utils.Scaling;

import java.util.HashSet;
import java.util.Random;
import java.util.Set;

public class GamePlay extends com.badlogic.gdx.ApplicationAdapter {

    private GameActivity activity;
    /**
     * Static, so it is shared by every instance and set by the most recently constructed one;
     * create reads it as the viewport's logical width.
     */
    private static int viewportWidth = 320;

    private com.badlogic.gdx.scenes.scene2d.Stage stage;
    private com.badlogic.gdx.scenes.scene2d.Group rootGroup;
    private com.badlogic.gdx.assets.AssetManager assetManager;
    /**
     * Stays false until restoreState decides the guide is over or the first ROLL_DICE ends it;
     * isGuideActive returns its negation.
     */
    private boolean guideDone = false;
    private MapScene mapController;
    private AntActor mapManager;
    private MagicBag collectionStore;
    private DiceMapOverlay hud;
    /**
     * state starts as null, so the first enterState call always runs onStateEntered; lastState is
     * only written, in enterState.
     */
    private State lastState, state;
    private Random random;
    private com.badlogic.gdx.audio.Music guideNarration;

    private Context appContext;

    private OpeningScene guide;

    public GamePlay(GameActivity activity) {
        this.activity = activity;
        appContext = activity.getApplicationContext();
        if (RoundWatchUtil.isSmallScreen(activity)) {
            viewportWidth = 240;
        } else {
            viewportWidth = 320;
        }
    }

    public enum State {
        READY_TO_ROLL,
        ROLL_DICE,
        ROLL_DICE_LAMP,
        MAP_MOVE,
        CHECK_GADGET_TRIGGERED,
        TRAPPED,
        SHOW_TASK,
        SHOW_BAG,
        SHOW_DICE_GOT,

        SHOW_BIND_BONUS,
        SHOW_MEDAL,

        SET_MISSiON_COUNT
    }

    /**
     * Spends diceCost dice and advances the saved step by step. Nothing happens, not even HUD
     * feedback, when the spend would leave fewer than zero dice. Example: with 5 dice, a cost of
     * 1, a saved step of 10 and step 0, the random roll might give 4, so dice becomes 4 and step
     * becomes 14.
     */
    private void moveStep(int diceCost, int step) {
        int dice = (Integer) GameSave.getSaveValue("dice");
        int remainingDice = dice - diceCost;
        if (remainingDice >= 0) {
            int currentStep = (Integer) GameSave.getSaveValue("step");
            // a step outside 1..6 is rolled randomly
            if (step < 1 || step > 6) {
                // nextInt(6) yields 0..5, so the roll is always 1..6.
                step = 1 + random.nextInt(6);
            }
            int newStep = currentStep + step;
            GameSave.putSaveValue("dice", remainingDice);
            GameSave.putSaveValue("step", newStep);
            // The pre-move dice and step are kept in memory only, not in the persisted save.
            GameSave.putMemory("diceBeforeMove", dice);
            GameSave.putMemory("stepBeforeMove", currentStep);
            mapController.commitMove();
            // This is checked after commitMove. A penalty gadget starts the trap at once: trapEnd
            // is the current time plus the configured trap time.
            if (GameSave.hasMemory("gadgetTriggered")) {
                int gid = (Integer) GameSave.getMemory("gadgetTriggered");
                if (gid >= 0 && GadgetConfig.getGadget(gid).attr == GadgetAttr.PENALTY) {
                    GameSave.putSaveValue("trapEnd", System.currentTimeMillis() + GadgetConfig.getTrapTime());
                    GameSave.putSaveValue("trapGadget", gid);
                }
            }
            hud.shakeDice(step);
            hud.setDiceCount(remainingDice);
            // Persisted last, so the dice, step and trap values are written together.
            GameSave.persistSave(appContext);
        }
    }

    /**
     * Queues every texture, atlas, font, sound and music file, then blocks in finishLoading until
     * all of them are ready. The atlas chosen by screen size must match the one getRegion reads.
     * An existing manager is reused.
     */
    private void loadAssets() {
        if (assetManager == null) {
            assetManager = new com.badlogic.gdx.assets.AssetManager();
        }
        assetManager.load("font/Amble-Regular-26.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class);
        if (RoundWatchUtil.isSmallScreen(getActivity())) {
            assetManager.load("pack_small.atlas", com.badlogic.gdx.graphics.g2d.TextureAtlas.class);
        } else {
            assetManager.load("pack.atlas", com.badlogic.gdx.graphics.g2d.TextureAtlas.class);
        }
        assetManager.load("scenes/map_0.png", Texture.class);
        assetManager.load("scenes/map_1.png", Texture.class);
        assetManager.load("scenes/map_2.png", Texture.class);
        assetManager.load("scenes/map_3.png", Texture.class);
        assetManager.load("scenes/map_beginner.png", Texture.class);
        assetManager.load("audio/dice_roll.mp3", com.badlogic.gdx.audio.Sound.class);
        assetManager.load("audio/move_dice_ui.mp3", com.badlogic.gdx.audio.Sound.class);
        assetManager.load("audio/ant_move.mp3", com.badlogic.gdx.audio.Sound.class);
        assetManager.load("audio/collect.mp3", com.badlogic.gdx.audio.Sound.class);
        assetManager.load("audio/trapped.mp3", com.badlogic.gdx.audio.Sound.class);
        assetManager.load("audio/medal.mp3", com.badlogic.gdx.audio.Sound.class);
        assetManager.load("audio/open_bag.mp3", com.badlogic.gdx.audio.Sound.class);
        assetManager.load("audio/guide_narration1.mp3", com.badlogic.gdx.audio.Music.class);
        assetManager.load("audio/guide_narration2.mp3", com.badlogic.gdx.audio.Music.class);
        assetManager.load("audio/guide_narration3.mp3", com.badlogic.gdx.audio.Music.class);
        assetManager.finishLoading();
    }

    @Override
    public void resize(int width, int height) {
        stage.getViewport().update(width, height, true);
    }

    /**
     * A path containing a dot is treated as a loaded texture file and wrapped whole in a region.
     * Any other path is looked up as a region name in the screen-size atlas, where findRegion
     * returns null for an unknown name.
     */
    public com.badlogic.gdx.graphics.g2d.TextureRegion getRegion(String path) {
        com.badlogic.gdx.graphics.g2d.TextureRegion region;
        if (path.contains(".")) {
            Texture texture = assetManager.get(path, Texture.class);
            region = texture != null ? new com.badlogic.gdx.graphics.g2d.TextureRegion(texture) : null;
        } else {
            if (RoundWatchUtil.isSmallScreen(getActivity())) {
                com.badlogic.gdx.graphics.g2d.TextureAtlas atlas = (com.badlogic.gdx.graphics.g2d.TextureAtlas) assetManager.get("pack_small.atlas");
                region = atlas.findRegion(path);
            } else {
                com.badlogic.gdx.graphics.g2d.TextureAtlas atlas = (com.badlogic.gdx.graphics.g2d.TextureAtlas) assetManager.get("pack.atlas");
                region = atlas.findRegion(path);
            }
        }

        return region;
    }

    public Activity getActivity() {
        return activity;
    }

    /**
     * Clearing activity makes the activity != null guards in create and render skip finish after
     * disposal.
     */
    @Override
    public void dispose() {
        if (assetManager != null) assetManager.dispose();
        GameSave.persistSave(appContext);
        activity = null;
    }

    public MapScene getMapController() {
        return mapController;
    }

    public com.badlogic.gdx.assets.AssetManager getAssetManager() {
        return assetManager;
    }

    public MagicBag getCollectionStore() {
        return collectionStore;
    }

    public DiceMapOverlay getHud() {
        return hud;
    }

    public AntActor getMapManager() {
        return mapManager;
    }

    public Random getRandom() {
        return random;
    }

    public com.badlogic.gdx.scenes.scene2d.Group getRootGroup() {
        return rootGroup;
    }

    public boolean isGuideActive() {
        return !guideDone;
    }

    /**
     * Does nothing while no opening scene exists, which is the case whenever create took the
     * restoreState branch.
     */
    public void pauseGuide() {
        if (guide != null) guide.restoreNarrationVolume();
    }

    public void resumeGuide() {
        if (guide != null) guide.duckNarrationVolume();
    }

    /**
     * Settles guideDone first, then picks one opening state. A pending dice_got display wins over
     * a first-binding bonus, and the bonus is then left in memory for a later call. Each memory
     * entry that is read is removed even when its value is zero or less, so it can be shown at
     * most once.
     */
    public void restoreState() {
        // A missing guide_done counts as not done.
        guideDone = GameSave.getSaveValue("guide_done") != null && (Boolean) GameSave.getSaveValue("guide_done");

        // no dice left: treat the guide as done
        if (((int) GameSave.getSaveValue("dice")) <= 0) {
            guideDone = true;
            GameSave.putSaveValue("guide_done", true);
        }

        // more than 3 steps walked: the guide phase is over
        if (!guideDone && ((int) GameSave.getSaveValue("step")) > 3) {
            guideDone = true;
            GameSave.putSaveValue("guide_done", true);
        }

        // A trapEnd that is missing or not a Long is ignored. The dice are grayed only while the
        // stored end time is still in the future.
        Object trapData = GameSave.getSaveValue("trapEnd");
        if (trapData instanceof Long && (Long) trapData > System.currentTimeMillis()) {
            hud.grayDice();
        }

        if (GameSave.hasMemory("dice_got")) {
            int diceGot = (int) GameSave.getMemory("dice_got");
            GameSave.removeMemory("dice_got");
            if (diceGot > 0) {
                enterState(State.SHOW_DICE_GOT, diceGot);
                return;
            }
        }

        if (GameSave.hasMemory("first_bind_dice_got")) {
            int diceGot = (int) GameSave.getMemory("first_bind_dice_got");
            GameSave.removeMemory("first_bind_dice_got");
            if (diceGot > 0) {
                enterState(State.SHOW_BIND_BONUS, diceGot);
                return;
            }
        }
        transitionTo(State.READY_TO_ROLL);
    }

    /**
     * Passes a null param, so it suits only states whose handler ignores param, not SHOW_DICE_GOT,
     * SHOW_BIND_BONUS or SHOW_MEDAL.
     */
    public void transitionTo(State state) {
        enterState(state, null);
    }

    /**
     * Any failure, including a file that was never loaded, is swallowed silently.
     */
    public void playSound(String file) {
        try {
            assetManager.get(file, com.badlogic.gdx.audio.Sound.class).play();
        } catch (Throwable exception) {
        }
    }

    /**
     * SET_MISSiON_COUNT refreshes the HUD count before the change check, so it works even when
     * that is already the current state; its handler in onStateEntered does nothing. Entering the
     * current state again does nothing else. onStateEntered may call transitionTo itself, so the
     * state can change again before this call returns. An exception there is printed, but the new
     * state stays set.
     */
    public void enterState(State state, Object param) {
        if (state == State.SET_MISSiON_COUNT && hud != null) {
            hud.setMissionCount(GameTaskManager.getInstance(appContext).getPendingCount());
        }

        if (this.state != state) {
            lastState = this.state;
            this.state = state;
            try {
                onStateEntered(param);
            } catch (Throwable exception) {
                exception.printStackTrace();
            }
        }
    }

    @Override
    public void render() {
        try {
            // Clears to fully transparent black each frame before the stage acts and draws.
            com.badlogic.gdx.Gdx.gl.glClearColor(0, 0, 0, 0);
            com.badlogic.gdx.Gdx.gl.glClear(com.badlogic.gdx.graphics.GL20.GL_COLOR_BUFFER_BIT);

            stage.act();
            try {
                stage.draw();
            } catch (IllegalStateException exception) {
                com.badlogic.gdx.graphics.g2d.Batch sb = stage.getBatch();
                if (sb.isDrawing()) sb.end();
            } catch (Throwable exception) {
                if (activity != null) activity.finish();
            }
        } catch (Throwable exception) {

        }
    }

    /**
     * Runs the work for the state just entered. Branches that call transitionTo or enterState
     * start a nested entry before this method returns.
     */
    private void onStateEntered(Object param) {
        if (state == State.READY_TO_ROLL) {
            setStageInput(true);
            hud.hideTips();

            if (!guideDone) {
                hud.showGuideHand();
                guideNarration = getSound("audio/guide_narration1.mp3");
                if (guideNarration != null) guideNarration.play();
            }

            int diceCount = (Integer) GameSave.getSaveValue("dice");
            hud.setDiceCount(diceCount);

            // The binding tip appears only when no dice remain, the first-binding flag (true by
            // default) is set, no OTP binding exists, and the last tip is more than 24 hours old.
            boolean showBindingTips = diceCount <= 0 && SharedPrefsUtils.getBoolean("binding_data", "isFirstBinding", true) && !OtpManager.getInstance().isBound();
            if (showBindingTips) {
                long lastTipTime = SharedPrefsUtils.getLong("guide_data_file", "last_binding_tip_time", 0L);
                // 86400 × 1000 ms is one day. Example: a tip shown 23 hours ago suppresses this
                // one, while one shown 25 hours ago allows it.
                boolean ignoreTips = System.currentTimeMillis() - lastTipTime <= 86400L * 1000;
                if (ignoreTips) showBindingTips = false;
            }

            int collected = collectionStore.getCollectedIds().size();
            int total = GadgetConfig.getIdsByAttr(GadgetAttr.COLLECTABLE).size();
            hud.setProgress(collected, total);

            hud.setMissionCount(GameTaskManager.getInstance(appContext).getPendingCount());

            // The gadget recorded by the last move is consumed here; CHECK_GADGET_TRIGGERED reads
            // it but leaves it in place. A lamp grants a free roll, since ROLL_DICE_LAMP costs no
            // dice. The rest of this branch still runs after that nested transition, with the
            // binding tip turned off.
            if (GameSave.hasMemory("gadgetTriggered")) {
                int gid = (Integer) GameSave.getMemory("gadgetTriggered");
                GameSave.removeMemory("gadgetTriggered");
                if (gid >= 0) {
                    com.alipay.watch.game.map.gadget.GadgetConfig info = GadgetConfig.getGadget(gid);
                    if (info.type == GadgetType.LAMP) {
                        showBindingTips = false;
                        transitionTo(State.ROLL_DICE_LAMP);
                    } else if (info.attr == GadgetAttr.COLLECTABLE) {
                        // The id set is copied first because retainAll changes the set it is
                        // called on; the copy keeps only the scene's collectable ids.
                        Set<Integer> sceneIds = new HashSet<>(GadgetConfig.getIdsByScene(info.scene));
                        sceneIds.retainAll(GadgetConfig.getIdsByAttr(GadgetAttr.COLLECTABLE));
                        // A scene is complete when the bag holds as many ids for it as the scene
                        // has collectable gadgets. Example: 5 collectable ids and 5 bag entries
                        // award the scene's medal, once, because its flag is saved as true first.
                        if (sceneIds.size() == collectionStore.getIdsForScene(info.scene).size()) {
                            showBindingTips = false;
                            boolean medalWoods = (Boolean) GameSave.getSaveValue("medalWoods");
                            boolean medalDesert = (Boolean) GameSave.getSaveValue("medalDesert");
                            boolean medalGrassLand = (Boolean) GameSave.getSaveValue("medalGrassland");
                            boolean medalPolar = (Boolean) GameSave.getSaveValue("medalPolar");
                            if (info.scene == SceneType.WOODS && !medalWoods) {
                                GameSave.putSaveValue("medalWoods", true);
                                enterState(State.SHOW_MEDAL, SceneType.WOODS);
                            } else if (info.scene == SceneType.DESERT && !medalDesert) {
                                GameSave.putSaveValue("medalDesert", true);
                                enterState(State.SHOW_MEDAL, SceneType.DESERT);
                            } else if (info.scene == SceneType.GRASSLAND && !medalGrassLand) {
                                GameSave.putSaveValue("medalGrassland", true);
                                enterState(State.SHOW_MEDAL, SceneType.GRASSLAND);
                            } else if (info.scene == SceneType.POLAR && !medalPolar) {
                                GameSave.putSaveValue("medalPolar", true);
                                enterState(State.SHOW_MEDAL, SceneType.POLAR);
                            }
                        }
                    }
                }
            }

            if (showBindingTips) {
                hud.showBindingGuide();
                // Recording the time when the tip is shown starts the next 24-hour quiet window.
                SharedPrefsUtils.putLong("guide_data_file", "last_binding_tip_time", System.currentTimeMillis());
            }

        } else if (state == State.ROLL_DICE) {
            // Stops any guide narration that is still playing so it does not overlap the roll.
            if (guideNarration != null && guideNarration.isPlaying()) {
                guideNarration.stop();
            }
            setStageInput(false);
            // The first roll of the guide costs one die and always moves exactly 3 steps, then
            // marks the guide done. Later rolls pass 0, so moveStep rolls 1..6.
            if (!guideDone) {
                hud.enableBagTouch();
                guideDone = true;
                GameSave.putSaveValue("guide_done", true);
                moveStep(1, 3);
            } else {
                moveStep(1, 0);
            }
        } else if (state == State.ROLL_DICE_LAMP) {
            // Input stays off for the move, and moveStep(0, 0) takes a random 1..6 step without
            // spending a die.
            setStageInput(false);
            moveStep(0, 0);
        } else if (state == State.MAP_MOVE) {
            setStageInput(false);
            mapController.startMove();
        } else if (state == State.CHECK_GADGET_TRIGGERED) {
            // A penalty gadget restarts the trap timer from now and persists it before entering
            // TRAPPED. A collectable opens the path view. Any other gadget, or no recorded gadget,
            // returns to READY_TO_ROLL.
            if (GameSave.hasMemory("gadgetTriggered")) {
                int gid = (Integer) GameSave.getMemory("gadgetTriggered");
                com.alipay.watch.game.map.gadget.GadgetConfig info = GadgetConfig.getGadget(gid);
                if (info.type == GadgetType.LAMP) {
                    hud.openMap();
                } else {
                    if (info.attr == GadgetAttr.PENALTY) {
                        GameSave.putSaveValue("trapEnd", System.currentTimeMillis() + GadgetConfig.getTrapTime());
                        GameSave.putSaveValue("trapGadget", gid);
                        GameSave.persistSave(appContext);
                        transitionTo(State.TRAPPED);
                    } else if (info.attr == GadgetAttr.COLLECTABLE) {
                        hud.openMapPath(gid);
                    } else {
                        transitionTo(State.READY_TO_ROLL);
                    }
                }
            } else {
                transitionTo(State.READY_TO_ROLL);
            }
        } else if (state == State.TRAPPED) {
            // Assumes trapGadget and trapEnd were saved, as the penalty branches here and in
            // moveStep do.
            int gid = (Integer) GameSave.getSaveValue("trapGadget");
            long end = (Long) GameSave.getSaveValue("trapEnd");
            hud.grayDice();
            hud.setMapState(end, gid);
        } else if (state == State.SHOW_TASK) {
            setStageInput(false);
            hud.openMission();
        } else if (state == State.SHOW_BAG) {
            setStageInput(false);
            hud.openBag();
        } else if (state == State.SHOW_DICE_GOT) {
            setStageInput(false);
            // param must be an Integer, as restoreState passes; a null param fails on unboxing.
            int diceGot = (int) param;
            hud.openMapRoute(diceGot);
        } else if (state == State.SHOW_BIND_BONUS) {
            setStageInput(false);
            int diceGot = (int) param;
            hud.openMapRegion(diceGot);
        } else if (state == State.SHOW_MEDAL) {
            setStageInput(false);
            // param is the SceneType of the medal awarded in READY_TO_ROLL.
            SceneType imageId = (SceneType) param;
            hud.setMapScene(imageId, false);
        }
    }

    @Override
    public void create() {
        try {
            // Seeding with the current time gives a different roll sequence each launch.
            random = new Random(System.currentTimeMillis());

            // The logical height keeps the screen's aspect ratio. Example: width 320 on a 320×360
            // screen gives 320 × 360 / 320 = 360.
            com.badlogic.gdx.utils.viewport.ScalingViewport viewport = new com.badlogic.gdx.utils.viewport.ScalingViewport(Scaling.fit, viewportWidth,
                    (float) viewportWidth * com.badlogic.gdx.Gdx.graphics.getHeight() / com.badlogic.gdx.Gdx.graphics.getWidth());
            stage = new com.badlogic.gdx.scenes.scene2d.Stage(viewport);

            rootGroup = new com.badlogic.gdx.scenes.scene2d.Group();
            stage.addActor(rootGroup);

            Object guideComp = GameSave.getSaveValue("guide_done");
            // The opening plays only when the guide is not done and the saved openingAnim flag is
            // true.
            boolean guideCompealted = guideComp instanceof Boolean && (Boolean) guideComp;
            guideComp = GameSave.getSaveValue("openingAnim");
            boolean showOpening = !guideCompealted && guideComp instanceof Boolean && (Boolean) guideComp;

            loadAssets();
            mapController = new MapScene(this);
            mapManager = new AntActor(this);
            collectionStore = new MagicBag(this);
            hud = new DiceMapOverlay(this);

            if (showOpening && !FeatureFlags.isEnabled()) {
                // openingAnim is cleared before the opening starts, so it runs at most once.
                // restoreState is not called in this branch.
                GameSave.putSaveValue("openingAnim", false);
                guide = new OpeningScene(this);
                guide.startOpening();
            } else {
                restoreState();
            }
            activity.exit();
        } catch (Throwable exception) {
            // Any failure during setup finishes the activity if it is still attached.
            if (activity != null) activity.finish();
        }
    }

    /**
     * Returns null instead of throwing when the music is missing or not loaded; callers check for
     * null before playing.
     */
    public com.badlogic.gdx.audio.Music getSound(String file) {
        try {
            return assetManager.get(file, com.badlogic.gdx.audio.Music.class);
        } catch (Throwable err) {

        }
        return null;
    }

    /**
     * A null processor drops all touch input. States that run a move or open a dialog call this
     * with false, and READY_TO_ROLL turns input back on.
     */
    public void setStageInput(boolean enable) {
        if (enable) com.badlogic.gdx.Gdx.input.setInputProcessor(stage);
        else com.badlogic.gdx.Gdx.input.setInputProcessor(null);
    }

    /**
     * Only the Amble font is queued in loadAssets, and AssetManager.get throws for a path that was
     * never loaded.
     */
    public com.badlogic.gdx.graphics.g2d.BitmapFont getFont(String path) {
        return assetManager.get(path, com.badlogic.gdx.graphics.g2d.BitmapFont.class);
    }

    public void onPause() {
    }
}
