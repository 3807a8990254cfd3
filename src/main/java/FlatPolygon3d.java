/*
 * Holds one filled, single-colour face of a solid. Its vertices are set slot by slot with
 * setvertex. project then turns each vertex into a screen point and uses the screen winding to
 * decide whether the face is turned toward the viewer. get_distance gives a depth key for sorting
 * faces, and draw fills the projected outline centred in the window. project must run before draw
 * or get_visibility, because both read what it computes.
 */
import java.awt.Color;
import java.awt.Graphics;

class FlatPolygon3d implements Drawable {

  protected Position3d[] vertices;
  protected ProjectedPoint[] projectedVertices;
  protected int number_of_vertices;
  protected int color;
  protected int angle_of_view;
  protected int window_width;
  protected int window_height;
  protected boolean visibility;
  
  public FlatPolygon3d(int number_of_vertices, 
                        int color,int angle_of_view, int window_width, int window_height) {
    super();
    
    vertices = new Position3d[number_of_vertices];
    // Projected points are allocated once here and refilled in place by each project call, while
    // vertices stay empty until setvertex fills every slot.
    projectedVertices = new ProjectedPoint[number_of_vertices];
    for (int i=0; i<number_of_vertices; i++) {
       projectedVertices[i] = new ProjectedPoint();
    }
    
    
    this.number_of_vertices = number_of_vertices;
    this.color = color;
    this.angle_of_view = angle_of_view;
    this.window_width = window_width;
    this.window_height = window_height;  
      
  }

  public void setvertex(int vertices_number, Position3d position) {
    vertices[vertices_number] = position;
  }

  protected void project() {
    for (int i=0; i<number_of_vertices; i++) {
      // A vertex at depth 20 or less is moved to depth 10 before projecting, so the divisor in
      // ProjectedPoint.project is positive; the change is written into the stored vertex object
      // itself.
      if (vertices[i].getz()<=20)
        vertices[i].setpos(vertices[i].getx(), vertices[i].gety(), 10);
      // setzoom has to come before project, since a fresh ProjectedPoint starts with coefficient
      // 130.
      projectedVertices[i].setzoom(angle_of_view, window_width);
    	projectedVertices[i].project(vertices[i]);
    }
    // Visibility depends on the freshly projected points, so it is decided only after the loop.
    backface_removal();
  }

  protected void backface_removal() {
    //kertoimen laskenta
    int kerroin;

    //apumuuttujia
    int x1project = projectedVertices[1].getx();
    int y1project = projectedVertices[1].gety();
    int x0project = projectedVertices[0].getx();
    int y0project = projectedVertices[0].gety();
    int x2project = projectedVertices[2].getx();
    int y2project = projectedVertices[2].gety();

    // Only vertices 0, 1 and 2 are read here, so a face needs at least three vertices.
    int dx = x0project - x1project;
    int dy = y0project - y1project;
    int dxa = x2project - x1project;
    int dya = y2project - y1project;

    // This is the z part of the cross product of (p0 - p1) and (p2 - p1) in screen space; for
    // p0=(0,0), p1=(10,0), p2=(10,10) it gives (-10)(10) - (0)(0) = -100, so the face counts as
    // visible, while zero from collinear points counts as hidden.
    kerroin =  ((dx) * dya) - (dy * dxa);

    //kertoimen etumerkista nahdaan onko facet
    //nakyva kamerasta vai ei
    if (kerroin < 0)
            visibility = true;
        else
            visibility = false;
  }
  
  //palautetaan tieto onko polygoni kohti katsojaa
  public boolean get_visibility() {
            return visibility;
  }
  
  //laskee monitahokkaan keskimaaraisen etaisyyden tarkastelupisteesta
  public int get_distance() {
    // The first, middle and last vertex coordinates are summed per axis, not averaged, so the
    // result is about three times that point's distance from the camera origin; for 4 vertices the
    // indices are 0, 2 and 3, and the factor of three is the same for every face, so sort order is
    // unaffected.
    long z =
  	vertices[0].getz() +
  	vertices[number_of_vertices / 2].getz() +
  	vertices[number_of_vertices - 1].getz() ;
	long y =
  	vertices[0].gety() +
  	vertices[number_of_vertices / 2].gety() +
  	vertices[number_of_vertices - 1].gety() ;
	long x =
  	vertices[0].getx() +
  	vertices[number_of_vertices / 2].getx() +
  	vertices[number_of_vertices - 1].getx() ;
  
  return (int) Math.sqrt(x*x+y*y+z*z);
  }

  public void draw(Graphics g) {
  	
  	
 	// new Color(int) reads the low 24 bits as RGB, giving an opaque colour.
 	g.setColor(new Color(color));
  	int[] pointx = new int[number_of_vertices];
  	int[] pointy = new int[number_of_vertices];
  	
  	for (int i2=0; i2<number_of_vertices; i2++) {
  		pointx[i2] = projectedVertices[i2].getx();
  		pointy[i2] = projectedVertices[i2].gety();
  	}
  	
  	// Projected coordinates are relative to the view axis, so the origin moves to the window
  	// centre for the fill and moves back afterwards so later drawing starts from the usual corner.
  	g.translate(window_width/2,window_height/2);
  	
  	g.fillPolygon(pointx, pointy, number_of_vertices);
  	
  	g.translate(-window_width/2,-window_height/2);	
  	
  	
  }

}
