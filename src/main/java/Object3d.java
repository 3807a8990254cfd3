/**
 * Models a rigid body of points. Each model vertex is a Point3d that rotates itself from its
 * original offset. coordinates holds that rotated offset plus the body position kept in the
 * inherited x, y, z. setpos and setAngles both store their input and then rebuild every entry of
 * coordinates, so getCoordinates reflects the latest call.
 */
class Object3d extends Position3d {

  protected Point3d[] vertices;
  protected Position3d[] coordinates;
  protected int number_of_vertices; // pisteiden lukumaara

  // coords: x0 y0 z0  x1 y1 z1  ...
  protected float alfa, beta, gamma;

  public Object3d(int[] coords) {
    super();

    // coords holds x, y, z triples; any trailing partial triple is dropped by the integer
    // division.
    number_of_vertices = coords.length / 3;
    vertices = new Point3d[number_of_vertices];
    coordinates = new Position3d[number_of_vertices];
    for (int i = 0; i < number_of_vertices; i++) {
      vertices[i] = new Point3d();
      coordinates[i] = new Position3d();
      vertices[i].setOriginalpos(coords[i * 3], coords[(i * 3) + 1], coords[ (i * 3) + 2]);
    }
  }

  public Position3d getCoordinates(int index) {
    return coordinates[index];
  }

  public void setpos(int x, int y, int z)
  {
    this.x = x;
    this.y = y;
    this.z = z;
    update();
  }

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

  private void update() {
  //laskee kaikki pisteet pyorityksen ja siirron jalkeen

    for (int i = 0; i < number_of_vertices; i++) {
      vertices[i].setAngles(alfa, beta, gamma);
      // Each vertex is rotated first and then offset by the body position, so the body turns about
      // its own origin.
      coordinates[i].setpos(vertices[i].getx() + x, vertices[i].gety() + y, vertices[i].getz() + z);
    }

  }
}
