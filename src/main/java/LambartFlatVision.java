/*
 * Builds a lit scene. It flattens every face of every object into LambartFlatPolygon3d faces, each
 * given the same light direction, light colour and contrast, so all faces are shaded by one light.
 * The constructor projects all faces, drops those facing away and sorts the rest by decreasing
 * distance, and draw walks that stored order so nearer faces paint over farther ones. Shading
 * itself is worked out per face when it draws, not in this class.
 */
import java.awt.Graphics;

class LambartFlatVision implements Drawable {

  protected infoPolygonObject3d[] objects; // kaikki kappaleet
  protected LambartFlatPolygon3d[] polygons; // kappaleiden tahkot
  protected int[] distances; // sortataan suurimmasta, taka facet poistetaan
  protected int[] visible_polygon_indices;


  protected int number_of_objects;
  protected int number_of_polygons;
  protected int number_of_visible_faces;

  public LambartFlatVision(
                    infoPolygonObject3d[] objects,
                    int angle_of_view, int window_width, int window_height,
                    float Lx, float Ly, float Lz, int Lcolor, float contrast) {
    super();

    this.objects = objects;
    number_of_objects = this.objects.length;

    //piirrettavien tahkojen kokonaislukumaara
    number_of_polygons = 0;
    // Faces are counted first so every array gets exactly one slot per face.
    for (int i = 0; i < number_of_objects; i++)
      number_of_polygons += this.objects[i].getNumberOfPolygons();

    //taulukon vaatimat alustukset
    polygons = new LambartFlatPolygon3d[number_of_polygons];

    distances = new int[number_of_polygons];
    visible_polygon_indices = new int[number_of_polygons]; 
    
    //polyfacejen alustukset..
    int j = 0; //face numero...
    // j is the face's position in the flat array and keeps growing across objects.
    for (int i = 0; i < number_of_objects; i++)
      for (int k = 0; k < this.objects[i].getNumberOfPolygons(); k++) {
        // Every face gets its own colour but shares the single light setup passed to this
        // constructor.
        polygons[j] = new LambartFlatPolygon3d(
                this.objects[i].getNumberOfVerticesInPolygon(k),
                this.objects[i].getColorOfPolygon(k),angle_of_view, window_width, window_height, Lx, Ly, Lz,
                Lcolor,contrast);

        for (int l = 0; l < this.objects[i].getNumberOfVerticesInPolygon(k); l++)
          polygons[j].setvertex(l, this.objects[i].getcoordinates(k, l));

        j++;
      }

      // Projection must finish for all faces first, since zsort reads each face's visibility.
      for (int i2 = 0; i2 < number_of_polygons; i2++)
     polygons[i2].project();
    zsort(); // nyt faceille laskettu distancet ja zsortattu
  }

  protected void zsort() {
      // Only visible faces are gathered; both parallel arrays are meaningful only up to
      // visible_count.
      int visible_count = 0;
    for (int i = 0; i < number_of_polygons; i++) {
      if (polygons[i].get_visibility()) { //onko nakyva face?
        visible_polygon_indices[visible_count] = i; //talteen polyn id
	distances[visible_count]  = polygons[i].get_distance(); //lasketaan distanssit
        visible_count++;
      }
    }
    number_of_visible_faces = visible_count; //nakyvien tahkojen lukumaara
    
    //kuplalajittelu kaukaisimmasta lahimpaan
     boolean sorted = false;
     // i marks the end of the still-unsorted part and drops by one after each pass, because the
     // nearest remaining face has sunk to the end.
     int i = number_of_visible_faces;

    while (!sorted) {
         sorted = true;
         for (int i2 = 0; i2 < i-1; i2++) {
             // Sorting is farthest first: a swap happens only when the later entry is strictly
             // farther, and the face index moves with its distance.
             if (distances[i2]<distances[i2+1]) {
		int swap=distances[i2];
                distances[i2]=distances[i2+1];
                distances[i2+1]=swap;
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
    // Drawing in the sorted order leaves the nearest faces on top.
    for (int i = 0; i < number_of_visible_faces; i++) {
      polygons[ visible_polygon_indices[i]].draw(g);
    }


  }
}
