package com.alipay.watch.game.map;

import com.alipay.watch.device.GameSave;
import com.alipay.watch.game.GamePlay;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.b_2;
import com.badlogic.gdx.graphics.g2d.o;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.h;
import com.badlogic.gdx.scenes.scene2d.utils.i;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Scaling;

/**
 * The player ant: drawn at the stage's half width and quarter height, animated while walking,
 * mirrored to match its facing.
 */
public class AntActor extends com.badlogic.gdx.scenes.scene2d.ui.d_2 {

    GamePlay play;
    private Animation<o> walkAnimation;
    private float stateTime;
    private boolean walking;
    private o standFrame;
    private Direction facing;

    public AntActor(GamePlay play) {
        this.play = play;
        o standRegion = play.getRegion("ant/ant_stand");
        i drawable = new i(standRegion);
        a(drawable);
        a(Scaling.stretch);
        b(Align.center);
        c(e(), c());
        standFrame = drawable.h();
        loadFrames();
        com.badlogic.gdx.scenes.scene2d.e parent = play.getRootGroup();
        int step = (Integer) GameSave.getSaveValue("step");
        parent.b(this);
        // Needs the map controller already made and step already saved, or this throws.
        setFacing(play.getMapController().getDirection(step));
        h stage = parent.w();
        Vector2 stagePos = new Vector2(0.5f * (float) stage.u(), 0.25f * (float) stage.r());
        parent.d(stagePos);
        a(stagePos.x, stagePos.y, 5);
        a(new AntTouchListener(this));
    }

    private void loadFrames() {
        o walkFrames = play.getRegion("ant/ant_walk");
        // The walk sheet is a 4 by 4 grid read row by row into 16 frames.
        o[][] frames = walkFrames.a(
                walkFrames.b() / 4, walkFrames.a() / 4);
        o[] linearFrames = new o[16];
        for (int i = 0, index = 0; i < 4; ++i) {
            for (int j = 0; j < 4; ++j, ++index) {
                linearFrames[index] = frames[i][j];
            }
        }
        // 1/16 second per frame, so one loop lasts one second, matching one step.
        walkAnimation = new Animation<o>((float) 1 / linearFrames.length, linearFrames);
    }

    Direction getFacing() {
        return facing;
    }

    void stopWalking() {
        walking = false;
        i skin = (i) J();
        if (skin != null) {
            skin.a(standFrame);
        }
    }

    void startWalking() {
        walking = true;
        stateTime = 0;
    }

    @Override
    public void a(float delta) {
        try {
            super.a(delta);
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
    public void a(b_2 batch, float parentAlpha) {
        i skin = (i) J();
        if (walking) {
            o frame = walkAnimation.a(stateTime, true);
            if (skin != null) {
                skin.a(frame);
            }
        }
        if (skin != null) {
            o frame = skin.h();
            // Frames are shared regions, so the flip state is checked and only changed when it
            // differs from the facing.
            if (getFacing() == Direction.left) {
                if (frame != null) {
                    if (frame.j()) {
                        frame.a(true, false);
                    }
                }
            } else {
                if (frame != null) {
                    if (!frame.j()) {
                        frame.a(true, false);
                    }
                }
            }
            super.a(batch, parentAlpha);
        }
    }
}
