/*
 * A demo effect is prepared by init, animated by run and painted by update.
 */
import java.awt.Graphics;

public interface DemoEffect {
	public void init();
	public void run();
	public void update(Graphics g);
}
