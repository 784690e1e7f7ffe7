/*
 * Wraps a three-dimensional float array in a single object.
 */
package garnevex;

public class feld3d{
		float feld[][][];
		
		public feld3d(float feld[][][]){
			this.feld 	= feld;
		}
}
