/*
 * A fresh instance is bound for each stage shown and again after each clear; the next-stage flag
 * is fixed when the instance is built.
 */
package hm.orz.chaos114.android.tumekyouen.modules.kyouen;

import android.content.Context;

import androidx.core.content.ContextCompat;

import hm.orz.chaos114.android.tumekyouen.R;
import hm.orz.chaos114.android.tumekyouen.model.TumeKyouenModel;

/**
 * The puzzle screen's header: stage number, creator, a colour telling whether the stage is
 * cleared, and whether a next stage exists.
 */
public class KyouenViewModel {
    private final Context context;
    private final TumeKyouenModel stage;
    private final boolean hasNextStage;

    public KyouenViewModel(Context context, TumeKyouenModel stage, boolean hasNextStage) {
        this.context = context;
        this.stage = stage;
        this.hasNextStage = hasNextStage;
    }

    public String getNumber() {
        return context.getString(R.string.stage_number, stage.getStageNo());
    }

    public String getTitle() {
        return stage.getCreator();
    }

    /**
     * Looks up the colour resource from the stage's cleared flag at call time, so the colour
     * follows whichever stage object this model holds.
     */
    public int getTextColor() {
        return ContextCompat.getColor(context,
                stage.isCleared() ? R.color.text_cleared : R.color.text_not_cleared);
    }

    public boolean isButtonEnabled() {
        return hasNextStage;
    }
}
