package com.alipay.watch.game;

import com.alipay.watch.binding.RoundWatchUtil;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * The opening animation scene.
 *
 * <p>Plays three phases in order:
 * <ol>
 *   <li>Scene 1 — 4-sheet frame animation</li>
 *   <li>Scene 2 — 6-sheet frame animation</li>
 *   <li>Scene 3 — swaying bag and dice sprites over a background</li>
 * </ol>
 *
 * <p>Each phase has its own narration audio and subtitle overlay.
 * Small-screen devices use different asset files.
 */
public class OpeningScene extends com.badlogic.gdx.scenes.scene2d.Actor {

    /** The root game engine for sound, assets, and navigation. */
    private GamePlay game;

    // --- Scene 1 assets ---

    /** Frame animation built from 4 sprite sheets. */
    private Animation<TextureRegion> scene1Animation;

    /** Subtitle overlay shown on top of the scene 1 animation. */
    private TextureRegion subtitle1;

    /** Narration audio for scene 1. */
    private Music narration1;

    /** Flag: narration 1 has finished playing. */
    private boolean narration1Done = false;

    // --- Scene 2 assets ---

    /** Frame animation built from 6 sprite sheets. */
    private Animation<TextureRegion> scene2Animation;

    /** Subtitle overlay shown on top of the scene 2 animation. */
    private TextureRegion subtitle2;

    /** Narration audio for scene 2. */
    private Music narration2;

    /** Flag: set after the first draw call; nothing is drawn before it. */
    private boolean started = false;

    /** Flag: narration 1 playback has started. */
    private boolean narration1Started = false;

    /** Flag: narration 2 playback has started. */
    private boolean narration2Started = false;

    /** Flag: narration 2 has finished playing. */
    private boolean narration2Done = false;

    /** Elapsed time counter for animation frame selection. */
    private float stateTime = 0.0f;

    // --- Scene 3 assets: bag and dice ---

    private Sprite bgSprite;

    /** Bag sprite that sways back and forth. */
    private Sprite bagSprite;

    /** Dice sprite that sways opposite to the bag. */
    private Sprite diceSprite;

    /** Subtitle overlay for scene 3. */
    private TextureRegion subtitle3;

    /** Narration audio for scene 3. */
    private Music narration3;

    /** Flag: narration 3 playback has started. */
    private boolean narration3Started = false;

    /** Flag: narration 3 has finished playing. */
    private boolean narration3Done = false;

    /** Current swing direction of the dice sprite. */
    private boolean swingRight = true;

    /**
     * Creates the opening scene.
     *
     * @param game the root game engine
     */
    public OpeningScene(GamePlay game) {
        this.game = game;
    }

    /**
     * Stops the narration, unloads all opening assets and hands control back to the game.
     */
    private void finishOpening() {
        // Stop any playing narration
        if (narration1 != null) narration1.stop();
        // Each narration is checked for null because the fields are cleared by unloadAssets, and
        // only non-null tracks are stopped.
        if (narration2 != null) narration2.stop();
        if (narration3 != null) narration3.stop();
        // Unloading must follow the stops so no track is still playing when its asset is released.
        unloadAssets();
        remove();
        // Enable map controls now that opening is done
        game.getMapController().setVisible(true);
        game.getHud().setVisible(true);
        game.getMapManager().setVisible(true);
        // Errors from restoreState are caught so the opening still ends and the controls stay
        // enabled.
        try {
            game.restoreState();
        } catch (Throwable e) { e.printStackTrace(); }
    }

    /**
     * Marks all narrations as done, so the opening finishes on the next draw.
     */
    final void markNarrationsDone() {
        // With all three flags set, the next draw call skips every scene branch and calls
        // finishOpening.
        narration1Done = true;
        narration2Done = true;
        narration3Done = true;
    }

    /**
     * Loads scene 1 assets: 4-sheet frame animation, subtitle, and narration.
     * Checks screen size to determine whether to use the "_small" subtitle.
     */
    private void loadScene1() {
        TextureRegion[] frames = new TextureRegion[4];
        for (int i = 0; i < frames.length; i++) {
            // Scene 1 always loads the "_small" sheets whatever the screen size; only the subtitle
            // differs, so these names must match loadAssets and unloadAssets.
            frames[i] = game.getRegion("opening_1_" + (i + 1) + "_small.png");
        }
        // The 3x4 grid gives 12 frames per sheet, 48 in all; at 1/24 s per frame that is 2 s per
        // loop.
        scene1Animation = buildAnimation(3, 4, 0.041666668f, frames);
        if (RoundWatchUtil.isSmallScreen(game.getActivity())) {
            subtitle1 = game.getRegion("opening_1_subtitle_small.png");
        } else {
            subtitle1 = game.getRegion("opening_1_subtitle.png");
        }
        narration1 = game.getSound("audio/opening_narration1.mp3");
    }

