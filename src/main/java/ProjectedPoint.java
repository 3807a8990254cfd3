/**
 * Makes a screen point by perspective division, x*cf/z with integer truncation, where setzoom sets
 * cf to half the width over the tangent of half the view angle in degrees; 90 degrees and width
 * 600 give 300.
 */
class ProjectedPoint extends Position2d {

  private int cfx = 130, cfy = 130;

  public void project(Position3d position) {
    x = position.getx() * cfx / position.getz();
    y = position.gety() * cfy / position.getz();
  }

  public void setzoom(int angle_of_view, int applet_window_width) {
    cfx = (int) (applet_window_width / 2 /
                       Math.tan( angle_of_view / 57.29578 / 2));
    cfy = cfx;
  }

  public void setcoefficents(int coff_x, int coff_y) {
    this.cfx = coff_x;
    this.cfy = coff_y;

  }

}
