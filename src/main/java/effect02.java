/*
 * Builds ten copies of a hollow square frame plus one flat quad, then run moves the frames toward
 * the viewer in three timed acts and shades each frame by its depth. run advances the shared
 * fields t, k and l on the calling thread and asks the applet to repaint after each step. paint
 * reads those fields to choose one of three modes: the 3D scene drawn into an offscreen buffer, a
 * white screen, or a gray fade. init must run before paint, because paint draws into the buffer
 * that init creates, and nothing is drawn until run sets running.
 */
import java.applet.Applet;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;

/*    Here we go again...
      Animation with "shading ;-)"          */


                                                               
public class effect02 implements DemoEffect {
                                                                                                                       



/**
 * Sixteen x,y,z triples, so vertex i starts at index 3*i: an outer and an inner square at y=-70,
 * then the same pair at y=70.
 */
private int [] portti = {
-100,-70,100,
100,-70,100,
100,-70,-100,
-100,-70,-100,     /* 1,2,3,4*/

-80,-70,80,
80,-70,80,
80,-70,-80,
-80,-70,-80,       /* 5,6,7,8*/

-100,70,100,
100,70,100,
100,70,-100,
-100,70,-100,      /* 9,10,11,12 */

-80,70,80,
80,70,80,
80,70,-80,
-80,70,-80         /* 13,14,15,16 */

};

private int [] numofpolyvrts = {4,4,4,4,4,4,4,4,4,4,4,4};
/**
 * Twelve quads of portti indices: four form the ring face at y=-70, four the outer walls and four
 * the inner walls.
 */
private int [] polyvrts = {  0,1,5,4,
                             1,2,6,5,
			     2,3,7,6,
			     3,0,4,7,
			     8,9,1,0,
			     9,10,2,1,
			     10,11,3,2,
			     11,8,0,3,
			     12,4,5,13,
			     13,5,6,14,
			     14,6,7,15,
			     15,7,4,12
			     };
/**
 * Base brightness of each quad, in polyvrts order; setcolor scales these by depth into colors.
 */
private int [] lcolors = {200,200,200,200,180,170,160,150,180,170,160,150};

/* ************************* */
/* .... and because of different colors we have to make one quard */
/* for the final screen  (white rectangle at the end)  */

private int [] loppu = { -100,70,100,
			 100,70,100,
			 100,70,-100,
			 -100,70,-100   /* 1,2,3,4 */
			};

private int [] loppu_nopvrts = {4};
private int [] loppu_polyvrts = {0,1,2,3};
private int [] loppu_lcolors = {40};




/**
 * Indices 0-9 hold the frames, and index 10 holds the closing quad.
 */
infoPolygonObject3d [] kappaleet;

boolean running =false;
       private Graphics GraphicsBuffer;
       private Image ImageBuffer;

 /* local temps*/
 float t;
 /**
  * l picks the paint mode, and it stays 0 until the final screen.
  */
 int k,l;
 Applet main_program;


 effect02(Applet app)
 {
   main_program=app;
 }





 public void init()
 {
   main_program.setBackground(Color.black);

   ImageBuffer = main_program.createImage(600,400);
   GraphicsBuffer = ImageBuffer.getGraphics();
 }




     private int [] colors;


