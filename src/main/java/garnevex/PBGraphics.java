/*
 * Draws one of three kinds of data into an offscreen image and copies that image onto a Swing
 * label: a grid with its own x, y and z arrays (id 0), an evenly spaced square grid (id 1), or a
 * set of polylines (id 2). Each plot overload stores its data, sets id, creates a new offscreen
 * image and calls repaint, so a plot call must come before paint. paint then redraws everything
 * from the stored data into offg. Mouse handling depends on drawSelection: mode 0 shows the value
 * under a press, mode 1 drags a rectangle that narrows the zoom window p1..p2, and mode 2 pans. In
 * modes 1 and 2 another button resets the view.
 */
package garnevex;

import java.awt.Color;
import java.awt.Event;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;

import javax.swing.JLabel;

import tools.PBColor;

public class PBGraphics extends JLabel implements MouseMotionListener, MouseListener {

	/**
	 * Holds the Graphics passed to the latest paint call.
	 */
	public Graphics screen = null;
	public int width,height;
	/**
	 * Mouse mode: 0 shows a value box at the press, 1 crops and zooms, 2 pans.
	 */
	public int drawSelection = 0;
	
	/**
	 * Read only by the line plot, which then draws centre axes with value labels.
	 */
	public boolean showScala;

	/**
	 * Point of the last mouse press, used as the anchor for the crop rectangle and the pan
	 * distance.
	 */
	public int cropX=0,cropY=0;
	/**
	 * Screen offset at which the offscreen image is drawn, changed by panning a grid plot.
	 */
	public int	imageX=0,imageY=0;

	/**
	 * When set, grid cells are coloured from PBColor.isotachen in three bands instead of by their
	 * clamped mean value.
	 */
	public boolean isoTachen;
	public float field[][][];
	public double lines[][][];
	public int line[][][];
	public float feld[][];
	/**
	 * id picks the branch paint draws. pmin and pmax are percentages of the data range. xpos of -1
	 * means no value box. lineAbbilden sets xachse and yachse to the pixel of zero on each axis.
	 */
	public int resol,anzahl,id,xachse,yachse,pmin = 0,pmax = 100,xpos=-1,ypos=-1,isoLinien=8;	
	public int start,end;
	public Image image = null;
	/**
	 * Offscreen graphics of image; getGraphics returns it.
	 */
	public Graphics offg = null;

	/**
	 * Crop rectangle in screen pixels, drawn in gray on every paint; a zero size draws nothing
	 * useful and is not applied as a zoom.
	 */
	public Rectangle cropRect 	= new Rectangle(0,0,0,0);
	/**
	 * Image made by the last plot call, restored by each reset.
	 */
	public Image cropImage 		= null;	
	
	/**
	 * Colour range of a grid plot after pmin and pmax are applied.
	 */
	public float Maximum;
	public float Minimum;

	/**
	 * Zoom window in unzoomed pixel units. It starts as the whole area, so the mapping
	 * (v-p1x)*width/(p2x-p1x) leaves points unchanged.
	 */
	public int p1x,p2x,p1y,p2y;

	/**
	 * xTrans is the distance of the drag in progress. mouseReleased adds it to xOffset, which sums
	 * earlier drags.
	 */
	private int xTrans = 0, yTrans = 0;
	private int xOffset = 0, yOffset = 0;
	/**
	 * Scratch coordinates shared by paint and mouseReleased.
	 */
	private int x1,x2,y1,y2;
	/**
	 * The pan converted into data units, which shifts the scale labels.
	 */
	private float transX,transY;
	
	public PBGraphics(int weit,int hoch) {
		super();
		isoTachen = false;
		showScala = false;
		this.width=weit;
		this.height=hoch;
		p1x = 0;
		p1y = 0;
		p2x = width;
		p2y = height;
		addMouseMotionListener(this);
		addMouseListener(this);		
	}
	
	public PBGraphics() {
		super();
		isoTachen = false;
		showScala = false;
		this.width=300;
		this.height=300;
		p1x = 0;
		p1y = 0;
		p2x = width;
		p2y = height;
		addMouseMotionListener(this);
		addMouseListener(this);
	}
	
