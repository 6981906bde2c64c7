/*
 * Draws the player's ant as a scene2d image held at one screen point while the map group scrolls
 * beneath it. The constructor sets the standing frame, builds a 16-frame walk loop, adds the actor
 * to the root group and places it. MapScene's move code then drives it through startWalking,
 * setFacing and stopWalking. act advances the animation clock only while walking, and draw swaps
 * in the current walk frame and mirrors it to match the facing.
 */
package com.alipay.watch.game.map;

import com.alipay.watch.device.GameSave;
import com.alipay.watch.game.GamePlay;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Scaling;

public class AntActor extends com.badlogic.gdx.scenes.scene2d.ui.Image {

    GamePlay play;
    private Animation<TextureRegion> walkAnimation;
    private float stateTime;
    private boolean walking;
    /**
     * Kept so stopWalking can put the standing pose back after draw has replaced the drawable's
     * region with walk frames.
     */
    private TextureRegion standFrame;
    private Direction facing;

    public AntActor(GamePlay play) {
        this.play = play;
        TextureRegion standRegion = play.getRegion("ant/ant_stand");
        TextureRegionDrawable drawable = new TextureRegionDrawable(standRegion);
        setDrawable(drawable);
        setScaling(Scaling.stretch);
        setAlign(Align.center);
        setSize(getPrefWidth(), getPrefHeight());
        standFrame = drawable.getRegion();
        loadFrames();
        com.badlogic.gdx.scenes.scene2d.Group parent = play.getRootGroup();
        int step = (Integer) GameSave.getSaveValue("step");
        parent.addActor(this);
        // The first facing comes from the saved step, so a reloaded game shows the ant turned
        // toward its next lane.
        setFacing(play.getMapController().getDirection(step));
        Stage stage = parent.getStage();
        // Half the stage width and a quarter of its height is the same pivot that
        // MapScene.placeTiles aligns the current lane to, so the ant stands on that lane; the
        // point is converted because setPosition works in the parent's coordinates.
        Vector2 stagePos = new Vector2(0.5f * (float) stage.getWidth(), 0.25f * (float) stage.getHeight());
        parent.stageToLocalCoordinates(stagePos);
        setPosition(stagePos.x, stagePos.y, 5);
        addListener(new AntTouchListener(this));
    }

    private void loadFrames() {
        TextureRegion walkFrames = play.getRegion("ant/ant_walk");
        // The walk sheet is a 4 by 4 grid; split cuts it into equal cells and the loops copy them
        // row by row, so index = row * 4 + column, e.g. row 2, column 1 gives frame 9.
        TextureRegion[][] frames = walkFrames.split(
                walkFrames.getRegionWidth() / 4, walkFrames.getRegionHeight() / 4);
        TextureRegion[] linearFrames = new TextureRegion[16];
        for (int i = 0, index = 0; i < 4; ++i) {
            for (int j = 0; j < 4; ++j, ++index) {
                linearFrames[index] = frames[i][j];
            }
        }
        // Each of the 16 frames lasts 1/16 s, so one loop takes one second, the same length as
        // each step's moveBy in MapScene.startMove.
        walkAnimation = new Animation<TextureRegion>((float) 1 / linearFrames.length, linearFrames);
    }

    Direction getFacing() {
        return facing;
    }

    void stopWalking() {
        walking = false;
        TextureRegionDrawable skin = (TextureRegionDrawable) getDrawable();
        if (skin != null) {
            skin.setRegion(standFrame);
        }
    }

    void startWalking() {
        walking = true;
        // Resetting the clock makes every walk start from the first frame.
        stateTime = 0;
    }

    @Override
    public void act(float delta) {
        try {
            super.act(delta);
        } catch (Throwable e) {
        }
        if (walking) {
            stateTime += delta;
        }
    }

    void setFacing(Direction direction) {
        facing = direction;
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        TextureRegionDrawable skin = (TextureRegionDrawable) getDrawable();
        if (walking) {
            // The key frame loops: at stateTime 1.3 s the loop is at 0.3 s, and 0.3 / 0.0625
            // rounds down to frame 4.
            TextureRegion frame = walkAnimation.getKeyFrame(stateTime, true);
            if (skin != null) {
                skin.setRegion(frame);
            }
        }
        if (skin != null) {
            TextureRegion frame = skin.getRegion();
            // flip changes the shared region in place, so the region is flipped only when its flip
            // state disagrees with the facing; flipping every time would toggle it each frame.
            // Facing left draws the region as stored, facing right draws it mirrored.
            if (getFacing() == Direction.left) {
                if (frame != null) {
                    if (frame.isFlipX()) {
                        frame.flip(true, false);
                    }
                }
            } else {
                if (frame != null) {
                    if (!frame.isFlipX()) {
                        frame.flip(true, false);
                    }
                }
            }
            super.draw(batch, parentAlpha);
        }
    }
}
