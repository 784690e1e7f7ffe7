package garnevex;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Color;
import java.awt.Component;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;

import org.junit.jupiter.api.Test;

class MausTest extends EdutoolBasis {

	static void maus(Component c, int art, int x, int y, int taste, int klicks) {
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

		aufEdt(edu.buttonGrap::doClick);
		maus(g, MouseEvent.MOUSE_PRESSED, 20, 30, links, 1);
		maus(g, MouseEvent.MOUSE_DRAGGED, 120, 130, links, 1);
		maus(g, MouseEvent.MOUSE_RELEASED, 120, 130, links, 1);
		assertArrayEquals(new int[] {20, 30, 120, 130}, zoom(g));
		maus(g, MouseEvent.MOUSE_RELEASED, 50, 50, rechts, 1);
		assertArrayEquals(new int[] {0, 0, 200, 200}, zoom(g));

		aufEdt(edu.buttonPull::doClick);
		maus(g, MouseEvent.MOUSE_PRESSED, 10, 10, links, 1);
		maus(g, MouseEvent.MOUSE_DRAGGED, 40, 60, links, 1);
		maus(g, MouseEvent.MOUSE_RELEASED, 40, 60, links, 1);
		assertArrayEquals(new int[] {40, 60}, new int[] {g.imageX, g.imageY});
		maus(g, MouseEvent.MOUSE_RELEASED, 40, 60, rechts, 1);
		assertArrayEquals(new int[] {0, 0}, new int[] {g.imageX, g.imageY});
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
		klick(d.scala, 150, 2);
		assertArrayEquals(new int[] {40, 80}, new int[] {d.screen.pmin, d.screen.pmax});
		assertArrayEquals(new int[] {40, 80}, new int[] {d.scala.pmin, d.scala.pmax});
		assertEquals(251, d.min);
	}
}
