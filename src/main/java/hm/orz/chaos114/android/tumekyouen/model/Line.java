/*
 * Builds the line through two points as a*x + b*y + c = 0 and keeps both points with the
 * coefficients; e.g. (0,0) and (2,1) give a = -1, b = 2, c = 0.
 */
package hm.orz.chaos114.android.tumekyouen.model;

/**
 * The line a * x + b * y + c = 0 through two points.
 */
public abstract class Line {
  public static Line create(Point p1, Point p2) {
    // When p1 equals p2, all three coefficients are 0.
    double a = p1.getY() - p2.getY();
    double b = p2.getX() - p1.getX();
    double c = p1.getX() * p2.getY() - p2.getX() * p1.getY();
    return new AutoValue_Line(p1, p2, a, b, c);
  }

  public abstract Point getP1();
  public abstract Point getP2();
  public abstract double getCoefficientA();
  public abstract double getCoefficientB();
  public abstract double getCoefficientC();
}
