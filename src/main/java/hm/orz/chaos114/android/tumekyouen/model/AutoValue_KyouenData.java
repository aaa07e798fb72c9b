/*
 * Holds a point list, a line flag, an optional center and line, and a radius as an immutable
 * value. Only the point list is null-checked, so center and line may be null. Equality and hash
 * handle those nulls explicitly, and equality accepts any KyouenData implementation.
 */
package hm.orz.chaos114.android.tumekyouen.model;

import java.util.List;

final class AutoValue_KyouenData extends KyouenData {

  private final List<Point> points;
  private final boolean lineKyouen;
  private final Point center;
  private final double radius;
  private final Line line;

  AutoValue_KyouenData(
      List<Point> points,
      boolean lineKyouen,
      Point center,
      double radius,
      Line line) {
    if (points == null) {
      throw new NullPointerException("Null points");
    }
    this.points = points;
    this.lineKyouen = lineKyouen;
    this.center = center;
    this.radius = radius;
    this.line = line;
  }

  @Override
  public List<Point> getPoints() {
    return points;
  }

  @Override
  public boolean isLineKyouen() {
    return lineKyouen;
  }

  @Override
  public Point getCenter() {
    return center;
  }

  @Override
  public double getRadius() {
    return radius;
  }

  @Override
  public Line getLine() {
    return line;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof KyouenData) {
      KyouenData that = (KyouenData) o;
      return (this.points.equals(that.getPoints()))
           && (this.lineKyouen == that.isLineKyouen())
           && ((this.center == null) ? (that.getCenter() == null) : this.center.equals(that.getCenter()))
           && (Double.doubleToLongBits(this.radius) == Double.doubleToLongBits(that.getRadius()))
           && ((this.line == null) ? (that.getLine() == null) : this.line.equals(that.getLine()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= points.hashCode();
    h *= 1000003;
    // A boolean hashes to 1231 or 1237, the same constants Boolean.hashCode uses.
    h ^= lineKyouen ? 1231 : 1237;
    h *= 1000003;
    h ^= (center == null) ? 0 : center.hashCode();
    h *= 1000003;
    // The 64-bit pattern of radius is folded by XORing its high and low halves. The int compound
    // assignment then keeps only the low 32 bits, as Double.hashCode does.
    h ^= (Double.doubleToLongBits(radius) >>> 32) ^ Double.doubleToLongBits(radius);
    h *= 1000003;
    h ^= (line == null) ? 0 : line.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return "KyouenData{"
        + "points=" + points + ", "
        + "lineKyouen=" + lineKyouen + ", "
        + "center=" + center + ", "
        + "radius=" + radius + ", "
        + "line=" + line
        + "}";
  }

}
