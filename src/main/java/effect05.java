/*
 * Flies one 16-vertex polygon object along a looping path while a logo and two lines of text
 * animate around it. run steps the shared time t about 300 times, 20 ms apart, setting the
 * object's position and angle and requesting a repaint after each step. paint clears an offscreen
 * buffer, draws the object and the logo in an order chosen by t, adds text that text01 and text02
 * place from t, then copies the buffer to the screen in one call.
 */
import java.applet.Applet;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;
import java.net.URL;

/* Logo jumping    */
    
                                                               
public class effect05 implements DemoEffect {
                                                                                                                       

private int [] alus = {
-100,0,-100,
-30,20,-100,
30,20,-100,
100,0,-100,      /* 1,2,3,4*/

100,-20,-100,
30,-40,-100,
-30,-40,-100,
-100,-20,-100,       /* 5,6,7,8*/

-100,0,-20,
-30,0,100,
30,0,100,
100,0,-20,      /* 9,10,11,12 */

-100,-20,-20,
-30,-20,100,
30,-20,100,
100,-20,-20         /* 13,14,15,16 */

};

/**
 * The counts sum to 60, the length of alus_polyvrts, which is read in runs of these sizes.
 */
private int [] alus_numofpolyvrts = {8,3,3,4,3,3,3,3,4,3,3,4,4,4,4,4};

/**
 * The first polygon is the eight-sided face at z=-100; the rest close the body back to z=100.
 */
private int [] alus_polyvrts = {  7,6,5,4,3,2,1,0, //keula
                                  1,8,0,
                                  1,9,8,
			          1,2,10,9,
                                  2,11,10,
				  2,3,11,
				  12,6,7,
				  6,12,13,
				  5,6,13,14,
				  15,5,14,
				  4,5,15,
				  8,12,7,0,
				  9,13,12,8,
				  10,14,13,9,
				  11,15,14,10,
				  3,4,15,11     };

 PolygonObject3d [] kappaleet;

boolean running =false;
       private Graphics GraphicsBuffer;
       private Image ImageBuffer;

 /* local temps*/
 Image logo;


 float t;
 int e;
 URL codebase;

 Applet main_program;


 effect05 (Applet app,URL c) {  main_program=app;
	           codebase = c;

	       }


 public void init()
 {
   main_program.setBackground(Color.black);

   ImageBuffer = main_program.createImage(600,400);
   GraphicsBuffer = ImageBuffer.getGraphics();
 }




   public void run()
 {





// getImage returns at once and loads in the background, so early frames may show only part of the
// logo.
logo = main_program.getImage(codebase,"logo.gif");


  kappaleet = new PolygonObject3d [1];

  kappaleet[0] = new PolygonObject3d (alus,alus_numofpolyvrts,alus_polyvrts,80,600,400);


  running = true;




 /* Act I */

for(t=0;t<10.5;t+=0.035)
 {


 // x runs from -600 to 870 and z = 1000+500*cos(t) swings between 500 and 1500.
 kappaleet[0].setpos((int)(-600+t*140),
                     (int)(200.0*Math.sin(t)),
		     (int)(500.0*Math.cos(t)+1000.0));

 // Rotation about x starts at about pi/2 and advances one radian per unit of t.
 kappaleet[0].setAngles((float)(t+1.57079) ,
                         0, 0);



 repaint();


 try{ Thread.sleep(20); }
 catch (InterruptedException e){ Thread.currentThread().interrupt(); return; }

 }






}
 /* end of run method*/

public void update(Graphics g)
                {
	         paint(g);
                 }

public void clearBuffer(Graphics gr)
                 {
	         gr.setColor(Color.black);
		 gr.fillRect(0,0,600,400);
	          }


    private void text01()
    {


    Font font;

    String str1 = "JAVACODE AND 3D  -  NYSTUL / ESSEX";
    String str2 = "MUSIC AND GFX  -  ZBAAGA";

    int x1=0;
    int x2=0;
    int y1=0;
    int y2=0;


    GraphicsBuffer.setColor (Color.green);

    font = new Font ("Serif", Font.BOLD | Font.ITALIC, 25);
    GraphicsBuffer.setFont(font);


    /* 1. part ----------------- */

    if (t<3)
       {
       // The two lines enter from opposite sides at 200 px per unit of t and both reach x=60 at
       // t=3.
       x1 = (int)(660 - t * 200);
       x2 = (int)(-540 + t * 200);

       y1 = 80;
       y2 = 310;

       }

    /* 2. part ----------------- */

    if ((t>=3)&(t<6))
       {
       x1 = 60;
       x2 = 60;

       y1 = 80;
       y2 = 310;

       }

    /* 3. part ----------------- */

    if ((t>=6)&(t<10))
       {

       x1 = 60;
       x2 = 60;

       // By t=10 the lines sit at y=-80 and y=470, outside the 400-pixel buffer.
       y1 = (int)(80 - (t-6) * 40);
       y2 = (int)(310 + (t-6) * 40);


       }



       GraphicsBuffer.drawString (str1, x1, y1);
       GraphicsBuffer.drawString (str2, x2, y2);




}

 private void text02()
 {
  Color color;
  Font font;


  if((t>3)&(t<6.4))
     {

    // The pulse value times 256 lands mainly in the green channel of the packed RGB int.
    color = new Color (256*((int)(Math.sin((t-3)* 5) * 50 + 100) * 10));
    GraphicsBuffer.setColor(color);

    font = new Font ("Serif", Font.BOLD | Font.ITALIC, 25);
    GraphicsBuffer.setFont(font);

    GraphicsBuffer.drawString("- ENTERING HYPERSPACE...",60,50);

    }



 }


public void paint(Graphics g)
   {
   if (running)
   		   {
   		   Color color;


                       clearBuffer(GraphicsBuffer);

		     	    // These ranges are where cos(t) >= 0, so z >= 1000: the object is far away and
		     	    // drawn first, so the logo covers it. Otherwise it is drawn over the logo.
		     	    if ( ((t>=0)&(t<1.57)) | ((t>=4.712)& (t<7.850)) |
		     	         ((t>=10.99)&(t<14.13)     ))
		             {
			     // Closer means brighter: z=1500 gives 106 and z=1000 gives 156, both in the blue
			     // channel. In the near branch, z=500 gives about 254.
			     color = new Color((2560 - kappaleet[0].getz())/10);
    			     GraphicsBuffer.setColor(color);

			     kappaleet[0].draw(GraphicsBuffer);
			     GraphicsBuffer.drawImage(logo,40,130, null);
			    }

		  	   else {

		  	     GraphicsBuffer.drawImage(logo,40,130, null);

		  	     color=new Color((int)((1900 - kappaleet[0].getz())/5.5));
    			     GraphicsBuffer.setColor(color);
			     kappaleet[0].draw(GraphicsBuffer);
			     }

			 // The text is drawn last, so it stays on top of both the object and the logo.
			 text01();
			 text02();




			g.drawImage(ImageBuffer, 0, 0, null);
			}
	   }





private void repaint()
         {
	  main_program.repaint();
	 }


}
