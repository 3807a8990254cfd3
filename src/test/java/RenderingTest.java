/*
 * Drives the geometry and drawing classes directly with small inputs whose results can be worked
 * by hand: single-point rotation, rotation then translation of an object, perspective projection,
 * per-polygon vertex indexing, back-face and distance handling in FlatPolygon3d, depth sorting in
 * both vision classes, and the colour of a lit face. The helpers at() and rotated() build
 * positions, projected() makes and projects a colour-0 FlatPolygon3d, and lit() draws one face
 * into an image and samples a pixel inside it.
 */
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;
import java.util.Arrays;
import org.junit.jupiter.api.Test;

/** The 3D classes that the effects draw with. */
class RenderingTest {

  /**
   * A right angle in radians, so every expected coordinate is a whole number.
   */
  private static final float QUARTER = (float) (Math.PI / 2);

  private static void assertAt(int x, int y, int z, Position3d p) {
    assertArrayEquals(new int[] {x, y, z}, new int[] {p.getx(), p.gety(), p.getz()});
  }

  private static Position3d at(int x, int y, int z) {
    Position3d p = new Position3d();
    p.setpos(x, y, z);
    return p;
  }

  private static Point3d rotated(int x, int y, int z, float alfa, float beta, float gamma) {
    Point3d p = new Point3d();
    p.setOriginalpos(x, y, z);
    p.setAngles(alfa, beta, gamma);
    return p;
  }

  @Test
  void point3dRotatesAboutXThenYThenZ() {
    // A quarter turn about x sends +y to -z, about y sends +x to +z, and about z sends +x to -y.
    assertAt(0, 0, -10, rotated(0, 10, 0, QUARTER, 0, 0));
    assertAt(0, 0, 10, rotated(10, 0, 0, 0, QUARTER, 0));
    assertAt(0, -10, 0, rotated(10, 0, 0, 0, 0, QUARTER));
    // x first sends (0,10,0) to (0,0,-10), which y then turns to (10,0,0).
    assertAt(10, 0, 0, rotated(0, 10, 0, QUARTER, QUARTER, 0));
  }

  @Test
  void point3dAnglesAreWrappedAndAbsolute() {
    // Adding 6.283185, one full turn, gives back QUARTER; -3*QUARTER plus one turn is also
    // QUARTER.
    Point3d p = rotated(0, 10, 0, QUARTER + 6.283185f, -3 * QUARTER, 0);
    assertEquals(QUARTER, p.alfa, 1e-4);
    assertEquals(QUARTER, p.beta, 1e-4);
    // Setting the same angles twice gives the single-turn result, so the angles replace the
    // earlier ones rather than add to them.
    p.setAngles(QUARTER, 0, 0);
    p.setAngles(QUARTER, 0, 0);
    assertAt(0, 0, -10, p);
  }

  @Test
  void object3dRotatesThenTranslatesAndDropsAPartialTriple() {
    // Seven ints hold two whole triples; the trailing 7 is dropped.
    Object3d o = new Object3d(new int[] {0, 10, 0, 5, 0, 0, 7});
    assertEquals(2, o.number_of_vertices);
    o.setAngles(QUARTER, 0, 0);
    o.setpos(100, 200, 300);
    // (0,10,0) turns to (0,0,-10), then moves by (100,200,300) to (100,200,290).
    assertAt(100, 200, 290, o.getCoordinates(0));
    assertAt(105, 200, 300, o.getCoordinates(1));
  }

  @Test
  void projectedPointZoomsAndDividesByZ() {
    ProjectedPoint p = new ProjectedPoint();
    // With these settings the projection scales by 300/z: 300 stays 300 at z=300 and halves to 150
    // at z=600.
    p.setzoom(90, 600);
    p.project(at(300, -150, 300));
    assertEquals(300, p.getx(), 1);
    assertEquals(-150, p.gety(), 1);
    p.project(at(300, -150, 600));
    assertEquals(150, p.getx(), 1);
    assertEquals(-75, p.gety(), 1);
  }

  @Test
  void infoPolygonObject3dIndexesFromEachPolygonsStartAndTakesNewColours() {
    infoPolygonObject3d o = new infoPolygonObject3d(new int[] {0, 0, 1, 0, 0, 2, 0, 0, 3, 0, 0, 4},
        new int[] {3, 4}, new int[] {0, 1, 2, 3, 0, 2, 1}, new int[] {7, 8});
    // Polygon 1 starts at offset 3 of the index list (3,0,2,1), so its slot 0 is vertex 3 and slot
    // 2 is vertex 2.
    assertSame(o.getCoordinates(3), o.getcoordinates(1, 0));
    assertSame(o.getCoordinates(2), o.getcoordinates(1, 2));
    o.setcolors(new int[] {5, 6});
    assertEquals(6, o.getColorOfPolygon(1));
  }

