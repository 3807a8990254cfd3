/*
 * Stand-in for the applet viewer or browser plug-in that hosts the demo; none that runs on this
 * JDK can be had. It does the host's part and no more: a 600x400 window holding the applet, the
 * code base (the folder with jd1.class and its resources), images and audio clips through the
 * JDK's own loaders. The other members of AppletStub and AppletContext do nothing.
 */
import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.applet.AudioClip;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Iterator;

public class AppletHost implements AppletStub, AppletContext {

  final Applet applet;
  final Frame frame = new Frame("jd1");

  /** Shows the applet in its window; init() and start() are the caller's, as in a viewer. */
  AppletHost(Applet applet) {
    this.applet = applet;
    applet.setStub(this);
    applet.setPreferredSize(new Dimension(600, 400));
    frame.add(applet);
    frame.setResizable(false);
    frame.pack();
    frame.addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent e) {
        AppletHost.this.applet.stop();
        AppletHost.this.applet.destroy();
        System.exit(0);
      }
    });
    frame.setVisible(true);
  }

  public static void main(String[] args) {
    Applet demo = new AppletHost(new jd1()).applet;
    demo.init();
    demo.start();
  }

  public URL getCodeBase() {
    try {
      return new URL(jd1.class.getResource("jd1.class"), ".");
    } catch (MalformedURLException e) {
      throw new IllegalStateException(e);
    }
  }

  public URL getDocumentBase() { return getCodeBase(); }
  public AppletContext getAppletContext() { return this; }
  public Image getImage(URL url) { return Toolkit.getDefaultToolkit().getImage(url); }
  public AudioClip getAudioClip(URL url) { return Applet.newAudioClip(url); }

  public boolean isActive() { return true; }
  public String getParameter(String name) { return null; }
  public void appletResize(int width, int height) {}
  public Applet getApplet(String name) { return null; }
  public Enumeration<Applet> getApplets() { return Collections.emptyEnumeration(); }
  public void showDocument(URL url) {}
  public void showDocument(URL url, String target) {}
  public void showStatus(String status) {}
  public void setStream(String key, InputStream stream) {}
  public InputStream getStream(String key) { return null; }
  public Iterator<String> getStreamKeys() { return Collections.emptyIterator(); }
}
