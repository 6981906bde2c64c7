/*
 * Tests the board game (app 30000014), which is closed after each test. `GameRun.open` starts from
 * a prepared save. In the `PLAYED` save the piece is on step 5 with 3 dice, as the trap test's
 * unchanged values show. Tests move play forward with `tapDice` and `frames`, and read results
 * back through `GameRun.save`. To simulate landing on a gadget, a test puts its id in `GameSave`
 * memory under `gadgetTriggered` and moves `GamePlay` to `CHECK_GADGET_TRIGGERED`. The picker test
 * draws 3000 gadgets on step 0 and checks how often each kind comes up.
 */
package com.alipay.watch.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alipay.watch.Steps;
import com.alipay.watch.WatchApplicationImpl;
import com.alipay.watch.device.GameSave;
import com.alipay.watch.game.map.gadget.GadgetAttr;
import com.alipay.watch.game.map.gadget.GadgetPicker;
import com.alipay.watch.game.map.gadget.GadgetType;
import com.alipay.watch.game.map.SceneType;

import java.util.HashSet;
import java.util.Set;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The board rules: a normal roll, a trap, a lamp, how gadgets are picked for a tile; the stage after the view is resized. */
@RunWith(RobolectricTestRunner.class)
@Config(application = WatchApplicationImpl.class)
public class GameRulesTest {
    @Rule
    public final TestRule gateway = Steps.gateway();

    @After
    public void stop() {
        GameRun.closeApps("30000014");
    }

    /**
     * Returns the first id with the given attribute, and with the given type too unless that type
     * is null. If several match, the set's iteration order decides.
     */
    private static int first(GadgetAttr attr, GadgetType type) {
        for (int id : GadgetConfig.getIdsByAttr(attr)) {
            if (type == null || GadgetConfig.getGadget(id).type == type) {
                return id;
            }
        }
        // Fails loudly, naming the attribute and type, when the config has no such gadget.
        throw new AssertionError(attr + " " + type);
    }

    @Test
    public void rollAfterTheGuideCostsOneDieAndMovesOneToSix() {
        GameRun run = GameRun.open(GameRun.PLAYED);
        run.tapDice();
        run.frames(500);
        int step = (Integer) GameRun.save("step");
        // From step 5 a roll of 1 to 6 lands on 6 to 11.
        assertTrue("step " + step, step >= 6 && step <= 11);
        // The roll costs one die: 3 becomes 2.
        assertEquals(2, GameRun.save("dice"));
    }

    @Test
    public void resizedGameViewGivesTheStageItsNewScreenSize() {
        GameRun run = GameRun.open(GameRun.PLAYED);
        run.map.graphics.getView().layout(0, 0, 600, 360); // wider than the world, so the fit fills the height
        run.frames(1);
        // The viewport's screen height must follow the new 360-pixel height.
        assertEquals(360, run.play().getRootGroup().getStage().getViewport().getScreenHeight());
    }

    @Test
    public void penaltyGadgetTrapsTheDiceForTheTrapTime() {
        GameRun run = GameRun.open(GameRun.PLAYED);
        int trap = first(GadgetAttr.PENALTY, null);
        // Read before the trigger, so `trapEnd` can be no earlier than this plus the trap time.
        long before = System.currentTimeMillis();
        GameSave.putMemory("gadgetTriggered", trap);
        run.play().transitionTo(GamePlay.State.CHECK_GADGET_TRIGGERED);
        long end = ((Number) GameRun.save("trapEnd")).longValue();
        assertTrue(end >= before + GadgetConfig.getTrapTime());
        assertEquals(trap, GameRun.save("trapGadget"));
        run.tapDice();
        run.frames(60);
        // Trapped, the tap rolls nothing: dice stay at 3 and the piece stays on step 5, even after
        // 60 frames.
        assertEquals(3, GameRun.save("dice"));
        assertEquals(5, GameRun.save("step"));
    }

    @Test
    public void lampGivesAFreeRollWhenItsPanelCloses() {
        GameRun run = GameRun.open(GameRun.PLAYED);
        GameSave.putMemory("gadgetTriggered", first(GadgetAttr.BONUS, GadgetType.LAMP));
        run.play().transitionTo(GamePlay.State.CHECK_GADGET_TRIGGERED);
        Steps.idle(3500); // the lamp panel counts down 3 s, then closes
        // 500 frames let the free roll's move finish before the save is read.
        run.frames(500);
        int step = (Integer) GameRun.save("step");
        assertTrue("step " + step, step >= 6 && step <= 11);
        // Still 3 dice: the roll was free.
        assertEquals(3, GameRun.save("dice"));
    }

    @Test
    public void pickerDrawsBonusesAndTheTileScenesGadgetsInTheirShares() {
        GameRun run = GameRun.open(GameRun.SAVE);
        Set<Integer> bonus = GadgetConfig.getIdsByAttr(GadgetAttr.BONUS);
        Set<Integer> woods = GadgetConfig.getIdsByScene(SceneType.WOODS); // step 0 is on the beginner (woods) tile
        GadgetPicker picker = new GadgetPicker(run.play());
        int none = 0, bonuses = 0, penalties = 0, collectables = 0, n = 3000;
        for (int i = 0; i < n; i++) {
            // A negative id means the tile gets no gadget.
            int id = picker.pickGadgetId(0);
            if (id < 0) {
                none++;
            } else if (bonus.contains(id)) {
                bonuses++;
            } else {
                // Every id that is not a bonus must belong to the woods scene of step 0.
                assertTrue("scene of " + id, woods.contains(id));
                if (GadgetConfig.getGadget(id).attr == GadgetAttr.PENALTY) {
                    penalties++;
                } else {
                    collectables++;
                }
            }
        }
        // Out of 3000 draws, the bounds are 1500 to 2100 with no gadget, 150 to 450 for bonuses,
        // 150 to 450 for penalties and 390 to 810 for collectables.
        assertTrue("none " + none, none > n * 0.5 && none < n * 0.7);
        assertTrue("bonus " + bonuses, bonuses > n * 0.05 && bonuses < n * 0.15);
        assertTrue("penalty " + penalties, penalties > n * 0.05 && penalties < n * 0.15);
        assertTrue("collectable " + collectables, collectables > n * 0.13 && collectables < n * 0.27);
    }
}
