/*
 * Keeps two non-null points and three coefficients as an immutable value. Nothing here checks that
 * the coefficients agree with the points, so equality is field by field. Two lines through the
 * same points but with scaled coefficients, or with the points swapped, are not equal.
 */
package hm.orz.chaos114.android.tumekyouen.model;

final class AutoValue_Line extends Line {

  private final Point p1;
  private final Point p2;
  private final double coefficientA;
  private final double coefficientB;
  private final double coefficientC;

  AutoValue_Line(
      Point p1,
      Point p2,
      double coefficientA,
      double coefficientB,
      double coefficientC) {
    if (p1 == null) {
      throw new NullPointerException("Null p1");
    }
    this.p1 = p1;
    if (p2 == null) {
      throw new NullPointerException("Null p2");
    }
    this.p2 = p2;
    this.coefficientA = coefficientA;
    this.coefficientB = coefficientB;
    this.coefficientC = coefficientC;
  }

  @Override
  public Point getP1() {
    return p1;
  }

  @Override
  public Point getP2() {
    return p2;
  }

  @Override
  public double getCoefficientA() {
    return coefficientA;
  }

  @Override
  public double getCoefficientB() {
    return coefficientB;
  }

  @Override
  public double getCoefficientC() {
    return coefficientC;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Line) {
      Line that = (Line) o;
      return (this.p1.equals(that.getP1()))
           && (this.p2.equals(that.getP2()))
           && (Double.doubleToLongBits(this.coefficientA) == Double.doubleToLongBits(that.getCoefficientA()))
           && (Double.doubleToLongBits(this.coefficientB) == Double.doubleToLongBits(that.getCoefficientB()))
           && (Double.doubleToLongBits(this.coefficientC) == Double.doubleToLongBits(that.getCoefficientC()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= p1.hashCode();
    h *= 1000003;
    h ^= p2.hashCode();
    h *= 1000003;
    // Each double hashes as the XOR of its upper and lower 32 bits, truncated to int by the
    // compound assignment. This matches the bitwise equality above.
    h ^= (Double.doubleToLongBits(coefficientA) >>> 32) ^ Double.doubleToLongBits(coefficientA);
    h *= 1000003;
    h ^= (Double.doubleToLongBits(coefficientB) >>> 32) ^ Double.doubleToLongBits(coefficientB);
    h *= 1000003;
    h ^= (Double.doubleToLongBits(coefficientC) >>> 32) ^ Double.doubleToLongBits(coefficientC);
    return h;
  }

  @Override
  public String toString() {
    // The coefficients print under the short keys a, b and c rather than their getter names.
    return "Line{"
        + "p1=" + p1 + ", "
        + "p2=" + p2 + ", "
        + "a=" + coefficientA + ", "
        + "b=" + coefficientB + ", "
        + "c=" + coefficientC
        + "}";
  }

}
