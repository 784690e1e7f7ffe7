/*
 * Exercises the editing commands of the main window through the harness. Each test builds objects
 * with neu, picks a window with waehle, queues its dialog answers with antworte, and only then
 * runs the command with befehl, because the command waits on its modal dialog on the event thread.
 * The checks then read the slot arrays and the view of each slot. The tests cover superposition,
 * histogram equalization, switching the distribution type and its layer order, isotachs and
 * isofringes, rescaling with the zoom kept, toggling the scale, undo, closing windows and the
 * frame sizes.
 */
package garnevex;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Container;
import java.awt.Frame;
import java.util.function.Consumer;

import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTextField;

import org.junit.jupiter.api.Test;

class BearbeitenTest extends EdutoolBasis {

	/** Answers the superposition dialog: the fields at list places a and b, weights 1 and 2. */
	static Consumer<JDialog> paar(int a, int b) {
		// The inputs are found by position: the parent of the first combo box holds the two
		// choices at indices 2 and 4 and the weight field at 5. If the dialog's layout changes,
		// these indices must change with it.
		return d -> {
			// finde searches depth first, so this is the first JComboBox in the dialog, and its
			// parent is taken as the panel holding all the inputs.
			Container pane = finde(d, JComboBox.class).getParent();
			((JComboBox<?>) pane.getComponent(2)).setSelectedIndex(a);
			((JComboBox<?>) pane.getComponent(4)).setSelectedIndex(b);
			((JTextField) pane.getComponent(5)).setText("2.0");
			wert(0, null).accept(d);
		};
	}

	@Test
	void superpositionSummiertNurGleicheFelder() {
		// The lists name windows by title, so the fields differ in nu.
		int f1 = neu(1);
		// The line object goes into slot 1, between the two fields. The test still expects list
		// places 0 and 1 to name f1 and f2, as the sum checked below shows.
		neu(4);
		aufEdt(() -> edu.ch.s[1].setValue(1));
		int f2 = neu(1);
		// A cancelled dialog adds nothing.
		antworte(wert(JOptionPane.CANCEL_OPTION, null));
		// After the cancel, the count is still three windows: f1, the line window and f2.
		befehl("add");
		assertEquals(3, edu.anzahlFenster);
		antworte(paar(0, 1));
		befehl("add");
		// The result takes the lowest free slot, which is 3 after slots 0 to 2.
		int summe = 3;
		assertEquals("2dfeldx", edu.ch.feldTyp[summe]);
		float a = edu.ch.feld3dArray[f1].feld[2][10][10], b = edu.ch.feld3dArray[f2].feld[2][10][10];
		// The first weight stays at 1 and the second was set to 2.0, so each point of the sum is a
		// + 2*b, checked here at layer 2, point (10, 10).
		assertEquals(a + 2 * b, edu.ch.feld3dArray[summe].feld[2][10][10], 1e-5);

		// neu(2) gives a 3dfeldx in slot 4, which is expected at list place 3. Pairing it with the
		// 2dfeldx at place 0 gives the type warning, and slot 5 stays free because no result
		// window opens.
		int anders = neu(2);
		String[] text = new String[1];
		antworte(paar(0, 3), wert(0, text));
		befehl("add");
		assertEquals("Die L\u00f6sungen m\u00fcssen vom gleichen Typ sein!", text[0]);
		assertTrue(edu.frameFree[anders + 1]);

		// These two settings give the next field a different resolution from the first, which the
		// resolution message checked below requires.
		aufEdt(() -> {
			edu.ch.text[20].setText("50");
			edu.ch.s[1].setValue(2);
		});
		// This field lands in slot 5, so it is list place 4 in the next dialog.
		neu(1);
		antworte(paar(0, 4), wert(0, text));
		befehl("add");
		assertEquals("Die L\u00f6sungen m\u00fcssen die gleiche Aufl\u00f6sung haben!", text[0]);
	}

