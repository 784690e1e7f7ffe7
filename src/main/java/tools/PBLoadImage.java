package tools;

import com.sun.jimi.core.Jimi;
import com.sun.jimi.core.JimiException;

import java.awt.Image;

	/** Ueber diese Klasse wird das Einlesen und Schreiben von Bilddateien implementiert.
*/

	
public class PBLoadImage{
		
		/** Methode zum Schreiben eines Bildes
		 * @param image	Bild class Image
		 * @param fileName Name der Datei
		 */
		public void put(Image image,String fileName){
			// A JimiException is dropped silently, so the caller gets no sign that writing failed.
			try{
				Jimi.putImage(image,fileName);
			}catch(JimiException e){
				
			}
		}
		
		
		/** Methode zum Einlesen einer Datei
		 * @param fileName Name der Datei
		 */
		public Image get(String fileName){
			Image image=Jimi.getImage(fileName);
			return image;
		}
	

}
