/*
 * Collects every face of a set of solids into one flat list of FlatPolygon3d, projects them all
 * and orders the visible ones farthest first, all within the constructor. draw then paints in that
 * order, so nearer faces cover farther ones. draw reuses the projection and order made at
 * construction; nothing in this class recomputes them.
 */
import java.awt.Graphics;

class FlatVision implements Drawable {

  protected infoPolygonObject3d[] objects; // kaikki kappaleet
  protected FlatPolygon3d[] polygons; // kappaleiden tahkot
  protected int[] distances; // sortataan suurimmasta, taka facet poistetaan
  protected int[] visible_polygon_indices;


  protected int number_of_objects;
  protected int number_of_polygons;
  protected int number_of_visible_faces;

  public FlatVision(
                    infoPolygonObject3d[] objects,
                    int angle_of_view, int window_width, int window_height) {
    super();

    this.objects = objects;
    number_of_objects = this.objects.length;

    //piirrettavien tahkojen kokonaislukumaara
    number_of_polygons = 0;
    // This first pass only counts faces, so the arrays below can be sized exactly.
    for (int i = 0; i < number_of_objects; i++)
      number_of_polygons += this.objects[i].getNumberOfPolygons();

    //taulukon vaatimat alustukset
    polygons = new FlatPolygon3d[number_of_polygons];
    distances = new int[number_of_polygons];
    visible_polygon_indices = new int[number_of_polygons];

    //polyfacejen alustukset..
    int j = 0; //face numero...
    // j keeps counting across objects, so the faces of object i follow all faces of the objects
    // before it.
    for (int i = 0; i < number_of_objects; i++)
      for (int k = 0; k < this.objects[i].getNumberOfPolygons(); k++) {
        polygons[j] = new FlatPolygon3d(
                this.objects[i].getNumberOfVerticesInPolygon(k),
                this.objects[i].getColorOfPolygon(k),angle_of_view, window_width, window_height);

        // Vertex l of face k is taken from the object by index, so the face's vertex order matches
        // the object's.
        for (int l = 0; l < this.objects[i].getNumberOfVerticesInPolygon(k); l++)
          polygons[j].setvertex(l, this.objects[i].getcoordinates(k, l));

        j++;
      }

      for (int i2 = 0; i2 < number_of_polygons; i2++)
     polygons[i2].project();
    zsort(); // nyt faceille laskettu distancet ja zsortattu
  }

  protected void zsort() {
    // distances and visible_polygon_indices are parallel arrays filled only in their first
    // visible_count slots; hidden faces get no entry and are never drawn.
    int visible_count = 0;
    for (int i = 0; i < number_of_polygons; i++) {
      if (polygons[i].get_visibility()) { //onko nakyva face?
        visible_polygon_indices[visible_count] = i; //talteen polyn id
	distances[visible_count]  = polygons[i].get_distance(); //lasketaan distancet
        visible_count++;
      }
    }
    number_of_visible_faces = visible_count; //nakyvien tahkojen lukumaara

    //kuplalajittelu kaukaisimmasta lahimpaan
     boolean sorted = false;
     int i = number_of_visible_faces;

    // Bubble sort into descending distance; each pass sinks the smallest remaining value to
    // position i-1, so i shrinks. For {5, 9, 7} the first pass gives {9, 7, 5} and the second
    // finds no swap and stops, and with no visible face the first pass does nothing.
    while (!sorted) {
         sorted = true;
         for (int i2 = 0; i2 < i-1; i2++) {
             // Equal distances are not swapped, so ties keep the order in which they were
             // gathered.
             if (distances[i2]<distances[i2+1]) {
		int swap=distances[i2];
                distances[i2]=distances[i2+1];
                distances[i2+1]=swap;
		// The face index moves with its distance, keeping the two arrays paired.
		swap=visible_polygon_indices[i2];
		visible_polygon_indices[i2]=visible_polygon_indices[i2+1];
		visible_polygon_indices[i2+1]=swap;
                sorted=false;
             }
	 }
      i--;
    }
  }

  public void draw(Graphics g) {
    for (int i = 0; i < number_of_visible_faces; i++) {
     polygons[ visible_polygon_indices[i]].draw(g);
    }


  }
}
