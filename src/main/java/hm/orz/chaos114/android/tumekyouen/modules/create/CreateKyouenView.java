package hm.orz.chaos114.android.tumekyouen.modules.create;

import android.content.Context;
import android.util.AttributeSet;

import hm.orz.chaos114.android.tumekyouen.model.GameModel;
import hm.orz.chaos114.android.tumekyouen.model.KyouenData;
import hm.orz.chaos114.android.tumekyouen.model.Point;
import hm.orz.chaos114.android.tumekyouen.modules.common.KyouenView;

import java.util.List;

/**
 * The create screen's board: a tap on an empty cell places a stone, until a stone forms a kyouen.
 */
public class CreateKyouenView extends KyouenView {
    private static final int SIZE = 6;

    private KyouenData kyouenData;
    private OnStoneListener listener;

    public CreateKyouenView(Context context) {
        this(context, null);
    }

    public CreateKyouenView(Context context, AttributeSet attrs) {
        super(context, attrs);
        reset();
        setOnCellClickListener(this::putStone);
    }

    public void setOnStoneListener(OnStoneListener listener) {
        this.listener = listener;
    }

    /**
     * The kyouen that the last stone formed, or null.
     */
    public KyouenData getKyouenData() {
        return kyouenData;
    }

    private void putStone(Point point) {
        if (kyouenData != null || getGameModel().hasStone(point)) {
            return;
        }
        getGameModel().putStone(point);
        kyouenData = getGameModel().findKyouen(point);
        invalidate();
        if (listener != null) {
            listener.onStonePut(kyouenData);
        }
    }

    /**
     * Takes the last stone off, and the kyouen with it.
     */
    public void backOneStep() {
        List<Point> stones = getGameModel().getStonePoints();
        if (!stones.isEmpty()) {
            getGameModel().removeStone(stones.get(stones.size() - 1));
        }
        kyouenData = null;
        invalidate();
    }

    public void reset() {
        setGameModel(GameModel.create(SIZE, new String(new char[SIZE * SIZE]).replace('\0', '0')));
        kyouenData = null;
    }

    public interface OnStoneListener {
        /**
         * A stone was placed; data is the kyouen it formed, or null.
         */
        void onStonePut(KyouenData data);
    }
}
