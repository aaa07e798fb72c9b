package hm.orz.chaos114.android.tumekyouen.model;

/**
 * A position on the board or in the plane; stones sit at whole cell coordinates.
 */
public abstract class Point {
  public static Point create(double x, double y) {
    return new AutoValue_Point(x, y);
  }

  public abstract double getX();
  public abstract double getY();
}
