/*
 * Runs a demo effect that flies one flat 26-sided outline along a scripted path. init makes a 600
 * by 400 off-screen image. run builds the wireframe and steps through five timed phases, each
 * moving or turning it and asking the applet to repaint every 20 ms. paint clears the image, draws
 * the shape in green and copies it to the screen. paint needs init to have made the buffer and
 * draws nothing until run sets running.
 */
import java.applet.Applet;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;

public class effect00 implements DemoEffect {
   
  // variable declaration
  private int[] suami;
  private int[] numofpolyvrts;
  private int[] polyvrts;

  PolygonObject3d suami_object;

  Drawable piirrettava;
  
  boolean running;
  
  private Graphics GraphicsBuffer;
  private Image ImageBuffer;
  
  float t;
  
  Applet main_program;
  
  // constructor, saves pointer to main program
  effect00(Applet m) {

    // Every vertex has y = 0, so the outline lies flat in its x-z plane and is seen nearly edge-on
    // until the third phase turns it about x.
    suami = new int[]
        //1 piste 3 numeroa
        { 8, 0, -180,
        -25, 0, -169,
        -33, 0, -150,
        -27, 0, -113,
        -34, 0, -73,
        36, 0, 5,
        32, 0, 24,
        16, 0, 33,
        12, 0, 108,
        -5, 0, 117,
        -26, 0, 151,
        -21, 0, 169,
        2, 0, 136,
        35, 0, 132,
        62, 0, 144,
        72, 0, 175,
        91, 0, 185,
        107, 0, 167,
        100, 0, 130,
        122, 0, 99,
        104, 0, 73,
        118, 0, -6,
        131, 0, -16,
        122, 0, -30,
        152, 0, -70,
        92, 0, -157};
    // yksi 26-kulmainen monikulmio
    numofpolyvrts = new int[] {
        26};
        
    // monikulmion karkipisteiden indeksit
    polyvrts = new int[] {
        0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13,
        14, 15, 16, 17, 18, 19, 20, 21, 22, 23, 24, 25
        };

    running = false;

    main_program = m;
  }
  
  public void init() {
      main_program.setBackground(Color.black);

      ImageBuffer = main_program.createImage(600,400);
      GraphicsBuffer = ImageBuffer.getGraphics();
  }
  
  public void run() {

    // A 90-degree view at width 600 gives a zoom factor of 300.
    suami_object = new PolygonObject3d(suami, numofpolyvrts, polyvrts, 90, 600, 400);
   
    piirrettava=suami_object;
    
    running = true;

    // Phase one: t goes from 3 to 10 in steps of 0.07, about 100 frames, while y falls from 233 to
    // 20 and the y angle ends at 3.45, exactly where phase two starts.
    t=3;
    while (t<10)
      {
	suami_object.setpos(30,(int)(325 - t*30.5),250);
	suami_object.setAngles(0,(float)(2.75+0.07*t),0);

	repaint();
	
	// An interrupt ends the effect and stays set, so that jd1.run stops too.
	try { Thread.sleep(20); } catch (InterruptedException e) { Thread.currentThread().interrupt(); return; }

	t=(float)(t+0.07);
      }

    t=0;
    while (t<5)
      {
	// Phase two slides x from 30 to 205 and z from 250 to 0 over about 125 frames, ending at the
	// pose where phase three begins.
	suami_object.setpos((int)(30+35*t),20,(int)(250-50*t));
	
	suami_object.setAngles(0,(float)(3.45+0.07*t),0);

	repaint();
	
	try { Thread.sleep(20); } catch (InterruptedException e) { Thread.currentThread().interrupt(); return; }

	t=(float)(t+0.04);
      }

    t=0;
    while (t<10)
      {
	// Phase three: y follows a parabola from 20 up to about 144 near t=4.5 and down to -40 at
	// t=10, while x goes from 205 to -35 and z from 0 to 500.
	suami_object.setpos((int)(205-24*t),
			    (int)(-6.095*t*t+54.95*t+20),
			    (int)(50*t));
	// At t=10 the angles reach 7.85, 3.14 and -3.14, the same pose phase five holds.
	suami_object.setAngles((float)(0.785*t),(float)(3.8-0.066*t),(float)(-0.314*t));
	
	repaint();
	
	try { Thread.sleep(20); } catch (InterruptedException e) { Thread.currentThread().interrupt(); return; }

	t=(float)(t+0.07);
      }

    t=0;
    while (t<10)
      {
	// Phase four only repaints for about 34 frames, holding the last pose.
	repaint();
	
	try { Thread.sleep(20); } catch (InterruptedException e) { Thread.currentThread().interrupt(); return; }

	t=(float)(t+0.3);
      }
    
        
    t=0;
    while (t<8)
      {
	// Phase five starts at (-35, -40, 500), matching the end of phase three, and brings z down to
	// about 8 at t=8, where the draw step clamps depth to 10.
	suami_object.setpos((int)(-35 - 2*t),
			    (int)(-165+125*(1/(t+1))),
			    (int)(6.2*t*t-111*t+500));
	// setAngles wraps 7.85 to about 1.567 and -3.14 to about 3.143.
	suami_object.setAngles((float)7.85, (float)3.14, (float)(-3.14));
	
	repaint();
	
	try { Thread.sleep(20); } catch (InterruptedException e) { Thread.currentThread().interrupt(); return; }

	t=(float)(t+0.07);
      }

    }


   public void update(Graphics g)
  {
    paint(g);
  }

  public void clearBuffer(Graphics g)
  {
    g.setColor(Color.black);
    g.fillRect(0,0,600,400);
  }
  
  public void paint(Graphics g)
  {
    // running turns true only after piirrettava is assigned, so an earlier paint skips drawing.
    if (running)
      {

	clearBuffer(GraphicsBuffer);
	GraphicsBuffer.setColor(Color.green);

	piirrettava.draw(GraphicsBuffer);

	// The finished frame is copied in one drawImage, so the cleared buffer never reaches the
	// screen.
	g.drawImage(ImageBuffer,0,0,null);
      }
  }

  private void repaint() {
    main_program.repaint();
  }
}
