/*
 * Paints a vertical scale strip of fixed size, given at construction. A caller sets the public
 * fields (modus, value ranges, percentages, label numbers) and then calls one of the plot
 * overloads. Each overload stores the band count, the colour range and two marker rows, then
 * triggers a repaint. paint then draws one of two things, depending on modus: stacked colour bands
 * with value labels, or a column of coloured horizontal lines with start and end labels.
 */
package garnevex;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;

import javax.swing.JLabel;

import tools.PBColor;

/**
 * eine Skala mit dem entsprechenden Farbspektrum.
 */
public class PBScala extends JLabel {
	
	/**
	 * Number of colour bands or lines to draw; in colour mode paint divides the height by it.
	 */
	public int resol;
	/**
	 * Range handed to the colour lookup and split into isotach thresholds; the short plot overload
	 * sets it to 0..resol.
	 */
	public int Minimum,Maximum;
        /**
         * Data range behind the printed labels in colour mode, narrowed by pmin and pmax.
         */
        public float minValue, maxValue;
        /**
         * When true, colour mode alternates two swcolor shades between thresholds instead of using
         * the continuous rgbcolor ramp.
         */
        public boolean isoTachen;
        /**
         * Half the number of thresholds: the range is split at isoLinien*2 evenly spaced values.
         */
        public int isoLinien=8 ;
        /**
         * ystart and yend are the rows of the two white marker lines, start and end label the line
         * mode, and width and height are the fixed component size.
         */
        public int ystart,yend,start,end,width,height;
        /**
         * Percentages of the minValue..maxValue span used for the lowest and highest label.
         */
        public int pmin = 0;
        public int pmax = 100;
	/**
	 * Selects what paint draws; any value other than Farbe or Linien leaves only the white
	 * background.
	 */
	public int modus = 0;
	/**
	 * Final fields with constant initializers, so paint can use them as case labels.
	 */
	public final int Farbe = 0;
        public final int Linien = 1;

	/**
	 * The size is only stored here; getMinimumSize and getPreferredSize report it, and paint uses
	 * it to bound all drawing.
	 */
	public PBScala(int width, int height){
	  this.width = width;
          this.height = height;
          this.isoTachen = false; 
	}
	/**
	 * hinzufuegen einer Farbskale.
	 */
	public void plot(int res, int y1, int y2){
		// Short form: the colour range becomes 0..res, matching the band count.
		resol=res;
		Minimum = 0;
		Maximum = resol;
		ystart = y1;
		yend = y2;
		repaint();
		}
        /**
         * Like the short form, but with an explicit colour range for the lookup and the threshold
         * split.
         */
        public void plot(int res, int min, int max, int y1, int y2){
		resol=res;
		Minimum = min;
		Maximum = max;
		ystart = y1;
		yend = y2;
		repaint();
		}
	/**
	 * @see java.awt.Component#getMinimumSize()
	 */
	public Dimension getMinimumSize() {
		return new Dimension(width, height);
	}

	/**
	 * @see java.awt.Component#getPreferredSize()
	 */
	public Dimension getPreferredSize() {
		return getMinimumSize();
	}

