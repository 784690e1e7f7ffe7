/*
 * Checks start-up in both modes. As an application, the main frame shows its title, its five menus
 * in order, the ready status, and enabled save and exit items. As an applet started with a stub,
 * the file, print and exit commands are disabled, and help pages are found relative to the
 * document base.
 */
package garnevex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.applet.AppletContext;
import java.applet.AppletStub;
import java.io.File;
import java.net.URL;

import javax.swing.JMenuBar;

import org.junit.jupiter.api.Test;

class StartTest extends EdutoolBasis {

	@Test
	void startZeigtFensterMitMenues() {
		assertTrue(edu.frame.isShowing());
		assertEquals("Expertensystem zur Auswertung der transsonischen Potentialgleichung",
				edu.frame.getTitle());
		JMenuBar bar = edu.frame.getJMenuBar();
		String[] menues = {"Objekt", "Bearbeiten", "Ansicht", "Optionen", "Hilfe"};
		for (int i = 0; i < menues.length; i++)
			assertEquals(menues[i], bar.getMenu(i).getText());
		assertTrue(edu.win.isVisible());
		assertEquals(" Status: Bereit.", PBEdutool.progressLabel.getText());
		assertTrue(edu.itemSave.isEnabled() && edu.itemExit.isEnabled());
	}

	@Test
	void appletSperrtDateiDruckUndEnde() throws Exception {
		// File.toURI ends with a slash for an existing directory, so the base plus
		// hilfe/index.html forms a valid path.
		URL basis = new File(System.getProperty("user.dir")).toURI().toURL();
		AppletStub stub = new AppletStub() {
			public boolean isActive() { return true; }
			public URL getDocumentBase() { return basis; }
			public URL getCodeBase() { return basis; }
			public String getParameter(String name) { return null; }
			public AppletContext getAppletContext() { return null; }
			public void appletResize(int width, int height) {}
		};
		aufEdt(() -> {
			// The application frame from the setup is closed first. init then runs with the stub
			// and without isApplet being set to false, as the setup does.
			edu.frame.dispose();
			edu = new PBEdutool();
			edu.setStub(stub);
			edu.init();
		});
		PBEdutool applet = edu;
		assertFalse(applet.itemOpen.isEnabled() || applet.itemSave.isEnabled()
				|| applet.itemSaveAs.isEnabled() || applet.itemPrint.isEnabled()
				|| applet.itemExit.isEnabled() || applet.buttonPrint.isEnabled());
		befehl("help");
		// The help index must load from the stub's document base.
		assertTrue(HilfeTest.zeigt(applet.hilfe, basis + "hilfe/index.html", "Bearbeiten"));
	}
}
