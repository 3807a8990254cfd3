/*
 * Runs a demo as an applet. start launches a thread whose run plays a sound clip, then constructs,
 * initialises and runs seven effects in a fixed order; each effect holds the thread until its own
 * animation ends. The current effect is kept in a field so that update can pass every repaint to
 * it. Interrupting the thread, which stop and destroy do, makes the sequence return after the
 * running effect.
 */
import java.applet.Applet;
import java.applet.AudioClip;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;

public class jd1 extends Applet implements Runnable {
   
    public Thread testi;
    
    private Graphics GraphicsBuffer;  // The off-screen graphics buffer.
    private Image ImageBuffer;      // Off-screen image.
    DemoEffect effect;
    AudioClip music;
    
    @Override
    public void init() {
        setBackground(Color.black);
        ImageBuffer = createImage(640, 400);
        GraphicsBuffer = ImageBuffer.getGraphics();
    }

    @Override
    public void start(){
        testi = new Thread(this);
        testi.start();
    }

    /**
     * The effects run one after another on this thread, and each run returns when its animation
     * loop ends or the thread is interrupted, which ends the demo.
     */
    public void run(){
        music = getAudioClip(getCodeBase(),"music.au");
        music.play();

        effect= new effect05(this,getCodeBase());
        effect.init();
        effect.run();
        // Thread.interrupted clears the flag, but the method returns at once, so nothing later
        // depends on it.
        if (Thread.interrupted()) return;

        effect= new effect03(this,getCodeBase());
        effect.init();
        effect.run();
        if (Thread.interrupted()) return;
        
        effect= new effect04(this);
        effect.init();
        effect.run();
        if (Thread.interrupted()) return;

        effect= new effect02(this);
        effect.init();
        effect.run();
        if (Thread.interrupted()) return;

        effect= new effect00(this);
        effect.init();
        effect.run();
        if (Thread.interrupted()) return;
    
        effect= new effect01(this);
        effect.init();
        effect.run();
        if (Thread.interrupted()) return;
    
        effect= new effect06(this,getCodeBase());
        effect.init();
        effect.run();
        if (Thread.interrupted()) return;
        
        // Reached only when every effect finished normally; stop then interrupts this same thread,
        // which has nothing left to do.
        music.stop();
        stop();
    }

    
    @Override
    public void update(Graphics g){
        // Overriding update skips the default background clear. Before the first effect is
        // assigned, a repaint draws nothing.
        if (effect != null) effect.update(g);
    }
    
    public void destroy(){
        testi.interrupt();
    }
   
    @Override
    public void stop(){
        // music is still null if stop arrives before run has loaded the clip.
        if (music != null) music.stop();
        destroy();
    }
}
