/*
 * Draws the overlay for a given kyouen onto a recording canvas and compares the exact circle or
 * line calls.
 */
package hm.orz.chaos114.android.tumekyouen.modules.common;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import hm.orz.chaos114.android.tumekyouen.RecordingCanvas;
import hm.orz.chaos114.android.tumekyouen.model.GameModel;
import hm.orz.chaos114.android.tumekyouen.model.Point;

import java.util.Collections;

import static org.junit.Assert.assertEquals;

/**
 * Board cells map to pixels: on a 600 px overlay of a size-6 board a cell is 100 px, and cell
 * (x, y) has its center at (x * 100 + 50, y * 100 + 50).
 */
@RunWith(RobolectricTestRunner.class)
public class OverlayViewTest {
    private static RecordingCanvas draw(int size, hm.orz.chaos114.android.tumekyouen.model.KyouenData data) {
        // Laying out at 600 by 600 fixes the cell size at 100 px before setData and draw.
        OverlayView overlay = new OverlayView(RuntimeEnvironment.getApplication());
        overlay.layout(0, 0, 600, 600);
        overlay.setData(size, data);
        RecordingCanvas canvas = new RecordingCanvas();
        overlay.draw(canvas);
        return canvas;
    }

    @Test
    public void circleIsDrawnAroundItsCenterCell() {
        // The four points are one cell from (2, 2), so the circle is centered at (250, 250) with
        // radius 100.
        RecordingCanvas canvas = draw(6, GameModel.isKyouen(
                Point.create(2, 1), Point.create(1, 2), Point.create(3, 2), Point.create(2, 3)));

        assertEquals(Collections.singletonList("circle 250.0 250.0 100.0"), canvas.drawn);
    }

    @Test
    public void lineIsDrawnAcrossTheWholeBoard() {
        RecordingCanvas steep = draw(6, GameModel.isKyouen(
                Point.create(1, 0), Point.create(1, 2), Point.create(1, 3), Point.create(1, 5)));
        RecordingCanvas diagonal = draw(6, GameModel.isKyouen(
                Point.create(0, 5), Point.create(1, 4), Point.create(2, 3), Point.create(4, 1)));

        // Points on x = 1 give a vertical line at 150, running from the top edge to the bottom
        // edge.
        assertEquals(Collections.singletonList("line 150.0 0.0 150.0 600.0"), steep.drawn);
        // Points on x + y = 5 map to pixel x + pixel y = 600, so the line runs from (0, 600) to
        // (600, 0), corner to corner.
        assertEquals(Collections.singletonList("line 0.0 600.0 600.0 0.0"), diagonal.drawn);
    }
}
