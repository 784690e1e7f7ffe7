/*
 * Builds a two-step wizard on the desktop of the PBEdutool passed in. The first internal frame
 * lists eleven kinds of plot. The second shows the parameter panel for the chosen kind, and its
 * ANZEIGEN button computes the result and plots it in a new internal frame. All parameter panels,
 * sliders and text fields are created once in the constructor and kept in the panel, s and text
 * arrays, so entered values survive going back and forth, and anzeigen reads them by fixed
 * indices. Each result takes the first free window slot of ed, and its data, type tag and
 * resolution are stored in per-slot arrays so that superpos can later add two stored fields of
 * equal resolution and type into another slot.
 */
package garnevex;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSlider;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

/**
 * Serves as the ActionListener for every wizard button it creates, so each button reaches
 * actionPerformed and is told apart only by its action command.
 */
public class PBChoice extends JPanel implements ActionListener {
	/**
	 * Entries of the first-step list. An entry's index is also the index of its parameter panel in
	 * panel and the case number in anzeigen, so all three must stay in the same order.
	 */
	String[] wahl = {"Konstantlinien","Profilstr\u00f6mung","\u00dcberlagerung in der Zustandsebene","\u00dcberlagerung in der physik. Ebene","Profilabbildung","lokale Machzahlverteilung","Profilstromlinie in der Zustandsebene","Profilstromlinie in der physikalischen Ebene","Sto\u00dfpolare","Kopfwelle","Kopfwellenfeld"};
	/**
	 * Label texts picked by index when building panels: lab[0] labels every point-count field,
	 * lab[11] each Tau field and lab[19] the Mach field of panel 10. Its length of 20 also sizes
	 * the panel array.
	 */
	String[] lab = {"Punkte:","Startindex:","Endindex:","Smin:","Smax:","Tmin:","Tmax:","Xmin:","Xmax:","Ymin:","Ymax:","Tau:","Omega:","l:","heft:","eta:","D:","Skal:","Mue:","Mach:"};
	/**
	 * Default values for the ten weight fields of panel 9, filled in reverse: text[10+i] starts
	 * with gewicht[9-i], so text[10] shows 0.0416 and text[19] shows -0.0406.
	 */
	float[] gewicht={-.0406f,.2571f,-.177f,.1906f,.0090f,.0196f,.1001f,.0144f,.0852f,.0416f};
	/**
	 * First-step selection list; newObject rebuilds it on each call, so its selection always
	 * starts again at index 0.
	 */
	JList list;
	/**
	 * The currently open wizard frame; newObject and weiter replace it, and every button handler
	 * or anzeigen case disposes it.
	 */
	JInternalFrame w;
	JPanel[] panel;
	JPanel buttonleiste;
	JPanel middle;

	JLabel headLab;
	JCheckBox alphaChoice;
	JComboBox combo1, combo2, combo3;
	/**
	 * Sliders by fixed index: s[0] and s[1] belong to panels 0 and 1, while s[2..4], s[5..7] and
	 * s[8..10] are the three-slider groups of panels 2, 3 and 7.
	 */
	JSlider[] s;
	/**
	 * All parameter fields, addressed by fixed index both in the constructor and in anzeigen, so
	 * an index must match in both places; indices 0 to 55 are used.
	 */
	JTextField[] text;
	/**
	 * Host tool whose desk, fenster array, frameFree flags, anzahlFenster counter and frame are
	 * used here to place windows and show warnings.
	 */
	PBEdutool ed;
	/**
	 * Per-slot display components (dis, pl, cl), indexed by the window slot newWindow fills;
	 * during construction dis[0] also supplies default values for the Cx, Cy and weight fields.
	 */
	PBDistribution[] dis;
	PBProflines[] pl;
	PBconsLines[] cl;
	Image[] images;
	/**
	 * Line data from the most recent line case, wrapped in a lineArray for the slot before it is
	 * plotted.
	 */
	double[][][] line;
	lineArray[] line2dArray;
	float[][] d2Feld;
	/**
	 * Field data per window slot; superpos reads it back through the feld member of each entry.
	 */
	feld2d[] feld2dArray;
	feld3d[] feld3dArray;
	/**
	 * Type tag per slot, one of 2dlinien, 2dfeldx, 3dfeldx, 3dfelds or linien, set in anzeigen and
	 * compared with equals in superpos.
	 */
	String[] feldTyp;
	float[][][] d3Feld;
	/**
	 * Resolution per slot as read from the point-count field; superpos only combines slots whose
	 * values are equal.
	 */
	int[] feldResol;
	/**
	 * Index chosen in step one. It is kept here because the step-two frame has no list to read
	 * from when ok is pressed.
	 */
	int auswahl=0;
	
	/**
	 * Creates a snapping slider over the integers -2 to 2 that starts at i; a value of i outside
	 * that range makes the JSlider constructor throw IllegalArgumentException. With anzeigen false
	 * the ticks and labels are hidden, as for the first two sliders of each three-slider group.
	 */
	public JSlider makeSlider(int i, boolean anzeigen) {
		JSlider slider = new JSlider(JSlider.HORIZONTAL, -2, 2, i);
		slider.setMajorTickSpacing(1);
		slider.setMinorTickSpacing(1);
		slider.setPaintTicks(anzeigen);
		slider.setPaintLabels(anzeigen);
		slider.setSnapToTicks(true);
		return slider;
	}

