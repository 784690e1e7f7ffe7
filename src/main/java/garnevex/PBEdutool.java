/*
 * Builds the main window of a viewer for field and line data, running inside a browser as an
 * applet or stand-alone through main, and sends every menu and toolbar command through one
 * actionPerformed dispatcher keyed on the action command string. Loaded objects live in up to
 * eight internal windows on a JDesktopPane. A slot index ties each window to frameFree, fileName
 * and the per-slot arrays held by ch, and the slot's feldTyp string decides which view (dis, cl,
 * pl or images) a command works on. Most commands first ask choiceFrame which slot is selected,
 * then read, replot or rebuild that slot's view. init must run before any command, since it
 * creates ch, the slot arrays and the static status widgets that actionPerformed resets at its
 * end.
 */
package garnevex;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.DefaultListSelectionModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDesktopPane;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.JToggleButton;
import javax.swing.JToolBar;
import javax.swing.KeyStroke;

import tools.PBColor;
import tools.PBFileIO;
import tools.PBHtmlPanel;
import tools.PBPrintImage;
import tools.PBSearchEngine;

/**
 * Dies ist die Klasse des Hauptfensters.
 */
public class PBEdutool extends Applet implements ActionListener {

	/**
	 * Holds the per-slot data (feldTyp, feldResol, feld3dArray, line2dArray, images) and the
	 * per-slot views dis, cl and pl; created in init with this object passed in.
	 */
	public PBChoice ch;
	public JDesktopPane desk;
	/**
	 * frame is the main window built in init; hframe and sframe point at the latest help and
	 * search windows and are replaced on every request.
	 */
	public JFrame frame, hframe, sframe;
	/**
	 * Title picture placed on the desk by init; the first command disposes it while it is still
	 * visible.
	 */
	public JInternalFrame win;
	/**
	 * Internal windows indexed by slot; an entry means something only while frameFree at the same
	 * index is false, since closed windows stay in the array after dispose.
	 */
	public JInternalFrame[] fenster;

	/**
	 * anzahlFenster counts open object windows and is checked against maxFenster (8) before new or
	 * opened objects are placed; maxFenster also sizes the slot arrays created in init.
	 */
	public int auswahlFenster = 0, anzahlFenster = 0, maxFenster = 8;
	/**
	 * true marks a slot without an open object; init sets all eight to true, and closing a window
	 * sets its slot back to true.
	 */
	public boolean[] frameFree;
	/**
	 * Path each slot was last saved to; it stays null after open and is reset to null on close, so
	 * save then falls back to a file chooser.
	 */
	public String[] fileName;
	/**
	 * Toolbar toggles for the three pointer modes view, zoom and move; they form one ButtonGroup
	 * in init.
	 */
	public JToggleButton buttonView, buttonZoom, buttonPull;
	/**
	 * Menu radio items for the same three modes, in a second ButtonGroup; the switchMenu and
	 * switchRadio commands copy the choice between the two groups.
	 */
	public JRadioButtonMenuItem itemView, itemZoom, itemPull;
	/** Gibt an, ob Edutool als Applet laeuft */
	boolean isApplet = true;
	/**
	 * Panel of the latest help window, rebuilt by showHelp on each call.
	 */
	public PBHtmlPanel hilfe;
	/**
	 * Search engine behind the latest search window; it receives this object through its edu
	 * field.
	 */
	public PBSearchEngine engine;

	/* Menuepunkte, die im Applet-Modus deaktiviert werden. */
	JMenuItem itemPrint, itemSave, itemOpen, itemSaveAs, itemExit;

	/* Buttons, die im Applet-Modus deaktiviert werden. */
	JButton buttonOpen, buttonSave, buttonPrint;

	/* Statusanzeige. */
	static int currentProgressValue;
	/**
	 * Static so that progress can reach it without an instance; null until init creates it.
	 */
	static JLabel progressLabel = null;
	static JProgressBar progressBar = null;

