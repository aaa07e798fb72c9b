/*
 * Pairs a stage number with the date it was cleared as an immutable value whose equality, hash and
 * text form use both fields. A null clear date is refused at construction, while any int stage
 * number is accepted.
 */
package hm.orz.chaos114.android.tumekyouen.model;

import java.util.Date;

abstract class AbstractStage extends AddAllResponse.Stage {
  private final int stageNo;
  private final Date clearDate;

  AbstractStage(
      int stageNo,
      Date clearDate) {
    this.stageNo = stageNo;
    if (clearDate == null) {
      throw new NullPointerException("Null clearDate");
    }
    this.clearDate = clearDate;
  }

  @Override
  public int getStageNo() {
    return stageNo;
  }

  @Override
  public Date getClearDate() {
    return clearDate;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof AddAllResponse.Stage) {
      AddAllResponse.Stage that = (AddAllResponse.Stage) o;
      // Date.equals compares millisecond instants, so two stages cleared at the same moment but
      // held in distinct Date objects compare equal.
      return (this.stageNo == that.getStageNo())
           && (this.clearDate.equals(that.getClearDate()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= stageNo;
    h *= 1000003;
    h ^= clearDate.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return "Stage{"
        + "stageNo=" + stageNo + ", "
        + "clearDate=" + clearDate
        + "}";
  }

}