	/**
	 * Builds every parameter panel up front, so that weiter only has to show one. ed must not be
	 * null, because the per-slot arrays are sized from ed.maxFenster. Panels 7, 9, 2 and 3 are
	 * replaced by fresh JPanels with GridBag layouts, and dis[0] is created before the first
	 * createPanel1 call because that method reads its defaults from dis[0].
	 */
	public PBChoice(PBEdutool ed) {
//Kontruktur	
		this.ed=ed;
		// Twelve entries cover slider indices 0 to 10 used below.
		this.s=new JSlider[12];
		
		
		
		feldResol=new int[ed.maxFenster];
		feld2dArray=new feld2d[ed.maxFenster];
		feld3dArray=new feld3d[ed.maxFenster];
		line2dArray=new lineArray[ed.maxFenster];
		feldTyp=new String[ed.maxFenster];
		images=new Image[ed.maxFenster];
		dis=new PBDistribution[ed.maxFenster];
		cl=new PBconsLines[ed.maxFenster];
		pl=new PBProflines[ed.maxFenster];
		// Sized by lab, which has 20 entries, but only the first wahl.length entries get panels.
		this.panel=new JPanel[lab.length];			
		this.text=new JTextField[56];

		for (int i=0;i<wahl.length;i++) 
			panel[i] = new JPanel();
		
		JPanel feld;
		JPanel feld1;
		JLabel label;
 

// Panel f\u00fcr Konstantlinien (Panel 0)
			
		combo1 = new JComboBox();
		// Item order fixes the index read in anzeigen case 0: index 0 selects x lines and index 1
		// selects y lines.
		combo1.addItem("X-Konstantlinien");
		combo1.addItem("Y-Konstantlinien");
				
		panel[0].setLayout(new GridLayout(2,1,0,0));

		feld = new JPanel(new GridLayout(2,1,5,5));
		feld.add(combo1);
		// s[0] supplies nu for case 0 and starts at 0.
		feld.add(this.s[0]=makeSlider(0,true));
		panel[0].add(feld);

		feld = new JPanel(new GridLayout(3,1,5,5));

		feld1 = new JPanel(new GridLayout(1,2,0,0));
		label = new JLabel(lab[0],SwingConstants.RIGHT);
		label.setFont(new Font("Dialog",Font.BOLD,16));
		feld1.add(label);
		// text[0], text[5] and text[6] are parsed as integers in case 0, as resolution, start
		// index and end index.
		text[0] = new JTextField("150",3);
		text[0].setEditable(true);text[0].setEnabled(true);text[0].setHorizontalAlignment(SwingConstants.RIGHT);
		text[0].setFont(new Font("Dialog",Font.BOLD,16));
		feld1.add(text[0]);
		feld.add(feld1);
		
		feld1 = new JPanel(new GridLayout(1,2,0,0));
		label = new JLabel(lab[1],SwingConstants.RIGHT);
		label.setFont(new Font("Dialog",Font.BOLD,16));feld1.add(label);
		text[5] = new JTextField("-10",3);
		text[5].setHorizontalAlignment(SwingConstants.RIGHT);
		text[5].setFont(new Font("Dialog",Font.BOLD,16));
		text[5].setEditable(true);feld1.add(text[5]);
		feld.add(feld1);

		feld1 = new JPanel(new GridLayout(1,2,0,0));
		label = new JLabel(lab[2],SwingConstants.RIGHT);
		label.setFont(new Font("Dialog",Font.BOLD,16));
		feld1.add(label);
		text[6] = new JTextField("-1",3);
		text[6].setHorizontalAlignment(SwingConstants.RIGHT);
		text[6].setFont(new Font("Dialog",Font.BOLD,16));
		text[6].setEditable(true);feld1.add(text[6]);
		feld.add(feld1);
		panel[0].add(feld);
	//------------
 

	  // Panel f\u00fcr Profilstr\u00f6mung (Panel 1)	
		panel[1].setLayout(new GridLayout(2,1,0,0));
		// Panel 1: s[1] supplies nu, text[20] is the point count, and text[1] to text[4] hold
		// Smin, Smax, Tmin and Tmax.
		panel[1].add(s[1]=makeSlider(0,true));
	
		feld = new JPanel(new GridLayout(3,1,5,5));

		feld1 = new JPanel(new GridLayout(1,2,0,0));
		label = new JLabel(lab[0],SwingConstants.RIGHT);
		label.setFont(new Font("Dialog",Font.BOLD,16));feld1.add(label);
		text[20] = new JTextField("100",3);text[20].setEditable(true);text[20].setEnabled(true);
		text[20].setHorizontalAlignment(SwingConstants.RIGHT);
		text[20].setFont(new Font("Dialog",Font.BOLD,16));
		feld1.add(text[20]);
		feld.add(feld1);

		feld1 = new JPanel(new GridLayout(1,4,0,0));
		label = new JLabel(lab[3],SwingConstants.RIGHT);
		label.setFont(new Font("Dialog",Font.BOLD,16));feld1.add(label);
		text[1] = new JTextField("-2",3);text[1].setEditable(true);
		text[1].setHorizontalAlignment(SwingConstants.RIGHT);
		text[1].setFont(new Font("Dialog",Font.BOLD,16));
		feld1.add(text[1]);
		label = new JLabel(lab[4],SwingConstants.RIGHT);
		label.setFont(new Font("Dialog",Font.BOLD,16));feld1.add(label);
		text[2] = new JTextField("2",3);text[2].setEditable(true);
		text[2].setHorizontalAlignment(SwingConstants.RIGHT);
		text[2].setFont(new Font("Dialog",Font.BOLD,16));
		feld1.add(text[2]);
		feld.add(feld1);

		feld1 = new JPanel(new GridLayout(1,4,0,0));
		label = new JLabel(lab[5],SwingConstants.RIGHT);
		label.setFont(new Font("Dialog",Font.BOLD,16));feld1.add(label);
		text[3] = new JTextField("-2",3);text[3].setEditable(true);
		text[3].setHorizontalAlignment(SwingConstants.RIGHT);
		text[3].setFont(new Font("Dialog",Font.BOLD,16));
		feld1.add(text[3]);
		label = new JLabel(lab[6],SwingConstants.RIGHT);
		label.setFont(new Font("Dialog",Font.BOLD,16));feld1.add(label);
		text[4] = new JTextField("2",3);text[4].setEditable(true);
		text[4].setHorizontalAlignment(SwingConstants.RIGHT);
		text[4].setFont(new Font("Dialog",Font.BOLD,16));
		feld1.add(text[4]);
		
		feld.add(feld1);
		panel[1].add(feld);
	//------------

	  // Panel f\u00fcr Profilabbildung (Panel 4)	
		panel[4].setLayout(new GridLayout(5,2,10,10));
		label = new JLabel(lab[0],SwingConstants.RIGHT);
		label.setFont(new Font("Dialog",Font.BOLD,16));
		panel[4].add(label);
		text[21] = new JTextField("100",3);text[21].setEditable(true);text[21].setEnabled(true);
		text[21].setHorizontalAlignment(SwingConstants.RIGHT);
		text[21].setFont(new Font("Dialog",Font.BOLD,16));
		panel[4].add(text[21]);
		label = new JLabel(lab[11],SwingConstants.RIGHT);
		label.setFont(new Font("Dialog",Font.BOLD,16));
		panel[4].add(label);
		text[7] = new JTextField("0.05",3);text[7].setEditable(true);
		text[7].setHorizontalAlignment(SwingConstants.RIGHT);
		text[7].setFont(new Font("Dialog",Font.BOLD,16));
		panel[4].add(text[7]);
		label = new JLabel(lab[12],SwingConstants.RIGHT);
		label.setFont(new Font("Dialog",Font.BOLD,16));
		panel[4].add(label);
		text[8] = new JTextField("0.025",3);text[8].setEditable(true);
		text[8].setHorizontalAlignment(SwingConstants.RIGHT);
		text[8].setFont(new Font("Dialog",Font.BOLD,16));
		panel[4].add(text[8]);
		label = new JLabel(lab[13],SwingConstants.RIGHT);
		label.setFont(new Font("Dialog",Font.BOLD,16));
		panel[4].add(label);
		text[9] = new JTextField("1.0",3);text[9].setEditable(true);
		text[9].setHorizontalAlignment(SwingConstants.RIGHT);
		text[9].setFont(new Font("Dialog",Font.BOLD,16));
		panel[4].add(text[9]);
		panel[4].add(new JLabel(" "));
		// Read as a boolean in case 4 and passed on to Profil.
		alphaChoice = new JCheckBox("mit Anstellwinkel");
		panel[4].add(alphaChoice);

	//------------

	  // Panel f\u00fcr lokale Machzahlverteilung (Panel 5)	
		panel[5].setLayout(new GridLayout(3,2,10,10));
		label = new JLabel(lab[0],SwingConstants.RIGHT);
		label.setFont(new Font("Dialog",Font.BOLD,16));
		panel[5].add(label);
		text[22] = new JTextField("100",3);
		text[22].setHorizontalAlignment(SwingConstants.RIGHT);
		text[22].setFont(new Font("Dialog",Font.BOLD,16));
		panel[5].add(text[22]);
		label = new JLabel(lab[11],SwingConstants.RIGHT);
		label.setFont(new Font("Dialog",Font.BOLD,16));
		panel[5].add(label);
		text[23] = new JTextField("0.05",3);text[23].setEditable(true);
		text[23].setHorizontalAlignment(SwingConstants.RIGHT);
		text[23].setFont(new Font("Dialog",Font.BOLD,16));
		panel[5].add(text[23]);
		label = new JLabel(lab[12],SwingConstants.RIGHT);
		label.setFont(new Font("Dialog",Font.BOLD,16));
		panel[5].add(label);
		text[24] = new JTextField("0.025",3);text[24].setEditable(true);
		text[24].setHorizontalAlignment(SwingConstants.RIGHT);
		text[24].setFont(new Font("Dialog",Font.BOLD,16));
		panel[5].add(text[24]);
	//------------

	  // Panel f\u00fcr Profilstromlinie in ST-Ebene (Panel 6)	
		panel[6].setLayout(new GridLayout(1,2,10,10));
		label = new JLabel(lab[0],SwingConstants.RIGHT);
		label.setFont(new Font("Dialog",Font.BOLD,16));
		panel[6].add(label);
		text[25] = new JTextField("100",3);
		text[25].setHorizontalAlignment(SwingConstants.RIGHT);
		text[25].setFont(new Font("Dialog",Font.BOLD,16));
		panel[6].add(text[25]);
		
	//------------
	
	  // Panel f\u00fcr Profilstromlinie in XY-Ebene (Panel 7)	
		dis[0]=new PBDistribution();
		// Panel 7 stacks three rows in one GridBag column: the slider/weight group at gridy 1, a
		// blank label as a spacer at gridy 2, and the Cx/Cy/points block at gridy 3.
		GridBagLayout panel_7_grid=new GridBagLayout();
		GridBagConstraints gridbag=new GridBagConstraints();
		panel[7]= new JPanel();
		panel[7].setLayout(panel_7_grid);
		
		// Creates s[8..10] and text[48..50], which case 7 reads as nu1..nu3 and heft1..heft3.
		feld=createPanel1(8,48)	;
		panel[7].add(feld);
		// reset runs before each setConstraints so that no value from the previous component
		// carries over. GridBagLayout stores its own copy of the constraints, so the same object
		// can be reused for the next component.
		reset(gridbag);
		gridbag.gridx = 1;
		gridbag.gridy = 1;
		gridbag.anchor = GridBagConstraints.CENTER;
		gridbag.fill = GridBagConstraints.NONE;
		panel_7_grid.setConstraints(feld, gridbag);
		  
		
		  GridBagLayout panel7a_grid;
		JPanel panel7a= new JPanel();
		panel7a_grid=new GridBagLayout();
		panel7a.setLayout(panel7a_grid);
		panel[7].add(panel7a);
		reset(gridbag);
		gridbag.gridx = 1;
		gridbag.gridy = 3;
		gridbag.anchor = GridBagConstraints.CENTER;
		gridbag.fill = GridBagConstraints.NONE;
		panel_7_grid.setConstraints(panel7a, gridbag);

		
		label = new JLabel("  ",SwingConstants.RIGHT);
		label.setFont(new Font("Dialog",Font.PLAIN,16));
		panel[7].add(label);
		
		reset(gridbag);
		  gridbag.gridx = 1;
		  gridbag.gridy = 2;
		  gridbag.anchor = GridBagConstraints.CENTER;
		  gridbag.fill = GridBagConstraints.NONE;
		  panel_7_grid.setConstraints(label, gridbag);
		  
		  
		  
		// Inside panel7a, the Cx and Cy fields sit in row 1 at columns 2 and 4, and the point
		// count sits in row 2. The labels are anchored east so they sit next to their fields.
		label = new JLabel("Cx:",SwingConstants.RIGHT);
		label.setFont(new Font("Dialog",Font.PLAIN,16));
		panel7a.add(label);
		reset(gridbag);
		gridbag.gridx = 1;
		gridbag.gridy = 1;
		gridbag.anchor = GridBagConstraints.EAST;
		gridbag.fill = GridBagConstraints.NONE;
		panel7a_grid.setConstraints(label, gridbag);
		// Default text is dis[0].getCx(); case 7 reads it back as Xcons.
		text[27] = new JTextField(String.valueOf(dis[0].getCx()),6);
		text[27].setFont(new Font("Dialog",Font.PLAIN,16));
		text[27].setHorizontalAlignment(SwingConstants.RIGHT);
		panel7a.add(text[27]);
		reset(gridbag);
		gridbag.gridx = 2;
		gridbag.gridy = 1;
		gridbag.anchor = GridBagConstraints.CENTER;
		gridbag.fill = GridBagConstraints.NONE;
		panel7a_grid.setConstraints(text[27], gridbag);
		
		
		label = new JLabel("Cy:",SwingConstants.RIGHT);
		label.setFont(new Font("Dialog",Font.PLAIN,16));
		panel7a.add(label);
		
		reset(gridbag);
		gridbag.gridx = 3;
		gridbag.gridy = 1;
		gridbag.anchor = GridBagConstraints.EAST;
		gridbag.fill = GridBagConstraints.NONE;
		panel7a_grid.setConstraints(label, gridbag);
		text[28] = new JTextField(String.valueOf(dis[0].getCy()),6);
		text[28].setFont(new Font("Dialog",Font.PLAIN,16));
		text[28].setHorizontalAlignment(SwingConstants.RIGHT);
		panel7a.add(text[28]);
		reset(gridbag);
		gridbag.gridx = 4;
		gridbag.gridy = 1;
		gridbag.anchor = GridBagConstraints.CENTER;
		gridbag.fill = GridBagConstraints.NONE;
		panel7a_grid.setConstraints(text[28], gridbag);
		
		
		// text[26] is the point count for case 7; text[48] belongs to the slider group.
		label = new JLabel(lab[0],SwingConstants.CENTER);
		label.setFont(new Font("Dialog",Font.BOLD,16));
		panel7a.add(label);
		
		reset(gridbag);
		gridbag.gridx = 2;
		gridbag.gridy = 2;
		gridbag.anchor = GridBagConstraints.CENTER;
		gridbag.fill = GridBagConstraints.NONE;
		panel7a_grid.setConstraints(label, gridbag);
		text[26] = new JTextField("100",6);
		text[26].setHorizontalAlignment(SwingConstants.RIGHT);
		text[26].setFont(new Font("Dialog",Font.BOLD,16));
		panel7a.add(text[26]);
		reset(gridbag);
		gridbag.gridx = 3;
		gridbag.gridy = 2;
		gridbag.anchor = GridBagConstraints.CENTER;
		gridbag.fill = GridBagConstraints.NONE;
		panel7a_grid.setConstraints(text[26], gridbag);
//Ende Panel Profilstromlinie in XY-Ebene			

	//Sto\u00dfpolare (Panel 8)	
		panel[8].setLayout(new GridLayout(1,2,10,10));
		label = new JLabel(lab[0],SwingConstants.RIGHT);
		label.setFont(new Font("Dialog",Font.BOLD,16));
		panel[8].add(label);
		text[29] = new JTextField("100",3);
		text[29].setHorizontalAlignment(SwingConstants.RIGHT);
		text[29].setFont(new Font("Dialog",Font.BOLD,16));
		panel[8].add(text[29]);
		
	//------------
	  
	  // Panel f\u00fcr Kopfwelle(Panel 9)	
		GridBagLayout panel_9_grid;
		// Panel 9 has a top row for points (text[30]), Mach (text[47]) and Tau (text[51]), then a
		// blank spacer label, then a grid of ten weight fields.
		panel_9_grid=new GridBagLayout();
		gridbag=new GridBagConstraints();
		panel[9]= new JPanel();
		panel[9].setLayout(panel_9_grid);
		  
		 		  
		JPanel panel9a= new JPanel();
		panel[9].add(panel9a);
		reset(gridbag);
		gridbag.gridx = 1;
		gridbag.gridy = 1;
		gridbag.anchor = GridBagConstraints.CENTER;
		gridbag.fill = GridBagConstraints.NONE;
		panel_9_grid.setConstraints(panel9a, gridbag);
		  
		panel9a.setLayout(new GridLayout(1,6,0,5));
		label = new JLabel(lab[0],SwingConstants.RIGHT);
		label.setFont(new Font("Dialog",Font.BOLD,16));
		panel9a.add(label);
		text[30] = new JTextField("100",3);
		text[30].setHorizontalAlignment(SwingConstants.RIGHT);
		text[30].setFont(new Font("Dialog",Font.BOLD,16));
		panel9a.add(text[30]);
		label = new JLabel("Mach:",SwingConstants.RIGHT);
		label.setFont(new Font("Dialog",Font.BOLD,16));
		panel9a.add(label);
		text[47] = new JTextField("1.10",3);
		text[47].setHorizontalAlignment(SwingConstants.RIGHT);
		text[47].setFont(new Font("Dialog",Font.BOLD,16));
		panel9a.add(text[47]);
		label = new JLabel(lab[11],SwingConstants.RIGHT);
		label.setFont(new Font("Dialog",Font.BOLD,16));
		panel9a.add(label);
		text[51] = new JTextField("0.05",3);
		text[51].setHorizontalAlignment(SwingConstants.RIGHT);
		text[51].setFont(new Font("Dialog",Font.BOLD,16));
		panel9a.add(text[51]);
		
		label = new JLabel("  ");
		panel[9].add(label);
		reset(gridbag);
		gridbag.gridx = 1;
		gridbag.gridy = 2;
		gridbag.anchor = GridBagConstraints.CENTER;
		gridbag.fill = GridBagConstraints.NONE;
		panel_9_grid.setConstraints(label, gridbag);
		  
		  
		JPanel panel9b= new JPanel();
		panel[9].add(panel9b);
		reset(gridbag);
		gridbag.gridx = 1;
		gridbag.gridy = 3;
		gridbag.anchor = GridBagConstraints.CENTER;
		gridbag.fill = GridBagConstraints.NONE;
		panel_9_grid.setConstraints(panel9b, gridbag);
		  
		// Five rows of four cells hold the ten label/field pairs, two pairs per row.
		panel9b.setLayout(new GridLayout(5,4,0,10));
		for(int i=0;i<10;i++) {
			// Labels 1 to 9 get a space before the number and label 10 does not, giving Gewicht 1:
			// through Gewicht10:.
			if (i<9)
				label = new JLabel("Gewicht " + (i+1) + ":",SwingConstants.RIGHT);
			else label = new JLabel("Gewicht" + (i+1) + ":",SwingConstants.RIGHT);
			label.setFont(new Font("Dialog",Font.BOLD,16));
			panel9b.add(label);
			// text[10..19] hold the weights that case 9 reads into heft[0..9]; for i = 0, text[10]
			// gets gewicht[9].
			text[i+10]= new JTextField(String.valueOf(gewicht[9-i]),3);
			text[i+10].setEditable(true);text[i+10].setEnabled(true);
			text[i+10].setHorizontalAlignment(SwingConstants.RIGHT);
			text[i+10].setFont(new Font("Dialog",Font.BOLD,16));
			panel9b.add(text[i+10]);
		}
	//------------
	  
	  // Panel f\u00fcr Kopfwellenfeld (Panel 10)	
		panel[10].setLayout(new GridLayout(4,2,10,10));
		label = new JLabel(lab[0],SwingConstants.RIGHT);
		label.setFont(new Font("Dialog",Font.BOLD,16));
		panel[10].add(label);
		text[52] = new JTextField("100",6);
		text[52].setHorizontalAlignment(SwingConstants.RIGHT);
		text[52].setFont(new Font("Dialog",Font.BOLD,16));
		panel[10].add(text[52]);
		label = new JLabel(lab[14],SwingConstants.RIGHT);
		label.setFont(new Font("Dialog",Font.BOLD,16));
		panel[10].add(label);
		text[53] = new JTextField(String.valueOf(dis[0].getCx()),6);
		text[53].setHorizontalAlignment(SwingConstants.RIGHT);
		text[53].setFont(new Font("Dialog",Font.BOLD,16));
		panel[10].add(text[53]);
		label = new JLabel(lab[11],SwingConstants.RIGHT);
		label.setFont(new Font("Dialog",Font.BOLD,16));
		panel[10].add(label);
		text[54] = new JTextField("0.05",6);
		text[54].setHorizontalAlignment(SwingConstants.RIGHT);
		text[54].setFont(new Font("Dialog",Font.BOLD,16));
		panel[10].add(text[54]);
		label = new JLabel(lab[19],SwingConstants.RIGHT);
		label.setFont(new Font("Dialog",Font.BOLD,16));
		panel[10].add(label);
		text[55] = new JTextField("1.10",6);
		text[55].setHorizontalAlignment(SwingConstants.RIGHT);
		text[55].setFont(new Font("Dialog",Font.BOLD,16));
		panel[10].add(text[55]);
		
	//------------
		
	  // Panel f\u00fcr \u00dcberlagerung von 3 L\u00f6sungen in ST-Ebene (Panel 2)
		dis[0]=new PBDistribution();
		GridBagLayout panel_2_grid ;
		panel_2_grid=new GridBagLayout();
		gridbag=new GridBagConstraints();
		panel[2]= new JPanel();
		panel[2].setLayout(panel_2_grid);
		// Creates s[2..4] and text[32..34] for case 2.
		JPanel panel1a=createPanel1(2,32);
		panel[2].add(panel1a);		  
		reset(gridbag);
		gridbag.gridx = 1;
		gridbag.gridy = 1;
		gridbag.anchor = GridBagConstraints.CENTER;
		gridbag.fill = GridBagConstraints.NONE;
		panel_2_grid.setConstraints(panel1a, gridbag);
		  
		
		
		// The layout of panel2 is as follows. Row 1 holds a blank spacer and row 2 the Cx/Cy pair.
		// Row 3 holds the Smin/Smax/Tmin/Tmax labels with their fields in row 4. Column 5, rows 3
		// and 4, holds the point-count label and field.
		JPanel panel2= new JPanel();
		GridBagLayout panel2_grid;
		panel2_grid=new GridBagLayout();
		panel2.setLayout(panel2_grid);
		panel[2].add(panel2);
		reset(gridbag);
		gridbag.gridx = 1;
		gridbag.gridy = 3;
		gridbag.anchor = GridBagConstraints.CENTER;
		gridbag.fill = GridBagConstraints.NONE;
		panel_2_grid.setConstraints(panel2, gridbag);
		  
		  
		label = new JLabel("  ",SwingConstants.RIGHT);
		label.setFont(new Font("Dialog",Font.PLAIN,16));
		panel2.add(label);
		
		reset(gridbag);
		gridbag.gridx = 1;
		gridbag.gridy = 1;
		gridbag.anchor = GridBagConstraints.CENTER;
		gridbag.fill = GridBagConstraints.NONE;
		panel2_grid.setConstraints(label, gridbag);
		  
		  
		label = new JLabel(lab[0],SwingConstants.RIGHT);
		label.setFont(new Font("Dialog",Font.PLAIN,16));
		panel2.add(label);
		
		reset(gridbag);
		gridbag.gridx = 5;
		gridbag.gridy = 3;
		gridbag.anchor = GridBagConstraints.CENTER;
		gridbag.fill = GridBagConstraints.NONE;
		panel2_grid.setConstraints(label, gridbag);
		  
		  
		text[31] = new JTextField("100",5);
		text[31].setFont(new Font("Dialog",Font.PLAIN,16));
		text[31].setHorizontalAlignment(SwingConstants.RIGHT);
		panel2.add(text[31]);
		
		reset(gridbag);
		gridbag.gridx = 5;
		gridbag.gridy = 4;
		gridbag.anchor = GridBagConstraints.CENTER;
		gridbag.fill = GridBagConstraints.NONE;
		panel2_grid.setConstraints(text[31], gridbag);
		  
		  
		label = new JLabel("Cx:",SwingConstants.RIGHT);
		label.setFont(new Font("Dialog",Font.PLAIN,16));
		panel2.add(label);
		
		reset(gridbag);
		gridbag.gridx = 1;
		gridbag.gridy = 2;
		gridbag.anchor = GridBagConstraints.EAST;
		gridbag.fill = GridBagConstraints.NONE;
		panel2_grid.setConstraints(label, gridbag);
		  
		  
		// text[39] and text[40] become Xcons and Ycons in case 2, passed to sum3Fields for planes
		// 2 and 3 respectively.
		text[39] = new JTextField(String.valueOf(dis[0].getCx()),5);
		text[39].setFont(new Font("Dialog",Font.PLAIN,16));
		text[39].setHorizontalAlignment(SwingConstants.RIGHT);
		panel2.add(text[39]);
		
		reset(gridbag);
		gridbag.gridx = 2;
		gridbag.gridy = 2;
		gridbag.anchor = GridBagConstraints.CENTER;
		gridbag.fill = GridBagConstraints.NONE;
		panel2_grid.setConstraints(text[39], gridbag);
		  
		  
		label = new JLabel(lab[3],SwingConstants.RIGHT);
		label.setFont(new Font("Dialog",Font.PLAIN,16));
		panel2.add(label);
		
		reset(gridbag);
		gridbag.gridx = 1;
		gridbag.gridy = 3;
		gridbag.anchor = GridBagConstraints.CENTER;
		gridbag.fill = GridBagConstraints.NONE;
		panel2_grid.setConstraints(label, gridbag);
		  
		  
		// text[35] to text[38] are Smin, Smax, Tmin and Tmax for case 2, separate from the fields
		// of panel 1.
		text[35] = new JTextField("-2",5);
		text[35].setFont(new Font("Dialog",Font.PLAIN,16));
		text[35].setHorizontalAlignment(SwingConstants.RIGHT);
		panel2.add(text[35]);
		
		reset(gridbag);
		gridbag.gridx = 1;
		gridbag.gridy = 4;
		gridbag.anchor = GridBagConstraints.CENTER;
		gridbag.fill = GridBagConstraints.NONE;
		panel2_grid.setConstraints(text[35], gridbag);
		  
		  
		label = new JLabel(lab[4],SwingConstants.RIGHT);
		label.setFont(new Font("Dialog",Font.PLAIN,16));
		panel2.add(label);
		
		reset(gridbag);
		gridbag.gridx = 2;
		gridbag.gridy = 3;
		gridbag.anchor = GridBagConstraints.CENTER;
		gridbag.fill = GridBagConstraints.NONE;
		panel2_grid.setConstraints(label, gridbag);
		  
		  
		text[36] = new JTextField("2",5);
		text[36].setFont(new Font("Dialog",Font.PLAIN,16));
		text[36].setHorizontalAlignment(SwingConstants.RIGHT);
		panel2.add(text[36]);
		
		reset(gridbag);
		gridbag.gridx = 2;
		gridbag.gridy = 4;
		gridbag.anchor = GridBagConstraints.CENTER;
		gridbag.fill = GridBagConstraints.NONE;
		panel2_grid.setConstraints(text[36], gridbag);
		  
		  
		label = new JLabel("Cy:",SwingConstants.RIGHT);
		label.setFont(new Font("Dialog",Font.PLAIN,16));
		panel2.add(label);
		
		reset(gridbag);
		gridbag.gridx = 3;
		gridbag.gridy = 2;
		gridbag.anchor = GridBagConstraints.EAST;
		gridbag.fill = GridBagConstraints.NONE;
		panel2_grid.setConstraints(label, gridbag);
		  
		  
		text[40] = new JTextField(String.valueOf(dis[0].getCy()),5);
		text[40].setFont(new Font("Dialog",Font.PLAIN,16));
		text[40].setHorizontalAlignment(SwingConstants.RIGHT);
		panel2.add(text[40]);
		
		reset(gridbag);
		gridbag.gridx = 4;
		gridbag.gridy = 2;
		gridbag.anchor = GridBagConstraints.CENTER;
		gridbag.fill = GridBagConstraints.NONE;
		panel2_grid.setConstraints(text[40], gridbag);
		  
		  
		label = new JLabel(lab[5],SwingConstants.RIGHT);
		label.setFont(new Font("Dialog",Font.PLAIN,16));
		panel2.add(label);
		
		reset(gridbag);
		gridbag.gridx = 3;
		gridbag.gridy = 3;
		gridbag.anchor = GridBagConstraints.CENTER;
		gridbag.fill = GridBagConstraints.NONE;
		panel2_grid.setConstraints(label, gridbag);
		  
		  
		text[37] = new JTextField("-2",5);
		text[37].setFont(new Font("Dialog",Font.PLAIN,16));
		text[37].setHorizontalAlignment(SwingConstants.RIGHT);
		panel2.add(text[37]);
		
		reset(gridbag);
		gridbag.gridx = 3;
		gridbag.gridy = 4;
		gridbag.anchor = GridBagConstraints.CENTER;
		gridbag.fill = GridBagConstraints.NONE;
		panel2_grid.setConstraints(text[37], gridbag);
		  
		  
		label = new JLabel(lab[6],SwingConstants.RIGHT);
		label.setFont(new Font("Dialog",Font.PLAIN,16));
		panel2.add(label);
		
		reset(gridbag);
		gridbag.gridx = 4;
		gridbag.gridy = 3;
		gridbag.anchor = GridBagConstraints.CENTER;
		gridbag.fill = GridBagConstraints.NONE;
		panel2_grid.setConstraints(label, gridbag);
		  
		  
		text[38] = new JTextField("2",5);
		text[38].setFont(new Font("Dialog",Font.PLAIN,16));
		text[38].setHorizontalAlignment(SwingConstants.RIGHT);
		panel2.add(text[38]);
		
		reset(gridbag);
		gridbag.gridx = 4;
		gridbag.gridy = 4;
		gridbag.anchor = GridBagConstraints.CENTER;
		gridbag.fill = GridBagConstraints.NONE;
		panel2_grid.setConstraints(text[38], gridbag);
		  
	//Ende Panel \u00dcberlagerung von 3 L\u00f6sungen
		
		// Panel \u00dcberlagerung von 3 L\u00f6sungen in der physik. Ebene (Panel 3)	
		  GridBagLayout panel_3_grid=new GridBagLayout();
		gridbag=new GridBagConstraints();
		JPanel panel3a;
		panel[3]= new JPanel();
		// Creates s[5..7] and text[42..44] for case 3.
		panel3a=createPanel1(5,42);
		panel[3].setLayout(panel_3_grid);
		panel[3].add(panel3a);
		reset(gridbag);
		  gridbag.gridx = 1;
		  gridbag.gridy = 1;
		  gridbag.anchor = GridBagConstraints.CENTER;
		  gridbag.fill = GridBagConstraints.NONE;
		  panel_3_grid.setConstraints(panel3a, gridbag);
		  
		  
		  GridBagLayout panel3b_grid;
		JPanel panel3b= new JPanel();
		panel3b_grid=new GridBagLayout();
		panel3b.setLayout(panel3b_grid);
		panel[3].add(panel3b);
		reset(gridbag);
		gridbag.gridx = 1;
		gridbag.gridy = 3;
		gridbag.anchor = GridBagConstraints.CENTER;
		gridbag.fill = GridBagConstraints.NONE;
		panel_3_grid.setConstraints(panel3b, gridbag);
		  
		  
		label = new JLabel("  ",SwingConstants.RIGHT);
		label.setFont(new Font("Dialog",Font.PLAIN,16));
		panel3b.add(label);
		
		reset(gridbag);
		gridbag.gridx = 1;
		gridbag.gridy = 1;
		gridbag.anchor = GridBagConstraints.CENTER;
		gridbag.fill = GridBagConstraints.NONE;
		panel3b_grid.setConstraints(label, gridbag);
		  
		  
		label = new JLabel(lab[0],SwingConstants.RIGHT);
		label.setFont(new Font("Dialog",Font.PLAIN,16));
		panel3b.add(label);
		
		reset(gridbag);
		gridbag.gridx = 3;
		gridbag.gridy = 2;
		gridbag.anchor = GridBagConstraints.CENTER;
		gridbag.fill = GridBagConstraints.NONE;
		panel3b_grid.setConstraints(label, gridbag);
		  
		  
		// text[41] is the point count for case 3, and text[45] and text[46] hold its Cx and Cy.
		text[41] = new JTextField("100",6);
		text[41].setFont(new Font("Dialog",Font.PLAIN,16));
		text[41].setHorizontalAlignment(SwingConstants.RIGHT);
		panel3b.add(text[41]);
		
		reset(gridbag);
		gridbag.gridx = 3;
		gridbag.gridy = 3;
		gridbag.anchor = GridBagConstraints.CENTER;
		gridbag.fill = GridBagConstraints.NONE;
		panel3b_grid.setConstraints(text[41], gridbag);
		  
		  
		label = new JLabel("Cx:",SwingConstants.RIGHT);
		label.setFont(new Font("Dialog",Font.PLAIN,16));
		panel3b.add(label);
		
		reset(gridbag);
		gridbag.gridx = 1;
		gridbag.gridy = 2;
		gridbag.anchor = GridBagConstraints.CENTER;
		gridbag.fill = GridBagConstraints.NONE;
		panel3b_grid.setConstraints(label, gridbag);
		  
		  
		text[45] = new JTextField(String.valueOf(dis[0].getCx()),6);
		text[45].setFont(new Font("Dialog",Font.PLAIN,16));
		text[45].setHorizontalAlignment(SwingConstants.RIGHT);
		panel3b.add(text[45]);
		
		reset(gridbag);
		gridbag.gridx = 1;
		gridbag.gridy = 3;
		gridbag.anchor = GridBagConstraints.CENTER;
		gridbag.fill = GridBagConstraints.NONE;
		panel3b_grid.setConstraints(text[45], gridbag);
		  
		  
		label = new JLabel("Cy:",SwingConstants.RIGHT);
		label.setFont(new Font("Dialog",Font.PLAIN,16));
		panel3b.add(label);
		
		reset(gridbag);
		gridbag.gridx = 2;
		gridbag.gridy = 2;
		gridbag.anchor = GridBagConstraints.CENTER;
		gridbag.fill = GridBagConstraints.NONE;
		panel3b_grid.setConstraints(label, gridbag);
		  
		  
		text[46] = new JTextField(String.valueOf(dis[0].getCy()),6);
		text[46].setFont(new Font("Dialog",Font.PLAIN,16));
		text[46].setHorizontalAlignment(SwingConstants.RIGHT);
		panel3b.add(text[46]);
		
		reset(gridbag);
		gridbag.gridx = 2;
		gridbag.gridy = 3;
		gridbag.anchor = GridBagConstraints.CENTER;
		gridbag.fill = GridBagConstraints.NONE;
		panel3b_grid.setConstraints(text[46], gridbag);
		  
//		Ende Panel \u00dcberlagerung von 3 L\u00f6sungen			

	}

