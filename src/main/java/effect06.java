/*
 * Plays a closing scene: a polygon mesh bounces across a background picture while a greetings line
 * scrolls left, and then a final "the end." screen appears. The constructor stores the mesh data,
 * init makes a 600 by 400 off-screen image, and run builds the object, steps its motion and asks
 * the applet to repaint each frame. paint is reached through the applet's update and reads the
 * shared time t, the running flag and the object array, then draws either the animated frame or
 * the end screen into the buffer before copying it out.
 */
import java.applet.Applet;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;
import java.net.URL;

public class effect06 implements DemoEffect{
 private int[] mommo;
 private int[] mommo_numofpolyvrts;
 /**
  * Vertex indices for all faces packed end to end; each face's slice length comes from the
  * matching entry in mommo_numofpolyvrts.
  */
 private int[] mommo_polyvrts;
 private int[] mommo_colors;         
 infoPolygonObject3d kappaleet[];   
 /**
  * Set true only after kappaleet is built, because paint touches the object array only in its
  * running branch.
  */
 boolean running;
 
 private Graphics GraphicsBuffer;  // The off-screen graphics buffer.
 private Image ImageBuffer;
 Image greetzbg;
 /**
  * Animation clock advanced by run and read by text01 for text colour and scroll position, which
  * is why it is a field rather than a local.
  */
 float t;
 int toInt;
 URL codebase;
 Applet main_program;
        
 effect06(Applet ap, URL code){
     mommo=new int[]{0,99,0,47,-33,82,-93,-33,0,47,-33,-81,23,88,40,41,57,71,50,13,86,-45,88,0,-81,57,0,-98,13,0,23,88,-39,41,57,-70,50,13,-85,4,-51,86,-40,-58,71,-75,-51,40,-75,-51,-39,-40,-58,-70,4,-51,-85,73,-51,-45,82,-58,0,73,-51,46,-28,81,50,-15,24,95,-74,24,62,-28,81,-49,-74,24,-61,-15,24,-94,58,81,0,91,24,-33,91,24,34,29,-82,50,26,-94,-21,-31,-94,11};
     mommo_numofpolyvrts=new int[]{3,3,3,3,3,3,3,3,3,3,3,3,3,3,3,3,3,3,3,3,3,3,3,3,3,3,3,3,3,3,3,3,3,3,3,3,3,3,3,3,3,3,3,3,3,3,3,3,3,3,3,3,3,3,3,3,3,3,3,3,3,3,3,3};
     mommo_polyvrts=new int[]{0,4,7,4,5,22,4,22,7,7,22,8,5,6,23,5,23,22,22,23,24,22,24,8,8,24,9,6,1,13,6,13,23,23,13,14,23,14,24,24,14,15,24,15,9,9,15,2,0,7,10,7,8,25,7,25,10,10,25,11,8,9,26,8,26,25,25,26,27,25,27,11,11,27,12,9,2,16,9,16,26,26,16,17,26,17,27,27,17,18,27,18,12,12,18,3,0,10,4,10,11,28,10,28,4,4,28,5,11,12,29,11,29,28,28,29,30,28,30,5,5,30,6,12,3,19,12,19,29,29,19,20,29,20,30,30,20,21,30,21,6,6,21,1,1,21,13,21,20,31,21,31,13,13,31,14,20,19,32,20,32,31,31,32,33,31,33,14,14,33,15,19,3,18,19,18,32,32,18,17,32,17,33,33,17,16,33,16,15,15,16,2};
     mommo_colors=new int[]{5243000,5243000,5243000,5243000,5243000,5243000,5243000,5243000,5243000,5243000,5243000,5243000,5243000,5243000,5243000,5243000,5243000,5243000,5243000,5243000,5243000,5243000,5243000,5243000,5243000,5243000,5243000,5243000,5243000,5243000,5243000,5243000,5243000,5243000,5243000,5243000,5243000,5243000,5243000,5243000,5243000,5243000,5243000,5243000,5243000,5243000,5243000,5243000,5243000,5243000,5243000,5243000,5243000,5243000,5243000,5243000,5243000,5243000,5243000,5243000,5243000,5243000,5243000,5243000};                          
     running=false;
     main_program=ap;
     codebase=code;
 }
 
    public void init() {
        main_program.setBackground(Color.black);
        ImageBuffer = main_program.createImage(600, 400);
        GraphicsBuffer = ImageBuffer.getGraphics();
    }
 
