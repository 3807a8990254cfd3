import java.applet.Applet;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;

/*  A Lambert-lit pyramid spins, then goes away  */

public class effect01 implements DemoEffect {

  // The apex, then the four corners of the square base.
  private int[] pyramidi = {
    0,-100,0,
    -100,100,-100,
    100,100,-100,
    100,100,100,
    -100,100,100 };

  private int[] numofpolyvrts = {3,3,3,3,4};
  // Four sides, then the base, each wound outward for FlatPolygon3d's back-face test.
  private int[] polyvrts = { 0,2,1,
                             0,3,2,
                             0,4,3,
                             0,1,4,
                             1,2,3,4 };
  private int[] colors = {9461952,9461952,9461952,9461952,9461952};

  infoPolygonObject3d[] kappaleet;

  boolean running = false;
  private Graphics GraphicsBuffer;
  private Image ImageBuffer;

  float t;
  Applet main_program;

  effect01(Applet app) {
    main_program = app;
  }

  public void init() {
    main_program.setBackground(Color.black);
    ImageBuffer = main_program.createImage(600, 400);
    GraphicsBuffer = ImageBuffer.getGraphics();
  }

  public void run() {
    kappaleet = new infoPolygonObject3d[1];
    kappaleet[0] = new infoPolygonObject3d(pyramidi, numofpolyvrts, polyvrts, colors);

    running = true;

    // 8/0.04 gives 200 frames: five units of spinning at z=500, then three of receding to 3200.
    for (t = 0; t < 8; t += 0.04) {
      if (t < 5)
        kappaleet[0].setpos(0, 0, 500);
      else
        kappaleet[0].setpos(0, 0, (int) (500 + 300 * (t - 5) * (t - 5)));
      kappaleet[0].setAngles((float) (t * 1.2), (float) (t * 0.8), 0);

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

      // The same light direction, light colour and contrast as effect06's ball.
      new LambartFlatVision(kappaleet, 70, 600, 400, 0.408f, 0.408f, 0.816f, 13172680, 0.9f)
          .draw(GraphicsBuffer);

      g.drawImage(ImageBuffer, 0, 0, null);
    }
  }

  private void repaint() {
    main_program.repaint();
  }
}
