/*
 * Each effect test hosts the demo applet in a window, sets it as the demo's effect, calls init()
 * and starts run() on its own thread, then polls the effect's public fields until a chosen moment
 * or until run() returns. It paints one 600x400 frame on the event thread and checks it by
 * counting pixels of given colours inside rectangles. The last two tests drive the whole applet
 * through init(), start() and stop() and watch its thread `testi`. Each test disposes of its
 * window afterwards.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.EventQueue;
import java.awt.image.BufferedImage;
import java.net.URL;
import java.util.function.BooleanSupplier;
import java.util.function.IntPredicate;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/**
 * Each effect run as jd1.run() runs it, in the applet that the host shows, and then the whole
 * demo. Each runs for its real length.
 */
class EffectsTest {

  private final AppletHost host = new AppletHost(new jd1());
  private final jd1 demo = (jd1) host.applet;

  @AfterEach
  void closeWindow() {
    host.frame.dispose();
  }

  /** init() and run() as jd1 calls them; paints the first frame after `when` holds, or the last. */
  private BufferedImage frame(DemoEffect effect, BooleanSupplier when) throws Exception {
    demo.effect = effect;
    effect.init();
    Thread runner = new Thread(effect::run);
    runner.start();
    // The wait ends as soon as `when` holds or run() returns; passing `() -> false` therefore
    // waits for the effect to finish, so the painted frame is its last.
    while (runner.isAlive() && !when.getAsBoolean())
      Thread.sleep(2);
    // Painting happens before the join, so a mid-run frame shows the state close to when the
    // condition held, while run() may still be advancing.
    BufferedImage frame = paint(effect::update);
    runner.join();
    return frame;
  }

  private static BufferedImage paint(java.util.function.Consumer<java.awt.Graphics> update)
      throws Exception {
    BufferedImage frame = new BufferedImage(600, 400, BufferedImage.TYPE_INT_RGB);
    // invokeAndWait runs the update on the event dispatch thread and blocks until it returns, so
    // the image is finished when handed back.
    EventQueue.invokeAndWait(() -> update.accept(frame.getGraphics()));
    return frame;
  }

  private static int count(BufferedImage f, int x0, int y0, int x1, int y1, IntPredicate rgb) {
    int n = 0;
    for (int y = y0; y < y1; y++)
      for (int x = x0; x < x1; x++)
        if (rgb.test(f.getRGB(x, y) & 0xFFFFFF)) n++;
    return n;
  }

  /**
   * No mask is needed, as count() has already cut the value to 24 bits.
   */
  private static int red(int c) { return c >> 16; }
  private static int green(int c) { return (c >> 8) & 255; }
  private static int blue(int c) { return c & 255; }

  private static void assertTheEnd(BufferedImage f) {
    assertTrue(count(f, 15, 5, 90, 25, c -> c == 0x00FF00) > 20, "\"the end.\" in green");
    // The black pixels must equal everything except the lit pixels of the text box; any non-black
    // pixel outside the box makes the counts differ.
    assertEquals(600 * 400 - count(f, 15, 5, 90, 25, c -> c != 0),
        count(f, 0, 0, 600, 400, c -> c == 0), "all else black");
  }

  @Test
  void effect05FliesTheShipUnderTheCreditsAndAnnouncesHyperspace() throws Exception {
    effect05 e = new effect05(demo, demo.getCodeBase());
    BufferedImage f = frame(e, () -> e.t > 4.5);
    // Over 255 means some red or green is present, which separates the text from the pure-blue
    // ship.
    assertTrue(count(f, 0, 30, 600, 53, c -> c > 255) > 50, "- ENTERING HYPERSPACE...");
    assertTrue(count(f, 0, 55, 600, 82, c -> c == 0x00FF00) > 50, "credits");
    // Non-zero and under 256 means blue only.
    assertTrue(count(f, 0, 0, 600, 400, c -> c != 0 && c < 256) > 50, "blue ship");
  }

  @Test
  void effect03StreaksStarsBehindTheLogo() throws Exception {
    BufferedImage f = frame(new effect03(demo, demo.getCodeBase()), () -> false);
    assertTrue(count(f, 0, 0, 600, 400, c -> c != 0 && red(c) == green(c) && green(c) == blue(c))
        > 30, "grey stars");
    // Any pixel with unequal channels, including the logo if it were coloured, fails this.
    assertEquals(0, count(f, 0, 0, 600, 400,
        c -> red(c) != green(c) || green(c) != blue(c)), "nothing but stars");
  }

