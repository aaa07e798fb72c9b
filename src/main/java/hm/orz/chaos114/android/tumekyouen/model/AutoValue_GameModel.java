/*
 * Stores a board size, a starting state string and two point lists as an immutable value. The
 * string and both lists must be non-null, while size may be any int. Equality holds against any
 * GameModel whose four getters return equal values. Lists compare element by element in order, so
 * the same points listed in a different order make a different model.
 */
package hm.orz.chaos114.android.tumekyouen.model;

import java.util.List;

final class AutoValue_GameModel extends GameModel {

  private final int size;
  private final String startState;
  private final List<Point> stonePoints;
  private final List<Point> whiteStonePoints;

  AutoValue_GameModel(
      int size,
      String startState,
      List<Point> stonePoints,
      List<Point> whiteStonePoints) {
    this.size = size;
    if (startState == null) {
      throw new NullPointerException("Null startState");
    }
    this.startState = startState;
    if (stonePoints == null) {
      throw new NullPointerException("Null stonePoints");
    }
    this.stonePoints = stonePoints;
    if (whiteStonePoints == null) {
      throw new NullPointerException("Null whiteStonePoints");
    }
    this.whiteStonePoints = whiteStonePoints;
  }

  @Override
  public int getSize() {
    return size;
  }

  @Override
  public String getStartState() {
    return startState;
  }

  @Override
  public List<Point> getStonePoints() {
    return stonePoints;
  }

  @Override
  public List<Point> getWhiteStonePoints() {
    return whiteStonePoints;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof GameModel) {
      GameModel that = (GameModel) o;
      return (this.size == that.getSize())
           && (this.startState.equals(that.getStartState()))
           && (this.stonePoints.equals(that.getStonePoints()))
           && (this.whiteStonePoints.equals(that.getWhiteStonePoints()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Folds the fields into the hash in declaration order: for each field, multiply by 1000003 and
    // XOR in its hash, with size serving as its own hash. For example, size 6 turns 1000003 into
    // 1000005 after the first step.
    int h = 1;
    h *= 1000003;
    h ^= size;
    h *= 1000003;
    h ^= startState.hashCode();
    h *= 1000003;
    h ^= stonePoints.hashCode();
    h *= 1000003;
    h ^= whiteStonePoints.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return "GameModel{"
        + "size=" + size + ", "
        + "startState=" + startState + ", "
        + "stonePoints=" + stonePoints + ", "
        + "whiteStonePoints=" + whiteStonePoints
        + "}";
  }

}
