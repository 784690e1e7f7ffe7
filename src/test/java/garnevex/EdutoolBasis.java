package garnevex;

import java.awt.Component;
import java.awt.Container;
import java.awt.Graphics;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import javax.swing.DebugGraphics;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import static org.junit.jupiter.api.Assertions.fail;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;

/**
 * Harness for the GUI tests (under Xvfb): starts Edutool as main does, runs each Swing step on the
 * event thread, waits (bounded) for what the display does later and answers modal dialogs from a
 * second thread.
 */
abstract class EdutoolBasis {

	/** A Swing step; it may throw, as setSelected and print do. */
	interface Schritt {
		void run() throws Exception;
	}

	PBEdutool edu;

	@BeforeEach
	void starten() {
		aufEdt(() -> {
			edu = new PBEdutool();
			edu.isApplet = false;
			edu.init();
		});
	}

	@AfterEach
	void beenden() {
		aufEdt(() -> {
			for (Window w : Window.getWindows())
				w.dispose();
		});
	}

	/** Runs a command on the event thread, as a menu click does, and waits for it. */
	void befehl(String command) {
		aufEdt(() -> edu.actionPerformed(new ActionEvent(edu, ActionEvent.ACTION_PERFORMED, command)),
				command);
	}

	/** Objekt > Neu, the kind chosen in step 1, WEITER, then ANZEIGEN; returns its slot. */
	int neu(int art) {
		befehl("new");
		aufEdt(() -> edu.ch.list.setSelectedIndex(art));
		aufEdt(() -> edu.ch.actionPerformed(new ActionEvent(this, 0, "weiter")), "weiter");
		int slot = 0;
		while (!edu.frameFree[slot])
			slot++;
		aufEdt(() -> edu.ch.actionPerformed(new ActionEvent(this, 0, "ok")), "ok");
		return slot;
	}

	/** Runs a Swing step on the event thread, as a click does, and waits for it. */
	static void aufEdt(Schritt schritt) {
		aufEdt(schritt, "Schritt");
	}

	/** A step still waiting on a dialog after 20 s fails, its dialogs closed. */
	static void aufEdt(Schritt schritt, String name) {
		FutureTask<Void> lauf = new FutureTask<>(() -> {
			schritt.run();
			return null;
		});
		SwingUtilities.invokeLater(lauf);
		try {
			lauf.get(20, TimeUnit.SECONDS);
		} catch (TimeoutException e) {
			for (Window w : Window.getWindows())
				if (w instanceof JDialog)
					w.dispose();
			fail("Befehl " + name + " wartet auf einen Dialog");
		} catch (ExecutionException e) {
			throw new RuntimeException(e.getCause());
		} catch (InterruptedException e) {
			throw new RuntimeException(e);
		}
	}

	/** The zoom corners of a view: p1x, p1y, p2x, p2y. */
	static int[] zoom(PBGraphics g) {
		return new int[] {g.p1x, g.p1y, g.p2x, g.p2y};
	}

	/** A graphics to paint into when only the view's own image matters. */
	static Graphics leer() {
		return new BufferedImage(400, 400, BufferedImage.TYPE_INT_RGB).getGraphics();
	}

	/** Paints on the event thread through a DebugGraphics over ziel; returns what it logs. */
	static String protokoll(Graphics ziel, Consumer<Graphics> malen) {
		ByteArrayOutputStream log = new ByteArrayOutputStream();
		aufEdt(() -> {
			DebugGraphics.setLogStream(new PrintStream(log));
			try {
				DebugGraphics g = new DebugGraphics(ziel);
				g.setDebugOptions(DebugGraphics.LOG_OPTION);
				malen.accept(g);
			} finally {
				DebugGraphics.setLogStream(System.out);
			}
		});
		return log.toString();
	}

	/** Waits at most 5 s for a condition, read on the event thread, to hold. */
	static boolean warte(BooleanSupplier bedingung) {
		boolean[] ja = new boolean[1];
		for (int i = 0; i < 200 && !ja[0]; i++) {
			if (i > 0)
				pause(25);
			aufEdt(() -> ja[0] = bedingung.getAsBoolean());
		}
		return ja[0];
	}

	void waehle(int slot) {
		aufEdt(() -> edu.fenster[slot].setSelected(true));
	}

	/**
	 * Answers the next modal dialogs in turn, one answer each, from a second thread.
	 */
	@SafeVarargs
	static void antworte(Consumer<JDialog>... antworten) {
		Thread t = new Thread(() -> {
			for (Consumer<JDialog> antwort : antworten) {
				JDialog d = null;
				for (int i = 0; d == null && i < 400; i++) {
					for (Window w : Window.getWindows())
						if (w instanceof JDialog && w.isShowing())
							d = (JDialog) w;
					if (d == null)
						pause(25);
				}
				if (d == null)
					return;
				JDialog dialog = d;
				try {
					SwingUtilities.invokeAndWait(() -> antwort.accept(dialog));
				} catch (Exception e) {
					throw new RuntimeException(e);
				}
			}
		});
		t.setDaemon(true);
		t.start();
	}

	/** Closes an option pane with value (OK/YES is 0), after noting its message in text[0]. */
	static Consumer<JDialog> wert(int value, String[] text) {
		return d -> {
			JOptionPane pane = finde(d, JOptionPane.class);
			if (text != null)
				text[0] = String.valueOf(pane.getMessage());
			pane.setValue(Integer.valueOf(value));
		};
	}

	/** Answers the "Skalierung" dialog with the given height and width. */
	static Consumer<JDialog> groesse(int hoehe, int breite) {
		return d -> {
			JTextField h = finde(d, JTextField.class);
			h.setText(String.valueOf(hoehe));
			((JTextField) h.getParent().getComponent(2)).setText(String.valueOf(breite));
			wert(0, null).accept(d);
		};
	}

	static Consumer<JDialog> datei(String pfad) {
		return d -> {
			JFileChooser chooser = finde(d, JFileChooser.class);
			chooser.setSelectedFile(new java.io.File(pfad));
			chooser.approveSelection();
		};
	}

	static <T> T finde(Container c, Class<T> klasse) {
		for (Component k : c.getComponents()) {
			if (klasse.isInstance(k))
				return klasse.cast(k);
			if (k instanceof Container) {
				T t = finde((Container) k, klasse);
				if (t != null)
					return t;
			}
		}
		return null;
	}

	static void pause(int ms) {
		try {
			Thread.sleep(ms);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
	}
}