	/**
	 * Builds a GridBag block of three rows under the column headers nu and Gewicht. Each row has a
	 * row number, a slider s[sliderId+k] and a weight field text[textID+k], for k = 0, 1, 2. The
	 * sliders start at -2, -1 and 0, and only the third shows ticks and labels. The caller must
	 * have allocated s and text with room for those indices and must have set dis[0]. It is called
	 * with (8,48), (2,32) and (5,42), so these index ranges must not overlap each other or other
	 * fields.
	 */
	public JPanel createPanel1(int sliderId, int textID) {
		JPanel panel1;
		GridBagLayout panel1_grid;
		GridBagConstraints gridbag;
		panel1_grid=new GridBagLayout();
		gridbag = new GridBagConstraints();
		panel1= new JPanel();
		panel1.setLayout(panel1_grid);
		
		JLabel label = new JLabel();
		label.setText("nu:");
		label.setFont(new Font("Dialog",Font.PLAIN,16));
		panel1.add(label);
		reset(gridbag);
		gridbag.gridx = 2;
		gridbag.gridy = 1;
		gridbag.anchor = GridBagConstraints.CENTER;
		gridbag.fill = GridBagConstraints.NONE;
		panel1_grid.setConstraints(label, gridbag);
		 
		label = new JLabel();
		label.setText("Gewicht:");
		label.setFont(new Font("Dialog",Font.PLAIN,16));
		panel1.add(label);
		reset(gridbag);
		gridbag.gridx = 3;
		gridbag.gridy = 1;
		gridbag.anchor = GridBagConstraints.CENTER;
		gridbag.fill = GridBagConstraints.NONE;
		panel1_grid.setConstraints(label, gridbag);
		  
		
		label = new JLabel();
		label.setText("1:");
		label.setFont(new Font("Dialog",Font.PLAIN,16));
		panel1.add(label);
		reset(gridbag);
		gridbag.gridx = 1;
		gridbag.gridy = 2;
		gridbag.anchor = GridBagConstraints.CENTER;
		gridbag.fill = GridBagConstraints.NONE;
		panel1_grid.setConstraints(label, gridbag);
		
		s[sliderId] = makeSlider(-2,false);
		panel1.add(s[sliderId]);
		reset(gridbag);
		gridbag.gridx = 2;
		gridbag.gridy = 2;
		gridbag.anchor = GridBagConstraints.CENTER;
		gridbag.fill = GridBagConstraints.NONE;
		panel1_grid.setConstraints(s[sliderId], gridbag);
		                  
		
		// The first and third weights default to dis[0].getP(), the second to getP()*getp().
		text[textID] = new JTextField(null,8);text[textID].setText(String.valueOf(dis[0].getP()));
		text[textID].setHorizontalAlignment(SwingConstants.RIGHT);
		text[textID].setFont(new Font("Dialog",Font.PLAIN,16));
		panel1.add(text[textID]);
		reset(gridbag);
		gridbag.gridx = 3;
		gridbag.gridy = 2;
		gridbag.anchor = GridBagConstraints.CENTER;
		gridbag.fill = GridBagConstraints.NONE;
		panel1_grid.setConstraints(text[textID], gridbag);
		  
		
		label = new JLabel();
		label.setText("2:");
		label.setFont(new Font("Dialog",Font.PLAIN,16));
		panel1.add(label);
		reset(gridbag);
		gridbag.gridx = 1;
		gridbag.gridy = 3;
		gridbag.anchor = GridBagConstraints.CENTER;
		gridbag.fill = GridBagConstraints.NONE;
		panel1_grid.setConstraints(label, gridbag);
		
		s[sliderId+1] = makeSlider(-1,false);
		panel1.add(s[sliderId+1]);
		reset(gridbag);
		gridbag.gridx = 2;
		gridbag.gridy = 3;
		gridbag.anchor = GridBagConstraints.CENTER;
		gridbag.fill = GridBagConstraints.NONE;
		panel1_grid.setConstraints(s[sliderId+1], gridbag);
		                  
		text[textID+1] = new JTextField(null,8);text[textID+1].setText(String.valueOf
				(dis[0].getP()*dis[0].getp()));
		text[textID+1].setHorizontalAlignment(SwingConstants.RIGHT);
		text[textID+1].setFont(new Font("Dialog",Font.PLAIN,16));
		panel1.add(text[textID+1]);
		reset(gridbag);
		gridbag.gridx = 3;
		gridbag.gridy = 3;
		gridbag.anchor = GridBagConstraints.CENTER;
		gridbag.fill = GridBagConstraints.NONE;
		panel1_grid.setConstraints(text[textID+1], gridbag);
		
		label = new JLabel();
		label.setText("3:");
		label.setFont(new Font("Dialog",Font.PLAIN,16));
		panel1.add(label);
		reset(gridbag);
		gridbag.gridx = 1;
		gridbag.gridy = 4;
		gridbag.anchor = GridBagConstraints.CENTER;
		gridbag.fill = GridBagConstraints.NONE;
		panel1_grid.setConstraints(label, gridbag);
		
		s[sliderId+2] = makeSlider(0,true);
		panel1.add(s[sliderId+2]);
		reset(gridbag);
		gridbag.gridx = 2;
		gridbag.gridy = 4;
		gridbag.anchor = GridBagConstraints.CENTER;
		gridbag.fill = GridBagConstraints.NONE;
		panel1_grid.setConstraints(s[sliderId+2], gridbag);
		                         
		text[textID+2] = new JTextField(null,8);text[textID+2].setText(String.valueOf(dis[0].getP()));
		text[textID+2].setHorizontalAlignment(SwingConstants.RIGHT);
		text[textID+2].setFont(new Font("Dialog",Font.PLAIN,16));
		panel1.add(text[textID+2]);
		reset(gridbag);
		gridbag.gridx = 3;
		gridbag.gridy = 4;
		gridbag.anchor = GridBagConstraints.CENTER;
		gridbag.fill = GridBagConstraints.NONE;
		panel1_grid.setConstraints(text[textID+2], gridbag);
		
		// The caller adds the returned panel and positions it in its own GridBag layout.
		return panel1;
	  }

