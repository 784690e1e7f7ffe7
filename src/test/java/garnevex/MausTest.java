/*
 * Drives the views with mouse events that are dispatched on the event thread and finished before
 * the checks run. The tests cover the probe and the value it reads, zooming by a dragged
 * rectangle, pulling the image, the reset on a right-button release, moving a line plot, and
 * choosing a color range by clicking the scale. pixel and protokoll let the tests see what a paint
 * produced, as pixels or as the log of drawing calls.
 */
package garnevex;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;

import org.junit.jupiter.api.Test;

class MausTest extends EdutoolBasis {

	static void maus(Component c, int art, int x, int y, int taste, int klicks) {
		// The MouseEvent arguments are the modifiers taste, the point, the click count, and false
		// for popup trigger.
		aufEdt(() -> c.dispatchEvent(
				new MouseEvent(c, art, System.currentTimeMillis(), taste, x, y, klicks, false)));
	}

	static void klick(Component c, int y, int klicks) {
		maus(c, MouseEvent.MOUSE_PRESSED, 10, y, InputEvent.BUTTON1_MASK, klicks);
		maus(c, MouseEvent.MOUSE_RELEASED, 10, y, InputEvent.BUTTON1_MASK, klicks);
		maus(c, MouseEvent.MOUSE_CLICKED, 10, y, InputEvent.BUTTON1_MASK, klicks);
	}

	@Test
	void sondeZoomVerschiebenUndZuruecksetzen() {
		int slot = neu(1);
		PBGraphics g = edu.ch.dis[slot].screen;
		int links = InputEvent.BUTTON1_MASK, rechts = InputEvent.BUTTON3_MASK;

		// A press starts the probe at xpos 100. After a paint, a black pixel at (100, 105) lies
		// just below the pressed point, and the release sets xpos back to -1.
		maus(g, MouseEvent.MOUSE_PRESSED, 100, 100, links, 1);
		assertEquals(100, g.xpos);
		int[] sonde = new int[1];
		aufEdt(() -> {
			g.paint(new BufferedImage(200, 200, BufferedImage.TYPE_INT_RGB).getGraphics());
			sonde[0] = ((BufferedImage) g.getImage()).getRGB(100, 105);
		});
		assertEquals(Color.black.getRGB(), sonde[0]);
		maus(g, MouseEvent.MOUSE_RELEASED, 100, 100, links, 1);
		assertEquals(-1, g.xpos);
		// A regular grid is drawn bottom up: a probe near the top reads the top row.
		float[][] spalten = {{0, 1, 2, 3}, {10, 11, 12, 13}, {20, 21, 22, 23}, {30, 31, 32, 33}};
		aufEdt(() -> g.plot(spalten, 4));
		maus(g, MouseEvent.MOUSE_PRESSED, 100, 10, links, 1);
		// The view's offscreen graphics is swapped for the logging one and then put back, so the
		// strings drawn can be read. On the 200-wide view, x = 100 is column 2 of 4 and y = 10 is
		// the top row, index 3, which holds 23.
		assertTrue(protokoll(g.offg, p -> {
			Graphics bild = g.offg;
			g.offg = p;
			g.paint(leer());
			g.offg = bild;
		}).contains("\"23.0\""));
		maus(g, MouseEvent.MOUSE_RELEASED, 100, 10, links, 1);

		aufEdt(edu.buttonZoom::doClick);
		// In zoom mode a drag from (20, 30) to (120, 130) becomes the zoom corners, and a
		// right-button release returns to the full view.
		maus(g, MouseEvent.MOUSE_PRESSED, 20, 30, links, 1);
		maus(g, MouseEvent.MOUSE_DRAGGED, 120, 130, links, 1);
		maus(g, MouseEvent.MOUSE_RELEASED, 120, 130, links, 1);
		assertArrayEquals(new int[] {20, 30, 120, 130}, zoom(g));
		maus(g, MouseEvent.MOUSE_RELEASED, 50, 50, rechts, 1);
		assertArrayEquals(new int[] {0, 0, 200, 200}, zoom(g));
		// A rectangle without height is no zoom window.
		maus(g, MouseEvent.MOUSE_PRESSED, 20, 30, links, 1);
		maus(g, MouseEvent.MOUSE_DRAGGED, 120, 30, links, 1);
		maus(g, MouseEvent.MOUSE_RELEASED, 120, 30, links, 1);
		assertArrayEquals(new int[] {0, 0, 200, 200}, zoom(g));

		aufEdt(edu.buttonPull::doClick);
		// The image moves by the drag distance, (40 - 10, 60 - 10) = (30, 50). The next drag adds
		// (-10, 10), giving (20, 60).
		maus(g, MouseEvent.MOUSE_PRESSED, 10, 10, links, 1);
		maus(g, MouseEvent.MOUSE_DRAGGED, 40, 60, links, 1);
		maus(g, MouseEvent.MOUSE_RELEASED, 40, 60, links, 1);
		assertArrayEquals(new int[] {30, 50}, new int[] {g.imageX, g.imageY});
		// A second drag moves on from there by its own distance.
		maus(g, MouseEvent.MOUSE_PRESSED, 100, 100, links, 1);
		maus(g, MouseEvent.MOUSE_DRAGGED, 90, 110, links, 1);
		maus(g, MouseEvent.MOUSE_RELEASED, 90, 110, links, 1);
		assertArrayEquals(new int[] {20, 60}, new int[] {g.imageX, g.imageY});
		maus(g, MouseEvent.MOUSE_RELEASED, 40, 60, rechts, 1);
		assertArrayEquals(new int[] {0, 0}, new int[] {g.imageX, g.imageY});
	}