    /**
     * Loads scene 2 assets: 6-sheet frame animation, subtitle, and narration.
     * Checks screen size to determine whether to use the "_small" subtitle.
     */
    private void loadScene2() {
        TextureRegion[] frames = new TextureRegion[6];
        for (int i = 0; i < frames.length; i++) {
            // As in scene 1, the sheets always use the "_small" names; 6 sheets of 12 frames give
            // 72 frames, 3 s per loop.
            frames[i] = game.getRegion("opening_2_" + (i + 1) + "_small.png");
        }
        scene2Animation = buildAnimation(3, 4, 0.041666668f, frames);
        if (RoundWatchUtil.isSmallScreen(game.getActivity())) {
            subtitle2 = game.getRegion("opening_2_subtitle_small.png");
        } else {
            subtitle2 = game.getRegion("opening_2_subtitle.png");
        }
        narration2 = game.getSound("audio/opening_narration2.mp3");
    }

    /**
     * Loads scene 3 assets: background, bag, dice sprites, subtitle, and narration.
     * Checks screen size to determine whether to use "_small" asset variants.
     */
    private void loadScene3() {
        if (RoundWatchUtil.isSmallScreen(game.getActivity())) {
            bgSprite = new Sprite(game.getRegion("opening_3_bg_small.png"));
            bagSprite = new Sprite(game.getRegion("opening_3_bag_small.png"));
            diceSprite = new Sprite(game.getRegion("opening_3_dice_small.png"));
            // The dice is placed 50 below the background's vertical midpoint and the bag 50 above
            // it, so they start 100 apart in the value compared in the swing check.
            diceSprite.setPosition(diceSprite.getWidth() * 0.4f, bgSprite.getHeight() * 0.5f - 50.0f);
            // The bag's x position is the background width minus 40% of the bag's own width.
            bagSprite.setPosition(bgSprite.getWidth() - bagSprite.getWidth() * 0.4f, bgSprite.getHeight() * 0.5f + 50.0f);
            subtitle3 = game.getRegion("opening_3_subtitle_small.png");
        } else {
            bgSprite = new Sprite(game.getRegion("opening_3_bg.png"));
            bagSprite = new Sprite(game.getRegion("opening_3_bag.png"));
            diceSprite = new Sprite(game.getRegion("opening_3_dice.png"));
            diceSprite.setPosition(diceSprite.getWidth() * 0.4f, bgSprite.getHeight() * 0.5f - 50.0f);
            bagSprite.setPosition(bgSprite.getWidth() - bagSprite.getWidth() * 0.4f, bgSprite.getHeight() * 0.5f + 50.0f);
            subtitle3 = game.getRegion("opening_3_subtitle.png");
        }
        narration3 = game.getSound("audio/opening_narration3.mp3");
    }

    /**
     * Loads all opening assets into the asset manager.
     * Includes 4 scene-1 sheets, 6 scene-2 sheets, subtitles, background,
     * bag, dice, and 3 narration audio files.
     */
    private void loadAssets() {
        // Every path queued here must match a name fetched in loadScene1, loadScene2 or loadScene3
        // and removed in unloadAssets.
        com.badlogic.gdx.assets.AssetManager assets = game.getAssetManager();
        for (int i = 0; i < 4; i++) {
            assets.load("opening_1_" + (i + 1) + "_small.png", Texture.class);
        }
        for (int i = 0; i < 6; i++) {
            assets.load("opening_2_" + (i + 1) + "_small.png", Texture.class);
        }
        if (RoundWatchUtil.isSmallScreen(game.getActivity())) {
            assets.load("opening_1_subtitle_small.png", Texture.class);
            assets.load("opening_2_subtitle_small.png", Texture.class);
            assets.load("opening_3_subtitle_small.png", Texture.class);
            assets.load("opening_3_bg_small.png", Texture.class);
            assets.load("opening_3_bag_small.png", Texture.class);
            assets.load("opening_3_dice_small.png", Texture.class);
        } else {
            assets.load("opening_1_subtitle.png", Texture.class);
            assets.load("opening_2_subtitle.png", Texture.class);
            assets.load("opening_3_subtitle.png", Texture.class);
            assets.load("opening_3_bg.png", Texture.class);
            assets.load("opening_3_bag.png", Texture.class);
            assets.load("opening_3_dice.png", Texture.class);
        }
        assets.load("audio/opening_narration1.mp3", Music.class);
        assets.load("audio/opening_narration2.mp3", Music.class);
        assets.load("audio/opening_narration3.mp3", Music.class);
        // This call runs before the loadScene methods fetch regions, so queued assets must be
        // ready by the time they are requested.
        assets.finishLoading();
    }