	/**
	 * Opens step one: an internal frame with the scrolling wahl list, preselected at 0, and
	 * buttons whose action commands weiter and abbruch are handled in actionPerformed. Each call
	 * creates a new list and frame and stores them in list and w, which the handlers then use.
	 */
	public void newObject() {
		list = new JList(wahl);
		list.setSelectedIndex(0);
		middle = new JPanel();
		JScrollPane scrollPane = new JScrollPane(list);
	  // middle keeps the default FlowLayout of JPanel, so the Center constraint string has no
	  // layout effect there.
	  middle.add("Center", scrollPane);

		// actionPerformed goes by action commands, not by button labels, so a label can change
		// without affecting the handling.
		JButton nextknopf = new JButton("WEITER >");
		nextknopf.addActionListener(this);
		nextknopf.setActionCommand("weiter");

		JButton exitknopf = new JButton("ABBRUCH");
		exitknopf.addActionListener(this);
		exitknopf.setActionCommand("abbruch");
		buttonleiste = new JPanel();
		buttonleiste.add(nextknopf);
		buttonleiste.add(exitknopf);

		middle.setBorder(BorderFactory.createTitledBorder("Darstellung der:"));
	  w = new JInternalFrame("Auswahl 1/2");
		w.getContentPane().setLayout(new BorderLayout());
		w.setLocation(150, 150);
		w.setSize(400, 300);

		w.getContentPane().add("Center", middle);
		w.getContentPane().add("South", buttonleiste);

		w.setVisible(true);
		// setSelected can be vetoed; a veto is ignored and the frame simply stays unselected.
		try {
			w.setSelected(true);
		} catch (java.beans.PropertyVetoException e) {
		}
	  ed.desk.add(w,0);
	}

