/*
 * Holds a total stage count and a cleared stage count as an immutable int pair. It equals any
 * StageCountModel with the same two counts. Neither count is range-checked.
 */
package hm.orz.chaos114.android.tumekyouen.model;

final class AutoValue_StageCountModel extends StageCountModel {

  private final int stageCount;
  private final int clearStageCount;

  AutoValue_StageCountModel(
      int stageCount,
      int clearStageCount) {
    this.stageCount = stageCount;
    this.clearStageCount = clearStageCount;
  }

  @Override
  public int getStageCount() {
    return stageCount;
  }

  @Override
  public int getClearStageCount() {
    return clearStageCount;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof StageCountModel) {
      StageCountModel that = (StageCountModel) o;
      return (this.stageCount == that.getStageCount())
           && (this.clearStageCount == that.getClearStageCount());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // The multiplications wrap on int overflow. For example, counts 0 and 0 give 1000003 × 1000003
    // = 1000006000009, which wraps to -721379959.
    int h = 1;
    h *= 1000003;
    h ^= stageCount;
    h *= 1000003;
    h ^= clearStageCount;
    return h;
  }

  @Override
  public String toString() {
    return "StageCountModel{"
        + "stageCount=" + stageCount + ", "
        + "clearStageCount=" + clearStageCount
        + "}";
  }

}