	/**
	 * graph[0], graph[1] and graph[2] hold the x, y and z values at each of resol by resol nodes.
	 */
	public void plot(float [][][] graph,int res) {
		field = graph;
		resol=res;
		id = 0;
		image = createImage(width,height);
		offg = image.getGraphics();
		cropImage = image;
		repaint();
	}
	
	/**
	 * graph holds resol by resol values drawn on an evenly spaced grid over the whole area.
	 */
	public void plot(float [][] graph,int res) {
		feld = graph;
		resol=res;
		id = 1;
		image = createImage(width,height);
		offg = image.getGraphics();
		cropImage = image;
		repaint();
	}
	
	/**
	 * lin[curve][0 or 1][point] holds x and y. The array is allocated first because lineAbbilden
	 * writes into the line field, not into a local array.
	 */
	public void plot(double [][][] lin,int res,int anz) {
		line = new int [anz][2][res];
		line = lineAbbilden(lin,res,anz);
		lines = lin;
		anzahl=anz;
		resol=res;
		id = 2;
		image = createImage(width,height);
		offg = image.getGraphics();
		cropImage = image;
		repaint();		
	}
	
	public Image getImage() {
		return image;
	}
	
	/**
	 * Returns the offscreen graphics instead of the component's own; it is null until the first
	 * plot call.
	 */
	public Graphics getGraphics() {
		return offg;
	}
		
	/**
	 * Scales each point linearly so that the smallest value maps to 0 and the largest maps to
	 * width or height. With x from -2 to 2 and width 300, x = 0 maps to 150. All curves share one
	 * scale.
	 */
	public int [][][] lineAbbilden(double[][][] lin,int res,int anz) {
		double Xmax = max(lin,res,anz,0);
		double Xmin = min(lin,res,anz,0);
		double Ymax = max(lin,res,anz,1);
		double Ymin = min(lin,res,anz,1);
		xachse = (int) Math.round((0-Ymin) * height / (Ymax-Ymin));
		yachse = (int) Math.round((0-Xmin) * width / (Xmax-Xmin));
		for (int y=0;y<anz;y++) {
			for (int i = 0; i < res; i++) {
				// NaN points are marked with height+1 and skipped when drawing
				if (Double.isNaN(lin[y][0][i]) || Double.isNaN(lin[y][1][i])) {
					line[y][0][i] = height+1;
					line[y][1][i] = height+1;
				}
				else {
					line[y][0][i] = (int) Math.round((lin[y][0][i]-Xmin) * width / (Xmax-Xmin));			
					line[y][1][i] = (int) Math.round((lin[y][1][i]-Ymin) * height / (Ymax-Ymin));  
				}
			}
		}
		return line;
	}
	
	/**
	 * Starts from point 0 of curve 0, or from its last point if that one is NaN. Each curve is
	 * then scanned from point 1, and NaN points are ignored.
	 */
	float min(double [][][] feld,int resol,int anz,int pos) {
		double min=feld[0][pos][0];
		if (Double.isNaN(min)) min=feld[0][pos][resol-1];
		for (int j=0;j<anz;j++) {
			for (int i=1;i<resol;i++) {
				if(!(Double.isNaN(feld[j][pos][i])) && feld[j][pos][i]<min) min=feld[j][pos][i];
			}
		}
		return (float) min;
	}
	
	/**
	 * A NaN cell fails every comparison and is skipped, but if feld[0][0] is NaN the result stays
	 * NaN.
	 */
	float min(float [][]feld,int resol) {
		float min=feld[0][0];
		for (int i=0;i<resol;i++) {
			for (int j=0;j<resol;j++) {
				if(feld[i][j]<=min) min=feld[i][j];
			}
		}
		return min;
	}
	
	float max(double [][][] feld,int resol,int anz,int pos) {
		double max=feld[0][pos][0];
		if (Double.isNaN(max)) max=feld[0][pos][resol-1];
		for (int j=0;j<anz;j++) {
			for (int i=1;i<resol;i++) {
				if(!(Double.isNaN(feld[j][pos][i])) && feld[j][pos][i]>max) max=feld[j][pos][i];
			}
		}
		return (float) max;
	}
	
