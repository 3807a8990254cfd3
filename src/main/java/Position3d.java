/**
 * A point in space; setpos moves it.
 */
class Position3d extends Position2d {
  protected int z;

  public int getz() {
    return z;
  }

  public void setpos(int x, int y, int z) {
    this.x = x;
    this.y = y;
    this.z = z;
  }
}