 public void run()
 {

  colors = new int [16];

  kappaleet = new infoPolygonObject3d [11];  /* 0-9 frames 10 = last quard */
  for(k=0;k<10;k++)
   {
    kappaleet[k] =  new infoPolygonObject3d (portti,numofpolyvrts,polyvrts,lcolors);
   }

/* make the last quard*/
  kappaleet[10] =  new infoPolygonObject3d (loppu,loppu_nopvrts,loppu_polyvrts,loppu_lcolors);
  // At z=50000 the quad stays far away, and setcolor only shades it near the end of Act III.
  kappaleet[10].setpos(0,0,50000);    /* hide it until it's time */
  kappaleet[10].setAngles(0,0,0);


  // running is set only after every object exists, so paint never touches a null kappaleet.
  running = true;

/* uusi setaus pathin rakennukselle ...*/


for(k=0;k<10;k++)
  {
  // Depths 380, 630 ... 2630 are spaced 250 apart, so the ten frames span the same 2500 used to
  // recycle them.
  kappaleet[k].setpos(0,0,380+k*250);
 }

/* Act I */

for(t=4;t<10;t+=0.1)
 {


 for(k=0;k<10;k++)
 {
 // The centre follows a parabola plus a spiral of radius 70*(15-t). At t=4 the offset is -705 with
 // radius 770; at t=10 the offset is 0 with radius 350, which is where Act II starts.
 kappaleet[k].setpos((int)(-23.125*t*t+441.25*(t)-2100+Math.sin(t)*70*(15-t)),
                     (int)(-23.125*t*t+441.25*(t)-2100+Math.cos(t)*70*(15-t)),
		     kappaleet[k].getz()-5);

  // A frame that passes z=60 jumps back 2500 and is recentred at x=y=0, so the ten frames cycle
  // without end.
  if (kappaleet[k].getz()<=60)    kappaleet[k].setpos(0,0,kappaleet[k].getz()+2500);

 // The *0 terms fix the x angle at -1.5708 and the y angle at 0 in this act, so only the z angle
 // varies.
 kappaleet[k].setAngles((float)(-1.5708+0.5*Math.sin(t+k)*0) ,
                        (float)(0.5*Math.sin(t+k)*0),
			(float)Math.sin(t+k*0.4));

 // This sits inside the k loop, so the quad moves 50 closer on each frame.
 kappaleet[10].setpos(0,0,kappaleet[10].getz()-5);

  setcolor(k);
 }



 repaint();


 try{ Thread.sleep(40); }
 catch (InterruptedException e){ Thread.currentThread().interrupt(); return; }
}



/* Act II */

for(t=0;t<=4.9;t+=0.1)
  {
  for(k=0;k<10;k++)
  {
  // The spiral radius 70*(5-t) shrinks from 350 to 0, so the frames line up on the axis for Act
  // III.
  kappaleet[k].setpos((int)(70*Math.sin(t+10)*(5-t)),
                      (int)(70*Math.cos(t+10)*(5-t)),
		      kappaleet[k].getz()-5);

  if (kappaleet[k].getz()<=60)    kappaleet[k].setpos(0,0,kappaleet[k].getz()+2500);

 kappaleet[k].setAngles((float)(-1.5708+0.5*Math.sin(t+10+k)*0) ,
                        (float)(0.5*Math.sin(t+10+k)*0),
			(float)Math.sin(t+10+k*0.4));

 kappaleet[10].setpos(0,0,kappaleet[10].getz()-5);

  setcolor(k);
  }
  repaint();


 try{ Thread.sleep(40); }
 catch (InterruptedException e){ Thread.currentThread().interrupt(); return; }
}




 /* Act III */


for(t=0;t<39.7;t+=0.1)
  {
  for(k=0;k<10;k++)
  {
  // The fall speeds up over time: at t=39.6 it adds about 125 to the base step of 5 on each frame.
  kappaleet[k].setpos(0, 0, (int)(kappaleet[k].getz()-5-0.08*t*t)); /* z-vektori */

  if (kappaleet[k].getz()<=60)    kappaleet[k].setpos(0,0,kappaleet[k].getz()+2500);

 kappaleet[k].setAngles((float)(-1.5708+0.5*Math.sin(t+k) * Math.sin( t * 0.02)) ,
                        (float)(0.5*Math.sin(t+k) * Math.sin (t * 0.04)),
			(float)Math.sin(t*1+15+k*0.4)*1);


  // In the closing steps the quad copies frame 7's depth and angles, so it appears as that frame's
  // face for the white fade.
  if (t>37.80) {
                kappaleet[10].setpos(0,0,kappaleet[7].getz());
		kappaleet[10].setAngles((float)(-1.5708+0.5*Math.sin(t+7) * Math.sin( t * 0.02)) ,
		                        (float)(0.5*Math.sin(t+7) * Math.sin (t * 0.04)),
					(float)Math.sin(t + 15 + 7 * 0.4));

		setcolor(10);

		}


   setcolor(k);
  }

  repaint();

 try{ Thread.sleep(40); }
 catch (InterruptedException e){ Thread.currentThread().interrupt(); return; }
}



/* Final screen */

 l=1;

 repaint();

 for(t=0;t<10;t+=0.2)
 {
 try{ Thread.sleep(30); }
 catch (InterruptedException e){ Thread.currentThread().interrupt(); return; }
 }


 l=2;

  for(t=0;t<10;t+=0.2)
 {
  repaint();
 try{ Thread.sleep(30); }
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


 public void paint(Graphics g)
   {
   if (running) {

	         if (l<1)
		   {
		       clearBuffer(GraphicsBuffer);

		       new FlatVision(kappaleet,60,600,400).draw(GraphicsBuffer);
		       g.drawImage(ImageBuffer, 0, 0, null);
		       }
		else if(l<2)
		     {
		     g.setColor (Color.white);
		     g.fillRect(0,0,600,400);
		     }

		else {

		     // The gray level 255*(10-t)/10 is copied into red, green and blue by *65793; for
		     // example t=5 gives 127, a mid gray.
		     g.setColor(new Color((int)((255*(10-t)/10.0f))*65793));
		     g.fillRect(0,0,600,400);

		     }
		}
   }






void setcolor(int object)
         {
	 float depth;
	 depth=kappaleet[object].getz();

          if (object<10) {
	  int x;
         for (x=0;x<12;x++) {

	                        if (depth < 2500)
				 {
				 // *256 places the value in the green channel. Depth 1250 halves it: 200 becomes
				 // 100, giving 25600.
				 colors[x]=(int)(lcolors[x]*(2500-depth)/2500)*256;
				 }
				else
				       { colors[x] = 0; }

	                    }

	     kappaleet[object].setcolors(colors);

	     }

	     else {
	          // Same linear depth fade as the frames, but in gray, and written into loppu_lcolors
	          // itself.
	          if (depth<2500) { loppu_lcolors[0]=(int)(255*(2500-depth)/2500)*65793;  }    /* grayscale*/

		  else loppu_lcolors[0] = 0;

		  kappaleet[object].setcolors(loppu_lcolors);

	          }
         }


private void repaint()
         {
	  // Only requests a repaint; the drawing runs later on the AWT thread, so paint sees whatever
	  // t, k and l hold at that moment.
	  main_program.repaint();
	 }

}
