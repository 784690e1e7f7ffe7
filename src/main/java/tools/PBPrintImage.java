/*
 * Prints a single image: printOut shows the print and page dialogs, then the print job calls
 * print, which draws the image at offset 80,80 on page 0 only.
 */
package tools;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;

import javax.swing.JLabel;
import javax.swing.JPanel;

public class PBPrintImage extends JPanel implements Printable {
    Image img;

    public PBPrintImage(Image img)  { this.img = img; }

    /**
     * Renders the label into an image via PBConverter.
     */
    public PBPrintImage(JLabel lab) { this.img = new PBConverter().convert(lab); }

    public void printOut() {
    		
    	PrinterJob pj = PrinterJob.getPrinterJob();
    	pj.setPrintable(this);
    	if (pj.printDialog()) { 
    		pj.setPrintable(this, pj.pageDialog(new PageFormat()));
    		
    		try { pj.print(); }
    		catch (PrinterException ex) 
    		{ ex.printStackTrace(); }
    	}
    }

    public int print(Graphics g,PageFormat pf,int pi)
                              throws PrinterException
    {

      // Only page index 0 exists, which ends the job after one page.
      if ( pi >= 1 ) return Printable.NO_SUCH_PAGE;
      
      Graphics2D g2d = (Graphics2D)g;
      
      paintImage(g2d);
      
      return Printable.PAGE_EXISTS;
    }

    public void paintImage(Graphics2D g2d) {
	  
		// White fills transparent pixels; the panel serves as image observer.
		g2d.drawImage(img, 80,80, Color.white, this);
 	  
    }
}
