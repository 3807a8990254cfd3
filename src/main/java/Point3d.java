/**
 * Models a point that keeps its original position and rebuilds its inherited x, y, z from it
 * whenever the angles or the original change. update copies the original into a scratch
 * Position3d, rotates it about x, then y, then z, and writes the result back. Because each update
 * starts again from the original, the integer truncation in one update never carries into the
 * next.
 */
class Point3d extends Position3d {
  protected float alfa, beta, gamma;

  public void setOriginalpos(int x, int y, int z) {
    original.setpos(x, y, z);
    update();
  }

  public Point3d() {
    ;
  }

  /**
   * Field initializers run before the constructor body, so original exists as soon as
   * setOriginalpos can be called.
   */
  protected Position3d original = new Position3d();
  /**
   * Scratch holder passing intermediate results between the three axis rotations.
   */
  private Position3d temporary = new Position3d();

  public void setAngles(float alfa, float beta, float gamma) {
    //kulmat valille 0..2pi
    if (alfa > 6.283185) {
      alfa = (float) (alfa - 6.283185);
    }

    if (alfa < 0) {
      alfa = (float) (alfa + 6.283185);
    }
    if (beta > 6.283185) {
      beta = (float) (beta - 6.283185);
    }

    if (beta < 0) {
      beta = (float) (beta + 6.283185);
    }
    if (gamma > 6.283185) {
      gamma = (float) (gamma - 6.283185);
    }

    if (gamma < 0) {
      gamma = (float) (gamma + 6.283185);
    }

    this.alfa = alfa;
    this.beta = beta;
    this.gamma = gamma;
    update();
  }

  private void update() { //paivittaa pisteen koordinaatit
    original_to_temporary();
    // Rotations do not commute, so changing this x, y, z order changes the resulting pose.
    rotate_x();
    rotate_y();
    rotate_z();
    temporary_to_actual();
  }

  /**
   * Rotation about x: with alfa near pi/2, (0, 10, 0) becomes about (0, 0, -10), and each result
   * is truncated toward zero by the int cast.
   */
  private void rotate_x() {
    float alfasin = (float)Math.sin(alfa);
    float alfacos = (float)Math.cos(alfa);
    int tempx = temporary.getx();
    // Both new values are computed from the old y and z before setpos; writing y first would feed
    // the rotated y into z.
    int tempy = (int) (temporary.gety() * alfacos + temporary.getz() * alfasin);
    int tempz = (int) (temporary.gety() * (-alfasin) +
                                 temporary.getz() * alfacos);
    temporary.setpos(tempx, tempy, tempz);
  }

  private void rotate_y() {
    float betasin = (float) Math.sin(beta);
    float betacos = (float) Math.cos(beta);
    int tempx = (int)(temporary.getx() * betacos - temporary.getz() * betasin);
    int tempy = temporary.gety();
    int tempz = (int) (temporary.getx() * betasin + temporary.getz() * betacos);
    temporary.setpos(tempx, tempy, tempz);
  }

  private void rotate_z() {
    float gamsin = (float)Math.sin(gamma);
    float gamcos = (float)Math.cos(gamma);
    int tempx = (int)(temporary.getx() * gamcos + temporary.gety() * gamsin);
    int tempy = (int)(temporary.getx() * (-gamsin) +
                            temporary.gety() * gamcos);
    int tempz = temporary.getz();
    temporary.setpos(tempx, tempy, tempz);

  }

  private void original_to_temporary() {
    temporary.setpos(original.getx(), original.gety(), original.getz());
  }

  private void temporary_to_actual() {
    x = temporary.getx();
    y = temporary.gety();
    z = temporary.getz();

  }

}
