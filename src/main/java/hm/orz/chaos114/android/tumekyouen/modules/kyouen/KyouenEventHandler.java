package hm.orz.chaos114.android.tumekyouen.modules.kyouen;

import android.view.View;

public interface KyouenEventHandler {
    /**
     * move_stage_button goes to the previous stage, stage_button to the next.
     */
    void onClickMoveStage(View view);

    void showSelectStageDialog(View view);

    void onClickCheckKyouen(View view);
}
