import static org.junit.Assert.*;

import org.junit.BeforeClass;
import org.junit.Test;

import processing.core.PApplet;
import processing.core.PImage;

public class closedTest {

	static closed sketch;

	@BeforeClass
	public static void start() throws Exception{
		sketch = new closed();
		PApplet.runSketch(new String[] { "closed" }, sketch);
		// Waits up to 10 s (1000 × 10 ms) for three frames, so setup has finished before any test
		// reads the sketch.
		for(int i=0; i<1000 && sketch.frameCount<3; i++) Thread.sleep(10);
		// From here on, frames are drawn only when frame() asks for them.
		sketch.noLoop();
		Thread.sleep(200);// let the frame in progress end
	}

	// draws one frame as Processing does, and waits for it
	static void frame() throws Exception{
		int n = sketch.frameCount;
		sketch.redraw();
		for(int i=0; i<500 && sketch.frameCount==n; i++) Thread.sleep(10);
		assertTrue("no frame drawn", sketch.frameCount>n);
	}

	// is there a pixel near colour c in the box (x0,y0)-(x1,y1)
	static boolean shows(int c, int x0, int y0, int x1, int y1){
		sketch.loadPixels();
		for(int x=x0; x<x1; x++) for(int y=y0; y<y1; y++){
			int p = sketch.get(x, y);
			// Each channel may differ by up to 11, so colours shifted slightly by scaling or
			// blending still match.
			if (Math.abs(sketch.red(p)-sketch.red(c))<12 && Math.abs(sketch.green(p)-sketch.green(c))<12 && Math.abs(sketch.blue(p)-sketch.blue(c))<12) return true;
		}
		return false;
	}

	@Test
	public void startOpensWindowLoadsImagesAndMakesTheHerd(){
		assertEquals(800, sketch.width);
		assertEquals(640, sketch.height);
		for(PImage img : new PImage[] { sketch.Donkey, sketch.bg, sketch.Gate, sketch.Door })
			assertTrue(img != null && img.width>0);
		assertEquals(10, sketch.wanderer.length);
		for(closed.Wanderer w : sketch.wanderer) assertNotNull(w);
		assertTrue(sketch.frameCount>=3);
	}

	@Test
	public void closedGateSceneShowsRedClosed() throws Exception{
		frame();
		assertTrue(shows(sketch.color(255, 0, 0), 220, 460, 420, 505));
		assertTrue(shows(sketch.Door.get(0, 0), 190, 350, 490, 420));
		// the gate, semi-transparent over the background
		assertTrue(shows(sketch.lerpColor(sketch.bg.get(0, 0), sketch.Gate.get(0, 0), 160/255f), 0, 430, 190, 620));
		assertEquals("CLOSED", sketch.Closed());
		assertSame(sketch.Gate, sketch.Display());
	}

	@Test
	public void walkingDonkeyStepsItsLegsAndIsRebornAtTheEdge() throws Exception{
		closed.Wanderer[] herd = sketch.wanderer;
		// With an empty herd only the walking donkey moves the head; the finally block restores
		// the herd for the other tests.
		sketch.wanderer = new closed.Wanderer[0];// the walking donkey alone
		try{
			sketch.headX = 100;
			sketch.headY = 50;
			sketch.speed = 1.3f;
			frame();
			// One frame raises speed by 0.1, but the legs use the speed from before the rise,
			// giving sin(1.3).
			assertEquals(1.4f, sketch.speed, 1e-5);
			assertEquals(Math.sin(1.3), sketch.a1, 1e-5);
			assertEquals(Math.sin(Math.PI+1.3), sketch.a3, 1e-5);
			assertEquals(101, sketch.headX, 1e-4);
			assertEquals(50.05, sketch.headY, 0.151);
			// the donkey image at the head, in the sketch's translate(100,500)
			assertTrue(shows(sketch.Donkey.get(0, 0), 190, 520, 210, 540));

			sketch.headX = sketch.width;// head at the edge
			frame();
			assertEquals(30, sketch.headX, 0);
			assertEquals(20, sketch.headY, 0);
		} finally{
			sketch.wanderer = herd;
		}
	}

	@Test
	public void herdWrapsStepsAndIsDrawnAtTheHead() throws Exception{
		closed.Wanderer w = sketch.wanderer[0];
		sketch.headX = 805;
		sketch.headY = 10;
		w.stayInsideCanvas();
		// 805 wraps to 805 - 800 = 5; y stays as it is.
		assertEquals(5, sketch.headX, 1e-4);
		assertEquals(10, sketch.headY, 1e-4);

		w.move();
		assertEquals(1, Math.hypot(sketch.headX-5, sketch.headY-10), 1e-4);

		// the herd walks straight right, 1 a step, 10 past the walking donkey
		for(closed.Wanderer each : sketch.wanderer){
			each.wander_theta = 0;
			each.max_wander_offset = 0;
		}
		sketch.headX = 300;
		sketch.headY = 60;
		frame();
		// Walking donkey 1 plus 10 wanderers at 1 each gives 300 + 11 = 311.
		assertEquals(311, sketch.headX, 1e-3);
		// the last donkey is drawn at the head, in the sketch's translate(100,500), its right side past the walking donkey's
		int x = (int) w.getheadX()+100, y = (int) w.getheadY()+500;
		assertTrue(shows(sketch.Donkey.get(0, 0), x+43, y+20, x+48, y+30));
	}
}
