package hm.orz.chaos114.android.tumekyouen.model;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A board in play. The stage string has size * size characters, row by row: '0' empty, '1' a
 * stone, '2' a selected (white) stone. stonePoints holds every stone, whiteStonePoints the
 * selected ones; both change as the player plays.
 */
public abstract class GameModel {
  private static final double EPSILON = 1e-9;

  public static GameModel create(int size, String stage) {
    List<Point> stonePoints = new ArrayList<>();
    List<Point> whiteStonePoints = new ArrayList<>();
    for (int i = 0; i < stage.length(); i++) {
      char c = stage.charAt(i);
      if (c == '0') {
        continue;
      }
      Point point = Point.create(i % size, i / size);
      stonePoints.add(point);
      if (c == '2') {
        whiteStonePoints.add(point);
      }
    }
    return new AutoValue_GameModel(size, stage, stonePoints, whiteStonePoints);
  }

  public abstract int getSize();
  public abstract String getStartState();
  public abstract List<Point> getStonePoints();
  public abstract List<Point> getWhiteStonePoints();

  public boolean hasStone(Point point) {
    return getStonePoints().contains(point);
  }

  public boolean isWhite(Point point) {
    return getWhiteStonePoints().contains(point);
  }

  /**
   * Switches a stone between black and white; an empty cell stays empty.
   */
  public void switchStoneColor(Point point) {
    if (hasStone(point) && !getWhiteStonePoints().remove(point)) {
      getWhiteStonePoints().add(point);
    }
  }

  public void putStone(Point point) {
    getStonePoints().add(point);
  }

  public void removeStone(Point point) {
    getStonePoints().remove(point);
    getWhiteStonePoints().remove(point);
  }

  /**
   * The board as a stage string, in the format that create() reads.
   */
  public String getCurrentState() {
    char[] cells = new char[getSize() * getSize()];
    Arrays.fill(cells, '0');
    for (Point p : getStonePoints()) {
      cells[(int) p.getY() * getSize() + (int) p.getX()] = isWhite(p) ? '2' : '1';
    }
    return new String(cells);
  }

  /**
   * The kyouen that the four white stones form, or null when they are not four or form none.
   */
  public KyouenData isKyouen() {
    List<Point> w = getWhiteStonePoints();
    return w.size() == 4 ? isKyouen(w.get(0), w.get(1), w.get(2), w.get(3)) : null;
  }

  /**
   * The first kyouen that a newly placed stone forms with three of the other stones, or null.
   */
  public KyouenData findKyouen(Point added) {
    List<Point> others = new ArrayList<>(getStonePoints());
    others.remove(added);
    for (int i = 0; i < others.size(); i++) {
      for (int j = i + 1; j < others.size(); j++) {
        for (int k = j + 1; k < others.size(); k++) {
          KyouenData data = isKyouen(others.get(i), others.get(j), others.get(k), added);
          if (data != null) {
            return data;
          }
        }
      }
    }
    return null;
  }

  /**
   * Four points are a kyouen when all lie on one line, or when no three are on a line and the
   * fourth lies on the circle through the other three.
   */
  public static KyouenData isKyouen(Point p1, Point p2, Point p3, Point p4) {
    List<Point> points = Arrays.asList(p1, p2, p3, p4);
    if (onLine(p1, p2, p3) && onLine(p1, p2, p4)) {
      return KyouenData.createLine(points, Line.create(p1, p2));
    }
    if (onLine(p1, p2, p3) || onLine(p1, p2, p4) || onLine(p1, p3, p4) || onLine(p2, p3, p4)) {
      return null;
    }
    double s1 = square(p1.getX()) + square(p1.getY());
    double s2 = square(p2.getX()) + square(p2.getY());
    double s3 = square(p3.getX()) + square(p3.getY());
    double d = 2 * (p1.getX() * (p2.getY() - p3.getY()) + p2.getX() * (p3.getY() - p1.getY())
        + p3.getX() * (p1.getY() - p2.getY()));
    double cx = (s1 * (p2.getY() - p3.getY()) + s2 * (p3.getY() - p1.getY())
        + s3 * (p1.getY() - p2.getY())) / d;
    double cy = (s1 * (p3.getX() - p2.getX()) + s2 * (p1.getX() - p3.getX())
        + s3 * (p2.getX() - p1.getX())) / d;
    double r2 = square(p1.getX() - cx) + square(p1.getY() - cy);
    double d4 = square(p4.getX() - cx) + square(p4.getY() - cy);
    if (Math.abs(d4 - r2) > EPSILON) {
      return null;
    }
    return KyouenData.createCircle(points, Point.create(cx, cy), Math.sqrt(r2));
  }

  private static boolean onLine(Point a, Point b, Point c) {
    return (b.getX() - a.getX()) * (c.getY() - a.getY())
        - (b.getY() - a.getY()) * (c.getX() - a.getX()) == 0;
  }

  private static double square(double v) {
    return v * v;
  }
}
