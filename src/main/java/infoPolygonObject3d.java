/**
 * Stores a mesh as polygons whose vertex indices are packed end to end in one array. The
 * constructor turns the per-polygon counts into start offsets by a running sum, so counts 3,3,3
 * give starts 0,3,6. getcoordinates(1,2) then reads verticesInPolygons[5] and looks that index up
 * in the inherited coordinates. The colors array needs at least one entry per polygon, both here
 * and in setcolors.
 */
class infoPolygonObject3d extends Object3d{
    protected int number_of_polygons;
    protected int[] numberOfVerticesInPolygons;
    protected int[] verticesInPolygons;
    protected int[] startVerticesOfPolygons;
    protected int[] polygonRGB;
    public infoPolygonObject3d(int[] vertices, int[] numberOfVerticesInPolygons, int[] verticesInPolygons, int[] colors){
        super(vertices);
        
        this.numberOfVerticesInPolygons=numberOfVerticesInPolygons;
        this.verticesInPolygons=verticesInPolygons;
        
        number_of_polygons=this.numberOfVerticesInPolygons.length;
        startVerticesOfPolygons=new int[number_of_polygons];
        polygonRGB=new int[number_of_polygons];
        
        int start=0;
        for(int i=0;i<number_of_polygons;i++){
            startVerticesOfPolygons[i]=start;

            start+=this.numberOfVerticesInPolygons[i];

            polygonRGB[i]=colors[i];
        }
        
    }

    public void setcolors(int[] colors){
        for(int i=0;i<number_of_polygons;i++){
            polygonRGB[i]=colors[i];
        }
    }

    public int getNumberOfPolygons(){
        return number_of_polygons;
    }
    public int getNumberOfVerticesInPolygon(int polygon){
        return numberOfVerticesInPolygons[polygon];
    }
    public Position3d getcoordinates(int polygon,int vertex){
        return coordinates[verticesInPolygons[startVerticesOfPolygons[polygon]+vertex]];
    }
    public int getColorOfPolygon(int polygon){
        return polygonRGB[polygon];
    }       
        
}
