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
		 * @return false, wenn das Bild nicht geschrieben werden konnte
		 */
		public boolean put(Image image,String fileName){
			try{
				Jimi.putImage(image,fileName);
			}catch(JimiException e){
				return false;
			}
			return true;
		}
		
		
		/** Methode zum Einlesen einer Datei
		 * @param fileName Name der Datei
		 */
		public Image get(String fileName){
			Image image=Jimi.getImage(fileName);
			return image;
		}
	

}