	/**
	 * Opens step two for entry index. The prebuilt panel[index] goes into a new bordered panel
	 * titled with wahl[index], above the ANZEIGEN, ABBRUCH and ZURÜCK buttons. Because
	 * panel[index] is the same object each time, values typed earlier are still there after going
	 * back and forward. Adding it to the new middle detaches it from its earlier parent. index
	 * must lie between 0 and wahl.length-1.
	 */
	public void weiter(int index) {
		middle = new JPanel();
		middle.add(panel[index]);
		middle.setBorder(BorderFactory.createTitledBorder("Parameter f\u00fcr " + wahl[index] + ":"));

		// ok leads to anzeigen with the index saved in auswahl; back disposes this frame and calls
		// newObject.
		JButton okknopf = new JButton("ANZEIGEN");
		okknopf.addActionListener(this);
		okknopf.setActionCommand("ok");

		JButton exitknopf = new JButton("ABBRUCH");
		exitknopf.addActionListener(this);
		exitknopf.setActionCommand("abbruch");

		JButton backknopf = new JButton("< ZUR\u00dcCK");
		backknopf.addActionListener(this);
		backknopf.setActionCommand("back");

		buttonleiste = new JPanel();
		buttonleiste.add(okknopf);
		buttonleiste.add(exitknopf);
		buttonleiste.add(backknopf);

		w = new JInternalFrame("Auswahl 2/2");
		w.getContentPane().setLayout(new BorderLayout());
		w.setLocation(150, 150);
		w.setSize(400, 300);

		w.getContentPane().add("Center", middle);
		w.getContentPane().add("South", buttonleiste);
		w.setVisible(true);
		try {
			w.setSelected(true);
		} catch (java.beans.PropertyVetoException e) {
		}
		
	  ed.desk.add(w,0);
	}

