import java.applet.Applet;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;
import java.net.URL;

/*  Hyperspace: the stars rush past behind the logo that effect05 leaves  */

public class effect03 implements DemoEffect {

  // x, y, z triples; every z lies between the near limit 50 and the far end 2000.
  private int[] tahdet = {
    -100,70,1825,  -240,-70,1600,  400,70,300,  370,-300,1600,
    -70,50,825,  -160,150,1600,  290,230,1850,  200,-50,575,
    -110,100,575,  260,-60,125,  -320,-200,1975,  -350,-110,175,
    -60,0,2000,  90,150,1450,  100,160,1925,  160,290,525,
    60,-240,200,  -230,10,775,  -70,130,1475,  400,240,1050,
    130,20,1325,  330,-80,1800,  340,-40,1950,  -110,270,1175,
    -370,240,975,  370,120,600,  10,40,1925,  320,-240,775,
    330,-130,1000,  -250,-260,1625,  210,-250,1200,  -320,-40,575,
    -380,-120,1450,  130,250,475,  -350,80,225,  80,150,1975,
    20,50,975,  240,-150,200,  -10,-300,325,  -270,80,1800 };

  Position3d[] stars;
  Position3d tail_position = new Position3d();
  ProjectedPoint head = new ProjectedPoint();
  ProjectedPoint tail = new ProjectedPoint();

  boolean running = false;
  private Graphics GraphicsBuffer;
  private Image ImageBuffer;

  Image logo;
  float t;
  int speed;
  URL codebase;
  Applet main_program;

  effect03(Applet app, URL c) {
    main_program = app;
    codebase = c;
  }

  public void init() {
    main_program.setBackground(Color.black);
    ImageBuffer = main_program.createImage(600, 400);
    GraphicsBuffer = ImageBuffer.getGraphics();
  }

  public void run() {
    logo = main_program.getImage(codebase, "logo.gif");

    stars = new Position3d[tahdet.length / 3];
    for (int i = 0; i < stars.length; i++) {
      stars[i] = new Position3d();
      stars[i].setpos(tahdet[i * 3], tahdet[i * 3 + 1], tahdet[i * 3 + 2]);
    }
    head.setzoom(90, 600);
    tail.setzoom(90, 600);

    running = true;

    // 6.5/0.02 gives 325 frames; the step per frame grows from 10 to about 520.
    for (t = 0; t < 6.5; t += 0.02) {
      speed = (int) (10 + 12 * t * t);
      for (int i = 0; i < stars.length; i++) {
        stars[i].setpos(stars[i].getx(), stars[i].gety(), stars[i].getz() - speed);
        // A star at or past the near limit starts again at the far end.
        if (stars[i].getz() <= 50)
          stars[i].setpos(stars[i].getx(), stars[i].gety(), stars[i].getz() + 1950);
      }

      repaint();

      try { Thread.sleep(20); } catch (InterruptedException e) { Thread.currentThread().interrupt(); return; }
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

      for (int i = 0; i < stars.length; i++) {
        // The streak runs from where the star was one step ago to where it is now.
        tail_position.setpos(stars[i].getx(), stars[i].gety(), stars[i].getz() + speed);
        head.project(stars[i]);
        tail.project(tail_position);

        // A nearer star is brighter; 65793 copies one byte into red, green and blue.
        GraphicsBuffer.setColor(new Color((2000 - stars[i].getz()) * 255 / 2000 * 65793));
        GraphicsBuffer.drawLine(tail.getx() + 300, tail.gety() + 200,
                                head.getx() + 300, head.gety() + 200);
      }

      GraphicsBuffer.drawImage(logo, 40, 130, null);

      g.drawImage(ImageBuffer, 0, 0, null);
    }
  }

  private void repaint() {
    main_program.repaint();
  }
}
