/*
 * Draws a scrolling zigzag map of tile segments and gadget actors, and keeps the saved "tiles"
 * list, whose offsets count steps ahead of the saved step. The constructor places tiles around the
 * saved step, fills the list out to maxOffset with picked gadget ids, then spawns gadget actors.
 * startMove builds one action sequence that slides the group a step at a time from stepBeforeMove
 * to step; while moving is set, act adds and drops tiles at the stage edges. commitMove shifts the
 * saved offsets by the steps taken, collects the gadget on the landing tile, and refills the list
 * ahead.
 */
package com.alipay.watch.game.map;

import com.alipay.watch.common.utils.SharedPrefsUtils;
import com.alipay.watch.device.GameSave;
import com.alipay.watch.game.GadgetConfig;
import com.alipay.watch.game.GamePlay;
import com.alipay.watch.game.magicbag.MagicBag;
import com.alipay.watch.game.map.gadget.GadgetActor;
import com.alipay.watch.game.map.gadget.GadgetPicker;
import com.alipay.watch.game.map.gadget.GadgetPool;
import com.alipay.watch.game.map.gadget.GadgetType;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MapScene extends com.badlogic.gdx.scenes.scene2d.Group {
    GamePlay play;
    /**
     * Shifted offsets below this are dropped in commitMove, so up to five passed tiles stay saved.
     */
    private final int minOffset = -5;
    /**
     * Furthest offset that loadTiles and commitMove generate tiles up to.
     */
    private final int maxOffset = 20;
    /**
     * Lane x coordinates, indexed by absolute step modulo six.
     */
    private final float[] laneX = { 220, 170, 220, 270, 320, 270 } ;
    private GadgetPool gadgetPool;
    private GadgetPicker gadgetSelector;
    private com.badlogic.gdx.scenes.scene2d.Group tileGroup;
    private com.badlogic.gdx.scenes.scene2d.Group gadgetGroup;
    /**
     * Set by startMove; while true, act scrolls tiles each frame.
     */
    boolean moving = false;

    public MapScene(GamePlay play) {
        com.badlogic.gdx.scenes.scene2d.Group parent = play.getRootGroup();
        parent.addActor(this);
        this.setPosition(0.5f * (float) (parent.getStage().getWidth() - MapSegment.tileHeight), 0, 12);
        this.play = play;
        MapSegment.init(play);
        gadgetPool = new GadgetPool(play);
        gadgetSelector = new GadgetPicker(play);
        tileGroup = new com.badlogic.gdx.scenes.scene2d.Group();
        this.addActor(tileGroup);
        gadgetGroup = new com.badlogic.gdx.scenes.scene2d.Group();
        this.addActor(gadgetGroup);
        loadTiles();
    }

    private void loadTiles() {
        // placeTiles runs before the saved list is rebuilt, so the group position is already set
        // when spawnGadgets converts gadget positions to stage coordinates.
        int step = (Integer) GameSave.getSaveValue("step");
        placeTiles(step);
        JSONArray tiles = (JSONArray) GameSave.getSaveValue("tiles");
        int nextOffset = 0;
        // With saved tiles, generation resumes after the last offset, unless the one-time
        // "polar_map_updated" flag is unset and step exceeds 3. In that case the list is discarded
        // and rebuilt from offset 1, so with no saved tiles the loop fills offsets 1 to 20.
        if (tiles.length() > 0) {
            int lastOffset = 0;
            try {
                TileData tileData = TileData.fromJson(tiles.getJSONObject(tiles.length() - 1));
                lastOffset = tileData.offset;
            } catch (JSONException ignore) {
            }
            boolean mapUpdated = SharedPrefsUtils.getBoolean("game", "polar_map_updated", false);
            if (!mapUpdated && step > 3) {
                tiles = new JSONArray();
            } else {
                nextOffset = lastOffset;
            }
            if (!mapUpdated) {
                SharedPrefsUtils.putBoolean("game", "polar_map_updated", true);
            }
        }
        for (int offset = nextOffset + 1; offset <= maxOffset; ++offset) {
            // Gadgets are picked by absolute position step + offset, matching commitMove; a last
            // offset of 12 appends offsets 13 to 20.
            int gadgetId = gadgetSelector.pickGadgetId(step + offset);
            TileData tileData = new TileData(offset, gadgetId);
            tiles.put(tileData.toJson());
        }
        GameSave.putSaveValue("tiles", tiles);
        spawnGadgets(step);
    }

    private void clearGadgets() {
        // begin() returns a snapshot that can be longer than the child count with null padding, so
        // removal inside the loop is allowed and nulls are skipped.
        for (Actor actor : gadgetGroup.getChildren().begin()) {
            if (actor != null) {
                removeGadget((GadgetActor) actor);
            }
        }
        gadgetGroup.getChildren().end();
    }

    private void clearTiles() {
        for (Actor actor : tileGroup.getChildren().begin()) {
            if (actor != null) {
                removeTile((MapSegment) actor);
            }
        }
        tileGroup.getChildren().end();
    }

    private void scrollTiles() {
        Stage stg = getStage();
        for (Actor actor : tileGroup.getChildren().begin()) {
            if (actor == null) {
                continue;
            }
            Vector2 c = new Vector2(actor.getX(), actor.getY());
            localToStageCoordinates(c);
            // scrollSize is the tile's top edge in stage space; below zero the whole tile is off
            // the bottom and is removed.
            float scrollSize = c.y + MapSegment.tileWidth;
            if (scrollSize < 0) {
                removeTile((MapSegment) actor);
                continue;
            }

            if (scrollSize < 0) {
                continue;
            }
            // Once the lower 90% of a tile lies below the stage top, its next segment is placed
            // directly above it.
            if (c.y + 0.9 * MapSegment.tileWidth < stg.getHeight()) {
                MapSegment segment = ((MapSegment) actor).next();
                placeTile(segment, 0, actor.getY() + MapSegment.tileWidth);
            }
        }
        tileGroup.getChildren().end();
    }

    private Vector2 getLanePosition(int laneIndex) {
        // Each step raises the lane by 30 units; step 7 gives (170, 210).
        return new Vector2(laneX[laneIndex % laneX.length], laneIndex * 30);
    }

    void spawnGadgets(int step) {
        clearGadgets();
        JSONArray tiles = (JSONArray) GameSave.getSaveValue("tiles");
        for (int i = 0; i < tiles.length(); ++i) {
            TileData tileData;
            try {
                tileData = TileData.fromJson(tiles.getJSONObject(i));
            } catch (JSONException ignore) {
                continue;
            }
            // A negative gadgetId marks an empty or already collected tile.
            if (tileData.gadgetId >= 0) {
                com.alipay.watch.game.map.gadget.GadgetConfig gadgetConfig = GadgetConfig.getGadget(tileData.gadgetId);
                GadgetType gadgetType = gadgetConfig.type;
                GadgetActor gadgetActor = gadgetPool.obtain(gadgetType);
                Vector2 pos = getLanePosition(tileData.offset + step);
                Vector2 c = pos.cpy();
                localToStageCoordinates(c);
                // Gadgets wholly below the stage bottom go straight back to the pool.
                if (c.y + gadgetActor.getHeight() >= 0) {
                    placeGadget(gadgetActor, pos.x, pos.y);
                } else {
                    gadgetPool.release(gadgetActor);
                }
            }
        }
    }

    private void placeTiles(int step) {
        clearTiles();
        Vector2 pos = getLanePosition(step);
        Stage stage = getStage();
        // Moves the group so the current step's lane point sits at the horizontal centre, a
        // quarter of the way up the stage.
        Vector2 pivot = new Vector2(stage.getWidth() * 0.5f, stage.getHeight() * 0.25f);
        getParent().stageToLocalCoordinates(pivot);
        setPosition(pivot.x - pos.x, pivot.y - pos.y);
        MapSegment segment = MapSegment.tileAt(step);
        // The step's segment is snapped down to a multiple of tileWidth, which serves as the
        // vertical tile size throughout.
        placeTile(segment, 0, (float) Math.floor(pos.y / MapSegment.tileWidth) * MapSegment.tileWidth);
        // Place next.
        Vector2 c = new Vector2(segment.getX(), segment.getY());
        localToStageCoordinates(c);
        // Fills the space above if this tile's top is still below the stage top, and the space
        // below if its bottom is above the stage bottom.
        if (c.y + MapSegment.tileWidth < stage.getHeight()) {
            placeTile(segment.next(), 0, segment.getY() + MapSegment.tileWidth);
        }
        // Place pre.
        if (c.y > 0) {
            MapSegment pre = segment.previous();
            if (pre != null) {
                placeTile(pre, 0, segment.getY() - MapSegment.tileWidth);
            }
        }
    }

    public void startMove() {
        moving = true;
        AntActor ant = play.getMapManager();
        ant.startWalking();
        int step = (Integer) GameSave.getSaveValue("step");
        int stepBeforeMove = (Integer) GameSave.getMemory("stepBeforeMove");
        // Number of steps to animate; each adds a one-second diagonal move and a step sound.
        int steps = step - stepBeforeMove;
        Direction facing = play.getMapManager().getFacing();
        com.badlogic.gdx.scenes.scene2d.actions.ParallelAction sa = new SequenceAction();
        for (int i = 0; i < steps; ++i) {
            Direction direction = getDirection(stepBeforeMove);
            // A turn task is queued only when the direction changes, so facing tracks the ant's
            // direction through the sequence.
            if (direction != facing) {
                sa.addAction(Actions.run(new MoveTurnTask(this, direction)));
                facing = direction;
            }
            // The map moves against the ant's heading and down 30 per step, keeping the ant fixed
            // on screen.
            sa.addAction(Actions.moveBy((direction == Direction.left ? 50.0f : -50.0f), -30.0f, 1.0f));
            sa.addAction(Actions.run(new AntStepSoundTask(this)));
            ++stepBeforeMove;
        }
        sa.addAction(Actions.run(new FinishMoveTask(this, ant, step)));
        addAction(sa);
    }

    public void commitMove() {
        int step = (Integer) GameSave.getSaveValue("step");
        int stepBeforeMove = (Integer) GameSave.getMemory("stepBeforeMove");
        // steps equals the new offset of the landing tile, since offsets count from stepBeforeMove
        // here.
        int steps = step - stepBeforeMove;
        JSONArray tiles = (JSONArray) GameSave.getSaveValue("tiles");
        JSONArray newTiles = new JSONArray();
        for (int i = 0; i < tiles.length(); ++i) {
            JSONObject tileJson;
            TileData tileData;
            try {
                tileJson = tiles.getJSONObject(i);
                tileData = TileData.fromJson(tileJson);
            } catch (JSONException ignore) {
                continue;
            }
            // The landing tile's gadget is recorded in memory, collected, and cleared so it cannot
            // trigger twice.
            if (tileData.offset == steps) {
                if (tileData.gadgetId >= 0) {
                    GameSave.putMemory("gadgetTriggered", tileData.gadgetId);
                    MagicBag magicBag = play.getCollectionStore();
                    magicBag.collect(tileData.gadgetId);
                    tileData.gadgetId = -1;
                }
            }
            // With steps = 3, offset 2 becomes -1 and is kept, while offset -3 becomes -6 and is
            // dropped.
            int nextOffset = tileData.offset - steps;
            if (nextOffset >= minOffset) {
                tileData.offset = nextOffset;
                // The existing JSON object is updated in place and reused in the new list.
                tileData.fillJson(tileJson);
                newTiles.put(tileJson);
            }
        }
        // Refills from after the last kept offset; a previous last offset of 20 shifted by 3
        // appends 18 to 20.
        if (newTiles.length() > 0) {
            try {
                TileData last = TileData.fromJson(newTiles.getJSONObject(newTiles.length() - 1));
                int nextOffset = last.offset + 1;
                for (int offset = nextOffset; offset <= maxOffset; ++offset) {
                    int gadgetId = gadgetSelector.pickGadgetId(step + offset);
                    TileData tileData = new TileData(offset, gadgetId);
                    newTiles.put(tileData.toJson());

                }
            } catch (JSONException ignore) {
            }
        }
        GameSave.putSaveValue("tiles", newTiles);
    }

    Direction getDirection(int step) {
        // Direction comes from the x change to the next lane: step 0 (220 to 170) is left and step
        // 1 (170 to 220) is right.
        Vector2 lane = getLanePosition(step);
        Vector2 nextLane = getLanePosition(step + 1);
        float dx = nextLane.x - lane.x;
        if (dx < 0) {
            return Direction.left;
        } else {
            return Direction.right;
        }
    }

    @Override
    public void act(float delta) {
        try {
            // Any throwable from child actions is caught here, so the scroll check below still
            // runs each frame.
            super.act(delta);
        } catch (Throwable e) {
        }
        if (moving) {
            scrollTiles();
        }
    }

    private void placeGadget(GadgetActor actor, float x, float y) {
        gadgetGroup.addActor(actor);
        actor.setPosition(x, y, 5);
    }

    private void removeGadget(GadgetActor actor) {
        gadgetGroup.removeActor(actor);
        // Actors are returned to the pool after removal so later spawns can reuse them.
        gadgetPool.release(actor);
    }

    private void placeTile(MapSegment tile, float x, float y) {
        tileGroup.addActor(tile);
        tile.setPosition(x, y, 12);
    }

    private void removeTile(MapSegment tile) {
        tileGroup.removeActor(tile);
    }
}
