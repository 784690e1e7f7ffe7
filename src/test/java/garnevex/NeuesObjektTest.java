/*
 * Creates objects of the eleven kinds in list order, each in the lowest free slot. Each object is
 * checked for its window title, its type, the shape of its data, and a share of finite values
 * above one half. It also checks the limit of eight windows, the reuse of a freed slot, and the
 * effect of the Anstellwinkel option on the profile.
 */
package garnevex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class NeuesObjektTest extends EdutoolBasis {

	/** Share of finite values in a layer or line set. */
	static double endlich(Object daten) {
		// n[0] counts the finite values and n[1] all values. Empty data gives 0/0, which is NaN
		// and fails the "> 0.5" check.
		double[] n = new double[2];
		zaehle(daten, n);
		return n[0] / n[1];
	}

	/**
	 * Float and double arrays are counted directly; any other data must be an array of arrays,
	 * which is walked recursively down to them.
	 */
	static void zaehle(Object daten, double[] n) {
		if (daten instanceof float[])
			for (float f : (float[]) daten) {
				n[0] += Float.isFinite(f) ? 1 : 0;
				n[1]++;
			}
		else if (daten instanceof double[])
			for (double d : (double[]) daten) {
				n[0] += Double.isFinite(d) ? 1 : 0;
				n[1]++;
			}
		else
			for (Object o : (Object[]) daten)
				zaehle(o, n);
	}

	void pruefeLinien(int slot, String titel, String typ, int anz, int punkte) {
		assertEquals(titel, edu.fenster[slot].getTitle());
		assertEquals(typ, edu.ch.feldTyp[slot]);
		double[][][] linien = edu.ch.line2dArray[slot].lines;
		assertEquals(anz, linien.length);
		// lines[0][0].length is the number of points in the first line's first component.
		assertEquals(punkte, linien[0][0].length);
		assertTrue(endlich(linien[0]) > 0.5, titel);
	}

	void pruefeFeld(int slot, String titel, String typ) {
		assertEquals(titel, edu.fenster[slot].getTitle());
		assertEquals(typ, edu.ch.feldTyp[slot]);
		float[][][] feld = edu.ch.feld3dArray[slot].feld;
		assertEquals(4, feld.length);
		// Fields are checked for four layers and for 100 rows in layer 2, the layer that is
		// plotted.
		assertEquals(100, feld[2].length);
		assertTrue(endlich(feld[2]) > 0.5, titel);
		assertTrue(edu.ch.dis[slot].screen.getImage() != null);
	}

	@Test
	void elfArtenInDenErstenFreienPlatz() throws Exception {
		pruefeLinien(neu(0), "x-Konstantlinien (nu=0)", "2dlinien", 10, 151);
		pruefeFeld(neu(1), "Profilstr\u00f6mung (nu=0)", "2dfeldx");
		pruefeFeld(neu(2), "\u00dcberlagerung von -2,-1,0", "3dfeldx");
		pruefeFeld(neu(3), "\u00dcberlagerung von -2,-1,0", "3dfelds");
		int profil = neu(4);
		pruefeLinien(profil, "Profil omega=0.025 tau=0.05 l=1.0", "linien", 2, 100);
		pruefeLinien(neu(5), "Mach tau=0.05 omega=0.025", "linien", 2, 100);
		pruefeLinien(neu(6), "Profilstromlinie in ST-Ebene", "linien", 2, 100);
		pruefeLinien(neu(7), "Profilstromlinie v. -2,-1,0", "linien", 5, 100);
		assertEquals(8, edu.anzahlFenster);

		// A ninth window is refused with a warning.
		String[] text = new String[1];
		// With eight windows open, new shows only a warning, which is answered with OK.
		antworte(wert(0, text));
		befehl("new");
		assertTrue(text[0].startsWith("Zu viele Fenster"));

		// Closing slot 1 frees the lowest slot for the next object.
		waehle(1);
		antworte(wert(0, null));
		befehl("cut");
		// Each new object lands in slot 1, the lowest free one, after the previous object there
		// was closed.
		pruefeLinien(neu(8), "Sto\u00dfpolare", "linien", 2, 100);
		waehle(1);
		antworte(wert(0, null));
		befehl("cut");
		pruefeLinien(neu(9), "Kopfwelle M=1.1 tau=0.05", "linien", 2, 100);
		waehle(1);
		antworte(wert(0, null));
		befehl("cut");
		pruefeFeld(neu(10), "Kopfw.feld M=1.1 tau=0.05", "3dfeldx");

		// The Anstellwinkel changes the profile's trailing edge.
		double ohne = edu.ch.line2dArray[profil].lines[0][1][99];
		waehle(profil);
		antworte(wert(0, null));
		befehl("cut");
		aufEdt(() -> edu.ch.alphaChoice.setSelected(true));
		assertEquals(profil, neu(4));
		assertEquals(0, ohne, 1e-12);
		assertTrue(edu.ch.line2dArray[profil].lines[0][1][99] < -1e-4);
	}
}
