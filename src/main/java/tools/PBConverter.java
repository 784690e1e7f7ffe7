/*
 * Renders a Swing label into an offscreen image of the label's current size by painting the label
 * onto it.
 */
package tools;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Image;

import javax.swing.JLabel;

	public class PBConverter {
		
		
		public Image convert(JLabel lab){
			Image image=null;
			Component comp=lab;
			int width=lab.getWidth();
			int height=lab.getHeight();
			// The label must be displayable and laid out, since createImage returns null
			// otherwise.
			image=comp.createImage(width,height);
			Graphics graph=image.getGraphics();
			lab.paint(graph);
			return image;
		}
		
		
}