	/**
	 * Builds the whole user interface in one pass: slot bookkeeping, menus and toolbars whose
	 * items all report to this object by action command, the desktop, the status line and the
	 * title picture, and in applet mode it finally greys out the file commands.
	 */
	public void init() {
		// The slot arrays must exist before any command runs, since actionPerformed and its
		// helpers index them by slot.
		frameFree = new boolean[maxFenster];
		fileName = new String[maxFenster];
		for (int i = 0; i < maxFenster; i++)
			frameFree[i] = true;

		// ch receives this object and holds the per-slot data and views that every command reads
		// by slot index.
		ch = new PBChoice(this);
		// The interface lives in its own JFrame rather than in the applet area, so applet and
		// stand-alone runs share the same code.
		frame = new JFrame("Edutool");
		fenster = new JInternalFrame[maxFenster];

		/*
		 * Es folgt das Instanzieren der einzelnen ActionListener. Ausserdem
		 * werden hier den Menuepunkten die programmintern benutzten Namen zugeordnet.
		 */

		frame.addWindowListener(new WindowAdapter() {
			// Closing the main window ends the JVM at once with no prompt, while the exit command
			// asks first when objects are open.
			public void windowClosing(WindowEvent e) {
				System.exit(0);
			}
		});

		/* Das Menu wird instanziert. */
		JMenuBar menuBar = new JMenuBar();
		frame.setJMenuBar(menuBar);
		JMenu menuFile = new JMenu("Objekt");
		menuFile.setMnemonic('o');
		// Each item gets an icon from the pics resources, a mnemonic, often a Ctrl accelerator and
		// an action command; actionPerformed looks only at the command string, so a toolbar button
		// with the same string runs the same branch.
		JMenuItem itemNew = new JMenuItem("Neu", loadImageIcon("pics/new.gif"));
		itemNew.setMnemonic('n');
		itemNew.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_N,
				InputEvent.CTRL_MASK));
		itemNew.addActionListener(this);
		itemNew.setActionCommand("new");
		itemOpen = new JMenuItem("Öffnen...", loadImageIcon("pics/open.gif"));
		itemOpen.setMnemonic('f');
		itemOpen.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_O,
				InputEvent.CTRL_MASK));
		itemOpen.addActionListener(this);
		itemOpen.setActionCommand("open");
		itemSave = new JMenuItem("Speichern", loadImageIcon("pics/save.gif"));
		itemSave.setMnemonic('s');
		// Save is on Ctrl+W; Ctrl+S is bound to the S-Verteilung item further down.
		itemSave.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_W,
				InputEvent.CTRL_MASK));
		itemSave.addActionListener(this);
		itemSave.setActionCommand("save");
		itemSaveAs = new JMenuItem("Speichern unter...");
		itemSaveAs.setMnemonic('u');
		itemSaveAs.addActionListener(this);
		itemSaveAs.setActionCommand("saveAs");
		itemPrint = new JMenuItem("Drucken...", loadImageIcon("pics/print.gif"));
		itemPrint.setMnemonic('d');
		itemPrint.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_D,
				InputEvent.CTRL_MASK));
		itemPrint.addActionListener(this);
		itemPrint.setActionCommand("print");
		itemExit = new JMenuItem("Beenden");
		itemExit.setMnemonic('e');
		// Exit uses Alt+E, the only accelerator here with the Alt modifier.
		itemExit.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_E,
				InputEvent.ALT_MASK));
		itemExit.addActionListener(this);
		itemExit.setActionCommand("exit");
		menuFile.add(itemNew);
		menuFile.add(itemOpen);
		menuFile.addSeparator();
		menuFile.add(itemSave);
		menuFile.add(itemSaveAs);
		menuFile.addSeparator();
		menuFile.add(itemPrint);
		menuFile.addSeparator();
		menuFile.add(itemExit);
		JMenu menuEdit = new JMenu("Bearbeiten");
		menuEdit.setMnemonic('b');
		JMenuItem itemUndo = new JMenuItem("Rückgängig", loadImageIcon(
				"pics/loop.gif"));
		itemUndo.setMnemonic('r');
		itemUndo.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_R,
				InputEvent.CTRL_MASK));
		itemUndo.addActionListener(this);
		itemUndo.setActionCommand("undo");
		// This item closes the selected window under the command 'cut' and sits on Ctrl+Z, while
		// undo uses Ctrl+R.
		JMenuItem itemCut = new JMenuItem("Schließen", loadImageIcon(
				"pics/cut.gif"));
		itemCut.setMnemonic('l');
		itemCut.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_Z,
				InputEvent.CTRL_MASK));
		itemCut.addActionListener(this);
		itemCut.setActionCommand("cut");
		JMenuItem itemCutAll = new JMenuItem("Alle Fenster schließen");
		itemCutAll.setMnemonic('a');
		itemCutAll.addActionListener(this);
		itemCutAll.setActionCommand("cutAll");
		JMenuItem itemAdd = new JMenuItem("Superposition", loadImageIcon(
				"pics/copy.gif"));
		itemAdd.setMnemonic('s');
		itemAdd.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_A,
				InputEvent.CTRL_MASK));
		itemAdd.addActionListener(this);
		itemAdd.setActionCommand("add");
		JMenuItem itemHis = new JMenuItem("Histogrammeinebnung");
		itemHis.setMnemonic('h');
		itemHis.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_H,
				InputEvent.CTRL_MASK));
		itemHis.addActionListener(this);
		itemHis.setActionCommand("his");
		// The iso branch parses the last two characters of each command as the isoline count,
		// which is why Zebra 8 uses 'iso08' to give 8.
		JMenu menuIso = new JMenu("Isotachen...");
		menuIso.setMnemonic('i');
		JMenuItem itemIso8 = new JMenuItem("Zebra 8");
		itemIso8.addActionListener(this);
		itemIso8.setActionCommand("iso08");
		JMenuItem itemIso16 = new JMenuItem("Zebra16");
		itemIso16.addActionListener(this);
		itemIso16.setActionCommand("iso16");
		JMenuItem itemIso32 = new JMenuItem("Zebra32");
		itemIso32.addActionListener(this);
		itemIso32.setActionCommand("iso32");
		JMenuItem itemIso64 = new JMenuItem("Zebra64");
		itemIso64.addActionListener(this);
		itemIso64.setActionCommand("iso64");
		menuIso.add(itemIso8);
		menuIso.add(itemIso16);
		menuIso.add(itemIso32);
		menuIso.add(itemIso64);
		menuEdit.add(itemUndo);
		menuEdit.add(itemCut);
		menuEdit.add(itemCutAll);
		menuEdit.addSeparator();
		menuEdit.add(itemAdd);
		menuEdit.add(itemHis);
		JMenu menuView = new JMenu("Ansicht");
		menuView.setMnemonic('a');
		JMenuItem itemScale = new JMenuItem("Skalierung", loadImageIcon(
				"pics/palette_crop.gif"));
		itemScale.addActionListener(this);
		itemScale.setMnemonic('k');
		itemScale.setActionCommand("skal");
		JMenuItem itemScala = new JMenuItem("Skala ein/aus");
		itemScala.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_K,
				InputEvent.CTRL_MASK));
		itemScala.addActionListener(this);
		itemScala.setMnemonic('s');
		itemScala.setActionCommand("scala");
		JMenu subMenuXY = new JMenu("physikalische Ebene");
		subMenuXY.setMnemonic('p');
		JMenuItem itemS = new JMenuItem("S-Verteilung");
		itemS.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_S,
				InputEvent.CTRL_MASK));
		itemS.addActionListener(this);
		// The four distribution commands all end in 'Verteilung'; actionPerformed routes them by
		// that suffix to verteilungWechseln, which then reads the first two characters.
		itemS.setActionCommand("S-Verteilung");
		JMenuItem itemT = new JMenuItem("T-Verteilung");
		itemT.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_T,
				InputEvent.CTRL_MASK));
		itemT.addActionListener(this);
		itemT.setActionCommand("T-Verteilung");
		subMenuXY.add(itemS);
		subMenuXY.add(itemT);
		JMenu subMenuST = new JMenu("Zustandsebene");
		subMenuST.setMnemonic('z');
		JMenuItem itemX = new JMenuItem("X-Verteilung");
		itemX.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_X,
				InputEvent.CTRL_MASK));
		itemX.addActionListener(this);
		itemX.setActionCommand("X-Verteilung");
		JMenuItem itemY = new JMenuItem("Y-Verteilung");
		itemY.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_Y,
				InputEvent.CTRL_MASK));
		itemY.addActionListener(this);
		itemY.setActionCommand("Y-Verteilung");
		subMenuST.add(itemX);
		subMenuST.add(itemY);
		JMenuItem itemFri = new JMenuItem("Isofringe");
		itemFri.setMnemonic('f');
		itemFri.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_F,
				InputEvent.CTRL_MASK));
		itemFri.addActionListener(this);
		itemFri.setActionCommand("fringe");
		menuView.add(itemScale);
		menuView.add(itemScala);
		menuView.addSeparator();
		menuView.add(subMenuST);
		menuView.add(subMenuXY);
		menuView.addSeparator();
		menuView.add(menuIso);
		menuView.add(itemFri);
		JMenu menuOption = new JMenu("Optionen");
		menuOption.setMnemonic('p');
		JMenuItem itemFullscreen = new JMenuItem("1200*1024");
		itemFullscreen.setMnemonic('1');
		itemFullscreen.addActionListener(this);
		itemFullscreen.setActionCommand("fullscreen");
		JMenuItem itemNormalSize = new JMenuItem("800*600");
		itemNormalSize.setMnemonic('8');
		itemNormalSize.addActionListener(this);
		itemNormalSize.setActionCommand("normalSize");
		JMenuItem itemIconify = new JMenuItem("Iconisiert");
		itemIconify.setMnemonic('i');
		itemIconify.addActionListener(this);
		itemIconify.setActionCommand("iconify");
		itemView = new JRadioButtonMenuItem("Ansehen", loadImageIcon(
				"pics/palette_zoom.gif"));
		itemView.setMnemonic('a');
		itemView.addActionListener(this);
		// All three radio items share 'switchMenu'; the branch reads which item is selected rather
		// than which one fired.
		itemView.setActionCommand("switchMenu");
		itemView.setSelected(true);
		itemZoom = new JRadioButtonMenuItem("Zoomen", loadImageIcon(
				"pics/palette_select.gif"));
		itemZoom.setMnemonic('z');
		itemZoom.addActionListener(this);
		itemZoom.setActionCommand("switchMenu");
		itemPull = new JRadioButtonMenuItem("Verschieben", loadImageIcon(
				"pics/palette_hand.gif"));
		itemPull.setMnemonic('v');
		itemPull.addActionListener(this);
		itemPull.setActionCommand("switchMenu");
		ButtonGroup buttonGroup2 = new ButtonGroup();
		buttonGroup2.add(itemView);
		buttonGroup2.add(itemZoom);
		buttonGroup2.add(itemPull);
		buttonGroup2.setSelected(itemView.getModel(), true);
		menuOption.add(itemFullscreen);
		menuOption.add(itemNormalSize);
		menuOption.add(itemIconify);
		menuOption.addSeparator();
		menuOption.add(itemView);
		menuOption.add(itemZoom);
		menuOption.add(itemPull);
		JMenu menuHelp = new JMenu("Hilfe");
		menuHelp.setMnemonic('h');
		JMenuItem itemIndex = new JMenuItem("Index ...", loadImageIcon(
				"pics/help.gif"));
		itemIndex.setMnemonic('i');
		itemIndex.addActionListener(this);
		itemIndex.setActionCommand("help");
		JMenuItem itemSearch = new JMenuItem("Suchen", loadImageIcon(
				"pics/search.gif"));
		itemSearch.setMnemonic('s');
		itemSearch.addActionListener(this);
		itemSearch.setActionCommand("search");
		JMenuItem itemAbout = new JMenuItem("Info ...", loadImageIcon(
				"pics/about.gif"));
		itemAbout.setMnemonic('n');
		itemAbout.addActionListener(this);
		itemAbout.setActionCommand("about");
		JMenuItem itemCopyright = new JMenuItem("Copyright", loadImageIcon(
				"pics/copyright.gif"));
		itemCopyright.setMnemonic('c');
		itemCopyright.addActionListener(this);
		itemCopyright.setActionCommand("copyright");
		menuHelp.add(itemIndex);
		menuHelp.add(itemSearch);
		menuHelp.addSeparator();
		menuHelp.add(itemAbout);
		menuHelp.add(itemCopyright);
		menuBar.add(menuFile);
		menuBar.add(menuEdit);
		menuBar.add(menuView);
		menuBar.add(menuOption);
		menuBar.add(menuHelp);
		JToolBar toolBar = new JToolBar();
		JButton buttonNew = new JButton(loadImageIcon("pics/new.gif"));
		buttonNew.setToolTipText("Neu");
		buttonNew.addActionListener(this);
		buttonNew.setActionCommand("new");
		buttonOpen = new JButton(loadImageIcon("pics/open.gif"));
		buttonOpen.setToolTipText("Öffnen...");
		buttonOpen.addActionListener(this);
		buttonOpen.setActionCommand("open");
		buttonSave = new JButton(loadImageIcon("pics/save.gif"));
		buttonSave.setToolTipText("Speichern");
		buttonSave.addActionListener(this);
		buttonSave.setActionCommand("save");
		buttonPrint = new JButton(loadImageIcon("pics/print.gif"));
		buttonPrint.setToolTipText("Drucken");
		buttonPrint.addActionListener(this);
		buttonPrint.setActionCommand("print");
		JButton buttonUndo = new JButton(loadImageIcon("pics/loop.gif"));
		buttonUndo.setToolTipText("Rückgängig");
		buttonUndo.addActionListener(this);
		buttonUndo.setActionCommand("undo");
		JButton buttonCut = new JButton(loadImageIcon("pics/cut.gif"));
		buttonCut.setToolTipText("Schließen");
		buttonCut.addActionListener(this);
		buttonCut.setActionCommand("cut");
		JButton buttonAdd = new JButton(loadImageIcon("pics/copy.gif"));
		buttonAdd.setToolTipText("Superposition");
		buttonAdd.addActionListener(this);
		buttonAdd.setActionCommand("add");
		JButton buttonScale = new JButton(loadImageIcon(
				"pics/palette_crop.gif"));
		buttonScale.setToolTipText("Skalierung");
		buttonScale.addActionListener(this);
		buttonScale.setActionCommand("skal");
		toolBar.add(buttonNew);
		toolBar.add(buttonOpen);
		toolBar.add(buttonSave);
		toolBar.add(buttonPrint);
		toolBar.addSeparator();
		toolBar.add(buttonUndo);
		toolBar.add(buttonCut);
		toolBar.add(buttonAdd);
		toolBar.add(buttonScale);
		JToolBar toolBar2 = new JToolBar();
		buttonView = new JToggleButton(loadImageIcon("pics/palette_zoom.gif"));
		buttonView.setToolTipText("Ansehen");
		buttonView.addActionListener(this);
		// The toggles share 'switchRadio', whose branch mirrors the choice into the menu items and
		// then applies it through changeMode.
		buttonView.setActionCommand("switchRadio");

		buttonZoom = new JToggleButton(loadImageIcon("pics/palette_select.gif"));
		buttonZoom.setToolTipText("Zoomen");
		buttonZoom.addActionListener(this);
		buttonZoom.setActionCommand("switchRadio");

		buttonPull = new JToggleButton(loadImageIcon("pics/palette_hand.gif"));
		buttonPull.setToolTipText("Verschieben");
		buttonPull.addActionListener(this);
		buttonPull.setActionCommand("switchRadio");

		ButtonGroup buttonGroup1 = new ButtonGroup();
		buttonGroup1.add(buttonView);
		buttonGroup1.add(buttonZoom);
		buttonGroup1.add(buttonPull);
		buttonGroup1.setSelected(buttonView.getModel(), true);
		toolBar2.add(buttonView);
		toolBar2.add(buttonZoom);
		toolBar2.add(buttonPull);
		JToolBar toolBar3 = new JToolBar();
		JButton buttonHelp = new JButton(loadImageIcon("pics/help.gif"));
		buttonHelp.setToolTipText("Hilfe");
		buttonHelp.addActionListener(this);
		buttonHelp.setActionCommand("help");
		JButton buttonSearch = new JButton(loadImageIcon("pics/search.gif"));
		buttonSearch.setToolTipText("Suchen");
		buttonSearch.addActionListener(this);
		buttonSearch.setActionCommand("search");
		JButton buttonAbout = new JButton(loadImageIcon("pics/about.gif"));
		buttonAbout.setToolTipText("Info");
		buttonAbout.addActionListener(this);
		buttonAbout.setActionCommand("about");
		JButton buttonCopyright = new JButton(loadImageIcon("pics/copyright.gif"));
		buttonCopyright.setToolTipText("Copyright");
		buttonCopyright.addActionListener(this);
		buttonCopyright.setActionCommand("copyright");
		toolBar3.add(buttonHelp);
		toolBar3.add(buttonSearch);
		toolBar3.add(buttonAbout);
		toolBar3.add(buttonCopyright);

		/* Es folgt die Definitionen des MDI- Fensters. */
		desk = new JDesktopPane();
		// The desktop fills the center; the three toolbars sit in a left-aligned row above it and
		// the status panel below.
		frame.getContentPane().setLayout(new BorderLayout());
		frame.getContentPane().add(desk, BorderLayout.CENTER);
		JPanel toolPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
		toolPanel.add(toolBar);
		toolPanel.add(toolBar2);
		toolPanel.add(toolBar3);
		frame.getContentPane().add(toolPanel, BorderLayout.NORTH);

		// Same start size the normalSize command restores.
		frame.setSize(800, 600);
		frame
				.setTitle("Expertensystem zur Auswertung der transsonischen Potentialgleichung");

		/* Es folgt die Deklaration der Statusanzeige. */
		JPanel progressPanel = new JPanel() {
			// Zero insets keep the status widgets flush with the panel border.
			public Insets getInsets() {
				return new Insets(0, 0, 0, 0);
			}
		};
		progressPanel.setLayout(new BorderLayout());
		frame.getContentPane().add(progressPanel, BorderLayout.SOUTH);
		frame.show();
		Dimension d = new Dimension(200, 20);
		progressLabel = new JLabel("Lädt gerade ...");
		progressLabel.setAlignmentX(JLabel.CENTER_ALIGNMENT);
		progressLabel.setMaximumSize(d);
		progressLabel.setPreferredSize(d);
		// The bar runs from 0 to 100; progress moves it from elsewhere, and actionPerformed sets
		// it back to 0 after each command that does not return early.
		progressBar = new JProgressBar(0, 100);
		progressBar.setStringPainted(true);
		progressLabel.setLabelFor(progressBar);
		progressBar.setAlignmentX(JLabel.CENTER_ALIGNMENT);
		progressPanel.add(progressBar, BorderLayout.WEST);
		progressPanel.add(progressLabel, BorderLayout.CENTER);
		progressBar.setValue(currentProgressValue);
		progressLabel.setText(" Status: Bereit.");
		JLabel infoLabel = new JLabel("V1.0 (C) Sept.2000, Jan Beispiel");
		infoLabel.setAlignmentX(JLabel.CENTER_ALIGNMENT);
		progressPanel.add(infoLabel, BorderLayout.EAST);

		// Fixed 610x430 picture window at (80, 20) on the desk until the first command.
		win = new JInternalFrame();
		win.getContentPane().add(new JLabel(loadImageIcon("pics/titel1.gif")));
		win.setSize(610, 430);
		win.setLocation(80, 20);
		win.setVisible(true);
		desk.add(win);

		/*
		 * Wenn PBEdutool als Applet laeuft, werden Menues deaktiviert, die
		 * keinen Sinn machen.
		 */
		if (isApplet)
			deaktivieren();
	}

	/**
	 * Called by init only when isApplet is true; main clears that flag first, so stand-alone runs
	 * keep print, save, open, save-as and exit. New stays usable in both modes.
	 */
	public void deaktivieren() {
		itemPrint.setEnabled(false);
		itemSave.setEnabled(false);
		itemOpen.setEnabled(false);
		itemSaveAs.setEnabled(false);
		itemExit.setEnabled(false);
		buttonOpen.setEnabled(false);
		buttonSave.setEnabled(false);
		buttonPrint.setEnabled(false);
	}

	/**
	 * Der Actionlistener, dem die moeglichen Menues zugeordnet werden.
	 *
	 * @param evt
	 *                Ereignis, das in Edutool behandelt werden soll.
	 */
	public void actionPerformed(ActionEvent evt) {

		JFileChooser chooser;
		File f;
		PBFileIO file;
		double[][][] line = null;
		Image image;
		// text1 starts as the too-many-windows warning; branches overwrite it with their own
		// messages, and the branches that find no free room show it unchanged.
		String text1 = "Zu viele Fenster geöffnet! Schließen Sie zunächst\n";
		text1 += "wieder ein Fenster, bevor Sie ein weiteres öffnen!";
		String text2;

		// Only the first command finds the title picture visible; after dispose the check is
		// false.
		if ((win != null) && (win.isVisible()))
			win.dispose();
		String command = evt.getActionCommand();
		// The cursor and status bar are reset at the end of this method. Branches that return
		// early reset the cursor themselves.
		frame.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		// new: ch.newObject is called only while fewer than maxFenster windows are open, otherwise
		// the warning in text1 is shown.
		if (command.equals("new")) {
			if (anzahlFenster < maxFenster)
				ch.newObject();
			else {
				JOptionPane.showMessageDialog(desk, text1, "Warning",
						JOptionPane.WARNING_MESSAGE);

			}
		} else if (command.equals("open")) {
			if (anzahlFenster < maxFenster) {
				/*
				 * Es wird soweit vorgegriffen, damit in dem speziellen
				 * Fensterarray der korrekte Integerschluessel abgelegt wird.
				 */
				int anzF = 0;
				// Picks the lowest free slot before the dialog opens, so all data below is stored
				// under the index the new window will take; with slots 0 and 1 taken and 2 free,
				// anzF is 2.
				for (int i = 0; i < maxFenster; i++)
					if (frameFree[i]) {
						anzF = i;
						break;
					}
				chooser = new JFileChooser();
				if (chooser.showOpenDialog(desk) == JFileChooser.APPROVE_OPTION) {
					file = new PBFileIO();
					f = chooser.getSelectedFile();
					if ((f != null) && f.exists()) {
						String fileName = f.getPath();
						// The extension picks the loader: .dat gives line data shown by a
						// PBconsLines view typed '2dlinien', .form gives a field shown by a
						// PBDistribution typed '3dfeldx', and any other name is read as a picture
						// typed 'Image'.
						if (fileName.endsWith(".dat")) {
							line = file.ladenXvgr(fileName);
							if (line != null) {
								// The view is stored in ch.cl, placed in slot anzF by newWindow,
								// then the slot's type, resolution and line data are recorded,
								// which later save, scale, undo and print commands look up by
								// type.
								ch.cl[anzF] = new PBconsLines();
								ch.newWindow(ch.cl[anzF], anzF, 200, 200);
								fenster[anzF].setTitle(fileName);
								ch.feldTyp[anzF] = "2dlinien";
								ch.feldResol[anzF] = file.Resolution;
								ch.line2dArray[anzF] = new lineArray(line);
								ch.cl[anzF].screen.plot(line, file.Resolution,
										file.lineAnzahl);
								text1 = "Datei erfolgreich geladen.";
							} else
								text1 = "Datei konnte nicht geladen werden.";

						} else if (fileName.endsWith(".form")) {
							float[][][] feld = file.ladenHighend(fileName);
							if (feld != null) {
								// Opened fields start in the x arrangement ('3dfeldx'), the state
								// verteilungWechseln expects to find in the type's last letter.
								ch.dis[anzF] = new PBDistribution();
								ch.newWindow(ch.dis[anzF], anzF, 200, 200);
								fenster[anzF].setTitle(fileName);
								ch.feldTyp[anzF] = "3dfeldx";
								ch.feldResol[anzF] = file.Resolution;
								ch.feld3dArray[anzF] = new feld3d(feld);
								ch.dis[anzF].screen.plot(feld, file.Resolution);
								text1 = "Datei erfolgreich geladen.";
							} else
								text1 = "Datei konnte nicht geladen werden.";
						} else {
							image = file.ladenDatei(fileName);
							if (image != null) {
								// Picture slots also get a PBDistribution, though their window
								// shows only a JLabel of the image and later commands use
								// ch.images.
								ch.dis[anzF] = new PBDistribution();
								ch.images[anzF] = image;
								ch
										.newWindow(new JLabel(new ImageIcon(
												image)), anzF, 200, 200);
								ch.feldTyp[anzF] = "Image";
								fenster[anzF].setTitle(fileName);
								text1 = "Datei erfolgreich geladen.";
							} else
								text1 = "Datei konnte nicht geladen werden.";
						}
					} else
						text1 = "Datei ist nicht vorhanden,\n oder lässt sich nicht öffnen.";

					// Shown for every outcome of an approved dialog, success included, under the
					// title 'Warning'; cancelling the chooser shows nothing.
					JOptionPane.showMessageDialog(desk, text1, "Warning",
							JOptionPane.WARNING_MESSAGE);

				}
			} else
				JOptionPane.showMessageDialog(desk, text1, "Warning",
						JOptionPane.WARNING_MESSAGE);
		} else if (command.equals("save")) {
			// save: a slot with a recorded path is written straight back; otherwise a chooser asks
			// for a target, with an overwrite prompt, as in saveAs.
			int selection = choiceFrame();
			if (selection != -1) {
				file = new PBFileIO();
				if (fileName[selection] != null) {
					// The type prefix picks what is written: field data plus the distribution
					// picture for 2dfeld and 3dfeld, lines with the count from the cl screen for
					// 2dlinien, the picture alone for Image, and for any other type the lines with
					// the count from the pl screen.
					if ((ch.feldTyp[selection].startsWith("2dfeld")) || (ch.feldTyp[selection].startsWith("3dfeld"))) {
						text1 = file.speichern(fileName[selection],
								ch.feld3dArray[selection].feld,
								ch.feldResol[selection],
								ch.dis[selection].screen.getImage());

					} else if (ch.feldTyp[selection]
							.startsWith("2dlinien")) {
						text1 = file.speichern(fileName[selection],
								ch.line2dArray[selection].lines,
								ch.feldResol[selection],
								ch.cl[selection].screen.anzahl,
								ch.cl[selection].screen.getImage());
					} else if (ch.feldTyp[selection]
							.startsWith("Image")) {
						// Image slots carry no numeric data, so a fresh 2x2x2 array with
						// resolution and count 1 goes along with the picture.
						text1 = file.speichern(fileName[selection],
								new double[2][2][2], 1, 1,
								ch.images[selection]);
					} else {
						text1 = file.speichern(fileName[selection],
								ch.line2dArray[selection].lines,
								ch.feldResol[selection],
								ch.pl[selection].screen.anzahl,
								ch.pl[selection].screen.getImage());
					}
				} else {
					chooser = new JFileChooser();
					if (chooser.showSaveDialog(desk) == JFileChooser.APPROVE_OPTION) {
						f = chooser.getSelectedFile();
						// Only "Yes" overwrites; "No" or closing the confirm dialog cancels.
						if ((f != null)
								&& (f.exists())
								&& (JOptionPane.showConfirmDialog(desk, "Die Datei "
										+ f.getPath()
										+ " existiert bereits.\n Soll sie \u00fcberschrieben werden?",
										"Achtung", JOptionPane.YES_NO_OPTION,
										JOptionPane.WARNING_MESSAGE) != JOptionPane.YES_OPTION)) {
							frame.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
							return;
						}
						if ((ch.feldTyp[selection].startsWith("2dfeld")) || (ch.feldTyp[selection].startsWith("3dfeld"))) {
							text1 = file.speichern(f.getPath(),
									ch.feld3dArray[selection].feld,
									ch.feldResol[selection],
									ch.dis[selection].screen.getImage());

						} else if (ch.feldTyp[selection]
								.startsWith("2dlinien")) {
							text1 = file.speichern(f.getPath(),
									ch.line2dArray[selection].lines,
									ch.feldResol[selection],
									ch.cl[selection].screen.anzahl,
									ch.cl[selection].screen.getImage());
						} else if (ch.feldTyp[selection]
								.startsWith("Image")) {
							text1 = file.speichern(f.getPath(),
									new double[2][2][2], 1, 1,
									ch.images[selection]);
						} else {
							text1 = file.speichern(f.getPath(),
									ch.line2dArray[selection].lines,
									ch.feldResol[selection],
									ch.pl[selection].screen.anzahl,
									ch.pl[selection].screen.getImage());
						}
						// Success is detected by exact match with the message text speichern
						// returns; only then are the path and window title recorded, so a changed
						// message text in PBFileIO would stop that.
						if (text1
								.equals("Objekt wurde erfolgreich gespeichert.")) {
							fileName[selection] = f.getPath();
							fenster[selection].setTitle(f.getPath());
						}
					}
				}
				JOptionPane.showMessageDialog(frame, text1, "Message",
						JOptionPane.PLAIN_MESSAGE);
			} else {
				text1 = "Zum Speichern muß ein Objekt ausgewählt sein.";
				JOptionPane.showMessageDialog(frame, text1, "Warning",
						JOptionPane.WARNING_MESSAGE);
			}
		} else if (command.equals("saveAs")) {
			// saveAs always asks for a target even when a path is recorded; unlike save it shows
			// the result before recording the new path.
			int selection = choiceFrame();
			if (selection != -1) {
				file = new PBFileIO();
				chooser = new JFileChooser();
				if (chooser.showSaveDialog(desk) == JFileChooser.APPROVE_OPTION) {
					f = chooser.getSelectedFile();
					if ((f != null)
							&& (f.exists())
							&& (JOptionPane.showConfirmDialog(desk, "Die Datei "
									+ f.getPath()
									+ " existiert bereits.\n Soll sie \u00fcberschrieben werden?",
									"Achtung", JOptionPane.YES_NO_OPTION,
									JOptionPane.WARNING_MESSAGE) != JOptionPane.YES_OPTION)) {
						frame.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
						return;
					}
					if ((ch.feldTyp[selection].startsWith("2dfeld")) || (ch.feldTyp[selection].startsWith("3dfeld"))) {
						text1 = file.speichern(f.getPath(),
								ch.feld3dArray[selection].feld,
								ch.feldResol[selection],
								ch.dis[selection].screen.getImage());
					} else if (ch.feldTyp[selection]
							.startsWith("2dlinien")) {
						text1 = file.speichern(f.getPath(),
								ch.line2dArray[selection].lines,
								ch.feldResol[selection],
								ch.cl[selection].screen.anzahl,
								ch.cl[selection].screen.getImage());
					} else if (ch.feldTyp[selection].startsWith("Image")) {
						text1 = file.speichern(f.getPath(), new double[2][2][2],
								1, 1, ch.images[selection]);
					} else {
						text1 = file.speichern(f.getPath(),
								ch.line2dArray[selection].lines,
								ch.feldResol[selection],
								ch.pl[selection].screen.anzahl,
								ch.pl[selection].screen.getImage());
					}
					JOptionPane.showMessageDialog(desk, text1, "Message",
							JOptionPane.PLAIN_MESSAGE);
					if (text1.equals("Objekt wurde erfolgreich gespeichert.")) {
						fileName[selection] = f.getPath();
						fenster[selection].setTitle(f.getPath());
					}
				}
			} else {
				text1 = "Zum Speichern muß ein Objekt ausgewählt sein.";
				JOptionPane.showMessageDialog(desk, text1, "Warning",
						JOptionPane.WARNING_MESSAGE);
			}
		} else if (command.equals("print")) {
			// print: takes the current picture of the selected slot's view, or the stored picture
			// for Image slots, and hands it to PBPrintImage.
			int selection = choiceFrame();
			if (selection != -1) {
				if ((ch.feldTyp[selection].startsWith("2dfeld")) || (ch.feldTyp[selection].startsWith("3dfeld"))) {
					image = ch.dis[selection].screen.getImage();
				} else if (ch.feldTyp[selection]
						.startsWith("2dlinien")) {
					image = ch.cl[selection].screen.getImage();
				} else if (ch.feldTyp[selection].startsWith("Image")) {
					 image = ch.images[selection];
				} else {
					image = ch.pl[selection].screen.getImage();
				}
				PBPrintImage pi = new PBPrintImage(image);
				pi.printOut();
			} else {
				text1 = "Zum Drucken muß ein Objekt ausgewählt sein.";
				JOptionPane.showMessageDialog(desk, text1, "Warning",
						JOptionPane.WARNING_MESSAGE);
			}
		} else if (command.equals("cut")) {
			int selection = choiceFrame();
			if (selection != -1) {
				// The prompt names the window by its title, which is the file path for objects
				// that were opened or saved.
				text2 = "Sie schließen das Objekt " + fenster[selection].getTitle();
				text1 = text2 + "\nNicht gespeicherte Änderungen gehen verloren!";
				if (JOptionPane.showConfirmDialog(desk, text1, "Achtung",
						JOptionPane.YES_NO_OPTION,
						JOptionPane.WARNING_MESSAGE) != JOptionPane.YES_OPTION) {
					frame.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
					return;
				}
				// Closing frees the slot in frameFree and fileName and lowers the count; the ch
				// arrays for that slot are not touched here and are overwritten when the slot is
				// reused.
				fenster[selection].dispose();
				frameFree[selection] = true;
				fileName[selection] = null;
				// The title is cleared because newScale and choiceSuperpos list windows by title.
				fenster[selection].setTitle("");
				anzahlFenster--;
			} else {
				text1 = "Zum Löschen muß ein Objekt ausgewählt sein.";
				JOptionPane.showMessageDialog(frame, text1, "Warning",
						JOptionPane.WARNING_MESSAGE);
			}
		} else if (command.equals("cutAll")) {
			if (anzahlFenster > 0) {
				text1 = "Sind sie sicher, dass alle Fenster\ngeschlossen werden sollen?";
				if (JOptionPane.showConfirmDialog(desk, text1, "Achtung",
						JOptionPane.YES_NO_OPTION,
						JOptionPane.WARNING_MESSAGE) != JOptionPane.YES_OPTION) {
					frame.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
					return;
				}
				// Closes every occupied slot after one confirmation; with slots 1 and 4 in use,
				// anzahlFenster goes from 2 to 0.
				for (int i = 0; i < maxFenster; i++) {
					if (!frameFree[i]) {
						fenster[i].dispose();
						frameFree[i] = true;
						fileName[i] = null;
						fenster[i].setTitle("");
						anzahlFenster--;
					}
				}
			}
		} else if (command.equals("his")) {
			int selection = choiceFrame();
			int id = 0;
			if (selection != -1) {
				// Histogram equalisation replaces the shown layer inside the stored field, so the
				// slot's data itself changes and a later save writes the equalised values. A
				// 2dfeld has its shown layer from gezeigteSchicht equalised and plotted alone.
				if (ch.feldTyp[selection].startsWith("2dfeld")) {
					id = gezeigteSchicht(selection);
					int resol = ch.feldResol[selection];
					float[][][] feld = ch.feld3dArray[selection].feld;
					PBColor color = new PBColor();
					feld[id] = color.histogramm(feld[id], resol);
					ch.dis[selection].screen.plot(feld[id], resol);

				} else if (ch.feldTyp[selection].startsWith("3dfeld")) {
					// For a 3dfeld layer 2 is equalised and the whole field is replotted.
					int resol = ch.feldResol[selection];
					float[][][] feld = ch.feld3dArray[selection].feld;
					PBColor color = new PBColor();
					feld[2] = color.histogramm(feld[2], resol);
					ch.dis[selection].screen.plot(feld, resol);
				} else {
					// Line, profile and picture slots get this message instead.
					text1 = "Eine Histogrammeinebnung ist nur\n"+
						"bei Feldern möglich.";
					JOptionPane.showMessageDialog(frame, text1, "Warning",
							JOptionPane.WARNING_MESSAGE);
				}
			} else {
				text1 = "Es muß zuvor ein Objekt ausgewählt sein.";
				JOptionPane.showMessageDialog(frame, text1, "Warning",
						JOptionPane.WARNING_MESSAGE);
			}
		} else if (command.endsWith("Verteilung")) {
			// Routed here by the 'Verteilung' suffix; the menu offers S-, T-, X- and Y- variants.
			verteilungWechseln(command);
		} else if (command.startsWith("iso")) {
			int selection = choiceFrame();
			int id = 0;
			// Isoline count from the last two characters: 'iso08' gives 8, 'iso64' gives 64.
			int isoLines = Integer.valueOf(command.substring(
					command.length() - 2, command.length())).intValue();
			if (selection != -1) {
				if (ch.feldTyp[selection].startsWith("2dfeld")) {
					id = gezeigteSchicht(selection);
					int resol = ch.feldResol[selection];

					float[][][] feld = ch.feld3dArray[selection].feld;
					// The isoline flag and count are stored on the screen before plotting, and the
					// scale, when shown, gets the same count plus the min and max of the shown
					// layer in modus 0; fringe later rebuilds the view with isoTachen off.
					ch.dis[selection].screen.isoTachen = true;
					ch.dis[selection].screen.isoLinien = isoLines;
					ch.dis[selection].screen.plot(feld[id], resol);
					if (ch.dis[selection].showScala) {
						ch.dis[selection].scala.maxValue = ch.dis[selection].max(ch.feld3dArray[selection].feld[id], ch.feldResol[selection]);
						ch.dis[selection].scala.minValue = ch.dis[selection].min(ch.feld3dArray[selection].feld[id], ch.feldResol[selection]);
						ch.dis[selection].scala.modus = 0;
						ch.dis[selection].scala.isoLinien = isoLines;
						ch.dis[selection].scala.isoTachen = true;
						ch.dis[selection].scala.plot(ch.dis[selection].height, ch.dis[selection].min, ch.dis[selection].max);
					}
				} else if (ch.feldTyp[selection].startsWith("3dfeld")) {
					int resol = ch.feldResol[selection];
					float[][][] feld = ch.feld3dArray[selection].feld;
					// A 3dfeld is plotted whole and its scale is taken from layer 2.
					ch.dis[selection].screen.isoTachen = true;
					ch.dis[selection].screen.isoLinien = isoLines;
					ch.dis[selection].screen.plot(feld, resol);
					if (ch.dis[selection].showScala) {
						ch.dis[selection].scala.maxValue = ch.dis[selection].max(ch.feld3dArray[selection].feld[2], ch.feldResol[selection]);
						ch.dis[selection].scala.minValue = ch.dis[selection].min(ch.feld3dArray[selection].feld[2], ch.feldResol[selection]);
						ch.dis[selection].scala.modus = 0;
						ch.dis[selection].scala.isoLinien = isoLines;
						ch.dis[selection].scala.isoTachen = true;
						ch.dis[selection].scala.plot(ch.dis[selection].height, ch.dis[selection].min, ch.dis[selection].max);
					}
				}
			} else {
				text1 = "Es muß zuvor ein Objekt ausgewählt sein.";
				JOptionPane.showMessageDialog(frame, text1, "Warning",
						JOptionPane.WARNING_MESSAGE);
			}
		} else if (command.equals("add")) {
			// add: superposition needs room for a result window, so with all eight windows open
			// the too-many-windows warning in text1 is shown.
			if (anzahlFenster < maxFenster) {
				float[] wert = choiceSuperpos();
				int feld1 = (int) wert[0];
				int feld2 = (int) wert[1];
				// Superposition runs only when both indices are valid. choiceSuperpos returns -1
				// for both when fewer than two fields are open or the dialog is cancelled.
				if ((feld1 > -1) && (feld2 > -1)) {
			// ch.superpos receives the two slot indices and their weights; the same field may be
			// picked in both boxes.
			ch.superpos(feld1, feld2, wert[2], wert[3]);
				}
			} else if (anzahlFenster < 1) {
					text1 = "Es sind keine Objekte vorhanden.";
					JOptionPane.showMessageDialog(frame, text1, "Warning",
							JOptionPane.WARNING_MESSAGE);
				} else
					JOptionPane.showMessageDialog(frame, text1, "Warning",
							JOptionPane.WARNING_MESSAGE);
		} else if (command.equals("switchMenu")) {
			// Copies the menu choice to the matching toggle; setSelected on a grouped toggle
			// deselects the others and fires no action event, so this does not loop back into
			// switchRadio.
			if (itemView.isSelected())
				buttonView.setSelected(true);
			else if (itemZoom.isSelected())
				buttonZoom.setSelected(true);
			else
				buttonPull.setSelected(true);
			changeMode();

		} else if (command.equals("switchRadio")) {
			// Mirror image of switchMenu: the toolbar choice is copied to the menu, then applied.
			if (buttonView.isSelected())
				itemView.setSelected(true);
			else if (buttonZoom.isSelected())
				itemZoom.setSelected(true);
			else
				itemPull.setSelected(true);
			changeMode();
		} else if (command.equals("skal")) {
			// skal: newScale returns slot, width and height; the scale column stays as it is for
			// field windows and is dropped for every other type.
			int[] scale = newScale();
			int sel = scale[0];
			if (sel != -1) {
				boolean showScala;
				if ((ch.feldTyp[sel].startsWith("2dfeld")) || (ch.feldTyp[sel].startsWith("3dfeld"))) {
						showScala = ch.dis[sel].showScala;
				} else
						showScala = false;
					repaintWindow(scale,showScala);
		}

		} else if (command.equals("scala")) {
			// scala: rebuilds the window at its current size with the scale column toggled. Width
			// and height come from the view's own fields, which exclude the column, so
			// repaintWindow does not add scalWidth twice.
			int sel = choiceFrame();
			if (sel != -1) {
				boolean showScala;
				if ((ch.feldTyp[sel].startsWith("2dfeld")) || (ch.feldTyp[sel].startsWith("3dfeld"))) {
					int[] scale = new int[3];
					scale[2] = ch.dis[sel].height;
					scale[1] = ch.dis[sel].width;
					scale[0] = sel;
					if (ch.dis[sel].showScala)
						showScala = false;
					else
						showScala = true;
					repaintWindow(scale,showScala);
				} else if (ch.feldTyp[sel].startsWith("2dlinie")) {
					int[] scale = new int[3];
					scale[2] = ch.cl[sel].height;
					scale[1] = ch.cl[sel].width;
					scale[0] = sel;
					if (ch.cl[sel].showScala)
						showScala = false;
					else
						showScala = true;
					repaintWindow(scale,showScala);
				}
				else if (ch.feldTyp[sel].startsWith("linie")) {
					int[] scale = new int[3];
					scale[2] = ch.pl[sel].height;
					scale[1] = ch.pl[sel].width;
					scale[0] = sel;
					if (ch.pl[sel].showScala)
						showScala = false;
					else
						showScala = true;
					repaintWindow(scale,showScala);
				}
			} else {
				text1 = "Es muß zuvor ein Objekt ausgewählt sein.";
				JOptionPane.showMessageDialog(frame, text1, "Warning",
						JOptionPane.WARNING_MESSAGE);
			}
		} else if (command.equals("undo")) {
			// undo is passed to the screen of field and line-collection views; picture and pl
			// slots do nothing.
			int sel = choiceFrame();
			if (sel != -1) {
				if ((ch.feldTyp[sel].startsWith("2dfeld")) || (ch.feldTyp[sel].startsWith("3dfeld"))) {
						ch.dis[sel].screen.undo();
				}
				else if (ch.feldTyp[sel].startsWith("2dlinie")) {
						ch.cl[sel].screen.undo();
				}
			} else {
				text1 = "Es muß zuvor ein Objekt ausgewählt sein.";
				JOptionPane.showMessageDialog(frame, text1, "Warning",
						JOptionPane.WARNING_MESSAGE);
			}
		} else if (command.equals("fringe")) {
			// fringe: rebuilds a field view at its current size and zoom with isolines switched
			// off. The local win hides the title-picture field of the same name.
			int scaleWidth = 0;
			int oldWidth, oldHeight;
			int p1x, p2x, p1y, p2y;
			boolean showScala;
			int win = choiceFrame();
			if (win!= -1) {
				if ((ch.feldTyp[win].startsWith("2dfeld")) ||
							(ch.feldTyp[win].startsWith("3dfeld"))) {
					int id = gezeigteSchicht(win);
					// Count and window are released first; newWindow below then places the rebuilt
					// view in the same slot.
					anzahlFenster--;
					fenster[win].dispose();
					p1x = ch.dis[win].screen.p1x;
					p2x = ch.dis[win].screen.p2x;
					p1y = ch.dis[win].screen.p1y;
					p2y = ch.dis[win].screen.p2y;
					oldWidth = ch.dis[win].screen.width;
					oldHeight = ch.dis[win].screen.height;
					showScala = ch.dis[win].showScala;
					// The new view has the old size; the zoom corners p1x to p2y saved above are
					// copied back after newWindow, so the visible region stays the same.
					ch.dis[win] = new PBDistribution(oldWidth, oldHeight);
					if (showScala) {
						ch.dis[win].showScala();
						ch.dis[win].scala.maxValue = ch.dis[win].max(ch.feld3dArray[win].feld[id], ch.feldResol[win]);
						ch.dis[win].scala.minValue = ch.dis[win].min(ch.feld3dArray[win].feld[id], ch.feldResol[win]);
						ch.dis[win].scala.modus = 0;
						scaleWidth = ch.dis[win].scalWidth;
					}
					ch.dis[win].showScala = showScala; // Objekt-- und fensterbezogen
					// The internal window is widened by scalWidth when the scale is on, while the
					// view's width and height fields keep the plot size alone.
					ch.newWindow(ch.dis[win],win, oldWidth+scaleWidth,oldHeight);
					ch.dis[win].height = oldHeight;
					ch.dis[win].width = oldWidth;
					ch.dis[win].screen.p1x = p1x;
					ch.dis[win].screen.p2x = p2x;
					ch.dis[win].screen.p1y = p1y;
					ch.dis[win].screen.p2y = p2y;
					// Clearing isoTachen before plotting is what turns the isolines off.
					ch.dis[win].screen.isoTachen = false;
					if (ch.feldTyp[win].startsWith("2dfeld")) {
						ch.dis[win].screen.plot(ch.feld3dArray[win].feld[id], ch.feldResol[win]);
					} else {
						ch.dis[win].screen.plot(ch.feld3dArray[win].feld, ch.feldResol[win]);
					}
					if (showScala)
						ch.dis[win].scala.plot(ch.dis[win].height, ch.dis[win].min, ch.dis[win].max);
				}
			} else {
				text1 = "Es muß zuvor ein Objekt ausgewählt sein.";
				JOptionPane.showMessageDialog(frame, text1, "Warning",
						JOptionPane.WARNING_MESSAGE);
			}
		} else if (command.equals("exit")) {
			// exit asks only when objects are open; with none it ends at once.
			if (anzahlFenster>0){
				text1 = "Sie verlassen jetzt das Programm."+
						"\n Nicht gespeicherte Daten gehen verloren!";
				if (JOptionPane.showConfirmDialog(desk,text1, "Achtung",
						JOptionPane.YES_NO_OPTION,
						JOptionPane.WARNING_MESSAGE) != JOptionPane.YES_OPTION) {
					frame.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
					return;
				}
				System.exit(0);
			} else
				System.exit(0);
		} else if (command.equals("fullscreen")) {
			 frame.setSize(1200, 1024);
		} else if (command.equals("normalSize")) {
			frame.setSize(800, 600);
			} else if (command.equals("iconify")) {
		// Minimises the main frame unless it already is.
		if (frame.getState()!=Frame.ICONIFIED) frame.setState(Frame.ICONIFIED);
		} else if (command.equals("help")) {
			showHelp("hilfe/index.html");
		} else if (command.equals("search")) {
			if (isApplet)
				engine = new PBSearchEngine("index.html", getDocumentBase());
			else
				engine = new PBSearchEngine("index.html", null);
			// The engine gets this object as edu; its search component fills a small window at the
			// top-left corner.
			engine.edu = this;
			sframe = new JFrame("Suchfenster");
			sframe.getContentPane().add(engine.search);
			sframe.setSize(300, 120);
			sframe.setLocation(0, 0);
			sframe.setVisible(true);
		} else if (command.equals("about")) {
			String filename = "hilfe/info.html";
			PBHtmlPanel info;
			if (isApplet)
				info = new PBHtmlPanel(filename, getDocumentBase());
			else
				info = new PBHtmlPanel(filename, null);
			JFrame iframe = new JFrame("Infofenster: ");
			iframe.getContentPane().add(info);
			iframe.setSize(600, 480);
			iframe.setLocation(150, 150);
			iframe.setVisible(true);
		} else if (command.equals("copyright")) {
			String filename = "hilfe/copy.html";
			PBHtmlPanel copy;
			if (isApplet)
				copy = new PBHtmlPanel(filename, getDocumentBase());
			else
				copy = new PBHtmlPanel(filename, null);
			JFrame cframe = new JFrame("Copyright: ");
			cframe.getContentPane().add(copy);
			cframe.setSize(600, 480);
			cframe.setLocation(150, 150);
			cframe.setVisible(true);
		}

		// Common tail for all branches that do not return early: default cursor, progress bar at 0
		// and the ready text.
		frame.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
		progressBar.setValue(0);
		progressLabel.setText(" Status: Bereit.");
	}
	/**
	 * Opens a new 800x600 help window on the given page and replaces the hframe and hilfe
	 * references; earlier help windows stay open.
	 */
	public void showHelp(String filename) {
		if (isApplet)
			hilfe = new PBHtmlPanel(filename, getDocumentBase());
		else
			hilfe = new PBHtmlPanel(filename, null);
		hframe = new JFrame("Hilfefenster: ");
		hframe.getContentPane().add(hilfe);
		hframe.setSize(800, 600);
		hframe.setLocation(50, 50);
		hframe.setVisible(true);

	}
	/**
	 * Diese Methode steuert die Statusanzeige.
	 *
	 * @param val
	 *                Der neue Wert, auf den der JProgressBar gesetzt wird.
	 * @return immer true.
	 */
	public static boolean progress(int val) {
		// progressBar is null until init has run, so callers need init first.
		progressBar.setValue(val);
		return true;
	}
	/** Hauptmethode. Notwendig, damit Edutool als eigenstaendiges Programm startet. */
	public static void main(String args[]) {
		// Clears isApplet before init, so deaktivieren is skipped and the HTML panels get a null
		// base; init builds and shows its own frame, so no applet container is needed.
		PBEdutool edu = new PBEdutool();
		edu.isApplet = false;
		edu.init();

	}
	/**
	 * Diese Methode prueft, welches Fenster das aktuelle ist
	 *
	 * @return Den Index des zutreffenden Fensters, -1 falls es kein Fenster gibt.
	 */
	public int choiceFrame() {
		// Scans every slot and skips free ones before asking isSelected; a later selected slot
		// overrides an earlier one, so the highest index wins. With no window selected the result
		// stays -1, which callers treat as nothing chosen.
		int id = -1;
		for (int i = 0; i < fenster.length; i++) {
			if ((!frameFree[i]) && (fenster[i].isSelected())) {
				id = i;
			}
		}
		return id;
	}
	/**
	 * The layer a field window shows: 3 for the y and t distributions of a 2dfeld, 2 otherwise.
	 */
	int gezeigteSchicht(int slot) {
		String typ = ch.feldTyp[slot];
		// Only 2dfeld types are checked for the suffix: '2dfeldt' gives 3, '2dfelds' gives 2 and
		// '3dfeldy' gives 2.
		return (typ.startsWith("2dfeld") && (typ.endsWith("y") || typ.endsWith("t"))) ? 3 : 2;
	}
	/**
	 * Diese Methode zeigt einen Dialog zur Auswahl eines vorhandenen Fensters
	 * und seiner neuen Groesse.
	 *
	 * @return Index des ausgewählten Fensters, neue Breite und neue Hoehe
	 *         (jeweils -1, falls nichts ausgewaehlt wurde).
	 */
	public int[] newScale() {
		// wahl starts at -2 and count at -1; count reaches k at the k-th occupied slot counted
		// from 0, which maps the chosen list index back to a slot.
		int wahl = -2, count = -1;
		int[] value = new int[3];
		value[0] = -1;
		value[1] = -1;
		value[2] = -1;
		Vector l = new Vector();
		for (int i = 0; i < fenster.length; i++) {
			if (!frameFree[i]) {
				l.addElement(fenster[i].getTitle());
			}
		}
		if (l.size() > 0) {
			JList list = new JList(l);
			// The selected slot is preselected at its place in the list.
			int platz = -1, gewaehlt = choiceFrame();
			// With slots 0 and 2 occupied and slot 2 selected, platz goes from -1 to 0 to 1 and
			// the second entry is preselected; with nothing selected the loop is skipped and no
			// entry is preselected.
			for (int i = 0; i <= gewaehlt; i++)
				if (!frameFree[i])
					platz++;
			list.setSelectedIndex(platz);
			list.setSelectionMode(DefaultListSelectionModel.SINGLE_SELECTION);
			JScrollPane scroll = new JScrollPane(list);

			JPanel input = new JPanel(new GridLayout(1, 3));
			JLabel lab = new JLabel("(h/b):", JLabel.RIGHT);
			input.add(lab);
			JTextField height;
			// The first field is the height and the second the width, as the '(h/b)' label says;
			// both start at 200 and are parsed as integers, so non-numeric text throws
			// NumberFormatException.
			input.add(height = new JTextField("200", 3));
			JTextField width;
			input.add(width = new JTextField("200", 3));
			height.setHorizontalAlignment(JTextField.RIGHT);
			width.setHorizontalAlignment(JTextField.RIGHT);

			JPanel pane = new JPanel(new BorderLayout());
			pane.add(scroll, BorderLayout.CENTER);
			pane.add(input, BorderLayout.SOUTH);
			// Cancel or closing the dialog returns all -1; OK without a list entry returns width
			// and height but slot -1, which the skal branch ignores.
			if (JOptionPane.showOptionDialog(frame, pane,
					"Fenster auswaehlen",
				JOptionPane.OK_CANCEL_OPTION, JOptionPane.PLAIN_MESSAGE,
				null, null, null) == JOptionPane.OK_OPTION) {
				wahl = list.getSelectedIndex();
				value[1] = Integer.valueOf(width.getText()).intValue();
				value[2] = Integer.valueOf(height.getText()).intValue();
				// With slots 1 and 3 occupied and list index 1 chosen, slot 1 makes count 0 and
				// slot 3 makes count 1, so value[0] becomes 3.
				for (int i = 0; i < fenster.length; i++) {
					if (!frameFree[i]) {
						count++;
					}
					if (!frameFree[i] && count == wahl) {
						value[0] = i;
						return value;
					}
				}
				return value;
			} else {
				return value;
			}
		} else {
			return value;
		}
	}
	/**
	 * Diese Methode zeigt einen Dialog zur Auswahl zweier Felder und ihrer
	 * Gewichte fuer die Superposition.
	 *
	 * @return Indexnummern der beiden ausgewählten Felder und ihre Gewichte.
	 */
	public float[] choiceSuperpos() {
		// Only "2dfeld" and "3dfeld" windows are offered, and at least two are needed; otherwise
		// both indices come back as -1. The result is [slot1, slot2, weight1, weight2]. If the
		// dialog is cancelled both indices stay -1.
		int[] wahl = new int[2];
		float[] wert = new float[4];
		wert[0] = -1;
		wert[1] = -1;
		Vector l = new Vector();
		String typ;
		int count = -1;
		// The type is read before frameFree is tested, so ch.feldTyp needs a non-null string for
		// every slot, free ones included.
		for (int i = 0; i < fenster.length; i++) {
			typ = ch.feldTyp[i];
			if (!frameFree[i] && (typ.startsWith("3dfeld") || typ.startsWith("2dfeld"))) {
				l.addElement(fenster[i].getTitle());
			}
		}
		if (l.size() > 1) {
			JComboBox box1 = new JComboBox(l);
			JComboBox box2 = new JComboBox(l);
			JTextField heft1 = new JTextField("1.0", 6);
			JTextField heft2 = new JTextField("1.0", 6);
			JLabel lab1 = new JLabel("Feld:");
			JLabel lab2 = new JLabel("Gewicht:");
			JPanel pane = new JPanel(new GridLayout(3, 2));
			pane.add(lab1);
			pane.add(lab2);
			pane.add(box1);
			pane.add(heft1);
			pane.add(box2);
			pane.add(heft2);
			// Different defaults let OK without changes superpose the first two listed fields,
			// each weighted 1.0.
			box1.setSelectedIndex(0);
			box2.setSelectedIndex(1);
			if (JOptionPane.showOptionDialog(frame, pane,
					"Fenster auswaehlen",
				JOptionPane.OK_CANCEL_OPTION, JOptionPane.PLAIN_MESSAGE,
				null, null, null) == JOptionPane.OK_OPTION) {
				wahl[0] = box1.getSelectedIndex();
				wahl[1] = box2.getSelectedIndex();
				// Weights parse as floats, so '0.5' works and non-numeric text throws
				// NumberFormatException.
				wert[2] = Float.valueOf(heft1.getText()).floatValue();
				wert[3] = Float.valueOf(heft2.getText()).floatValue();
				// Combo indices map back to slots by counting eligible windows: with fields in
				// slots 0, 2 and 5 and choices 2 and 0, count reaches 0 at slot 0 and 2 at slot 5,
				// giving wert[0] = 5 and wert[1] = 0.
				for (int i = 0; i < fenster.length; i++) {
					typ = ch.feldTyp[i];
					if (!frameFree[i] && (typ.startsWith("3dfeld") || typ.startsWith("2dfeld"))) {
						count++;
						if (count == wahl[0]) {
							wert[0] = i;
						}
						if (count == wahl[1]) {
							wert[1] = i;
						}
					}
				}
			}
		}
		return wert;
	}
	/**
	 * Diese Methode tauscht Dekartsche Koordinaten mit Natuerlichen Koordinaten
	 *
	 * @param feld     Feld mit y-g bzw. x-h Daten.
	 * @param komplett true: beide Paare tauschen, false: nur Index 2 und 3 tauschen
	 * @return Das getauschte Datenfeld
	 */
	public float[][][] tauscheFelder(float[][][] feld, boolean komplett) {
	// Swaps layer references, not values, inside the array passed in and returns that same array,
	// so the caller's stored field is rearranged too. With layers [a,b,c,d] the full swap gives
	// [c,d,a,b] and the partial one [a,b,d,c]; repeating either call undoes it.
	if (komplett) {
		float[][] tausch;
		tausch = feld[0];
		feld[0] = feld[2];
		feld[2] = tausch;
		tausch = feld[1];
		feld[1] = feld[3];
		feld[3] = tausch;
	} else {
		float[][] tausch;
		tausch = feld[2];
		feld[2] = feld[3];
		feld[3] = tausch;
	}
		return feld;
	}
	/**
	 * Diese Methode wechselt die Verteilungen der Farben (physikalische
	 * <-> Zusatandsebene)
	 */
	public void verteilungWechseln(String command) {
		float[][][] feld;
		int selection = choiceFrame();
		boolean ganz = true;
		boolean teil = false;
		int id = 0;

		// Only field types are handled; with no selection or another type nothing changes and no
		// message is shown.
		if (selection != -1) {
			// For a 3dfeld the last letter of feldTyp records the current layer arrangement.
			// Taking [a,b,c,d] as x, y is [a,b,d,c], s is [c,d,a,b] and t is [c,d,b,a]; X- from t
			// undoes the partial swap to [c,d,a,b] and the full swap then gives [a,b,c,d].
			if (ch.feldTyp[selection].startsWith("3dfeld")) {
				int resol = ch.feldResol[selection];
				// feld refers to the stored array, so the swaps change ch.feld3dArray in place and
				// the scale code below, reading stored layer 2, sees the new order.
				feld = ch.feld3dArray[selection].feld;
				if (command.startsWith("S-")) {
					if ((ch.feldTyp[selection].endsWith("x")) ||
						(ch.feldTyp[selection].endsWith("y"))) {
						if (ch.feldTyp[selection].endsWith("y"))
							feld = tauscheFelder(feld, teil); // y-y
						feld = tauscheFelder(feld, ganz); // x-y oder y-x
					}
					else if ((ch.feldTyp[selection].endsWith("t"))) {
						feld = tauscheFelder(feld, teil); // y-y
					}
					// Asking for the arrangement already in place swaps nothing; the type is
					// rewritten and the field replotted anyway.
					ch.feldTyp[selection] = "3dfelds";
					ch.dis[selection].screen.plot(feld, resol);
				}
				if (command.startsWith("T-")) {
					if ((ch.feldTyp[selection].endsWith("x")) ||
						(ch.feldTyp[selection].endsWith("y"))) {
						if (ch.feldTyp[selection].endsWith("y"))
							feld = tauscheFelder(feld, teil); // y-y
						feld = tauscheFelder(feld, ganz); // x-y oder y-x
						feld = tauscheFelder(feld, teil); // y-y
					}
					else if ((ch.feldTyp[selection].endsWith("s"))) {
						feld = tauscheFelder(feld, teil); // y-y
					}
					ch.feldTyp[selection] = "3dfeldt";
					ch.dis[selection].screen.plot(feld, resol);
				}
				if (command.startsWith("X-")) {
					if ((ch.feldTyp[selection].endsWith("s")) ||
						(ch.feldTyp[selection].endsWith("t"))) {
						if (ch.feldTyp[selection].endsWith("t"))
							feld = tauscheFelder(feld, teil); // y-y
						feld = tauscheFelder(feld, ganz); // x-y oder y-x
					}
					else if ((ch.feldTyp[selection].endsWith("y")))
						feld = tauscheFelder(feld, teil); // y-y
					ch.feldTyp[selection] = "3dfeldx";
					ch.dis[selection].screen.plot(feld, resol);
				}
				if (command.startsWith("Y-")) {
					if ((ch.feldTyp[selection].endsWith("s")) ||
						(ch.feldTyp[selection].endsWith("t"))) {
						if (ch.feldTyp[selection].endsWith("t"))
							feld = tauscheFelder(feld, teil); // y-y
						feld = tauscheFelder(feld, ganz); // x-y oder y-x
						feld = tauscheFelder(feld, teil); // y-y
					}
					else if ((ch.feldTyp[selection].endsWith("x")))
						feld = tauscheFelder(feld, teil); // y-y
					ch.feldTyp[selection] = "3dfeldy";
					ch.dis[selection].screen.plot(feld, resol);
				}
				// Whichever of the four commands ran, a shown scale is rescaled to layer 2 and
				// takes the screen's current isoline flag.
				if (ch.dis[selection].showScala) {
					ch.dis[selection].scala.maxValue = ch.dis[selection].max(ch.feld3dArray[selection].feld[2], ch.feldResol[selection]);
					ch.dis[selection].scala.minValue = ch.dis[selection].min(ch.feld3dArray[selection].feld[2], ch.feldResol[selection]);
					ch.dis[selection].scala.modus = 0;
					ch.dis[selection].scala.isoTachen =
						ch.dis[selection].screen.isoTachen;
					ch.dis[selection].scala.plot(ch.dis[selection].height, ch.dis[selection].min, ch.dis[selection].max);
				}
			} else if (ch.feldTyp[selection].startsWith("2dfeld")) {
				int resol = ch.feldResol[selection];
				feld = ch.feld3dArray[selection].feld;
				if (command.startsWith("S-")) {
					if ((ch.feldTyp[selection].endsWith("x")) ||
						(ch.feldTyp[selection].endsWith("y")))
						feld = tauscheFelder(feld, ganz);
					id = 2;
					ch.feldTyp[selection] = "2dfelds";
					ch.dis[selection].screen.plot(feld[id], resol);
					if (ch.dis[selection].showScala) {
						ch.dis[selection].scala.maxValue = ch.dis[selection].max(ch.feld3dArray[selection].feld[2], ch.feldResol[selection]);
						ch.dis[selection].scala.minValue = ch.dis[selection].min(ch.feld3dArray[selection].feld[2], ch.feldResol[selection]);
						ch.dis[selection].scala.modus = 0;
						ch.dis[selection].scala.isoTachen =
							ch.dis[selection].screen.isoTachen;
						ch.dis[selection].scala
							.plot(ch.dis[selection].height, ch.dis[selection].min, ch.dis[selection].max);
					}
				}
				if (command.startsWith("T-")) {
					if ((ch.feldTyp[selection].endsWith("x")) ||
					 (ch.feldTyp[selection].endsWith("y")))
						feld = tauscheFelder(feld, ganz);
					id = 3;
					ch.feldTyp[selection] = "2dfeldt";
					ch.dis[selection].screen.plot(feld[id], resol);
					if (ch.dis[selection].showScala) {
						ch.dis[selection].scala.maxValue = ch.dis[selection].max(ch.feld3dArray[selection].feld[3], ch.feldResol[selection]);
						ch.dis[selection].scala.minValue = ch.dis[selection].min(ch.feld3dArray[selection].feld[3], ch.feldResol[selection]);
						ch.dis[selection].scala.modus = 0;
						ch.dis[selection].scala.isoTachen =
							ch.dis[selection].screen.isoTachen;
						ch.dis[selection].scala
							.plot(ch.dis[selection].height, ch.dis[selection].min, ch.dis[selection].max);
					}
				}
				if (command.startsWith("X-")) {
					if ((ch.feldTyp[selection].endsWith("s")) ||
						(ch.feldTyp[selection].endsWith("t")))
						feld = tauscheFelder(feld, ganz);
					id = 2;
					ch.feldTyp[selection] = "2dfeldx";
					ch.dis[selection].screen.plot(feld[id], resol);
					if (ch.dis[selection].showScala) {
						ch.dis[selection].scala.maxValue = ch.dis[selection].max(ch.feld3dArray[selection].feld[2], ch.feldResol[selection]);
						ch.dis[selection].scala.minValue = ch.dis[selection].min(ch.feld3dArray[selection].feld[2], ch.feldResol[selection]);
						ch.dis[selection].scala.modus = 0;
						ch.dis[selection].scala.isoTachen =
							ch.dis[selection].screen.isoTachen;
						ch.dis[selection].scala
							.plot(ch.dis[selection].height, ch.dis[selection].min, ch.dis[selection].max);
					}
				}
				if (command.startsWith("Y-")) {
					if ((ch.feldTyp[selection].endsWith("s")) ||
						(ch.feldTyp[selection].endsWith("t")))
						feld = tauscheFelder(feld, ganz);
					id = 3;
					ch.feldTyp[selection] = "2dfeldy";
					ch.dis[selection].screen.plot(feld[id], resol);
					if (ch.dis[selection].showScala) {
						ch.dis[selection].scala.maxValue = ch.dis[selection].max(ch.feld3dArray[selection].feld[3], ch.feldResol[selection]);
						ch.dis[selection].scala.minValue = ch.dis[selection].min(ch.feld3dArray[selection].feld[3], ch.feldResol[selection]);
						ch.dis[selection].scala.modus = 0;
						ch.dis[selection].scala.isoTachen =
							ch.dis[selection].screen.isoTachen;
						ch.dis[selection].scala
							.plot(ch.dis[selection].height, ch.dis[selection].min, ch.dis[selection].max);
					}
				}
			}
		}
	}
	/**
	 * Diese Methode skaliert das uebergebene Fenster neu.
	 */
	public void repaintWindow(int[]scale, boolean showScala) {
		int win = scale[0];
		int oldWidth, oldHeight;
		int p1x, p2x, p1y, p2y, anz, start, end;
		int scaleWidth = 0;
		double[][][] line;
		// Count and old window are released first; newWindow below then puts a new window into the
		// same slot scale[0].
		anzahlFenster--;
		fenster[win].dispose();
		// scale[1] is the new width and scale[2] the new height, as built by newScale or the scala
		// branch.
		if (ch.feldTyp[win].startsWith("2dfeld")) {
			int id = gezeigteSchicht(win);
			p1x = ch.dis[win].screen.p1x;
			p2x = ch.dis[win].screen.p2x;
			p1y = ch.dis[win].screen.p1y;
			p2y = ch.dis[win].screen.p2y;
			oldWidth = ch.dis[win].screen.width;
			oldHeight = ch.dis[win].screen.height;
			// The view gets the plot size alone, while the internal window gets scalWidth more
			// when the scale column is shown.
			ch.dis[win] = new PBDistribution(scale[1], scale[2]);
			if (showScala) {
				ch.dis[win].showScala();
				ch.dis[win].scala.maxValue = ch.dis[win].max(ch.feld3dArray[win].feld[id], ch.feldResol[win]);
				ch.dis[win].scala.minValue = ch.dis[win].min(ch.feld3dArray[win].feld[id], ch.feldResol[win]);
				ch.dis[win].scala.modus = 0;
				scaleWidth = ch.dis[win].scalWidth;
			}
			ch.dis[win].showScala = showScala; // Objekt-- und fensterbezogen
			ch.newWindow(ch.dis[win], scale[0], scale[1] + scaleWidth,
					scale[2]);
			ch.dis[win].height = scale[2];
			ch.dis[win].width = scale[1];
			// Zoom corners scale by integer arithmetic with the multiply first: p1x 50 on an old
			// width of 200 becomes 50*300/200 = 75 at width 300, where dividing first would give
			// 0.
			ch.dis[win].screen.p1x = p1x * scale[1] / oldWidth;
			ch.dis[win].screen.p2x = p2x * scale[1] / oldWidth;
			ch.dis[win].screen.p1y = p1y * scale[2] / oldHeight;
			ch.dis[win].screen.p2y = p2y * scale[2] / oldHeight;
				ch.dis[win].screen.plot(ch.feld3dArray[win].feld[id], ch.feldResol[win]);
			if (showScala)
				ch.dis[win].scala.plot(ch.dis[win].height, ch.dis[win].min, ch.dis[win].max);
		} else if (ch.feldTyp[win].startsWith("3dfeld")) {
			p1x = ch.dis[win].screen.p1x;
			p2x = ch.dis[win].screen.p2x;
			p1y = ch.dis[win].screen.p1y;
			p2y = ch.dis[win].screen.p2y;
			oldWidth = ch.dis[win].screen.width;
			oldHeight = ch.dis[win].screen.height;
			ch.dis[win] = new PBDistribution(scale[1], scale[2]);
			if (showScala) {
						ch.dis[win].showScala();
				ch.dis[win].scala.maxValue = ch.dis[win].max(ch.feld3dArray[win].feld[2], ch.feldResol[win]);
				ch.dis[win].scala.minValue = ch.dis[win].min(ch.feld3dArray[win].feld[2], ch.feldResol[win]);
				ch.dis[win].scala.modus = 0;
				scaleWidth = ch.dis[win].scalWidth;
			}
			ch.dis[win].showScala = showScala; // Objekt-und fensterbezogen
			ch.newWindow(ch.dis[win], scale[0], scale[1] + scaleWidth,
					scale[2]);
			ch.dis[win].height = scale[2];
			ch.dis[win].width = scale[1];
			ch.dis[win].screen.p1x = p1x * scale[1] / oldWidth;
			ch.dis[win].screen.p2x = p2x * scale[1] / oldWidth;
			ch.dis[win].screen.p1y = p1y * scale[2] / oldHeight;
			ch.dis[win].screen.p2y = p2y * scale[2] / oldHeight;
			ch.dis[win].screen.plot(ch.feld3dArray[win].feld, ch.feldResol[win]);
			if (showScala)
				ch.dis[win].scala.plot(ch.dis[win].height, ch.dis[win].min, ch.dis[win].max);
		} else if (ch.feldTyp[win].startsWith("2dlinie")) {
			// Line views keep their line count and start and end range from the old screen; a
			// shown scale for them runs in modus 1 over that range.
			anz = ch.cl[win].screen.anzahl;
			start = ch.cl[win].screen.start;
			end = ch.cl[win].screen.end;
			p1x = ch.cl[win].screen.p1x;
			p2x = ch.cl[win].screen.p2x;
			p1y = ch.cl[win].screen.p1y;
			p2y = ch.cl[win].screen.p2y;
			oldWidth = ch.cl[win].screen.width;
			oldHeight = ch.cl[win].screen.height;
			ch.cl[win] = new PBconsLines(scale[1], scale[2]);
			if (showScala) {
				ch.cl[win].showScala();
				ch.cl[win].scala.modus = 1;
				ch.cl[win].scala.start = start;
				ch.cl[win].scala.end = end;
				scaleWidth = ch.cl[win].scalWidth;
			}
			ch.cl[win].showScala = showScala;
			// For line views showScala is set on both the view and its screen; field views set
			// only the view flag.
			ch.cl[win].screen.showScala = showScala; // Objekt-und fensterbezogen
			ch.newWindow(ch.cl[win], scale[0], scale[1] + scaleWidth,
					scale[2]);
			ch.cl[win].height = scale[2];
			ch.cl[win].width = scale[1];
			line = ch.line2dArray[win].lines;
			ch.cl[win].screen.p1x = p1x * scale[1] / oldWidth;
			ch.cl[win].screen.p2x = p2x * scale[1] / oldWidth;
			ch.cl[win].screen.p1y = p1y * scale[2] / oldHeight;
			ch.cl[win].screen.p2y = p2y * scale[2] / oldHeight;
			ch.cl[win].screen.plot(line, ch.feldResol[win], anz);
			if (showScala)
				ch.cl[win].scala.plot(anz, 0, 0);
		} else if (ch.feldTyp[win].startsWith("linie")) {
			// pl views keep only their line count: no scale column is added and the zoom corners
			// are not carried over.
			anz = ch.pl[win].screen.anzahl;
			ch.pl[win] = new PBProflines(scale[1], scale[2]);
			ch.newWindow(ch.pl[win], scale[0], scale[1], scale[2]);
			line = ch.line2dArray[win].lines;
			ch.pl[win].showScala = showScala;
			ch.pl[win].screen.showScala = showScala;
			ch.pl[win].screen.plot(line, ch.feldResol[win], anz);
		} else {
			// Any remaining type is shown again from ch.images as a plain picture label in the
			// requested size.
			Image image = ch.images[scale[0]];
			ch.newWindow(new JLabel(new ImageIcon(image)), scale[0], scale[1], scale[2]);
		}
	}
	/**
	 * Diese Methode schaltet zwischen den drei Anfasserwerkzeugen um.
	 */
	public void changeMode() {
		// Turns the selected toggle into 0 for view, 1 for zoom or 2 for move and writes it into
		// drawSelection of each open field or line view, so all those windows share one mode;
		// picture slots are skipped.
		int radioSelect;
		if (buttonView.isSelected())
			radioSelect = 0;
		else if (buttonZoom.isSelected())
			radioSelect = 1;
		else
			radioSelect = 2;
		for (int i = 0; i < maxFenster; i++) {
			if (frameFree[i])
				continue;
			if ((ch.feldTyp[i].startsWith("3dfeld")) ||
				(ch.feldTyp[i].startsWith("2dfeld")))
				ch.dis[i].screen.drawSelection = radioSelect;
			else if (ch.feldTyp[i].startsWith("2dlinie"))
				ch.cl[i].screen.drawSelection = radioSelect;
			else if (ch.feldTyp[i].startsWith("linie"))
				ch.pl[i].screen.drawSelection = radioSelect;
		}
	}
	public ImageIcon loadImageIcon(String filename) {
		// A relative name such as 'pics/new.gif' resolves against this class's package on the
		// class path, i.e. garnevex/pics/new.gif.
		return new ImageIcon(PBEdutool.class.getResource(filename));
	}
}
