/*
 * Draws one GameModel and takes input for it. setGameModel swaps the model and redraws, onDraw
 * paints the board, grid and stones, and onTouchEvent turns a finished tap into a cell Point for
 * the listener. Drawing and touch both use the static cellSize, so a stone is drawn in the same
 * square that a tap on it maps to.
 */
package hm.orz.chaos114.android.tumekyouen.modules.common;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import hm.orz.chaos114.android.tumekyouen.R;
import hm.orz.chaos114.android.tumekyouen.model.GameModel;
import hm.orz.chaos114.android.tumekyouen.model.Point;

/**
 * A square board that draws a GameModel (black stones, selected stones white) and reports taps as
 * board cells.
 */
public class KyouenView extends View {
    private final Paint boardPaint = new Paint();
    private final Paint gridPaint = new Paint();
    private final Paint blackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint whitePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private GameModel gameModel;
    private OnCellClickListener listener;

    public KyouenView(Context context) {
        this(context, null);
    }

    public KyouenView(Context context, AttributeSet attrs) {
        super(context, attrs);
        boardPaint.setColor(ContextCompat.getColor(context, R.color.board));
        gridPaint.setColor(ContextCompat.getColor(context, R.color.grid));
        blackPaint.setColor(ContextCompat.getColor(context, R.color.stone_black));
        whitePaint.setColor(ContextCompat.getColor(context, R.color.stone_white));
    }

    public GameModel getGameModel() {
        return gameModel;
    }

    public void setGameModel(GameModel gameModel) {
        this.gameModel = gameModel;
        // The model is held by reference; later changes to it are drawn only after another
        // invalidate or setGameModel.
        invalidate();
    }

    public void setOnCellClickListener(OnCellClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Asks for a height equal to the width; resolveSize lets an exact height spec win and caps
        // the height at an at-most limit.
        setMeasuredDimension(width, resolveSize(width, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The background fills the whole view even when there is no model.
        canvas.drawRect(0, 0, getWidth(), getHeight(), boardPaint);
        if (gameModel == null) {
            return;
        }
        int size = gameModel.getSize();
        float cell = cellSize();
        for (int i = 0; i < size; i++) {
            // Lines run through cell centers, from half a cell in to half a cell before the
            // board's edge; e.g. size 6 with 60px cells draws lines at 30, 90, and so on up to
            // 330.
            float center = (i + 0.5f) * cell;
            canvas.drawLine(center, cell / 2, center, size * cell - cell / 2, gridPaint);
            canvas.drawLine(cell / 2, center, size * cell - cell / 2, center, gridPaint);
        }
        for (Point p : gameModel.getStonePoints()) {
            // Each stone is centered in its cell with a radius of 0.4 cell, which leaves a gap
            // between neighbours.
            canvas.drawCircle(((float) p.getX() + 0.5f) * cell, ((float) p.getY() + 0.5f) * cell,
                    cell * 0.4f, gameModel.isWhite(p) ? whitePaint : blackPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (gameModel == null) {
            return false;
        }
        // Only ACTION_UP picks a cell; returning true for every event keeps the down and move
        // events coming to this view, so the up event arrives.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // Truncating the pixel position gives the cell, e.g. x = 130 with 60px cells is column
            // 2; taps in the unused strip of a non-square view are dropped by the size check.
            int x = (int) (event.getX() / cellSize());
            int y = (int) (event.getY() / cellSize());
            if (x < gameModel.getSize() && y < gameModel.getSize() && listener != null) {
                listener.onClickCell(Point.create(x, y));
            }
        }
        return true;
    }

    private float cellSize() {
        return cellSize(this, gameModel.getSize());
    }

    /**
     * A board cell's side: the view's shorter side over the board size. The overlay on the board
     * takes it from here, so that both map a cell to the same pixels.
     */
    static float cellSize(View view, int size) {
        // e.g. a 480x600 view with size 8 gives 60px cells; a size of 0 gives Infinity.
        return (float) Math.min(view.getWidth(), view.getHeight()) / size;
    }

    public interface OnCellClickListener {
        void onClickCell(Point point);
    }
}
