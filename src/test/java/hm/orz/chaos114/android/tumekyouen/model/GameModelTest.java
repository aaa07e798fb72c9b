/*
 * Checks the kyouen geometry and the board model without Android. Four points pass when they share
 * a circle or a line. The model tracks stones and selections on a stage string. Stage lines and
 * server JSON parse into model objects.
 */
package hm.orz.chaos114.android.tumekyouen.model;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class GameModelTest {
    private static Point p(int x, int y) {
        return Point.create(x, y);
    }

    @Test
    public void fourPointsOnACircleAreAKyouenWithCenterAndRadius() {
        // All four points are at distance 1 from (1, 1), giving center (1, 1) and radius 1.
        KyouenData data = GameModel.isKyouen(p(1, 0), p(0, 1), p(2, 1), p(1, 2));

        assertFalse(data.isLineKyouen());
        assertEquals(p(1, 1), data.getCenter());
        assertEquals(1.0, data.getRadius(), 1e-9);
    }

    @Test
    public void fourPointsOnALineAreAKyouenWithTheLine() {
        KyouenData data = GameModel.isKyouen(p(0, 0), p(1, 1), p(3, 3), p(5, 5));

        assertTrue(data.isLineKyouen());
        Line line = data.getLine();
        // (5, 5) lies on y = x, so a*5 + b*5 + c must be zero for the returned line.
        assertEquals(0, line.getCoefficientA() * 5 + line.getCoefficientB() * 5 + line.getCoefficientC(), 1e-9);
    }

    @Test
    public void threeOnALineAndOneOffIsNoKyouen() {
        assertNull(GameModel.isKyouen(p(0, 0), p(1, 0), p(2, 0), p(1, 1)));
    }

    @Test
    public void fourPointsOnNoCircleAreNoKyouen() {
        // (1, 3) is at distance 2 from (1, 1) while the other three are at distance 1, so no
        // circle fits all four.
        assertNull(GameModel.isKyouen(p(1, 0), p(0, 1), p(2, 1), p(1, 3)));
    }

    @Test
    public void playSelectsFourStonesOfAStageAndChecksThem() {
        // Cell (x, y) is character y*6+x of the stage string. The four taps hit stones at indexes
        // 3, 6, 18 and 25, which read 2 once selected, as the expected state shows.
        GameModel model = GameModel.create(6, "000110100101000000100000010000000000");
        for (Point p : Arrays.asList(p(3, 0), p(0, 1), p(0, 3), p(1, 4))) {
            model.switchStoneColor(p);
        }
        // (2, 2) is index 14, a 0, so tapping it changes nothing and seven stones remain.
        model.switchStoneColor(p(2, 2));

        assertEquals(7, model.getStonePoints().size());
        assertNotNull(model.isKyouen());
        assertEquals("000210200101000000200000020000000000", model.getCurrentState());
        // Deselecting (3, 0) leaves three selected stones, which is no kyouen.
        model.switchStoneColor(p(3, 0));
        assertNull(model.isKyouen());
    }

    @Test
    public void newStoneFormsAKyouenOnlyWithThreeOthersOnItsCircle() {
        GameModel model = GameModel.create(6, "010000101000000000000000000000000000");

        // The stage holds (1, 0), (0, 1) and (2, 1). (2, 5) is off their circle, while (1, 2)
        // completes the circle around (1, 1).
        model.putStone(p(2, 5));
        assertNull(model.findKyouen(p(2, 5)));
        model.putStone(p(1, 2));
        KyouenData data = model.findKyouen(p(1, 2));
        assertEquals(p(1, 1), data.getCenter());
        assertTrue(data.getPoints().contains(p(1, 2)));
    }

    @Test
    public void stageLinesParseIntoModels() {
        // The creator is everything after the third comma, so a comma inside it stays. The
        // trailing newline adds no stage.
        List<TumeKyouenModel> stages = TumeKyouenModel.parseStageLines(
                "1,6,000000010000001100001000000000000000,alice\n2,6,000000000000000100000000000000000000,bob, jr\n");

        assertEquals(2, stages.size());
        assertEquals(2, stages.get(1).getStageNo());
        assertEquals(6, stages.get(1).getSize());
        assertEquals("bob, jr", stages.get(1).getCreator());
        assertFalse(stages.get(0).isCleared());
    }

    @Test
    public void gsonReadsServerAnswersThroughTheAdapterFactory() {
        com.google.gson.Gson gson = hm.orz.chaos114.android.tumekyouen.network.TumeKyouenService.GSON;

        AddAllResponse response = gson.fromJson(
                "{\"message\":\"success\",\"data\":[{\"stageNo\":3,\"clearDate\":\"2026-12-16 10:00:00\"}]}",
                AddAllResponse.class);
        assertEquals("success", response.getMessage());
        assertEquals(3, response.getData().get(0).getStageNo());
        assertEquals("success", gson.fromJson("{\"message\":\"success\"}", LoginResult.class).getMessage());
    }
}
