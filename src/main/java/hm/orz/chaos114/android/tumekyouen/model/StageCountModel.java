/*
 * Pairs the number of stored stages with how many of them are cleared, as the repository's
 * selectStageCount builds it.
 */
package hm.orz.chaos114.android.tumekyouen.model;

public abstract class StageCountModel {
  public static StageCountModel create(int stageCount, int clearStageCount) {
    return new AutoValue_StageCountModel(stageCount, clearStageCount);
  }

  public abstract int getStageCount();
  public abstract int getClearStageCount();
}