	/**
	 * Reads the parameters of panel index from its text fields and sliders and disposes the
	 * step-two frame. It then creates a display component in the first free window slot anzF and
	 * places it with newWindow. Finally it computes the data, records it with its type tag and
	 * resolution in the per-slot arrays, and plots it. Parsing happens before w.dispose(), so a
	 * NumberFormatException from a malformed entry leaves the dialog open and creates no window.
	 */
	public void anzeigen(int index) {

		int resol, nu, start, end,nu1,nu2,nu3,anzF=0;
		float smax, smin, tmax, tmin, Xcons, Ycons, heft1,heft2,heft3;
		double mach,omega,tau,l;
		String typ;
		float[] heft=new float[10];
		// anzF starts at 0 and keeps that value when ed.frameFree has no true entry.
		for(int i=0;i<ed.maxFenster;i++)
			if(ed.frameFree[i]) {anzF=i;break;}
	
		switch (index) {	
		case 0:
			// Case 0: x or y constant lines, chosen by the combo box; start and end are integers
			// that set how many lines are plotted.
			resol = Integer.valueOf(text[0].getText());
			nu = s[0].getValue();
			start = Integer.valueOf(text[5].getText());
			end = Integer.valueOf(text[6].getText());
			
			int id=combo1.getSelectedIndex();
			w.dispose();
			if(id==0) typ="x"; else if (id==1) typ="y"; else typ="xy";
			
			cl[anzF]=new PBconsLines();
			// newWindow must run before setTitle, because it is newWindow that creates
			// ed.fenster[anzF].
			newWindow(cl[anzF],anzF,200,200);
			
			ed.fenster[anzF].setTitle(typ+"-Konstantlinien (nu="+nu+")");
			feldTyp[anzF]="2dlinien";
			feldResol[anzF]=resol;
			line = cl[anzF].drawLines(resol, nu, start, end, typ);
			line2dArray[anzF]=new lineArray(line);	
			cl[anzF].screen.start=start;
			cl[anzF].screen.end=end;
			// With the defaults 150, -10 and -1, the plot gets 151 points per line and -1 - (-10)
			// + 1 = 10 lines.
			cl[anzF].screen.plot(line, resol + 1, (end - start + 1));

			break;

		case 1:
			// Case 1: a single field for slider value nu over the S and T ranges; plane 2 of the
			// returned array is plotted.
			resol = Integer.valueOf(text[20].getText());
			nu = s[1].getValue();
			smax = Float.valueOf(text[2].getText());
			smin = Float.valueOf(text[1].getText());
			tmax = Float.valueOf(text[4].getText());
			tmin = Float.valueOf(text[3].getText());
			w.dispose();
			
			dis[anzF]=new PBDistribution();
			newWindow(dis[anzF],anzF,200,200);
			
			ed.fenster[anzF].setTitle("Profilstr\u00f6mung (nu=" + nu + ")");
			// createField takes tmax before tmin and smax before smin, which here come from
			// text[4], text[3], text[2] and text[1].
			d3Feld=dis[anzF].createField(resol, nu, tmax, tmin, smax, smin);
			feld3dArray[anzF]=new feld3d(d3Feld);
			feldTyp[anzF]="2dfeldx";
			feldResol[anzF]=resol;
			dis[anzF].screen.pmax=dis[anzF].pmax;dis[anzF].screen.pmin=dis[anzF].pmin;
			dis[anzF].screen.plot(d3Feld[2], resol);
			break;

		case 2:
			// Case 2: three fields with the same S/T ranges are computed for nu1..nu3 and combined
			// with weights heft1..heft3.
			resol = Integer.valueOf(text[31].getText());
			nu1 = s[2].getValue();
			nu2 = s[3].getValue();
			nu3 = s[4].getValue();
			heft1 = Float.valueOf(text[32].getText());
			heft2 = Float.valueOf(text[33].getText());
			heft3 = Float.valueOf(text[34].getText());
			smax = Float.valueOf(text[36].getText());
			smin = Float.valueOf(text[35].getText());
			tmax = Float.valueOf(text[38].getText());
			tmin = Float.valueOf(text[37].getText());
			Xcons = Float.valueOf(text[39].getText());
			Ycons = Float.valueOf(text[40].getText());
			w.dispose();
					
			dis[anzF]=new PBDistribution();
			newWindow(dis[anzF],anzF,200,200);
			
			ed.fenster[anzF].setTitle("\u00dcberlagerung von " + nu1 + "," + nu2 + "," + nu3);
			d3Feld	=new float[4][resol][resol];
			float[][][] d3Feld1=dis[anzF].createField(resol, nu1, tmax,tmin, smax, smin);
			float[][][] d3Feld2=dis[anzF].createField(resol, nu2, tmax,tmin, smax, smin);
			float[][][] d3Feld3=dis[anzF].createField(resol, nu3, tmax,tmin, smax, smin);
			// Planes 0 and 1 are taken from the first field; planes 2 and 3 are weighted sums,
			// with Xcons passed for plane 2 and Ycons for plane 3.
			d3Feld[0]=d3Feld1[0];d3Feld[1]=d3Feld1[1];
			d3Feld[2]=dis[anzF].sum3Fields(d3Feld1[2],d3Feld2[2],d3Feld3[2],heft1,heft2,heft3,Xcons,resol);
			d3Feld[3]=dis[anzF].sum3Fields(d3Feld1[3],d3Feld2[3],d3Feld3[3],heft1,heft2,heft3,Ycons,resol);
			feld3dArray[anzF]=new feld3d(d3Feld);
			// Tagged 3dfeldx, while case 1 results are tagged 2dfeldx. superpos treats both
			// prefixes as fields but only combines equal tags.
			feldTyp[anzF]="3dfeldx";
			feldResol[anzF]=resol;
			dis[anzF].screen.pmax=dis[anzF].pmax;dis[anzF].screen.pmin=dis[anzF].pmin;
			dis[anzF].screen.plot(d3Feld[2], resol);
			break;
			
		case 3:
			// Case 3: createXYField combines the three nu values itself, and the whole array is
			// plotted.
			resol = Integer.valueOf(text[41].getText());
			nu1 = s[5].getValue();
			nu2 = s[6].getValue();
			nu3 = s[7].getValue();
			heft1 = Float.valueOf(text[42].getText());
			heft2 = Float.valueOf(text[43].getText());
			heft3 = Float.valueOf(text[44].getText());
			Xcons = Float.valueOf(text[45].getText());
			Ycons = Float.valueOf(text[46].getText());
			w.dispose();
				
			dis[anzF]=new PBDistribution();
			newWindow(dis[anzF],anzF,200,200);
			
			ed.fenster[anzF].setTitle("\u00dcberlagerung von " + nu1 + "," + nu2 + "," + nu3);
			d3Feld=dis[anzF].createXYField(resol, nu1,nu2,nu3,heft1,heft2,heft3, Xcons,Ycons);
			feld3dArray[anzF]=new feld3d(d3Feld);
			// 3dfelds is not equal to 3dfeldx, so superpos reports a type mismatch when a case 3
			// result is paired with a case 2 or case 10 result.
			feldTyp[anzF]="3dfelds";
			feldResol[anzF]=resol;
			
			dis[anzF].screen.plot(d3Feld, resol);
			dis[anzF].screen.pmax=dis[anzF].pmax;dis[anzF].screen.pmin=dis[anzF].pmin;
			break;

		case 4:
			// Case 4: a profile line from Tau, Omega, l and the angle checkbox.
			resol = Integer.valueOf(text[21].getText());
			tau = Double.valueOf(text[7].getText());
			omega = Double.valueOf(text[8].getText());
			l= Double.valueOf(text[9].getText());
			boolean mitAlpha=alphaChoice.isSelected();
			w.dispose();
		
			pl[anzF]=new PBProflines();
			newWindow(pl[anzF],anzF,200,200);
			
			ed.fenster[anzF].setTitle("Profil omega=" + omega + " tau=" + tau + " l=" + l);
			line = pl[anzF].Profil(resol, tau, omega, l, mitAlpha);
			line2dArray[anzF]=new lineArray(line);
			feldResol[anzF]=resol;
			feldTyp[anzF]="linien";
			pl[anzF].screen.plot(line, resol, 2);
			break;

		case 5:
			// Case 5 reads the fields of panel 5, not the Tau and Omega fields of panel 4.
			resol = Integer.valueOf(text[22].getText());
			tau = Double.valueOf(text[23].getText());
			omega = Double.valueOf(text[24].getText());
			w.dispose();
		
			pl[anzF]=new PBProflines();
			newWindow(pl[anzF],anzF,200,200);
			
			ed.fenster[anzF].setTitle("Mach tau=" + tau + " omega=" + omega);
			line = pl[anzF].Machzahl(resol, tau, omega);
			line2dArray[anzF]=new lineArray(line);
			feldResol[anzF]=resol;
			feldTyp[anzF]="linien";
			pl[anzF].screen.plot(line, resol, 2);
			break;

		case 6:
			// Cases 6 and 8 need only the point count.
			resol = Integer.valueOf(text[25].getText());
			w.dispose();
		
			pl[anzF]=new PBProflines();
			newWindow(pl[anzF],anzF,200,200);
			
			ed.fenster[anzF].setTitle("Profilstromlinie in ST-Ebene");
			feldTyp[anzF]="linien";
			line = pl[anzF].StromlinieST(resol);
			line2dArray[anzF]=new lineArray(line);
			feldResol[anzF]=resol;
			pl[anzF].screen.plot(line, resol, 2);
		
			break;

		case 7:
			// Case 7: the slider group s[8..10] and text[48..50] from createPanel1(8,48), plus Cx,
			// Cy and the point count from panel7a.
			resol = Integer.valueOf(text[26].getText());
			nu1=s[8].getValue();
			nu2=s[9].getValue();
			nu3=s[10].getValue();
			heft1=Float.valueOf(text[48].getText());
			heft2=Float.valueOf(text[49].getText());
			heft3=Float.valueOf(text[50].getText());
			Xcons=Float.valueOf(text[27].getText());
			Ycons=Float.valueOf(text[28].getText());
			w.dispose();

			pl[anzF]=new PBProflines();
			newWindow(pl[anzF],anzF,200,200);
			
			ed.fenster[anzF].setTitle("Profilstromlinie v. " + nu1 + "," + nu2 + "," + nu3);
			line = pl[anzF].StromlinieXY(resol,nu1,nu2,nu3,heft1,heft2,heft3,Xcons,Ycons);
			line2dArray[anzF]=new lineArray(line);
			feldResol[anzF]=resol;
			feldTyp[anzF]="linien";
			// Case 7 passes 5 as the third plot argument, where the other PBProflines cases pass
			// 2.
			pl[anzF].screen.plot(line, resol, 5);
			break;

		case 8:
			resol = Integer.valueOf(text[29].getText());
			w.dispose();
		
			pl[anzF]=new PBProflines();
			newWindow(pl[anzF],anzF,200,200);
			
			ed.fenster[anzF].setTitle("Sto\u00dfpolare");
			line = pl[anzF].Stosspolare(resol);
			line2dArray[anzF]=new lineArray(line);
			feldResol[anzF]=resol;
			feldTyp[anzF]="linien";
			pl[anzF].screen.plot(line, resol, 2);
		
			break;

		case 9:
			// Case 9: Mach, Tau and ten weights; heft[i] comes from text[10+i], which starts out
			// as gewicht[9-i].
			resol = Integer.valueOf(text[30].getText());
			mach = Double.valueOf(text[47].getText());
			tau=Double.valueOf(text[51].getText());
			for(int i=0;i<10;i++) heft[i]=Float.valueOf(text[i+10].getText());
			w.dispose();
			feldTyp[anzF]="linien";
			pl[anzF]=new PBProflines();
			newWindow(pl[anzF],anzF,200,200);
			
			ed.fenster[anzF].setTitle("Kopfwelle M=" + mach + " tau=" + tau);
			line = pl[anzF].Kopfwelle(resol,heft, mach,tau);
			line2dArray[anzF]=new lineArray(line);
			feldResol[anzF]=resol;
			pl[anzF].screen.plot(line, resol, 2);
		
			break;

		case 10:
			// Case 10: the heft field text[53] is passed as heft1, together with Tau and Mach as
			// floats.
			resol = Integer.valueOf(text[52].getText());
			float fmach=Float.valueOf(text[55].getText());
			float ftau=Float.valueOf(text[54].getText());
			heft1=Float.valueOf(text[53].getText());
			w.dispose();
		
			dis[anzF]=new PBDistribution();
			newWindow(dis[anzF],anzF,200,200);
			
			ed.fenster[anzF].setTitle("Kopfw.feld M=" +fmach+ " tau=" +ftau );
			d3Feld=dis[anzF].createHWfield(resol, heft1, ftau, fmach);
			feld3dArray[anzF]=new feld3d(d3Feld);
			feldTyp[anzF]="3dfeldx";
			feldResol[anzF]=resol;
			dis[anzF].screen.plot(d3Feld, resol);
		
			break;

		// Any other index only closes the dialog and creates no window.
		default:
			w.dispose();
		}
	}
	
