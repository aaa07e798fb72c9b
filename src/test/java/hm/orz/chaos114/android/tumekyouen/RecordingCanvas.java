package hm.orz.chaos114.android.tumekyouen;

import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.ArrayList;
import java.util.List;

/**
 * Records the circles and lines drawn on it, as "circle cx cy r" and "line x1 y1 x2 y2".
 */
public class RecordingCanvas extends Canvas {
    public final List<String> drawn = new ArrayList<>();

    @Override
    public void drawCircle(float cx, float cy, float radius, Paint paint) {
        drawn.add(String.format("circle %.1f %.1f %.1f", cx, cy, radius));
    }

    @Override
    public void drawLine(float startX, float startY, float stopX, float stopY, Paint paint) {
        drawn.add(String.format("line %.1f %.1f %.1f %.1f", startX, startY, stopX, stopY));
    }
}
