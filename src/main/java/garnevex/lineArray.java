/*
 * Wraps a three-dimensional double array in a single object.
 */
package garnevex;

public class lineArray{
		double lines[][][];
		
		public lineArray(double lines[][][]){
			this.lines 	= lines;
		}
}
