/*
 * Holds a flat-shaded face. Geometry, projection and culling come from FlatPolygon3d, and draw
 * replaces the fixed colour with one shaded by how the face normal lines up with a light vector.
 * illuminate builds a unit normal from the 3D vertices and takes its dot product with (Lx, Ly,
 * Lz), scaled by contrast. It then shifts each base colour channel by that amount and scales the
 * channel by the light colour.
 */
import java.awt.Color;
import java.awt.Graphics;

class LambartFlatPolygon3d extends FlatPolygon3d implements Drawable {

  
  //valo attribuutit
  private float Lx;
  private float Ly;
  private float Lz;
  private int Lcolor;
  private float contrast;
  
  
  public LambartFlatPolygon3d(int number_of_vertices, int color, int angle_of_view,
  	int window_width, int window_height,
  	float Lx, float Ly, float Lz, int Lcolor, float contrast) {
    super(number_of_vertices,color,angle_of_view,window_width,window_height);
    
    this.Lx = Lx;
    this.Ly = Ly;
    this.Lz = Lz;
    this.Lcolor = Lcolor;
    this.contrast = contrast;
  }

  private int illuminate() {
    double nlen;
    float ndotl;
    float nx, ny, nz;
    int r, rL, g, gL, b, bL;

    // Edges run from vertex 1 to vertices 0 and 2 in camera space, the same corner that culling
    // uses on screen.
    int dx = vertices[0].getx() - vertices[1].getx();
    int dxa = vertices[2].getx() - vertices[1].getx();

    int dy = vertices[0].gety() - vertices[1].gety();
    int dya = vertices[2].gety() - vertices[1].gety();

    int dz = vertices[0].getz() - vertices[1].getz();
    int dza = vertices[2].getz() - vertices[1].getz();


      // Cross product of (v0 - v1) and (v2 - v1), giving a normal to the face.
      nx = (dy * dza) - (dya * dz);
      ny = (dz * dxa) - (dza * dx);
      nz = (dx * dya) - (dxa * dy);

      // Dividing by the negated length gives a unit normal pointing opposite to that cross
      // product.
      nlen =  - Math.sqrt(nx * nx + ny * ny + nz * nz);
      nx = (float) (nx / nlen);
      ny = (float) (ny / nlen);
      nz = (float) (nz / nlen);
      
        // With a unit light vector and contrast 1, ndotl lies between -1 and 1.
        ndotl= (nx * Lx +
                     ny * Ly + nz * Lz) * contrast;

    // Channels are split by integer division; the non-negative colour 3368601 gives r=51, g=102,
    // b=153.
    r= color / 65536;
    g=(color -(color/65536*65536))/256;
    b=(color -(color/256*256));
    
    
    rL= Lcolor / 65536;
    gL=(Lcolor -(Lcolor/65536*65536))/256;
    bL=(Lcolor -(Lcolor/256*256));
    int r1,g1,b1;
    // Each channel's swing is its distance to the nearer end of 0..255 (b=153 swings by 102), so
    // while ndotl stays within -1..1 the shaded channel stays within 0..255.
    if (r > 127) r1=255-r;  else r1=r;
    if (b > 127) b1=255-b;  else b1=b;
    if (g > 127) g1=255-g;  else g1=g;
    
    	r=(r+(int)(r1*ndotl));
    	g=(g+(int)(g1*ndotl));
    	b=(b+(int)(b1*ndotl));
    	
    	// Multiplying by the light channel and then dividing by 256 scales the channel by about
    	// light/256; with light 255, r=51 becomes 13005/256 = 50.
    	r=(r*rL); 	 	rL=256;	//turha operaatio levelit voisi setata
    	g=(g*gL);	gL=256;	
    	b=(b*bL);	bL=256;

    // The three channels are packed back into one 24-bit RGB value.
    int colorlong = (r / rL) * 65536 +
                         (g / gL) * 256 +
                         (b / bL);

    
    
    
    return colorlong;
  }

  public void draw(Graphics g) {

    // Shading is recomputed from the current vertices on every draw.
    int color_long = illuminate();
    g.setColor(new Color(color_long));
   	int[] pointx = new int[number_of_vertices];
  	int[] pointy = new int[number_of_vertices];
  	
  	for (int i2=0; i2<number_of_vertices; i2++) {
  		pointx[i2] = projectedVertices[i2].getx();
  		pointy[i2] = projectedVertices[i2].gety();
  	}
  	
  	g.translate(window_width/2,window_height/2);
  	
  	g.fillPolygon(pointx, pointy, number_of_vertices);
  	
  	g.translate(-window_width/2,-window_height/2);
  }
}
