/*
 * Checks the tools library class by class: searching in sorted arrays, image filters, colour
 * scales, image and line-file input and output, and link extraction from help pages. Each test
 * builds a small input and compares the result against values worked out by hand, and file tests
 * write into a JUnit temporary folder.
 */
package tools;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.Image;
import java.awt.image.BufferedImage;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class BibliothekTest {

	@Test
	void suchen() {
		PBSearch such = new PBSearch();
		double[] feld = {1, 3, 5, 7, 9};
		// bruteForceSearch returns the index of the hit, or anz (5 here) when the value is absent.
		assertEquals(3, such.bruteForceSearch(feld, 7, 5));
		assertEquals(5, such.bruteForceSearch(feld, 4, 5));
		// binSearch gives -1 on a miss, and an overload takes float arrays.
		assertEquals(3, such.binSearch(feld, 7, 5));
		assertEquals(-1, such.binSearch(feld, 4, 5));
		assertEquals(2, such.binSearch(new float[] {1, 3, 5}, 5f, 3));
		double[] stufen = {0, 10, 20, 30};
		// With evenly spaced steps the interpolation lands directly on the right index, and both
		// ends are checked.
		assertEquals(2, such.interpolSearch(stufen, 20, 4));
		assertEquals(0, such.interpolSearch(stufen, 0, 4));
		assertEquals(3, such.interpolSearch(stufen, 30, 4));
		// A miss gives -1, inside the range and past either end.
		assertEquals(-1, such.interpolSearch(stufen, 25, 4));
		assertEquals(-1, such.interpolSearch(stufen, -5, 4));
		assertEquals(-1, such.interpolSearch(stufen, 40, 4));
		// A miss gives -(insertion point + 1): 4 belongs at place 2.
		assertEquals(-3, such.posSearch(new double[] {1, 3, 5}, 4, 3));
		assertEquals(1, such.posSearch(new float[] {1, 3, 5}, 3f, 3));
		// anz counts the entries: a value above all of them is a miss, read within the array.
		assertEquals(-1, such.binSearch(feld, 10, 5));
		assertEquals(-1, such.binSearch(new float[] {1, 3, 5}, 6f, 3));
		// 6 belongs after all three entries, at place 3, so the result is -(3+1) = -4 for both
		// overloads.
		assertEquals(-4, such.posSearch(new double[] {1, 3, 5}, 6, 3));
		assertEquals(-4, such.posSearch(new float[] {1, 3, 5}, 6f, 3));
	}

	@Test
	void medianTiefpassUndEinebnung() {
		PBBildverarbeitung bv = new PBBildverarbeitung();
		float[][] spitze = {{0, 0, 0}, {0, 9, 0}, {0, 0, 0}};
		// The single 9 among eight zeros is not the median of the nine values, so the peak
		// vanishes.
		assertEquals(0, bv.Medianfilter(spitze, 3)[1][1]);
		// At the corner the missing neighbours count as the corner itself: 6*9/9.
		float[][] ecke = {{9, 0, 0}, {0, 0, 0}, {0, 0, 0}};
		assertEquals(6, bv.Spalttiefpass(ecke, 3)[0][0], 1e-6);
		// In the centre all nine neighbours exist, so the single 9 gives 9/9 = 1.
		assertEquals(1, bv.Spalttiefpass(ecke, 3)[1][1], 1e-6);

		float[][] feld = {{Float.NaN, 1}, {2, 3}};
		// The finite values 1, 2 and 3 are spread in order to 0, 2^23 and 2^24, and NaN passes
		// through unchanged.
		float[][] eben = bv.Histogrammeinebnung(feld, 2);
		assertTrue(Float.isNaN(eben[0][0]));
		assertArrayEquals(new float[] {8388608, 16777216}, eben[1]);
		assertEquals(0, eben[0][1]);
	}

	@Test
	void farbenUndIsotachen() {
		PBColor farbe = new PBColor();
		// rgbcolor maps a value between min 0 and max 8 to an RGB triple, and the minimum gives
		// black.
		assertArrayEquals(new int[] {0, 0, 0}, farbe.rgbcolor(0, 0, 8));
		assertArrayEquals(new int[] {127, 237, 0}, farbe.rgbcolor(4, 0, 8));
		assertArrayEquals(new int[] {191, 246, 0}, farbe.rgbcolor(4.5, 0, 8));
		// swcolor gives white for 0 and black for 1.
		assertArrayEquals(new int[] {255, 255, 255}, farbe.swcolor(0));
		assertArrayEquals(new int[] {0, 0, 0}, farbe.swcolor(1));

		// Thresholds 0, 2, 4, 6 between min 0 and max 8 alternate the bands.
		float[][] iso = farbe.isotachen(new float[][] {{0, 1, 3}, {8, Float.NaN, 5}, {2, 2, 2}}, 3, 2);
		// 0 and 1 lie below 2 and get 0, while 3 falls in the next band and gets 1. Further down,
		// 8 lies above 6 and gets 1, and 5 lies between 4 and 6 and gets 0.
		assertArrayEquals(new float[] {0, 0, 1}, iso[0]);
		assertTrue(Float.isNaN(iso[1][1]));
		assertEquals(1, iso[1][0]);
		assertEquals(0, iso[1][2]);
	}

	@Test
	void bildSchreibenUndLesen(@TempDir Path ordner) {
		BufferedImage bild = new BufferedImage(30, 20, BufferedImage.TYPE_INT_RGB);
		bild.setRGB(5, 5, Color.red.getRGB());
		PBLoadImage io = new PBLoadImage();
		String datei = ordner.resolve("bild.png").toString();
		assertTrue(io.put(bild, datei));
		// put reports an unknown extension with false, not with an exception.
		assertFalse(io.put(bild, ordner.resolve("bild.xyz").toString()));
		Image gelesen = io.get(datei);
		assertEquals(30, gelesen.getWidth(null));
		// The red pixel survives the lossless PNG round trip at the same place.
		assertEquals(Color.red.getRGB(), ((BufferedImage) gelesen).getRGB(5, 5));
	}

	@Test
	void linienDateiLesenUndSchreibfehler(@TempDir Path ordner) throws Exception {
		// Blanks and tabs around the values.
		Path dat = ordner.resolve("linien.dat");
		// The file holds one set of three x,y pairs, closed by &. The result is indexed by set,
		// then by column (x, then y), then by point.
		Files.writeString(dat, "1\t2\n  3 4\n\t5\t6 \n&\n");
		PBFileIO io = new PBFileIO();
		double[][][] line = io.ladenXvgr(dat.toString());
		assertArrayEquals(new double[] {1, 3, 5}, line[0][0]);
		assertArrayEquals(new double[] {2, 4, 6}, line[0][1]);
		// A folder can't be opened as a file.
		assertNull(io.ladenXvgr(ordner.toString()));
		assertNull(io.ladenHighend(ordner.toString()));

		// /dev/full takes no bytes, a missing folder no file: the save fails though the link exists.
		String fehler = "Objekt konnte nicht gespeichert werden.";
		Path voll = Files.createSymbolicLink(ordner.resolve("voll.dat"), Path.of("/dev/full"));
		// Both save forms, for lines and for the float[4][2][2] field, report failure by returning
		// the message text rather than by throwing.
		assertEquals(fehler, io.speichern(voll.toString(), line, 3, 1, null));
		voll = Files.createSymbolicLink(ordner.resolve("voll.form"), Path.of("/dev/full"));
		assertEquals(fehler, io.speichern(voll.toString(), new float[4][2][2], 2, null));
		// The same message comes back when the target folder doesn't exist.
		assertEquals(fehler, io.speichern(ordner.resolve("fehlt/x.dat").toString(), line, 3, 1, null));
	}

	@Test
	void hilfeLinksMitUndOhneAnfuehrungszeichen() {
		PBSearchEngine engine = new PBSearchEngine("index.html", null);
		// Quoted and unquoted href values are both taken, in order of appearance, and the class
		// attribute is ignored.
		assertEquals(List.of("a.html", "b.html"),
				engine.findLinks("<A href=\"a.html\" class=x>A</A> <A href=b.html>B</A>"));
	}
}
