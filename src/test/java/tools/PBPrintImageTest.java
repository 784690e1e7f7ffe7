/*
 * Shows a red label in a frame and checks two things: PBConverter renders the label to an image,
 * and PBPrintImage prints it onto a 300×300 page image as page 0 only. The frame is disposed in
 * finally, so no window outlives a failing assertion.
 */
package tools;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.awt.print.PageFormat;
import java.awt.print.Printable;

import javax.swing.JFrame;
import javax.swing.JLabel;

import org.junit.jupiter.api.Test;

class PBPrintImageTest {

	@Test
	void etikettWirdAlsBildGedruckt() throws Exception {
		JLabel lab = new JLabel("Edutool");
		lab.setOpaque(true);
		lab.setBackground(Color.red);
		JFrame frame = new JFrame();
		frame.getContentPane().add(lab);
		frame.setSize(120, 80);
		// The visible frame lays the label out, giving it a size to paint.
		frame.setVisible(true);
		try {
			BufferedImage bild = (BufferedImage) new PBConverter().convert(lab);
			assertEquals(Color.red.getRGB(), bild.getRGB(2, 2));

			PBPrintImage druck = new PBPrintImage(lab);
			BufferedImage seite = new BufferedImage(300, 300, BufferedImage.TYPE_INT_RGB);
			assertEquals(Printable.PAGE_EXISTS, druck.print(seite.createGraphics(), new PageFormat(), 0));
			// 82,82 lies on the printed label, while 78,78 still shows the untouched black of the
			// new page image.
			assertEquals(Color.red.getRGB(), seite.getRGB(82, 82));
			assertEquals(Color.black.getRGB(), seite.getRGB(78, 78));
			// The index 1 reports NO_SUCH_PAGE, so the printout has a single page.
			assertEquals(Printable.NO_SUCH_PAGE, druck.print(seite.createGraphics(), new PageFormat(), 1));
		} finally {
			frame.dispose();
		}
	}
}
