/*
 * Tests the file commands. saveAs is answered through the file chooser and then the result
 * message. open loads into the lowest free slot, and the loaded data are compared with the saved
 * object. The tests also cover the extension rules, saving and reloading an image, printing a
 * view, and the confirmation asked before exit. JUnit gives each test its own temporary directory,
 * so files from one test never reach another.
 */
package garnevex;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.image.BufferedImage;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.io.File;
import java.nio.file.Path;
import java.security.Permission;

import javax.swing.JOptionPane;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import tools.PBPrintImage;

class DateiTest extends EdutoolBasis {

	@TempDir
	Path ordner;

	String pfad(String name) {
		return ordner.resolve(name).toString();
	}

	/** Saves the selected window under a new name and returns the message shown. */
	String speichernUnter(int slot, String name) throws Exception {
		waehle(slot);
		String[] text = new String[1];
		antworte(datei(pfad(name)), wert(0, text));
		befehl("saveAs");
		return text[0];
	}

	/**
	 * The free slot is looked up before opening because the loaded object goes into the lowest
	 * free slot, which the caller needs to read its data.
	 */
	int oeffnen(String name) {
		int slot = 0;
		while (!edu.frameFree[slot])
			slot++;
		String[] text = new String[1];
		antworte(datei(pfad(name)), wert(0, text));
		befehl("open");
		assertEquals("Datei erfolgreich geladen.", text[0]);
		return slot;
	}

	@Test
	void feldUndLinienHinUndZurueck() throws Exception {
		int feld = neu(1);
		int linien = neu(4);
		String gespeichert = "Objekt wurde erfolgreich gespeichert.";
		assertEquals(gespeichert, speichernUnter(feld, "feld.form"));
		assertEquals(gespeichert, speichernUnter(linien, "profil.dat"));
		// After saving, the window's title becomes the full path of the file.
		assertEquals(pfad("profil.dat"), edu.fenster[linien].getTitle());

		int f = oeffnen("feld.form");
		assertEquals("3dfeldx", edu.ch.feldTyp[f]);
		// A field saved as .form must come back with all four layers, each row of the 100 compared
		// value by value.
		for (int k = 0; k < 4; k++)
			for (int i = 0; i < 100; i++)
				assertArrayEquals(edu.ch.feld3dArray[feld].feld[k][i], edu.ch.feld3dArray[f].feld[k][i]);
		int l = oeffnen("profil.dat");
		assertEquals("2dlinien", edu.ch.feldTyp[l]);
		assertEquals(2, edu.ch.cl[l].screen.anzahl);
		for (int k = 0; k < 2; k++)
			for (int i = 0; i < 2; i++)
				assertArrayEquals(edu.ch.line2dArray[linien].lines[k][i], edu.ch.line2dArray[l].lines[k][i]);
	}

	@Test
	void bildNachEndungUndFalscheEndungen() throws Exception {
		int feld = neu(1);
		int linien = neu(0);
		assertEquals("Objekt wurde erfolgreich gespeichert.", speichernUnter(feld, "feld.png"));
		int bild = oeffnen("feld.png");
		// A .png file is loaded as the type Image, with the view's width of 200.
		assertEquals("Image", edu.ch.feldTyp[bild]);
		assertEquals(200, edu.ch.images[bild].getWidth(null));
		// An image has no scale bar.
		waehle(bild);
		befehl("scala");
		assertTrue(edu.fenster[bild].isShowing());
		// Closing the overwrite question keeps the file.
		File png = new File(pfad("feld.png"));
		// The fixed timestamp shows whether the file is written. It is still 1000 after the
		// overwrite question is closed, so nothing was saved.
		png.setLastModified(1000);
		waehle(feld);
		antworte(datei(png.getPath()), wert(JOptionPane.CLOSED_OPTION, null));
		befehl("saveAs");
		assertEquals(1000, png.lastModified());
		// Fields need .form and lines need .dat; a wrong one gives a hint ending the message, and
		// the unknown .xyz fails outright.
		assertTrue(speichernUnter(feld, "feld.dat").endsWith("Felder mit Endung .form speichern."));
		assertTrue(speichernUnter(linien, "linien.form").endsWith("Linien mit Endung .dat speichern."));
		assertEquals("Objekt konnte nicht gespeichert werden.", speichernUnter(feld, "feld.xyz"));
	}

	@Test
	void druckenZeichnetDasFensterbild() throws Exception {
		int slot = neu(1);
		BufferedImage fenster = (BufferedImage) edu.ch.dis[slot].screen.getImage();
		BufferedImage seite = new BufferedImage(400, 400, BufferedImage.TYPE_INT_RGB);
		PBPrintImage druck = new PBPrintImage(fenster);
		// The view repaints its image on the event thread, so it is printed there too.
		int[] ergebnis = new int[4];
		aufEdt(() -> {
			ergebnis[0] = druck.print(seite.getGraphics(), new PageFormat(), 0);
			ergebnis[1] = fenster.getRGB(20, 100);
			ergebnis[2] = seite.getRGB(100, 180);
			ergebnis[3] = druck.print(seite.getGraphics(), new PageFormat(), 1);
		});
		assertEquals(Printable.PAGE_EXISTS, ergebnis[0]);
		// The window's pixel at (20, 100) must reappear at (100, 180) on the page, shifted by 80
		// in each direction. Only page 0 exists.
		assertEquals(ergebnis[1], ergebnis[2]);
		assertEquals(Printable.NO_SUCH_PAGE, ergebnis[3]);
	}

	@Test
	void beendenFragtBeiOffenenFenstern() {
		neu(1);
		antworte(wert(1, null));
		befehl("exit");
		assertTrue(edu.frame.isShowing());
		SecurityManager alt = System.getSecurityManager();
		// checkPermission allows everything so the test can run on, while checkExit turns
		// System.exit into a SecurityException carrying the status.
		System.setSecurityManager(new SecurityManager() {
			public void checkPermission(Permission perm) {
			}

			public void checkExit(int status) {
				throw new SecurityException("exit " + status);
			}
		});
		try {
			antworte(wert(JOptionPane.CLOSED_OPTION, null));
			befehl("exit");
			assertTrue(edu.frame.isShowing());
			antworte(wert(0, null));
			// aufEdt rethrows the event thread's failure as a RuntimeException, so its cause is
			// the SecurityException, and "exit 0" shows that exit was called with 0.
			RuntimeException e = assertThrows(RuntimeException.class, () -> befehl("exit"));
			assertEquals("exit 0", e.getCause().getMessage());
		} finally {
			// The previous manager is put back even if an assertion fails, so later tests can exit
			// normally.
			System.setSecurityManager(alt);
		}
	}
}
