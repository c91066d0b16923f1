/*
 * Static plane-geometry helpers: angle conversion, distance, the quadrant of a segment, and point
 * pairs mirrored through a center.
 */
package app.particles;

import android.graphics.PointF;

import java.util.List;

public class GeometryUtils {

  public static double radiansToDegrees(double radians) {
    // Scales by 360 over a full turn, so PI gives 180.
    return radians / (2 * Math.PI) * 360;
  }

  public static float distance(PointF a, PointF b) {
    return (float) Math.sqrt(Math.pow(a.x - b.x, 2) + Math.pow(a.y - b.y, 2));
  }

  /**
   * Adds a quarter turn for each quadrant past the first, after shifting a negative angle up by
   * PI/2; quadrant 2 with angle -0.5 gives PI - 0.5.
   */
  public static double sectorAngle(double angle, int quadrant) {
    return ((quadrant - 1) * (Math.PI / 2)) + (angle < 0 ? (Math.PI / 2) + angle
        : angle);
  }

  /**
   * Calculates and adds the symmetric points
   * to a collection of points
   */
  public static void addSymmetricPoints(PointF center, float radius, Double gradient,
      List<PointF> points) {
    // With no gradient the points sit at ±radius horizontally; gradient 1 gives angle PI/4 and
    // both offsets radius·0.707.
    float verticalOffset = 0;
    float horizontalOffset = radius;
    if (gradient != null) {
      double angle = (float) Math.atan(gradient);
      horizontalOffset = (float) (radius * Math.cos(angle));
      verticalOffset = (float) (radius * Math.sin(angle));
    }
    points.add(new PointF(center.x + horizontalOffset, center.y + verticalOffset));
    points.add(new PointF(center.x - horizontalOffset, center.y - verticalOffset));
  }

  /**
   * Returns the quadrant that a line segment is occupying
   */
  public static int quadrant(PointF a, PointF b) {
    if (a.x > b.x && a.y > b.y) {
      return 4;
    } else if (a.x > b.x && a.y < b.y) {
      return 1;
    } else if (a.x < b.x && a.y > b.y) {
      return 3;
    }
    if (a.x < b.x && a.y < b.y) {
      return 2;
    }
    // Points that share an x or a y coordinate match no branch.
    return -1;
  }

  public static final double TWO_PI = 2 * Math.PI;
}