 public void run(){ 
     // getImage returns without waiting for the file, so early frames may show the background
     // partly or not at all.
     greetzbg=main_program.getImage(codebase, "greetzbg.gif");
     kappaleet=new infoPolygonObject3d[1];
     kappaleet[0]=new infoPolygonObject3d(mommo,mommo_numofpolyvrts,mommo_polyvrts,mommo_colors);
          
     running=true;
     //movement
     float acc_y=0, speed_y=0;int y=0;float pos_y=-250;
     float acc_x=0, speed_x=50;int x=0;float pos_x=150;int spin=7;float spin_angle=0;
     
     // About 1,217 frames at 0.006 per step, each with a 40 ms sleep, so the scene lasts roughly
     // 49 seconds plus drawing time.
     for(t=0;t<7.3;t+=0.006)
     {                     
         //liike x y
         if(pos_y<100.0f)
             acc_y=70.0f;
         // Below 100 a pull of 70 moves the body down; at or past 100 a push ten times stronger
         // reverses it, so 100 acts as a springy floor. First frame: speed_y becomes 4.2 and pos_y
         // moves from -250 to about -249.75.
         if(pos_y>=100.0f)
             acc_y=-700.0f;

         speed_y+=acc_y*0.06;
         pos_y=(float)(pos_y+speed_y*0.06);
         y=(int)pos_y;
         
         // There is no horizontal force inside plus or minus 220; beyond that a push of 160 turns
         // the body back and spin changes sign, so it rotates the other way after each wall. The
         // starting speed of 50 moves it 3 pixels per frame.
         acc_x=0;
         if(pos_x<-220.0f){
             acc_x=160f;
             spin=5;
         }
         if(pos_x>220.0f){
             acc_x=-160f;
             spin=-5;
         }
         speed_x+=acc_x*0.06;
         pos_x=(float)(pos_x+speed_x*0.06);
         x=(int)pos_x;
         
         spin_angle += spin*0.007;
         
         //päivitä tiedot
         kappaleet[0].setpos(x,y,500);
         kappaleet[0].setAngles(0,spin_angle,0);
         
         repaint();
         
         try{
             // Restoring the interrupt flag before returning lets jd1 see it with
             // Thread.interrupted() and stop the whole sequence.
             Thread.sleep(40);
         }
         catch(InterruptedException e){ Thread.currentThread().interrupt(); return; } 
     }

     // With running off, this last repaint draws the end screen.
     running=false;
     repaint();
 }

 
/* ------------------------------------------------------------------------------
 * Korjataan viitekehystä tyhjentämättä kehys kokonaan
 * ------------------------------------------------------------------------------ 
 */       
 @Override
    public void update(Graphics g) {
        // There is no clearing here because paint overwrites the whole buffer and copies it in one
        // drawImage, which avoids flicker.
        paint(g);
    }
//------ FUNKTIO TYHJÄN KUVAN LATAAMISEEN VIITEKEHYKSEEN --------------------------        
    public void clearBuffer(Graphics g){
        g.setColor(Color.black);
        g.fillRect(0,0,600,400);
    } 
//------ FUNKTIO EKAN TEKSTIN PIIRTÄMISEEN     ----------------------------------
    private void text01(){
        // Multiplying by 256 puts the value in the green byte of the RGB int. The sine term spans
        // 50 to 150; for example, t=3 gives 100, so the colour is 25600.
        Color teksinvari_peruskomponentti=new Color(256*(int)(Math.sin((t-3.0f)*5.0f)*50.0+100.0));       
        GraphicsBuffer.setColor(teksinvari_peruskomponentti);
        Font teksinkoko=new Font("Serif",Font.BOLD|Font.ITALIC,25);
        GraphicsBuffer.setFont(teksinkoko);
        String teksti="AND THEN THE MOST BORING PART - THE GREETINGS    :   Comet, Pixel, Vector, Raster, Sprite , Blitter, Copper, Glitch, Nova, Pulse, Orbit, Prism, Fractal, Phaser, Tracker, Voxel, Sector, Zenith, members of Protean, members of Essex, members of ISO...... everyone at ASM98 of course .... ";
        // x starts at 660, right of the 600-pixel buffer, and moves left 650 pixels per time unit,
        // about 3.9 per frame; at t=1 it is 10.
        GraphicsBuffer.drawString(teksti, (int)(660f-650f*t), 80 );                
    }

    private void text02(){
        GraphicsBuffer.setColor(Color.green);
        Font teksinkoko=new Font("Serif",Font.BOLD|Font.ITALIC,15);
        GraphicsBuffer.setFont(teksinkoko);
        GraphicsBuffer.drawString("the end.", 20,20 );                
    }
        
//------ FUNKTIO PAINT -----------------------------------------------------------        

 public void paint(Graphics g){ 
    if(running){
        GraphicsBuffer.drawImage(greetzbg,0,0,null);
            
        Color color=new Color(200);
         GraphicsBuffer.setColor(color);
         // A new renderer is built each frame around kappaleet, so the position and angles set in
         // run take effect immediately.
         LambartFlatVision vision=new LambartFlatVision(kappaleet,70,600,400,0.408f,0.408f,0.816f,13172680,0.9f);
         vision.draw(GraphicsBuffer);   

         text01();
         g.drawImage(ImageBuffer,0,0,null);
    } else {
         clearBuffer(GraphicsBuffer);      
         text02();
         g.drawImage(ImageBuffer,0,0,null);
    }

 }
  /**
   * Goes through the applet, and jd1's update then calls back into this class's update.
   */
  private void repaint(){
      main_program.repaint();
  }  

}
