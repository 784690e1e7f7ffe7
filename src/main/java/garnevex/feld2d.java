/*
 * Wraps a two-dimensional float array in a single object.
 */
package garnevex;

public class feld2d{
		float feld[][];
		
		public feld2d(float feld[][]){
			this.feld 	= feld;
		}
}