	/**
	 * Wraps comp in an internal frame that the user cannot resize, close, maximize or iconify, and
	 * stores it in ed.fenster[num]. It places the frame on a two-row grid of the desktop and adds
	 * it. It then marks slot num as taken and counts it in ed.anzahlFenster. Callers pass the slot
	 * they found by scanning ed.frameFree.
	 */
	public void newWindow(JComponent comp,int num, int winWidth, int winHeight) {
		
		// Slots fill a grid of maxFenster/2 columns: the first half go in the top row, and the
		// rest in a lower row starting at half the desktop height. For example, with maxFenster 8
		// and a desktop 800 wide, slot 5 gets xpos 800/4*5 = 1000, shifted by -800 to 200, and
		// ypos height/2. Integer division rounds positions down.
		int height = ed.desk.getHeight(), 
				width = ed.desk.getWidth(),
				xpos=width/(ed.maxFenster/2)*num,ypos=0;
		
		if(num>=ed.maxFenster/2) {
			xpos=xpos-width;
			ypos=ypos+height/2;
		}
		
//			Resizable, Closable, Maximizable, Iconifiable
		ed.fenster[num] = new  JInternalFrame("Fenster "+String.valueOf(num),false,false,false,false);
 
		ed.fenster[num].getContentPane().add(comp);
		// The frame is 10 pixels wider and 35 pixels taller than the requested content size.
		ed.fenster[num].setSize(winWidth+10, winHeight+35);
		ed.fenster[num].setLocation(xpos, ypos);
		ed.fenster[num].setVisible(true);
		ed.desk.add(ed.fenster[num],-1);
		// Marking the slot keeps the next scan in anzeigen or superpos from picking it.
		ed.frameFree[num]=false;
		ed.anzahlFenster++;
	}