	@Test
	void histogrammeinebnungNurFuerFelder() throws Exception {
		int feld = neu(1);
		waehle(feld);
		befehl("his");
		float[][] schicht = edu.ch.feld3dArray[feld].feld[2];
		assertSame(schicht, edu.ch.dis[feld].screen.feld);
		// Starting at the extreme floats lets the first real value replace both bounds. NaN
		// entries are skipped, since Math.min and Math.max would otherwise return NaN.
		float min = Float.MAX_VALUE, max = -Float.MAX_VALUE;
		for (float[] zeile : schicht)
			for (float v : zeile)
				if (!Float.isNaN(v)) {
					min = Math.min(min, v);
					max = Math.max(max, v);
				}
		assertEquals(0, min);
		assertEquals(16777216, max);

		// A line object gets no equalization; the command shows a message instead, and the test
		// keeps only the start of that message.
		int linien = neu(4);
		waehle(linien);
		String[] text = new String[1];
		antworte(wert(0, text));
		befehl("his");
		assertTrue(text[0].startsWith("Eine Histogrammeinebnung ist nur"));
	}

	@Test
	void verteilungWechseltTypUndSchichten() throws Exception {
		int slot = neu(2);
		float[][][] feld = edu.ch.feld3dArray[slot].feld;
		float[][] a = feld[0], b = feld[1], c = feld[2], d = feld[3];
		waehle(slot);
		befehl("S-Verteilung");
		assertEquals("3dfelds", edu.ch.feldTyp[slot]);
		// Each command moves the four layer arrays within the same outer array, without copying
		// them, and works from the current order. From S's (c, d, a, b), T swaps the last two; Y
		// then swaps both pairs to give (a, b, d, c); X restores (a, b, c, d).
		ordnung(feld, c, d, a, b);
		befehl("T-Verteilung");
		assertEquals("3dfeldt", edu.ch.feldTyp[slot]);
		ordnung(feld, c, d, b, a);
		befehl("Y-Verteilung");
		assertEquals("3dfeldy", edu.ch.feldTyp[slot]);
		ordnung(feld, a, b, d, c);
		befehl("X-Verteilung");
		assertEquals("3dfeldx", edu.ch.feldTyp[slot]);
		ordnung(feld, a, b, c, d);

		int zwei = neu(1);
		feld = edu.ch.feld3dArray[zwei].feld;
		a = feld[0];
		b = feld[1];
		c = feld[2];
		d = feld[3];
		waehle(zwei);
		befehl("T-Verteilung");
		assertEquals("2dfeldt", edu.ch.feldTyp[zwei]);
		ordnung(feld, c, d, a, b);
		// After the switch the view shows the array now at index 3, which is b in the order (c, d,
		// b, a). The Y check further down finds d at the same index.
		assertSame(b, edu.ch.dis[zwei].screen.feld);
		// Resizing and isofringe rebuild the view with the layer it shows.
		antworte(groesse(200, 200));
		befehl("skal");
		assertSame(b, edu.ch.dis[zwei].screen.feld);
		waehle(zwei);
		befehl("fringe");
		assertSame(b, edu.ch.dis[zwei].screen.feld);
		waehle(zwei);
		befehl("Y-Verteilung");
		assertEquals("2dfeldy", edu.ch.feldTyp[zwei]);
		ordnung(feld, a, b, c, d);
		assertSame(d, edu.ch.dis[zwei].screen.feld);
	}

	/**
	 * assertSame compares references, so a copied layer with equal values fails the check. Exactly
	 * the first four places are compared.
	 */
	static void ordnung(float[][][] feld, float[][]... erwartet) {
		for (int i = 0; i < 4; i++)
			assertSame(erwartet[i], feld[i], "Schicht " + i);
	}

	@Test
	void isotachenUndIsofringe() throws Exception {
		int slot = neu(1);
		waehle(slot);
		befehl("iso16");
		assertTrue(edu.ch.dis[slot].screen.isoTachen);
		assertEquals(16, edu.ch.dis[slot].screen.isoLinien);
		// The old distribution object is kept so the test can see that fringe puts a new object
		// into the slot. The window count stays 1, so the old window is replaced, not added.
		PBDistribution alt = edu.ch.dis[slot];
		befehl("fringe");
		assertTrue(alt != edu.ch.dis[slot]);
		assertFalse(edu.ch.dis[slot].screen.isoTachen);
		assertEquals(1, edu.anzahlFenster);

		// A line window has no isofringe and stays open.
		int linien = neu(4);
		waehle(linien);
		befehl("fringe");
		assertTrue(edu.fenster[linien].isShowing());
		assertEquals(2, edu.anzahlFenster);

		// The scale of a curvilinear field follows the plotted layer 2.
		int gitter = neu(3);
		waehle(gitter);
		befehl("scala");
		waehle(gitter);
		befehl("iso08");
		// The scale's maximum must equal d.max over layer 2 and the field's resolution, even after
		// iso08 rebuilt the view.
		PBDistribution d = edu.ch.dis[gitter];
		assertEquals(d.max(edu.ch.feld3dArray[gitter].feld[2], edu.ch.feldResol[gitter]), d.scala.maxValue);
	}