	/** The view's image after a paint, as pixels. */
	static int[] pixel(PBGraphics g) {
		// The view is painted into a throwaway graphics, and its own image is read row by row,
		// width values per row.
		int[] rgb = new int[g.width * g.height];
		aufEdt(() -> {
			g.paint(leer());
			((BufferedImage) g.getImage()).getRGB(0, 0, g.width, g.height, rgb, 0, g.width);
		});
		return rgb;
	}

	@Test
	void linienVerschiebenUmDieZugstrecke() {
		PBGraphics g = edu.ch.cl[neu(0)].screen;
		int[] vorher = pixel(g);
		aufEdt(edu.buttonPull::doClick);
		maus(g, MouseEvent.MOUSE_PRESSED, 10, 10, InputEvent.BUTTON1_MASK, 1);
		maus(g, MouseEvent.MOUSE_DRAGGED, 40, 60, InputEvent.BUTTON1_MASK, 1);
		maus(g, MouseEvent.MOUSE_RELEASED, 40, 60, InputEvent.BUTTON1_MASK, 1);
		int[] nachher = pixel(g);
		int linie = 0;
		// Each pixel must equal the old pixel 30 to the left and 50 up. Counting non-white pixels,
		// more than 100, shows that the check covered actual lines, not only background.
		for (int y = 51; y < 200; y++)
			for (int x = 31; x < 200; x++) {
				int alt = vorher[(y - 50) * 200 + x - 30];
				assertEquals(alt, nachher[y * 200 + x]);
				if (alt != Color.white.getRGB())
					linie++;
			}
		assertTrue(linie > 100);
	}

	@Test
	void farbbereichAufDerSkalaBeiHoehe250() throws Exception {
		int slot = neu(1);
		waehle(slot);
		antworte(groesse(250, 300));
		befehl("skal");
		waehle(slot);
		befehl("scala");
		PBDistribution d = edu.ch.dis[slot];
		assertEquals(250, d.scala.height);

		// Rows map top-down: (250-50)*100/250 = 80 and (250-150)*100/250 = 40.
		klick(d.scala, 50, 1);
		klick(d.scala, 150, 1);
		// Both marks stay on the scale at every repaint.
		protokoll(leer(), d.scala::paint);
		assertTrue(protokoll(leer(), d.scala::paint).strip()
				.endsWith("Drawing rect: java.awt.Rectangle[x=5,y=150,width=25,height=1]"));
		// A double click applies the marks as pmin 40 and pmax 80, on both the view and the scale.
		klick(d.scala, 150, 2);
		assertArrayEquals(new int[] {40, 80}, new int[] {d.screen.pmin, d.screen.pmax});
		assertArrayEquals(new int[] {40, 80}, new int[] {d.scala.pmin, d.scala.pmax});
		assertEquals(251, d.min);

		// Both limits are shares of the full range, on the view and on the scale's labels.
		PBGraphics g = d.screen;
		float max = g.max(g.feld, g.resol), min = g.min(g.feld, g.resol);
		pixel(g);
		// The limits are shares of the layer's range: for a range of 0 to 10, pmax 80 gives a
		// Maximum of 8 and pmin 40 a Minimum of 4.
		assertEquals(0.8f * (max - min) + min, g.Maximum, 1e-5);
		assertEquals(0.4f * (max - min) + min, g.Minimum, 1e-5);
		// The scale's lower label uses the same 40 percent, but of the scale's own minValue and
		// maxValue.
		float unten = (float) 40 / 100 * (d.scala.maxValue - d.scala.minValue) + d.scala.minValue;
		assertTrue(protokoll(leer(), d.scala::paint).contains("\"<=" + unten + "\""));
		// For the curvilinear field, the limits are set directly, and the Minimum is taken over
		// the plotted layer field[2].
		PBGraphics gitter = edu.ch.dis[neu(3)].screen;
		aufEdt(() -> {
			gitter.pmin = 40;
			gitter.pmax = 80;
		});
		pixel(gitter);
		max = gitter.max(gitter.field[2], gitter.resol);
		min = gitter.min(gitter.field[2], gitter.resol);
		assertEquals(0.4f * (max - min) + min, gitter.Minimum, 1e-5);
	}
}
