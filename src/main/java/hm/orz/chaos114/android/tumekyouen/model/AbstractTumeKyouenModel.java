/*
 * Holds one stage's values in final fields behind the TumeKyouenModel getters and gives it value
 * semantics. The constructor rejects a null stage, creator or clearDate, so equals, hashCode and
 * toString can dereference them without checks. equals and hashCode use the same six fields, so
 * equal models hash alike.
 */
package hm.orz.chaos114.android.tumekyouen.model;

import java.util.Date;

abstract class AbstractTumeKyouenModel extends TumeKyouenModel {

  private final int stageNo;
  private final int size;
  private final String stage;
  private final String creator;
  private final int clearFlag;
  private final Date clearDate;

  AbstractTumeKyouenModel(
      int stageNo,
      int size,
      String stage,
      String creator,
      int clearFlag,
      Date clearDate) {
    this.stageNo = stageNo;
    this.size = size;
    // Each reference field is checked before it is stored, and the exception message names it, for
    // example "Null stage".
    if (stage == null) {
      throw new NullPointerException("Null stage");
    }
    this.stage = stage;
    if (creator == null) {
      throw new NullPointerException("Null creator");
    }
    this.creator = creator;
    this.clearFlag = clearFlag;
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
  public int getSize() {
    return size;
  }

  @Override
  public String getStage() {
    return stage;
  }

  @Override
  public String getCreator() {
    return creator;
  }

  @Override
  public int getClearFlag() {
    return clearFlag;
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
    // Any TumeKyouenModel can match, not just this class, because the other side is read through
    // its getters; the two dates are compared by Date.equals.
    if (o instanceof TumeKyouenModel) {
      TumeKyouenModel that = (TumeKyouenModel) o;
      return (this.stageNo == that.getStageNo())
           && (this.size == that.getSize())
           && (this.stage.equals(that.getStage()))
           && (this.creator.equals(that.getCreator()))
           && (this.clearFlag == that.getClearFlag())
           && (this.clearDate.equals(that.getClearDate()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each step multiplies by 1000003 and then XORs in the next field, so field order matters and
    // int overflow just wraps; the first two steps give 1000003 ^ stageNo, which is 1000006 for
    // stage 5.
    int h = 1;
    h *= 1000003;
    h ^= stageNo;
    h *= 1000003;
    h ^= size;
    h *= 1000003;
    h ^= stage.hashCode();
    h *= 1000003;
    h ^= creator.hashCode();
    h *= 1000003;
    h ^= clearFlag;
    h *= 1000003;
    h ^= clearDate.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return "TumeKyouenModel{"
        + "stageNo=" + stageNo + ", "
        + "size=" + size + ", "
        + "stage=" + stage + ", "
        + "creator=" + creator + ", "
        + "clearFlag=" + clearFlag + ", "
        + "clearDate=" + clearDate
        + "}";
  }

}