	float max(float [][]feld,int resol) {
		float max=feld[0][0];
	
		for (int i=0;i<resol;i++) {
			for (int j=0;j<resol;j++) {
				if(feld[i][j]>=max) max=feld[i][j];
			}
		}

		return max;
	}
	
	/**
	 * Builds the picture again from the stored data on every call, then copies it to the screen at
	 * imageX, imageY.
	 */
	public void paint(Graphics screen) {
		this.screen = screen;
		// Pixel position of each grid node before the zoom window is applied.
		int [][] xfeld = new int[resol][resol];
		int [][] yfeld = new int[resol][resol];

		int [] rgb = new int[3];
		int [] xPoints = new int[4];
		int [] yPoints = new int[4];
		int nPoints = 4;

		PBColor MyColor = new PBColor();

		offg.clearRect(0,0,width,height);	
		offg.setColor(Color.white);
		offg.fillRect(0,0,width+1,height+1);

		int xmin = 0;
		int xmax = width;
		int ymin = 0;
		int ymax = height;
		
		float isofeld[][] = new float[resol][resol];

		float xMax = 0;
		float xMin = 0;
		float yMax = 0;
		float yMin = 0;
		float zMax = 0;
		float zMin = 0;

		switch (id) {
			case 0:
				try {
					xMax = max(field[0],resol);
					xMin = min(field[0],resol);
					yMax = max(field[1],resol);
					yMin = min(field[1],resol);
					zMax = max(field[2],resol);
					zMin = min(field[2],resol);
					// pmax and pmin are percentages of the data range. With z from 0 to 200, pmax
					// 50 and pmin 10, colours span 20..100 and values outside are clamped.
					float zSpanne = zMax-zMin;
					zMax   = (float)pmax/100 * zSpanne + zMin;
					zMin   = (float)pmin/100 * zSpanne + zMin;
					Maximum = zMax;
					Minimum = zMin;
				}
				catch (Exception e) {
				}
				if (isoTachen) {
					isofeld = MyColor.isotachen(field[2],resol,isoLinien);
				}
				// Keeps the aspect ratio by shrinking the pixel extent of the shorter data side.
				// If x spans 2, y spans 4 and xmax is 300, xmax becomes 150.
				if ((xMax-xMin) < (yMax-yMin)) xmax=Math.round((xMax-xMin)/(yMax-yMin)*xmax);
				else ymax=Math.round((yMax-yMin)/(xMax-xMin)*ymax);
				for (int i=0;i<resol;i++) {
					for (int j=0;j<resol;j++) {
						xfeld[i][j] = Math.round((xmax-xmin)/(xMax-xMin)*(field[0][i][j]-xMin));
						yfeld[i][j] = Math.round((ymax-ymin)/(yMax-yMin)*(field[1][i][j]-yMin));
					}
				}

				for (int i=0;i<resol-1;i++) {
					for (int j=0;j<resol-1;j++) {
						// Applies the zoom window. With p1x 100, p2x 200 and width 300, a node at
						// pixel 150 lands at 150. y is also flipped so that larger values appear
						// higher.
						xPoints[0] = (xfeld[i][j]-p1x)*width / (p2x - p1x);
						xPoints[1] = (xfeld[i][j+1]-p1x)*width / (p2x - p1x);
						xPoints[2] = (xfeld[i+1][j+1]-p1x)*width / (p2x - p1x);
						xPoints[3] = (xfeld[i+1][j]-p1x)*width / (p2x - p1x);
						yPoints[0] = (ymax-yfeld[i][j]-p1y)*height / (p2y - p1y);
						yPoints[1] = (ymax-yfeld[i][j+1]-p1y)*height / (p2y - p1y);
						yPoints[2] = (ymax-yfeld[i+1][j+1]-p1y)*height / (p2y - p1y);
						yPoints[3] = (ymax-yfeld[i+1][j]-p1y)*height / (p2y - p1y);
						float value;
						int wert;
						boolean zeichnen = true;
						if (isoTachen) {
							// Sums the four corner bands. A sum below 2 gives colour 0, 2 to 4
							// gives 1, and 5 or more gives 2. A NaN corner leaves the cell white.
							value = isofeld[i][j]+isofeld[i+1][j]+isofeld[i][j+1]+isofeld[i+1][j+1];
							if (Float.isNaN(value)) zeichnen = false;
							wert = (int) value;
							if (wert<2) wert=0;
							else if (wert <5) wert=1;
							else wert=2;
							rgb = MyColor.swcolor(wert);
						}
						else {
							// Colours the cell by the mean of its four corners, clamped to the
							// zMin to zMax range set by pmin and pmax.
							value = (field[2][i][j]+field[2][i+1][j]+field[2][i][j+1]+field[2][i+1][j+1])/4;
							if (Float.isNaN(value)) zeichnen = false;
							if (value < zMin) value = zMin;
							if (value > zMax) value = zMax;
							rgb = MyColor.rgbcolor(value,zMin,zMax);
						}
						Color farbe;
						if (zeichnen) farbe = new Color(rgb[0],rgb[1],rgb[2]);
						else farbe = Color.white;
						offg.setColor(farbe);
						// The outline is drawn as well as the fill so that neighbouring cells
						// leave no gaps.
						offg.drawPolygon(xPoints,yPoints,nPoints);
						offg.fillPolygon(xPoints,yPoints,nPoints);
					}
				}
				break;
			case 1:
				// In isotachen mode these stay 0, because the range below is computed only for
				// value colouring.
				Maximum = 0;
				Minimum = 0;
				for (int i=0;i<=resol-1;i++) {
					for (int j=0;j<resol;j++) {
						// Evenly spaced nodes. With resol 11 and width 300, node i = 5 lies at
						// 5*300/10 = 150.
						xfeld[i][j] = xmin+i*(xmax-xmin)/(resol-1);
						yfeld[i][j] = ymin+j*(ymax-ymin)/(resol-1);
					}
				}
				if (isoTachen) {
					isofeld = MyColor.isotachen(feld,resol,isoLinien);
				}
				else {
					try {
						Maximum = max(feld,resol);
						Minimum = min(feld,resol);
						float spanne = Maximum-Minimum;
						Maximum   = (float)pmax/100 * spanne + Minimum;
						Minimum   = (float)pmin/100 * spanne + Minimum;
					}
					catch (Exception e) {
					}
				}
				for (int j=0;j<=resol-2;j++) {
					for (int i=0;i<=resol - 2;i++) {
						float value;
						int wert;
						boolean zeichnen = true;
						if (isoTachen) {
							value = isofeld[i][j]+isofeld[i+1][j]+isofeld[i][j+1]+isofeld[i+1][j+1];
							if (Float.isNaN(value)) zeichnen = false;
							wert = (int) value;
							if (wert<2) wert=0;
							else if (wert <5) wert=1;
							else wert=2;
							rgb = MyColor.swcolor(wert);
						}
						else {
							value = (feld[i][j]+feld[i+1][j]+feld[i][j+1]+feld[i+1][j+1])/4;
							if (Float.isNaN(value)) zeichnen = false;
							if (value < Minimum) value = Minimum;
							if (value > Maximum) value = Maximum;
							rgb = MyColor.rgbcolor(value,Minimum,Maximum);
						}
						Color farbe;
						if (zeichnen) farbe = new Color(rgb[0],rgb[1],rgb[2]);
						else farbe = Color.white;
						offg.setColor(farbe);	
						x1 = (xfeld[i][j]-p1x)*width / (p2x - p1x);
						y1 = (height-yfeld[i][j]-p1y)*height / (p2y - p1y);
						// dx and dy are the cell step in screen pixels after zooming. The cell is
						// drawn upward from y1, because screen y grows downward.
						int dx = (xfeld[i+1][j]-p1x)*width / (p2x - p1x) -
								 (xfeld[i][j]-p1x)*width / (p2x - p1x);
						int dy =-(height-yfeld[j][i+1]-p1y)*height / (p2y - p1y) +
								 (height-yfeld[j][i]-p1y)*height / (p2y - p1y);
						offg.drawRect(x1,y1-dy,dx,dy);
						// The fill is one pixel larger than the step so that rounding leaves no
						// seams.
						offg.fillRect(x1,y1-dy-1,dx+1,dy+1);
					}
				}
				break;
			case 2:
				try {
					for (int y=0;y<anzahl;y++) {
						// The colour cycles through PBColor.color by curve index.
						offg.setColor(MyColor.color[y % MyColor.color.length]);
						for (int i = 0; i < resol-1; i++) {
							// Skips any segment touching a NaN point. Real points never reach
							// height+1, because the maximum maps to height.
							if ((line[y][0][i] != height + 1) &&
								(line[y][1][i] != height + 1) &&
								(line[y][0][i+1] != height + 1) &&
								(line[y][1][i+1] != height + 1)) {
								x1 = (line[y][0][i]-p1x)*width / (p2x - p1x);
								x2 = (line[y][0][i+1]-p1x)*width / (p2x - p1x);
								y1 = (height-line[y][1][i]-p1y)*height / (p2y - p1y);
								y2 = (height-line[y][1][i+1]-p1y)*height / (p2y - p1y);
								// The pan is added to every point, so the line plot moves without
								// moving the image.
								offg.drawLine(x1+xTrans+xOffset,y1+yTrans+yOffset,
											 x2+xTrans+xOffset,y2+yTrans+yOffset);
							}
						}
					}
				// Converts the zoom window back into data units for the labels. With x from 0 to
				// 10, width 300 and a window from 0 to 150, the labels span 0 to 5.
				xMax = max(lines,resol,anzahl,0);
				xMin = min(lines,resol,anzahl,0);
				yMax = max(lines,resol,anzahl,1);
				yMin = min(lines,resol,anzahl,1);
				float fx1 = (xMax-xMin)*((p1x < p2x)? p2x:p1x)/width + xMin;
				float fx2 = (xMax-xMin)*((p1x < p2x)? p1x:p2x)/width + xMin;
				float fy1 = (yMax-yMin)*(height - ((p1y > p2y)? p2y:p1y))/height + yMin;
				float fy2 = (yMax-yMin)*(height - ((p1y > p2y)? p1y:p2y))/height + yMin;
				xMax = fx1;
				xMin = fx2;
				yMax = fy1;
				yMin = fy2;
				// Dragging right 30 of 300 pixels over a span of 5 shifts the labels down by 0.5.
				transX = (float)(xTrans + xOffset)/(float)width * (xMax - xMin);
				transY = (float)(yTrans + yOffset)/(float)height * (yMax - yMin);
				xMax -= transX;
				xMin -= transX;
				yMax += transY;
				yMin += transY;
				if (showScala) {			
					offg.setColor(Color.blue);
					offg.drawLine(0,height/2,width,height/2);
					offg.drawLine(width/2,0,width/2,height);
					offg.drawLine(width/2,height/4,width/2+5,height/4);
					offg.drawLine(width/2,3*height/4,width/2+5,3*height/4);
					offg.drawLine(width/4,height/2,width/4,height/2+5);
					offg.drawLine(3*width/4,height/2,3*width/4,height/2+5);
					offg.drawLine(width/2,height,width/2+5,height);
					offg.drawLine(width/2,0,width/2+5,0);
					offg.drawLine(0,height/2,0,height/2+5);
					offg.drawLine(width,height/2,width,height/2+5);
					String xnull = String.valueOf(xMin);
					String xfull = String.valueOf(xMax);
					String xhalf = String.valueOf((xMax-xMin)/2 + xMin);
					String xquad = String.valueOf((xMax-xMin)/4 + xMin);
					String x3quad= String.valueOf((xMax-xMin)*3/4 + xMin);
					String ynull = String.valueOf(yMin);
					String yfull = String.valueOf(yMax);
					String yhalf = String.valueOf((yMax-yMin)/2 + yMin);
					String yquad = String.valueOf((yMax-yMin)/4 + yMin);
					String y3quad= String.valueOf((yMax-yMin)*3/4 + yMin);
					// Labels are cut to five characters, so 3.14159 becomes 3.141.
					if (xnull.length() > 4) xnull = xnull.substring(0,5);
					if (xfull.length() > 4) xfull = xfull.substring(0,5);
					if (xhalf.length() > 4) xhalf = xhalf.substring(0,5);
					if (xquad.length() > 4) xquad = xquad.substring(0,5);
					if (x3quad.length() > 4) x3quad = x3quad.substring(0,5);
					if (ynull.length() > 4) ynull = ynull.substring(0,5);
					if (yfull.length() > 4) yfull = yfull.substring(0,5);
					if (yhalf.length() > 4) yhalf = yhalf.substring(0,5);
					if (yquad.length() > 4) yquad = yquad.substring(0,5);
					if (y3quad.length() > 4) y3quad = y3quad.substring(0,5);
					offg.setFont(new Font("Helvetica", Font.PLAIN, 10));							
					offg.drawString(xhalf, width/2-15,height/2+18);
					offg.drawString(xquad, width/4-10,height/2+18);
					offg.drawString(x3quad, (width*3/4)-20,height/2+18);
					offg.drawString(yhalf, width/2+8,height/2);
					offg.drawString(yquad, width/2+8,3*height/4+5);
					offg.drawString(y3quad,width/2+8,height/4+5);
					offg.drawString(yfull,width/2+8,10);
					offg.drawString(ynull,width/2+8,height);
					offg.drawString(xnull,0,height/2+18);
					offg.drawString(xfull,width-(xfull.length()*5),height/2+18);	
				}
				}
				catch (Exception e) {
				}	
				break;
			default:
					break;
		}
		if (xpos!=-1) {
			try {
				// Converts the probe pixel through the zoom window to a grid index. Unzoomed, with
				// resol 50 and width 300, xpos 150 gives index 25. An index out of range is caught
				// below and no box is drawn. A regular grid is drawn bottom up, so its row is flipped.
				int x = (xpos * (p2x - p1x)/width + p1x)*resol/width;
				int y = (ypos *(p2y - p1y)/height + p1y)*resol/height;
				// f1 and f2 use xMax and the other bounds from the branch just drawn; for a
				// regular grid these are still 0.
				float f1 = (xMax-xMin) * xpos/width + xMin;
				float f2 = (yMax-yMin) * (height - ypos)/height + yMin;
				String s1 = String.valueOf(f1);
				String s2 = String.valueOf(f2);
				if (s1.length()>5) s1 = s1.substring(0,5);
				if (s2.length()>5) s2 = s2.substring(0,5); 
				String showtext = "";
				switch (id) {
					case 0:
						showtext = String.valueOf(field[2][x][y]);
						break;
					case 1:
						showtext = String.valueOf(feld[x][resol-1-y]);
						break;
					case 2:
						showtext = s1+" , "+s2;
						break;
				}
				int len = showtext.length();
				// Moves the box left or up so that it stays inside the image.
				if (xpos>width-(len*6)) xpos -= len*6;
				if (ypos>height-13) ypos-= 13;
				offg.setColor(Color.black);
				offg.drawRect(xpos,ypos,len*6,13);
				offg.setColor(Color.white);
				offg.fillRect(xpos+1,ypos+1,(len*6)-1,12);
				offg.setColor(Color.black);				
				offg.setFont(new Font("Helvetica", Font.PLAIN, 10));							
				offg.drawString(showtext,xpos+2,ypos+11);
			}
			catch (Exception e) {
			}
		}		
		// Draws the crop rectangle onto the picture so that it shows while dragging.
		offg.setColor(Color.gray);
		offg.drawRect(cropRect.x,cropRect.y,cropRect.width,cropRect.height);
		// imageX and imageY hold the pan of a grid plot. Line plots pan inside paint instead.
		screen.drawImage(image,imageX,imageY,width,height,Color.white,this);
	}

