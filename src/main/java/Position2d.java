/**
 * A point on the screen plane.
 */
class Position2d {
  protected int x, y;

  public int getx() {
    return x;
  }

  public int gety() {
    return y;
  }
}