	/**
	 * Everything is redrawn on each call: the whole area is cleared to white, then the current
	 * fields drive one of the two modes.
	 */
	public void paint(Graphics screen){
	
		int rgb[] = new int[3];
        	PBColor MyColor = new PBColor();
		int xpos;
		int ypos;
		int deltax	= 25;
		xpos = 5;
	
		screen.setColor(Color.white);
		screen.drawRect(0,0,width,height);
		screen.fillRect(0,0,width,height);
								
		switch (modus) {
			case Farbe:
                            //
                            //werte die im intervall liegen
                            //
                            int diff = Maximum-Minimum;
                            // Thresholds lie at Minimum + k*diff/(isoLinien*2); with Minimum 0,
                            // Maximum 160 and isoLinien 8 they are 0, 10, 20, ..., 150.
                            float isotache[] = new float[isoLinien*2];
                            if(isoTachen){
                                for (int i = 0; i<isoLinien*2; i++){
                                    isotache[i] = Minimum + i*((float)diff/(isoLinien*2));
                                }
                            }

                            // The whole mode runs inside the try; if resol is 0, height/resol
                            // throws and only the white background remains.
                            try{
					// Integer division: with height 200 and resol 30 each band is 6 pixels high,
					// and the bottom 20 rows stay white.
					int deltay = height/resol;
					for(int i = 0; i<resol ;i++){
						ypos=deltay*i;
						//das eigentliche malen
                                                if(isoTachen){
                       					int iso = 0; // von unten bis oben hoeher,
                                                // Band i stands for value i/(resol-1)*diff+Minimum,
                                                // and iso counts the thresholds at or below it.
                                                // Value 25 against the thresholds above gives iso 3,
                                                // which is odd, so swcolor(0.f) is used.
                                                for (int k = 0; k<isoLinien*2; k++){
                                                    if(((float)i/(resol-1))*diff + Minimum >= isotache[k]) iso = k+1;
                                                    }
                                                    if(iso%2 ==0) rgb = MyColor.swcolor(1.f);
                                                    else rgb = MyColor.swcolor(0.f);
                                                }
                                                else rgb = MyColor.rgbcolor(resol-i,Minimum,Maximum);
						Color farbe = new Color(rgb[0],rgb[1],rgb[2]);
						screen.setColor(farbe);
						screen.drawRect(xpos,ypos,deltax,deltay);
						// Filling one pixel wider and taller covers the outline and leaves no gap
						// between neighbouring bands.
						screen.fillRect(xpos,ypos,deltax+1,deltay+1);
					}
        	float min = minValue;
        	float max = maxValue;
                max = ((float)pmax/100)*(max-min)+min;
                // Both limits are taken from the full range. For minValue 0, maxValue 200, pmin 10
                // and pmax 50, max becomes 100 and min becomes 20.
                min = ((float)pmin/100)*(maxValue-min)+min;                

		screen.setColor(Color.black);
		screen.setFont(new Font("Helvetica", Font.PLAIN, 10));
		// Five labels at the top, quarter, half, three-quarter and bottom positions, interpolated
		// linearly between min and max.
		screen.drawString((">="+((max)+"")),deltax+5,10);
    	screen.drawString(("  "+(((max-min)*3/4)+min)+""),deltax+5,height/4);
		screen.drawString(("  "+(((max-min)/2)+min)+""),deltax+5,height/2);
    	screen.drawString(("  "+(((max-min)/4)+min)+""),deltax+5,height*3/4);
		screen.drawString(("<="+(min+"")),deltax+5,height);
                
        screen.setColor(Color.white);
        // White one-pixel markers at the rows passed to plot as y1 and y2.
        screen.drawRect(xpos,ystart,deltax,1);
        screen.setColor(Color.white);
        screen.drawRect(xpos,yend,deltax,1);

                            }
			catch(Exception e){}
		break;

			case Linien:
			// A single line sits at the bottom; the divisor stays at least 1.
			int abstand = Math.max(resol-1,1);
		        for (int y=0; y<resol; y++) 
	        	{
        			// Colours cycle through the PBColor colour table, so more lines than table
        			// entries repeat colours.
        			screen.setColor(MyColor.color[y%MyColor.color.length]);
			        // Line 0 sits at height-5 and line resol-1 at 5. For height 200 and resol 5
			        // the lines fall at 195, 148, 100, 53 and 5.
			        screen.drawLine(xpos,height-(10)-y*(height-10)/abstand+5,
			                  xpos+deltax, height-(10)-y*(height-10)/abstand+5);
		       	}
		       	
		        screen.setColor(Color.black);
			screen.setFont(new Font("Helvetica", Font.PLAIN, 10));
			// start labels the bottom, end the top, with three intermediate values between them.
			screen.drawString(String.valueOf(start),deltax+10,height);
			screen.drawString(String.valueOf(end),deltax+10,10);
	    	screen.drawString(String.valueOf((end-start)/4+start),deltax+10,height-(10)-(end-start)/4*(height-10)/abstand+10);
		screen.drawString(String.valueOf((end-start)/2+start),deltax+10,height-(10)-(end-start)/2*(height-10)/abstand+10);
	    	screen.drawString(String.valueOf((end-start)*3/4+start),deltax+10,height-(10)-(end-start)*3/4*(height-10)/abstand+10);
		break;

	  
		} //end switch
	}
	
}