	/**
	 * Dispatches on the action command set on each button. abbruch closes the current frame,
	 * weiter stores the list choice and opens step two, back returns to step one, and ok plots
	 * with the stored choice. For ok the frame is not closed here; each anzeigen case disposes w
	 * after its fields have parsed.
	 */
	public void actionPerformed(ActionEvent e) {
		String command = e.getActionCommand();
		if (command.equals("abbruch")) {
			w.dispose();
		} else if (command.equals("weiter")) {
			// Read before w.dispose(), while the step-one list is still current, and kept in
			// auswahl for the later ok.
			int index = list.getSelectedIndex();
			auswahl=index;
			w.dispose();
			weiter(index);
		} else if (command.equals("back")) {
			w.dispose();
			newObject();
		} else if (command.equals("ok")) {
			anzeigen(auswahl);
		}

	}
	
	/**
	 * Adds the stored fields of window slots win1 and win2, with weights heft1 and heft2, into a
	 * new window in the first free slot. Both slots need the same resolution and exactly the same
	 * type tag, and that tag must start with 3dfeld or 2dfeld. Otherwise a warning dialog on
	 * ed.frame names the first rule broken, checking resolution, then type, then whether the data
	 * are fields. The result keeps planes 0 and 1 of win1.
	 */
	public void superpos(int win1,int win2,float heft1,float heft2) {
		// cons is always 0 here and is passed as the constant argument of addField.
		int anzF=-1;float cons=0.0f;
		for(int i=0;i<ed.maxFenster;i++)
			if(ed.frameFree[i]) {anzF=i;break;}
		// win1 and win2 must be slots that have been filled, since feldTyp of a slot never filled
		// is null and the equals call would throw.
		int resol=feldResol[win1];
		if(resol==feldResol[win2]&&feldTyp[win1].equals(feldTyp[win2])) {
			
			if(feldTyp[win1].startsWith("3dfeld")||feldTyp[win1].startsWith("2dfeld")) {
				dis[anzF]=new PBDistribution();
				newWindow(dis[anzF],anzF,200,200);
				
				d3Feld	=new float[4][resol][resol];
				float[][][] field1=feld3dArray[win1].feld;
				float[][][] field2=feld3dArray[win2].feld;
				d3Feld[0]=field1[0];d3Feld[1]=field1[1];
				d3Feld[2]=dis[anzF].addField(field1[2],field2[2],heft1,heft2,cons,resol);
				d3Feld[3]=dis[anzF].addField(field1[3],field2[3],heft1,heft2,cons,resol);
				feld3dArray[anzF]=new feld3d(d3Feld);
				feldResol[anzF]=resol;
				
				// A 3dfeld result is plotted whole and tagged 3dfeldx, even when both inputs were
				// 3dfelds; a 2dfeld result plots only plane 2.
				if(feldTyp[win1].startsWith("3dfeld")) {
					feldTyp[anzF]="3dfeldx";
					dis[anzF].screen.plot(d3Feld, resol);	
				} else if(feldTyp[win1].startsWith("2dfeld")) {
					feldTyp[anzF]="2dfeldx";
					dis[anzF].screen.plot(d3Feld[2], resol);
				} 
			} else JOptionPane.showMessageDialog(ed.frame,
					"Es k\u00f6nnen nur Felder und\n"+
							"keine Linien superponiert werden!",
					"Warning",JOptionPane.WARNING_MESSAGE);
		} else if(resol==feldResol[win2])
			JOptionPane.showMessageDialog(ed.frame,
					"Die L\u00f6sungen m\u00fcssen vom gleichen Typ sein!",
					"Warning",JOptionPane.WARNING_MESSAGE);
		else JOptionPane.showMessageDialog(ed.frame,
				"Die L\u00f6sungen m\u00fcssen die gleiche Aufl\u00f6sung haben!",
				"Warning",JOptionPane.WARNING_MESSAGE);
	}
	/**
	 * Restores the GridBagConstraints defaults (relative position, size 1, no weight, centered, no
	 * fill, zero insets and padding), so every component's constraints start from the same state.
	 * Callers then override gridx, gridy, anchor and fill.
	 */
	private void reset(GridBagConstraints con) {
			 con.gridx = GridBagConstraints.RELATIVE;
			con.gridy = GridBagConstraints.RELATIVE;
			con.gridwidth = 1;
			con.gridheight = 1;
			con.weightx = 0.0;
			con.weighty = 0.0;
			con.anchor = GridBagConstraints.CENTER;
			con.fill = GridBagConstraints.NONE;
			con.insets = new Insets(0, 0, 0, 0);
			con.ipadx = 0;
			con.ipady = 0;
			  
			}


}
