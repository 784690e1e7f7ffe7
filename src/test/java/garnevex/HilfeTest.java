package garnevex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Container;
import java.awt.Window;
import java.net.URL;

import javax.swing.JButton;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JTextField;
import javax.swing.event.HyperlinkEvent;

import org.junit.jupiter.api.Test;

class HilfeTest extends EdutoolBasis {

	/** Waits until the help panel shows the page name holding inhalt. */
	static boolean zeigt(Container panel, String name, String inhalt) {
		// The pane is looked up once; warte then reads its page and text on the event thread at
		// each try.
		JEditorPane html = finde(panel, JEditorPane.class);
		return warte(() -> {
			URL url = html.getPage();
			// Only the end of the URL is compared, because its start depends on where the pages
			// are loaded from.
			return url != null && url.toString().endsWith(name) && html.getText().contains(inhalt);
		});
	}

	/** Waits until a frame with this title is showing. */
	static JFrame fenster(String titel) {
		// A one-element array lets the lambda hand out the frame; when several match, the last one
		// in Window.getWindows is kept.
		JFrame[] gefunden = new JFrame[1];
		warte(() -> {
			for (Window w : Window.getWindows())
				if (w instanceof JFrame && w.isShowing() && ((JFrame) w).getTitle().equals(titel))
					gefunden[0] = (JFrame) w;
			return gefunden[0] != null;
		});
		return gefunden[0];
	}

	@Test
	void indexZeigtSeiteUndFolgtLinks() throws Exception {
		befehl("help");
		assertTrue(edu.hframe.isShowing());
		assertTrue(zeigt(edu.hilfe, "/hilfe/index.html", "Bearbeiten"));
		JEditorPane html = finde(edu.hilfe, JEditorPane.class);
		URL info = new URL(html.getPage(), "info.html");
		// Firing an ACTIVATED event on the pane acts as a click on the link to info.html.
		aufEdt(() -> html.fireHyperlinkUpdate(
				new HyperlinkEvent(html, HyperlinkEvent.EventType.ACTIVATED, info)));
		assertTrue(zeigt(edu.hilfe, "/hilfe/info.html", "V1.0"));
	}

	@Test
	void suchergebnisOeffnetSichImHilfefenster() {
		befehl("help");
		JFrame hilfefenster = edu.hframe;
		befehl("search");
		aufEdt(() -> {
			finde(edu.engine.search, JTextField.class).setText("Version");
			finde(edu.engine.search, JButton.class).doClick();
		});
		JFrame ergebnisse = fenster("Suchergebnisse:");
		JButton treffer = finde(ergebnisse.getContentPane(), JButton.class);
		assertEquals("Edutool Info", treffer.getText());
		aufEdt(treffer::doClick);
		// The search hit must open in the same help frame, not in a new one.
		assertSame(hilfefenster, edu.hframe);
		assertTrue(zeigt(edu.hilfe, "/hilfe/info.html", "V1.0"));
	}

	@Test
	void infoUndCopyright() {
		befehl("about");
		assertTrue(zeigt(fenster("Infofenster: "), "/hilfe/info.html", "transsonischen"));
		befehl("copyright");
		assertTrue(zeigt(fenster("Copyright: "), "/hilfe/copy.html", "Jan Beispiel"));
	}
}
