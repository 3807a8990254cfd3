/*
 * Anything that can paint itself onto an AWT Graphics context through draw.
 */
import java.awt.Graphics;

public interface Drawable {
	public void draw(Graphics g);
}