    /**
     * Unloads all opening assets from the asset manager and clears references.
     */
    private void unloadAssets() {
        com.badlogic.gdx.assets.AssetManager assets = game.getAssetManager();
        for (int i = 0; i < 4; i++) {
            assets.unload("opening_1_" + (i + 1) + "_small.png");
        }
        for (int i = 0; i < 6; i++) {
            assets.unload("opening_2_" + (i + 1) + "_small.png");
        }
        // The screen-size check must pick the same branch as in loadAssets, or the wrong file
        // names are unloaded.
        if (RoundWatchUtil.isSmallScreen(game.getActivity())) {
            assets.unload("opening_1_subtitle_small.png");
            assets.unload("opening_2_subtitle_small.png");
            assets.unload("opening_3_subtitle_small.png");
            assets.unload("opening_3_bg_small.png");
            assets.unload("opening_3_bag_small.png");
            assets.unload("opening_3_dice_small.png");
        } else {
            assets.unload("opening_1_subtitle.png");
            assets.unload("opening_2_subtitle.png");
            assets.unload("opening_3_subtitle.png");
            assets.unload("opening_3_bg.png");
            assets.unload("opening_3_bag.png");
            assets.unload("opening_3_dice.png");
        }
        // The narration fields are set to null before their assets are unloaded, so later volume
        // calls skip them.
        narration1 = null;
        narration2 = null;
        narration3 = null;
        assets.unload("audio/opening_narration1.mp3");
        assets.unload("audio/opening_narration2.mp3");
        assets.unload("audio/opening_narration3.mp3");
    }

    /**
     * Draws scene 2: animation frame + subtitle overlay.
     */
    private void drawScene2(com.badlogic.gdx.graphics.g2d.Batch batch) {
        // The animation loops until narration 2 ends, so a narration longer than 3 s repeats the
        // frames.
        TextureRegion frame = scene2Animation.getKeyFrame(stateTime, true);
        drawFrame(batch, frame);
        batch.draw(subtitle2, 0.0f, 0.0f, subtitle2.getRegionWidth(), subtitle2.getRegionHeight());
    }

    /**
     * Draws scene 3: background, bag, dice sprites + subtitle overlay.
     */
    private void drawScene3(com.badlogic.gdx.graphics.g2d.Batch batch) {
        bgSprite.draw(batch);
        bagSprite.draw(batch);
        diceSprite.draw(batch);
        batch.draw(subtitle3, 0.0f, 0.0f, subtitle3.getRegionWidth(), subtitle3.getRegionHeight());
    }

    /**
     * Sets the narration volume to full (1.0) on all three audio tracks.
     */
    public void restoreNarrationVolume() {
        if (narration1 != null) narration1.setVolume(1.0f);
        if (narration2 != null) narration2.setVolume(1.0f);
        if (narration3 != null) narration3.setVolume(1.0f);
    }

    /**
     * Reduces narration volume to 20% on all three audio tracks.
     */
    public void duckNarrationVolume() {
        if (narration1 != null) narration1.setVolume(0.2f);
        if (narration2 != null) narration2.setVolume(0.2f);
        if (narration3 != null) narration3.setVolume(0.2f);
    }

    /**
     * Initializes and starts the opening scene.
     *
     * <p>Loads all assets, disables map controls during opening,
     * and adds this scene to the root group.
     */
    public void startOpening() {
        loadAssets();
        loadScene1();
        loadScene2();
        loadScene3();
        // Map controls, HUD and map manager are turned off here and only turned back on in
        // finishOpening.
        game.setStageInput(true);
        game.getMapController().setVisible(false);
        game.getHud().setVisible(false);
        game.getMapManager().setVisible(false);
        // The scene is sized to fill the root group's stage.
        setBounds(0.0f, 0.0f, game.getRootGroup().getStage().getWidth(), game.getRootGroup().getStage().getHeight());
        addListener(new GuideClickListener(this));
        game.getRootGroup().addActor(this);
    }

