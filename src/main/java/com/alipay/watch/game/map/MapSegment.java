/*
 * Supplies the map's background images. init builds one shared image for each of four looping
 * segments plus a beginner segment, and works out from the image height how many steps a segment
 * spans. tileAt maps a step to its segment, and next and previous give the neighbours that
 * MapScene stacks above and below.
 */
package com.alipay.watch.game.map;

import com.alipay.watch.game.GamePlay;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class MapSegment extends com.badlogic.gdx.scenes.scene2d.ui.Image {

    private MapSegment(TextureRegion region, int index) {
        super(region);
        if (index < 0) {
            sceneType = SceneType.WOODS;
        }else if(index == 0) {
            sceneType = SceneType.DESERT;
        } else if (index == 1) {
            sceneType = SceneType.GRASSLAND;
        } else if (index == 2) {
            sceneType = SceneType.POLAR;
        } else {
            sceneType = SceneType.WOODS;
        }
        this.index = index;
    }

    public static void init(GamePlay play) {
        tiles = new MapSegment[4];
        for (int i = 0; i < 4; ++i) {
            tiles[i] = new MapSegment(play.getRegion("scenes/map_" + i + ".png"), i);
        }
        beginnerTile = new MapSegment(play.getRegion("scenes/map_beginner.png"), -1);
        // tileWidth takes the image height and tileHeight its width; segmentLength is the number
        // of steps per segment at 30 units a step, e.g. a height of 600 gives 20.
        tileWidth = tiles[0].getHeight();
        tileHeight = tiles[0].getWidth();
        segmentLength = (int) tileWidth / 30;
    }

    public static MapSegment tileAt(int step) {
        int index = segmentOf(step);
        if (index < 0) {
            return beginnerTile;
        } else {
            return tiles[index];
        }
    }

    private static int segmentOf(int step) {
        if (step < segmentLength) {
            return -1;
        } else {
            // Example with segmentLength 20: steps 0 to 19 use the beginner tile, 20 to 39 index
            // 0, 40 to 59 index 1, and step 100 gives (80 / 20) % 4 = 0, wrapping round.
            return ((step - segmentLength) / segmentLength) % (tiles.length);
        }
    }

    MapSegment next() {
        // The beginner tile is followed by index 0, and index 3 wraps back to 0; previous wraps
        // index 0 to 3 and returns null for the beginner tile.
        return index < 0 ? tiles[0] : tiles[(index + 1) % tiles.length];
    }

    MapSegment previous() {
        if (index < 0) {
            return null;
        } else {
            int i = index - 1;
            if (i < 0) {
                i = tiles.length - 1;
            }
            return tiles[i];
        }
    }

    static float tileWidth;
    static float tileHeight;
    private static int segmentLength;
    private final int index;
    private static MapSegment[] tiles;
    private static MapSegment beginnerTile;
    private final SceneType sceneType;

    public SceneType getSceneType() {
        return sceneType;
    }
}
