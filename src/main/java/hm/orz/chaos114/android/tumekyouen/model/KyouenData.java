package hm.orz.chaos114.android.tumekyouen.model;

import java.util.List;

/**
 * Four stones that form a kyouen: on one line (line set) or on one circle (center and radius set).
 */
public abstract class KyouenData {
  public static KyouenData createLine(List<Point> points, Line line) {
    return new AutoValue_KyouenData(points, true, null, 0, line);
  }

  public static KyouenData createCircle(List<Point> points, Point center, double radius) {
    return new AutoValue_KyouenData(points, false, center, radius, null);
  }

  public abstract List<Point> getPoints();
  public abstract boolean isLineKyouen();
  public abstract Point getCenter();
  public abstract double getRadius();
  public abstract Line getLine();
}