	public void mouseClicked(MouseEvent evt) {
	}

	public void mouseEntered(MouseEvent evt) {	
	}

	public void mouseExited(MouseEvent evt) {
	}

	/**
	 * Adds the finished drag to the total pan. In mode 0 this only clears the box position; the
	 * box stays drawn until the next repaint.
	 */
	public void mouseReleased(MouseEvent evt) {
		xOffset += xTrans;
		yOffset += yTrans;
		xTrans = 0;
		yTrans = 0;
		switch (drawSelection) {
			case 0:
				xpos = -1;
				ypos = -1;
				break;
			case 1:				
				try {
					if (getButton(evt) == 1) {
						if (cropRect.width != 0 && cropRect.height != 0) {
							// Maps the rectangle through the current window, so zooms nest. With
							// window 0..300, width 300 and a rectangle at x 100 of width 50, the
							// window becomes 100..150. A second rectangle at 0 of width 150 then
							// gives 100..125.
							x1 = cropRect.x*(p2x - p1x)/width + p1x;
							y1 = cropRect.y*(p2y - p1y)/height + p1y;
							x2 = (cropRect.x+cropRect.width)*(p2x - p1x)/width + p1x;
							y2 = (cropRect.y+cropRect.height)*(p2y - p1y)/height + p1y;
							p1x = x1;
							p1y = y1;
							p2x = x2;
							p2y = y2;
							imageX = 0;
							imageY = 0;
							cropRect.setSize(0,0);
							cropRect.setLocation(0,0);
						}
					}
					else {
						// Any other button restores the full view but keeps the line-plot pan.
						image = cropImage;
						imageX = 0;
						imageY = 0;
						p1x = 0;
						p1y = 0;
						p2x = width;
						p2y = height;
						repaint();
						break;				
					}
				}
				catch (Exception e) {
				}	
				repaint();		
				break;
			case 2:				
				// In pan mode the first button needs nothing more here, because the pan was
				// already added above.
				if (getButton(evt) == 1) {
					break;
				}
				else {
					// Any other button resets the zoom and every pan.
					image = cropImage;
					imageX = 0;
					imageY = 0;
					p1x = 0;
					p1y = 0;
					p2x = width;
					p2y = height;
					xOffset = 0;
					yOffset = 0;
					xTrans = 0;
					yTrans = 0;
					repaint();
					break;				
				}	
		}
	}
	