  private static FlatPolygon3d projected(Position3d... corners) {
    FlatPolygon3d p = new FlatPolygon3d(corners.length, 0, 90, 600, 400);
    for (int i = 0; i < corners.length; i++) p.setvertex(i, corners[i]);
    p.project();
    return p;
  }

  @Test
  void flatPolygon3dKeepsOnlyFacesTurnedToTheViewer() {
    // The first winding is kept, its reverse is dropped, and three collinear points, having no
    // area, are dropped.
    assertTrue(projected(at(0, 0, 300), at(300, 0, 300), at(300, 300, 300)).get_visibility());
    assertFalse(projected(at(300, 300, 300), at(300, 0, 300), at(0, 0, 300)).get_visibility());
    assertFalse(projected(at(0, 0, 300), at(300, 0, 300), at(600, 0, 300)).get_visibility());
  }

  @Test
  void flatPolygon3dSumsFirstMiddleAndLastVertexForDistance() {
    // Only 300 results if the middle vertex is index 2 of 4; counting index 1 would add 9999.
    assertEquals(300, projected(at(0, 0, 100), at(0, 0, 9999), at(0, 0, 100), at(0, 0, 100))
        .get_distance());
  }

  @Test
  void flatPolygon3dClampsNearVerticesBeforeProjecting() {
    Position3d near = at(5, 5, 20);
    Position3d far = at(5, 5, 21);
    projected(near, far, at(0, 0, 100));
    // z=20 is raised to 10 in the caller's own Position3d, while z=21 is left alone.
    assertEquals(10, near.getz());
    assertEquals(21, far.getz());
  }

  @Test
  void visionsLeaveOutHiddenFacesAndDrawFarthestFirst() {
    // A near face, a far face, and between them one wound away from the viewer.
    infoPolygonObject3d faces = new infoPolygonObject3d(new int[] {
        -100, -100, 200, 100, -100, 200, 100, 100, 200,
        -100, -100, 400, 100, -100, 400, 100, 100, 400,
        100, 100, 300, 100, -100, 300, -100, -100, 300},
        new int[] {3, 3, 3}, new int[] {0, 1, 2, 3, 4, 5, 6, 7, 8}, new int[] {1, 2, 3});
    faces.setpos(0, 0, 0);
    infoPolygonObject3d[] scene = {faces};
    FlatVision flat = new FlatVision(scene, 90, 600, 400);
    LambartFlatVision lit =
        new LambartFlatVision(scene, 90, 600, 400, 0, 0, 1, 0xFFFFFF, 1);
    assertEquals(2, flat.number_of_visible_faces);
    // Face 2 is left out and the far face comes first.
    assertArrayEquals(new int[] {1, 0}, Arrays.copyOf(flat.visible_polygon_indices, 2));
    assertEquals(2, lit.number_of_visible_faces);
    assertArrayEquals(new int[] {1, 0}, Arrays.copyOf(lit.visible_polygon_indices, 2));
  }

  /** Draws a grey face turned to the viewer and returns its colour. */
  private static int lit(float lz, int light) {
    // Grey base, light direction (0,0,lz), the given light colour and a contrast of 1.
    LambartFlatPolygon3d p = new LambartFlatPolygon3d(3, 0x808080, 90, 600, 400, 0, 0, lz, light, 1);
    Position3d[] corners = {at(-100, -100, 200), at(100, -100, 200), at(100, 100, 200)};
    for (int i = 0; i < 3; i++) p.setvertex(i, corners[i]);
    p.project();
    BufferedImage image = new BufferedImage(600, 400, BufferedImage.TYPE_INT_RGB);
    p.draw(image.getGraphics());
    // The sample point lies inside the drawn triangle.
    return image.getRGB(350, 150) & 0xFFFFFF;
  }

  @Test
  void lambartFlatPolygon3dShadesByTheLightsDirectionAndTintsByItsColour() {
    // Light along +z gives 0xFE in each channel, light from behind gives black, and a red light
    // leaves only red.
    assertEquals(0xFEFEFE, lit(1, 0xFFFFFF));
    assertEquals(0, lit(-1, 0xFFFFFF));
    assertEquals(0xFE0000, lit(1, 0xFF0000));
  }

  @Test
  void polygonObject3dDrawLeavesTheTranslationAsItFoundIt() {
    PolygonObject3d o = new PolygonObject3d(new int[] {0, 0, 0, 10, 0, 0, 0, 10, 0},
        new int[] {3}, new int[] {0, 1, 2}, 90, 600, 400);
    o.setpos(0, 0, 100);
    Graphics2D g = new BufferedImage(600, 400, BufferedImage.TYPE_INT_RGB).createGraphics();
    AffineTransform before = g.getTransform();
    o.draw(g);
    // The transform must be the same after draw() as before it.
    assertEquals(before, g.getTransform());
  }
}