    /**
     * Builds an Animation from a set of sprite sheets.
     *
     * <p>Each input image is split into a grid of {@code cols x rows} frames,
     * and all frames are combined into a single animation track.
     *
     * @param cols         number of columns in each source sprite sheet
     * @param rows         number of rows in each source sprite sheet
     * @param frameDuration duration per frame in seconds
     * @param frames       array of sprite sheet source images
     * @return the assembled animation
     */
    private Animation<TextureRegion> buildAnimation(int cols, int rows, float frameDuration, TextureRegion[] frames) {
        // Every sheet must split into exactly cols x rows regions, or the array is only partly
        // filled or overflows.
        TextureRegion[] allFrames = new TextureRegion[cols * rows * frames.length];
        int idx = 0;
        for (int s = 0; s < frames.length; s++) {
            // Integer division drops leftover pixels; for example, a 250-wide sheet with 3 columns
            // gives 83-pixel frames.
            int frameW = frames[s].getRegionWidth() / cols;
            int frameH = frames[s].getRegionHeight() / rows;
            TextureRegion[][] grid = frames[s].split(frameW, frameH);
            for (int r = 0; r < rows; r++) {
                for (int c = 0; c < cols; c++) {
                    allFrames[idx++] = grid[r][c];
                }
            }
        }
        return new Animation<TextureRegion>(frameDuration, allFrames);
    }

    @Override
    public void act(float delta) {
        // Errors from the base update are ignored.
        try {
            // Errors from the base update are swallowed so the narration state machine below still
            // runs.
            super.act(delta);
        } catch (Throwable ignore) {}

        stateTime += delta;

        // --- Phase 1: Scene 1 narration ---
        if (!narration1Started) {
            // The started flag is set before playback, so a missing track (null) skips straight to
            // done on the same tick.
            narration1Started = true;
            if (narration1 != null) {
                narration1.setLooping(false);
                narration1.play();
            }
        }
        if (!narration1Done) {
            narration1Done = (narration1 == null || !narration1.isPlaying());
            // stateTime is reset so the next scene's animation starts at its first frame.
            if (narration1Done) stateTime = 0.0f;
            // The early return keeps later phases from starting until this narration stops
            // playing.
            return;
        }

        // --- Phase 2: Scene 2 narration ---
        if (!narration2Started) {
            narration2Started = true;
            if (narration2 != null) {
                narration2.setLooping(false);
                narration2.play();
            }
        }
        if (!narration2Done) {
            narration2Done = (narration2 == null || !narration2.isPlaying());
            if (narration2Done) stateTime = 0.0f;
            return;
        }

        // --- Phase 3: Scene 3 narration + bag swing animation ---
        if (!narration3Started) {
            narration3Started = true;
            if (narration3 != null) {
                narration3.setLooping(false);
                narration3.play();
            }
        }
        if (!narration3Done) {
            // Reverse swing direction at amplitude limits
            if (diceSprite.getRotation() - bagSprite.getRotation() > 100.0f) {
                swingRight = false;
            } else if (diceSprite.getRotation() - bagSprite.getRotation() < -100.0f) {
                swingRight = true;
            }
            // Swing bag and dice in opposite directions
            if (swingRight) {
                diceSprite.rotate(delta * 60.0f);
                bagSprite.rotate(delta * -60.0f);
            } else {
                diceSprite.rotate(delta * -60.0f);
                bagSprite.rotate(delta * 60.0f);
            }
            // The swing keeps running until narration 3 stops; the final draw then calls
            // finishOpening.
            narration3Done = (narration3 == null || !narration3.isPlaying());
        }
    }

    @Override
    public void draw(com.badlogic.gdx.graphics.g2d.Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
        // The first draw call draws nothing and only sets started, so drawing begins on the second
        // frame.
        if (started) {
            if (!narration1Done) {
                drawScene1(batch);
            } else if (!narration2Done) {
                drawScene2(batch);
            } else if (!narration3Done) {
                drawScene3(batch);
            } else {
                // finishOpening runs from the draw call, once all three done flags are set.
                finishOpening();
            }
        }
        if (!started) {
            started = true;
        }
    }

    /**
     * Draws scene 1: animation frame + subtitle overlay.
     */
    private void drawScene1(com.badlogic.gdx.graphics.g2d.Batch batch) {
        TextureRegion frame = scene1Animation.getKeyFrame(stateTime, true);
        drawFrame(batch, frame);
        batch.draw(subtitle1, 0.0f, 0.0f, subtitle1.getRegionWidth(), subtitle1.getRegionHeight());
    }

    /**
     * Draws a frame at its own size on small screens; otherwise scales it
     * by 320/240 horizontally and 360/270 vertically.
     */
    private void drawFrame(com.badlogic.gdx.graphics.g2d.Batch batch, TextureRegion frame) {
        if (RoundWatchUtil.isSmallScreen(game.getActivity())) {
            batch.draw(frame, 0.0f, 0.0f, frame.getRegionWidth(), frame.getRegionHeight());
        } else {
            // For example, a 240x270 frame is drawn at 320x360.
            batch.draw(frame,
                    0.0f, 0.0f,
                    (float) frame.getRegionWidth() * 320.0f / 240.0f,
                    (float) frame.getRegionHeight() * 360.0f / 270.0f);
        }
    }
}
