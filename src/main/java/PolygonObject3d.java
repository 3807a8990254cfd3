/*
 * Draws a wireframe solid that moves and rotates like Object3d. draw projects every vertex to the
 * screen and outlines each polygon. Polygons come from two lists: a vertex count per polygon and
 * one flat list of vertex indices read in order. With counts {3, 4}, indices 0 to 2 form polygon 0
 * and indices 3 to 6 form polygon 1.
 */
import java.awt.Graphics;

class PolygonObject3d extends Object3d implements Drawable {

  protected ProjectedPoint[] projection;
  protected int number_of_polygons;
  protected int[] numberOfVerticesInPolygons;
  protected int[] verticesInPolygons;
  protected int windowWidth, windowHeight;

  public PolygonObject3d(int[] vertices,
                         int[] numberOfVerticesInPolygons,
                         int[] verticesInPolygons,
                         int angleOfView, int windowWidth, int windowHeight) {
    super(vertices);
    // Projection coefficients are set once here from the view angle and width.
    projection = new ProjectedPoint[number_of_vertices];
    this.windowWidth = windowWidth;
    this.windowHeight = windowHeight;
    for (int i = 0; i < number_of_vertices; i++) {
      projection[i] = new ProjectedPoint();
      projection[i].setzoom(angleOfView, this.windowWidth);
    }
    number_of_polygons = numberOfVerticesInPolygons.length;
    this.numberOfVerticesInPolygons = numberOfVerticesInPolygons;
    this.verticesInPolygons = verticesInPolygons;
  }

  public final void draw(Graphics g) {
    for (int i = 0; i < number_of_vertices; i++) {
      // Vertices at depth 10 or less are clamped to 10 in place, and stay clamped until the next
      // setpos or setAngles rebuilds them.
      if (coordinates[i].getz() <= 10)
        coordinates[i].setpos(coordinates[i].getx(), coordinates[i].gety(), 10);

      projection[i].project(coordinates[i]);
    }
    g.translate(windowWidth / 2, windowHeight / 2);
    // One running index walks the flat index list across all polygons, so the counts must not add
    // up to more than its length.
    int verticesInPolygonsindex = 0;
    for (int polygon = 0; polygon < number_of_polygons; polygon++) {
      int[] listOfXcoordsInPolygon =
          new int[numberOfVerticesInPolygons[polygon]];
      int[] listOfYcoordsInPolygon =
          new int[numberOfVerticesInPolygons[polygon]];
      for (int point = 0; point < numberOfVerticesInPolygons[polygon]; point++) {
        listOfXcoordsInPolygon[point] =
            projection[verticesInPolygons[verticesInPolygonsindex]].getx();
        listOfYcoordsInPolygon[point] =
            projection[verticesInPolygons[verticesInPolygonsindex]].gety();
        verticesInPolygonsindex++;
      }
      // drawPolygon outlines the shape and closes it back to its first point.
      g.drawPolygon(listOfXcoordsInPolygon, listOfYcoordsInPolygon,
                    numberOfVerticesInPolygons[polygon]);
    }
    g.translate( -windowWidth / 2, -windowHeight / 2);
  }

}
