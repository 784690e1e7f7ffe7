/*
 * Drives tool and menu commands of the main window through the helpers it inherits from
 * EdutoolBasis, then reads the resulting state straight from the fields of edu. In each test the
 * dialog replies are queued with antworte before the befehl call whose dialog consumes them.
 */
package garnevex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class WerkzeugTest extends EdutoolBasis {

	@Test
	void menueZoomenErreichtJedeAnsicht() {
		neu(0);
		neu(1);
		neu(4);
		aufEdt(edu.itemZoom::doClick);
		assertTrue(edu.buttonZoom.isSelected());
		// The three views opened above sit in three different arrays of edu.ch, at slots 0, 1 and
		// 2, and zoom must reach each of them.
		assertEquals(1, edu.ch.cl[0].screen.drawSelection);
		assertEquals(1, edu.ch.dis[1].screen.drawSelection);
		assertEquals(1, edu.ch.pl[2].screen.drawSelection);
	}

	@Test
	void geschlossenerPlatzHaeltWerkzeugNichtAuf() throws Exception {
		neu(1);
		neu(1);
		waehle(0);
		// The reply 0 is queued for the dialog that the following cut raises.
		antworte(wert(0, null));
		befehl("cut");
		// Slot 0 is now empty while slot 1 still holds a view, so the pull tool has to pass over
		// the closed place and still reach slot 1.
		assertTrue(edu.frameFree[0]);
		aufEdt(edu.buttonPull::doClick);
		assertTrue(edu.itemPull.isSelected());
		assertEquals(2, edu.ch.dis[1].screen.drawSelection);
	}

	@Test
	void achsenEinUndAusImLinienfenster() throws Exception {
		int slot = neu(4);
		waehle(slot);
		befehl("scala");
		assertTrue(edu.ch.pl[slot].screen.showScala);
		// The view is chosen again before the second toggle, and both the screen flag and the
		// view's own flag must end false.
		waehle(slot);
		befehl("scala");
		assertFalse(edu.ch.pl[slot].screen.showScala);
		assertFalse(edu.ch.pl[slot].showScala);
	}

	@Test
	void speichernNachSchliessenFragtNachPfad(@TempDir Path ordner) throws Exception {
		neu(0);
		waehle(0);
		antworte(wert(0, null));
		befehl("cutAll");
		assertNull(edu.fileName[0]);
		// After cutAll no file name is left for slot 0, so the view reopened there has no path,
		// and save has to ask for one.
		neu(0);
		waehle(0);
		String pfad = ordner.resolve("linien.dat").toString();
		String[] text = new String[1];
		// The file reply serves the path dialog, and the message shown afterwards is caught in
		// text[0].
		antworte(datei(pfad), wert(0, text));
		befehl("save");
		assertEquals("Objekt wurde erfolgreich gespeichert.", text[0]);
		assertEquals(pfad, edu.fileName[0]);
		assertTrue(new File(pfad).length() > 0);
	}
}