	@Test
	void skalierungBehaeltZoomUndSkalaSchaltet() throws Exception {
		// The zoom corners (50, 20)-(150, 120) on the 200 by 200 view scale with the new size, 400
		// wide and 300 high. x doubles (400/200) and y grows by 1.5 (300/200), giving 100, 30, 300
		// and 180.
		int slot = neu(1);
		aufEdt(() -> {
			PBGraphics z = edu.ch.dis[slot].screen;
			z.p1x = 50;
			z.p2x = 150;
			z.p1y = 20;
			z.p2y = 120;
		});
		waehle(slot);
		antworte(groesse(300, 400));
		befehl("skal");
		PBGraphics g = edu.ch.dis[slot].screen;
		assertEquals(400, g.width);
		assertEquals(300, g.height);
		assertArrayEquals(new int[] {100, 30, 300, 180}, zoom(g));

		waehle(slot);
		// Showing the scale leaves the view's width at 400. A second scala hides it again, and no
		// extra window is counted.
		befehl("scala");
		assertTrue(edu.ch.dis[slot].showScala);
		assertTrue(edu.ch.dis[slot].scala.isShowing());
		assertEquals(400, edu.ch.dis[slot].screen.width);
		waehle(slot);
		befehl("scala");
		assertFalse(edu.ch.dis[slot].showScala);
		assertEquals(1, edu.anzahlFenster);
	}

	@Test
	void skalierungOhneAuswahlBeiFreiemPlatz() throws Exception {
		neu(1);
		int slot = neu(1);
		waehle(0);
		antworte(wert(0, null));
		befehl("cut");
		aufEdt(() -> edu.fenster[slot].setSelected(false));
		antworte(groesse(300, 300));
		befehl("skal");
		assertTrue(edu.frameFree[0]);
		assertEquals(200, edu.ch.dis[slot].screen.width);
		assertEquals(1, edu.anzahlFenster);
	}

	@Test
	void rueckgaengigSetztZoomZurueck() throws Exception {
		int slot = neu(0);
		PBGraphics g = edu.ch.cl[slot].screen;
		aufEdt(() -> {
			g.p1x = 50;
			g.p2y = 120;
		});
		waehle(slot);
		befehl("undo");
		// On a line object, undo returns the zoom to the full 200 by 200 view.
		assertArrayEquals(new int[] {0, 0, 200, 200}, zoom(g));
	}

	@Test
	void schliessenUndAlleSchliessen() throws Exception {
		neu(1);
		neu(4);
		waehle(1);
		// Answer 1 (No) and a closed dialog both keep the window; only 0 (Yes) closes it and frees
		// slot 1.
		antworte(wert(1, null));
		befehl("cut");
		assertFalse(edu.frameFree[1]);
		antworte(wert(JOptionPane.CLOSED_OPTION, null));
		befehl("cut");
		assertFalse(edu.frameFree[1]);
		antworte(wert(0, null));
		befehl("cut");
		assertTrue(edu.frameFree[1]);
		assertEquals(1, edu.anzahlFenster);
		// The new line object reuses the freed slot 1. A single confirmation then makes cutAll
		// close both windows.
		neu(0);
		antworte(wert(0, null));
		befehl("cutAll");
		assertTrue(edu.frameFree[0] && edu.frameFree[1]);
		assertEquals(0, edu.anzahlFenster);
	}

	@Test
	void fenstergroessen() {
		// The display answers each resize later, so the size is waited for.
		befehl("fullscreen");
		// The frame is expected at 1200 by 1024 for fullscreen and at 800 by 600 for normalSize.
		assertTrue(warte(() -> edu.frame.getWidth() == 1200 && edu.frame.getHeight() == 1024));
		befehl("normalSize");
		assertTrue(warte(() -> edu.frame.getWidth() == 800 && edu.frame.getHeight() == 600));
		befehl("iconify");
		assertTrue(warte(() -> edu.frame.getState() == Frame.ICONIFIED));
	}
}