  @Test
  void effect04EndsWithTheShadedCubeFarRight() throws Exception {
    BufferedImage f = frame(new effect04(demo), () -> false);
    // At the end the cube's centre (1242, -17, 2952) projects to about (518, 198), 17 px wide.
    IntPredicate dimGreen = c -> red(c) == 0 && blue(c) == 0 && green(c) > 40 && green(c) < 100;
    // The 5x5 box of 25 pixels around the projected centre must be entirely dim green.
    assertEquals(25, count(f, 516, 196, 521, 201, dimGreen));
    // The left 480 columns must be black.
    assertEquals(0, count(f, 0, 0, 480, 400, c -> c != 0));
  }

  @Test
  void effect02FadesToGrey() throws Exception {
    effect02 e = new effect02(demo);
    BufferedImage f = frame(e, () -> e.l == 2 && e.t > 4);
    int grey = f.getRGB(0, 0) & 0xFFFFFF;
    assertTrue(red(grey) == green(grey) && green(grey) == blue(grey), "grey");
    assertTrue(red(grey) > 60 && red(grey) < 160, "mid fade");
    assertEquals(600 * 400, count(f, 0, 0, 600, 400, c -> c == grey), "whole screen");
  }

  @Test
  void effect00FliesTheGreenOutlineToTheViewer() throws Exception {
    effect00 e = new effect00(demo);
    // x falls below -34 only in the last phase, where the outline comes at the viewer and passes.
    BufferedImage f = frame(e, () -> e.running && e.suami_object.getx() <= -35 && e.t > 3);
    assertTrue(count(f, 0, 0, 600, 400, c -> c == 0x00FF00) > 100, "green outline");
    assertEquals(0, count(f, 0, 0, 600, 400, c -> c != 0 && c != 0x00FF00));
  }

  @Test
  void effect01EndsWithTheLitPyramidFarAway() throws Exception {
    BufferedImage f = frame(new effect01(demo), () -> false);
    int c = f.getRGB(300, 200) & 0xFFFFFF;
    // The violet base colour keeps blue > red > green under the pale green light.
    assertTrue(blue(c) > red(c) && red(c) > green(c) && green(c) > 0, Integer.toHexString(c));
    // At z = 3128 the pyramid is about 28 px wide.
    assertEquals(0, count(f, 0, 0, 600, 400, p -> p != 0) - count(f, 270, 170, 330, 230, p -> p != 0));
  }

  @Test
  void effect06EndsWithOnlyTheEnd() throws Exception {
    effect06 e = new effect06(demo, demo.getCodeBase());
    // A mid-run frame first; the later paint(e::update) runs after frame() has joined the runner,
    // so it shows the final state.
    BufferedImage mid = frame(e, () -> e.t > 3.65);
    assertTrue(count(mid, 0, 0, 600, 400, c -> red(c) > green(c) && blue(c) > green(c)) > 500,
        "the lit ball");
    assertTrue(count(mid, 0, 55, 600, 90, c -> red(c) == 0 && blue(c) == 0 && green(c) > 40)
        > 50, "greetings");
    assertTheEnd(paint(e::update));
  }

  @Test
  void demoPlaysEveryEffectToTheEnd() throws Exception {
    // Fails early with a clear message if music.au cannot be read from the code base.
    assertTrue(new URL(demo.getCodeBase(), "music.au").openStream().read() >= 0, "music.au");
    demo.init();
    demo.start();
    // Waits up to 600000 ms, ten minutes, for the demo thread to end.
    demo.testi.join(600_000);
    assertFalse(demo.testi.isAlive());
    assertNotNull(demo.music);
    assertTrue(demo.effect instanceof effect06);
    assertTheEnd(paint(demo::update));
  }

  @Test
  void stopEndsTheDemo() throws Exception {
    demo.init();
    demo.start();
    // stop() is called only once the demo has set an effect, and the thread then has one second to
    // end.
    while (demo.effect == null)
      Thread.sleep(2);
    demo.stop();
    demo.testi.join(1000);
    assertFalse(demo.testi.isAlive(), "thread still playing");
  }
}
