/*
 * Runs tools.PBMath as a separate Java process on small linear systems and checks the determinant
 * and error messages it prints, as well as the solution it writes to fort.122. schreibe writes the
 * numbered input files, starte launches the program with the temporary folder as working
 * directory, and ergebnis reads the result lines back. The last test instead builds a PBMath
 * inside the test process to check two matrix helpers.
 */
package tools;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class PBMathTest {

	/**
	 * JUnit fills this field with a fresh folder for each test method.
	 */
	@TempDir
	Path ordner;

	/** One value per line, the value after the last space. */
	void schreibe(String name, float... werte) throws Exception {
		StringBuilder text = new StringBuilder();
		for (int i = 0; i < werte.length; i++)
			text.append(i + 1).append(' ').append(werte[i]).append('\n');
		Files.writeString(ordner.resolve(name), text);
	}

	/** Runs the program as its users do, in the temporary folder; returns what it printed. */
	String starte(String... args) throws Exception {
		// The child gets the class path that PBMath was loaded from, so it runs the same compiled
		// classes.
		String klassen = new File(PBMath.class.getProtectionDomain().getCodeSource().getLocation().toURI()).getPath();
		String java = System.getProperty("java.home") + "/bin/java";
		String[] befehl = new String[args.length + 4];
		befehl[0] = java;
		befehl[1] = "-cp";
		befehl[2] = klassen;
		befehl[3] = "tools.PBMath";
		System.arraycopy(args, 0, befehl, 4, args.length);
		// Error output is merged so that messages from either stream land in one string and the
		// child can't stall on an unread pipe.
		Process p = new ProcessBuilder(befehl).directory(ordner.toFile()).redirectErrorStream(true).start();
		String ausgabe = new String(p.getInputStream().readAllBytes());
		// Even the runs with missing or short files below must end with status 0.
		assertEquals(0, p.waitFor());
		return ausgabe;
	}

	float[] ergebnis() throws Exception {
		List<String> zeilen = Files.readAllLines(ordner.resolve("fort.122"));
		float[] x = new float[zeilen.size()];
		for (int i = 0; i < x.length; i++) {
			// Each line is an index and a value with leading blanks, and the index must count up
			// from 1.
			String[] teile = zeilen.get(i).trim().split("\\s+");
			assertEquals(String.valueOf(i + 1), teile[0]);
			x[i] = Float.parseFloat(teile[1]);
		}
		return x;
	}

	@Test
	void dreiMalDreiNachSarrus() throws Exception {
		// det = 1·(2·(-1)-5·5) - 1·(0·(-1)-5·2) + 1·(0·5-2·2) = -27 + 10 - 4 = -21. The solution
		// (5, 3, -2) gives 6, -4 and 27 back.
		schreibe("A", 1, 1, 1, 0, 2, 5, 2, 5, -1);
		schreibe("b", 6, -4, 27);
		String ausgabe = starte("A", "b", "3", "3");
		assertTrue(ausgabe.contains("D : -21.0"));
		assertTrue(ausgabe.contains("Alles ok"));
		assertArrayEquals(new float[] {5, 3, -2}, ergebnis(), 1e-5f);
	}

	@Test
	void vierMalVierDurchEntwicklung() throws Exception {
		// Checking the solution (1, 2, 3, 4) row by row gives 1+4+0+4 = 9, 0+2+9+0 = 11, 2+0+3+4 =
		// 9 and 1+2+3+8 = 14.
		schreibe("A", 1, 2, 0, 1, 0, 1, 3, 0, 2, 0, 1, 1, 1, 1, 1, 2);
		schreibe("b", 9, 11, 9, 14);
		String ausgabe = starte("A", "b", "4", "4");
		assertTrue(ausgabe.contains("D : 17.0"), ausgabe);
		assertArrayEquals(new float[] {1, 2, 3, 4}, ergebnis(), 1e-5f);
	}

	@Test
	void fehlendeMatrixdatei() throws Exception {
		schreibe("b", 1, 2, 3);
		// Without the matrix file the program still ends normally and leaves NaN as the first
		// result.
		String ausgabe = starte("fehlt", "b", "3", "3");
		assertTrue(ausgabe.contains("Error2: java.io.FileNotFoundException"));
		assertTrue(Float.isNaN(ergebnis()[0]));
	}

	@Test
	void zuKurzeDateienLassenEintraegeNull() throws Exception {
		// A lacks its ninth value and b its third, so both reads hit end of file, yet three result
		// lines are still written.
		schreibe("A", 1, 1, 1, 0, 2, 5, 2, 5);
		schreibe("b", 6, -4);
		String ausgabe = starte("A", "b", "3", "3");
		assertTrue(ausgabe.contains("Error1: java.io.EOFException"), ausgabe);
		assertTrue(ausgabe.contains("Error3: java.io.EOFException"), ausgabe);
		assertEquals(3, ergebnis().length);
	}

	@Test
	void skalierteTransponierteUndMatrixVektorProdukt() throws Exception {
		// The only constructor runs the solver, which writes fort.122 to the working directory.
		schreibe("A", 1, 0, 0, 0, 1, 0, 0, 0, 1);
		schreibe("b", 1, 1, 1);
		// fort.122 lands in the process's own working directory and is removed afterwards only
		// when this run created it.
		Path fort = Path.of("fort.122");
		boolean vorher = Files.exists(fort);
		PBMath m = new PBMath(ordner.resolve("A").toString(), ordner.resolve("b").toString(), 3, 3);
		if (!vorher)
			Files.deleteIfExists(fort);

		float[][] a = {{1, 2, 0}, {0, 1, 0}, {0, 0, 2}};
		// The result equals the transpose of a divided by 2, which here is also the determinant of
		// a (1·1·2).
		float[][] t = m.inverseMatrix(a, 3, 3);
		assertArrayEquals(new float[] {0.5f, 0, 0}, t[0]);
		assertArrayEquals(new float[] {1, 0.5f, 0}, t[1]);
		assertArrayEquals(new float[] {0, 0, 1}, t[2]);
		// Multiplying by (1, 1, 1) gives the row sums of a: 3, 1 and 2.
		assertArrayEquals(new float[] {3, 1, 2}, m.matrixVektorMulti(a, new float[] {1, 1, 1}, 3, 3));
	}
}
