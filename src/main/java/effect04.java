import java.applet.Applet;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;

/*  Animation with shading, the first time: a solid cube  */

public class effect04 implements DemoEffect {

  // The eight corners of a cube of half-width 100.
  private int[] kuutio = {
    -100,-100,-100,
    100,-100,-100,
    100,100,-100,
    -100,100,-100,     /* 0,1,2,3 */
    -100,-100,100,
    100,-100,100,
    100,100,100,
    -100,100,100 };    /* 4,5,6,7 */

  private int[] numofpolyvrts = {4,4,4,4,4,4};
  /**
   * Front, back, top, bottom, right and left. Each face is wound so that FlatPolygon3d's back-face
   * test keeps it while it faces the viewer.
   */
  private int[] polyvrts = { 0,1,2,3,
                             5,4,7,6,
                             4,5,1,0,
                             3,2,6,7,
                             1,5,6,2,
                             4,0,3,7 };
  // One base shade per face; setcolor scales it by depth into the green channel.
  private int[] lcolors = {200,190,180,170,160,150};
  private int[] colors = new int[6];

  infoPolygonObject3d[] kappaleet;

  boolean running = false;
  private Graphics GraphicsBuffer;
  private Image ImageBuffer;

  float t;
  Applet main_program;

  effect04(Applet app) {
    main_program = app;
  }

  public void init() {
    main_program.setBackground(Color.black);
    ImageBuffer = main_program.createImage(600, 400);
    GraphicsBuffer = ImageBuffer.getGraphics();
  }

  public void run() {
    kappaleet = new infoPolygonObject3d[1];
    kappaleet[0] = new infoPolygonObject3d(kuutio, numofpolyvrts, polyvrts, lcolors);

    running = true;

    // 8/0.04 gives 200 frames. The cube comes from z=3000 to 600 at t=4 and goes back, crossing
    // from left to right and tumbling all the way.
    for (t = 0; t < 8; t += 0.04) {
      kappaleet[0].setpos((int) (20 * (t - 4) * (t - 4) * (t - 4)),
                          (int) (60 * Math.sin(t * 2)),
                          (int) (600 + 150 * (t - 4) * (t - 4)));
      kappaleet[0].setAngles((float) (t * 0.9), (float) (t * 0.6), (float) (t * 0.3));

      setcolor();

      repaint();

      try { Thread.sleep(40); } catch (InterruptedException e) { Thread.currentThread().interrupt(); return; }
    }
  }

  public void update(Graphics g) {
    paint(g);
  }

  public void clearBuffer(Graphics g) {
    g.setColor(Color.black);
    g.fillRect(0, 0, 600, 400);
  }

  public void paint(Graphics g) {
    if (running) {
      clearBuffer(GraphicsBuffer);

      new FlatVision(kappaleet, 60, 600, 400).draw(GraphicsBuffer);

      g.drawImage(ImageBuffer, 0, 0, null);
    }
  }

  void setcolor() {
    // As in effect02, but the cube never goes past 3000: base 200 at depth 3000 gives green 80.
    float depth = kappaleet[0].getz();
    for (int x = 0; x < 6; x++)
      colors[x] = (int) (lcolors[x] * (5000 - depth) / 5000) * 256;
    kappaleet[0].setcolors(colors);
  }

  private void repaint() {
    main_program.repaint();
  }
}
