package hm.orz.chaos114.android.tumekyouen.modules.common;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import hm.orz.chaos114.android.tumekyouen.R;
import hm.orz.chaos114.android.tumekyouen.model.KyouenData;
import hm.orz.chaos114.android.tumekyouen.model.Line;

/**
 * Draws a kyouen, its circle or its line, over a board of the given size. Board cell (x, y) has
 * its center at ((x + 0.5) * cell, (y + 0.5) * cell), with the board's cell size.
 */
public class OverlayView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int size;
    private KyouenData data;

    public OverlayView(Context context) {
        this(context, null);
    }

    public OverlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(ContextCompat.getColor(context, R.color.kyouen_line));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
    }

    /**
     * Shows the kyouen; null clears the overlay.
     */
    public void setData(int size, KyouenData data) {
        this.size = size;
        this.data = data;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (data == null) {
            return;
        }
        float cell = KyouenView.cellSize(this, size);
        if (!data.isLineKyouen()) {
            canvas.drawCircle(toPixel(data.getCenter().getX(), cell), toPixel(data.getCenter().getY(), cell),
                    (float) data.getRadius() * cell, paint);
            return;
        }
        // The line a * x + b * y + c = 0 drawn from one edge of the board to the other.
        Line line = data.getLine();
        double a = line.getCoefficientA();
        double b = line.getCoefficientB();
        double c = line.getCoefficientC();
        double start = -0.5;
        double end = size - 0.5;
        if (Math.abs(b) >= Math.abs(a)) {
            canvas.drawLine(toPixel(start, cell), toPixel(-(a * start + c) / b, cell),
                    toPixel(end, cell), toPixel(-(a * end + c) / b, cell), paint);
        } else {
            canvas.drawLine(toPixel(-(b * start + c) / a, cell), toPixel(start, cell),
                    toPixel(-(b * end + c) / a, cell), toPixel(end, cell), paint);
        }
    }

    private static float toPixel(double boardCoordinate, float cell) {
        return (float) ((boardCoordinate + 0.5) * cell);
    }
}
