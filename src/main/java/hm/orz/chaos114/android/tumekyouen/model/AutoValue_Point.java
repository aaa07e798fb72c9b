/*
 * Represents an immutable point with double coordinates. It equals any Point whose x and y have
 * identical bit patterns.
 */
package hm.orz.chaos114.android.tumekyouen.model;

final class AutoValue_Point extends Point {

  private final double x;
  private final double y;

  AutoValue_Point(
      double x,
      double y) {
    this.x = x;
    this.y = y;
  }

  @Override
  public double getX() {
    return x;
  }

  @Override
  public double getY() {
    return y;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Point) {
      Point that = (Point) o;
      // Comparing bits makes 0.0 and -0.0 differ and NaN equal NaN, which keeps equals consistent
      // with the hash. For example, (0.0, 1.0) does not equal (-0.0, 1.0).
      return (Double.doubleToLongBits(this.x) == Double.doubleToLongBits(that.getX()))
           && (Double.doubleToLongBits(this.y) == Double.doubleToLongBits(that.getY()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= (Double.doubleToLongBits(x) >>> 32) ^ Double.doubleToLongBits(x);
    h *= 1000003;
    h ^= (Double.doubleToLongBits(y) >>> 32) ^ Double.doubleToLongBits(y);
    return h;
  }

  @Override
  public String toString() {
    return "Point{"
        + "x=" + x + ", "
        + "y=" + y
        + "}";
  }

}