	/**
	 * Records the anchor for cropping and panning. In mode 0 it also places the value box at the
	 * press.
	 */
	public void mousePressed(MouseEvent evt) {
		cropX = evt.getX();
		cropY = evt.getY();
		switch (drawSelection) {
			case 0:	
				xpos=cropX;
				ypos=cropY;
				repaint();
				break;
		}
	}

	public void mouseMoved(MouseEvent evt) {
	}
	
	public void mouseDragged(MouseEvent evt) {
		int x = evt.getX();
		int y = evt.getY();
		switch (drawSelection) {
			case 1:
				if (getButton(evt)==2) break;
				if (getButton(evt)==3) break;
				// Normalises the rectangle so that dragging up or left still gives a positive
				// size.
				cropRect.setSize(Math.abs(x-cropX),Math.abs(y-cropY));
				cropRect.setLocation((x<cropX? x:cropX),(y<cropY? y:cropY));
				repaint();
				break;
			case 2:
				// Grid plots move the whole image by the drag distance. Line plots only record the
				// offset, which paint adds to every point.
				if (id != 2) {
					// Moves the image only by the change since the last drag event: x-cropX is the
					// total distance, and xTrans is the part already applied.
					imageX += x-cropX-xTrans;
					imageY += y-cropY-yTrans;
					xTrans = x-cropX;
					yTrans = y-cropY;
				}
				else {
					xTrans = x-cropX;
					yTrans = y-cropY;
				}
				repaint();
				break;
		}
	}
	
	/**
	 * Restores the unzoomed, unpanned view of the last plot.
	 */
	public void undo() {
		image = cropImage;
		imageX = 0;
		imageY = 0;
		p1x = 0;
		p1y = 0;
		p2x = width;
		p2y = height;
		xOffset = 0;
		yOffset = 0;
		xTrans = 0;
		yTrans = 0;
		repaint();
	}

	// returns 2 for the middle button, 3 for the right button, otherwise 1
	private int getButton(MouseEvent evt) {
		// The legacy AWT modifiers share ALT_MASK with button 2 and META_MASK with button 3, so a
		// first-button drag with Alt or Meta held also counts as button 2 or 3.
		int mode = evt.getModifiers();
		if ((mode & Event.ALT_MASK) >0) return 2;
		if ((mode & Event.META_MASK) >0) return 3;
		return 1;
	}
	
}
