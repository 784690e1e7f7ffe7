/*
 * Solves a linear system A·x = b read from two text files by Cramer's rule and writes the solution
 * to the file fort.122. The constructor drives the pipeline: matrixEinlesen and vektorEinlesen
 * parse one number per line, cramerRegel divides determinants, and vektorSchreiben writes the
 * quotients. det expands along the first row, using adjunkte for the minors, until it reaches a
 * 3×3 block, which sarrusRegel evaluates.
 */
package tools;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class PBMath {
  
	
	/**
	 * Each x[i] is det(A with column i replaced by b) divided by det(A). Example: A = diag(2,1,1),
	 * b = (4,3,5) gives D = 2, D[0] = 8, so x[0] = 4. A zero D makes the float division yield
	 * infinity or NaN, not an exception.
	 */
	public float[] cramerRegel(float[][] A, float[] b, int spalten, int zeilen) {
		float D = 0, Di = 0;
		float x[] = new float[zeilen];
		float Ai[][] = new float[zeilen][spalten];
			D = det(A, spalten, zeilen);
			System.out.println("D : " + D);
			
			for (int i=0; i<spalten; i++) {
			   Ai = spalteErsetzen(A, b, i);
			   Di = det(Ai, spalten, zeilen);
			   System.out.println("D[" + i +"]: " + Di);
			   x[i] = Di/D;
			}
			return x;	
	  }
	  	  
	public float sarrusRegel(float[][] A) {
		
		// The three down-right diagonal products minus the three anti-diagonal products; only
		// A[0..2][0..2] is read.
		float D = A[0][0]*A[1][1]*A[2][2]+A[0][1]*A[1][2]*A[2][0]+A[0][2]*A[1][0]*A[2][1]-A[0][2]*A[1][1]*A[2][0]-A[0][0]*A[1][2]*A[2][1]-A[0][1]*A[1][0]*A[2][2];
		return D;
	}

	public float det(float[][] A, int spalten, int zeilen) {
		int entwZeile;
		float D = 0, vorz = 0;
		float[][] Ax= new float[zeilen-1][spalten-1];
		
		if(zeilen==3 && spalten==3)
			D = sarrusRegel(A);
		else {
		  // Each term is the entry of row 0 times its sign times the determinant of its minor, one
		  // size smaller, so a 4×4 matrix becomes four 3×3 Sarrus calls.
		  entwZeile = 0;
		  for(int i=0;i<spalten;i++) {
			Ax = adjunkte(A, zeilen, spalten, entwZeile, i); 
			// Checkerboard sign (-1)^(row+column): +1, -1, +1, ... across row 0.
			vorz = (float) Math.pow(-1.0, (entwZeile + i));
			D+=(A[entwZeile][i])*vorz*det(Ax, spalten-1, zeilen-1);
		  }		
	  }
	return D;
	}


	/**
	 * Copies every entry except row xpos and column ypos; k and l advance only for kept entries,
	 * so removing row 0 and column 1 of a 4×4 maps A[1][0] to adj[0][0] and A[1][2] to adj[0][1].
	 */
	public float[][] adjunkte(float[][] A, int zeilen, int spalten, int xpos, int ypos) {
		float[][] adj = new float[zeilen-1][spalten-1];
		int l, k = 0;
		
			
		for(int i=0;i<zeilen;i++) {
			l=0;
			if (i!=xpos) {							   
				for(int j=0;j<spalten;j++) {
					if (j!=ypos) {		
						adj[k][l]=A[i][j];
						l++;			
					}
				}
				k++;
			}
		}
		
		return adj;
	}
	
	/**
	 * Builds a new matrix, leaving A unchanged; its row count comes from b.length.
	 */
	public float[][] spalteErsetzen(float[][] A, float[] b, int spalte) {
		float[][] Ai = new float[b.length][A[0].length];
		
		for (int i=0;i<b.length;i++) {
			for (int j=0;j<A[0].length;j++) {
				if (j!=spalte)
				  Ai[i][j]=A[i][j];
				else
				  Ai[i][j]=b[i];
			}
		}
		return Ai;
	}  
		
	/**
	 * Reads one value per line, row by row. The value is the text after the last space, so every
	 * line needs a space: "1 2.5" gives 2.5. An unreadable or missing line leaves that entry 0. If
	 * the file cannot be opened, an all-zero matrix is returned.
	 */
	public float[][] matrixEinlesen(String datei, int spalten, int zeilen) {
		float[][] A = new float[zeilen][spalten];
		String line = "";
		String wert = "";
			
		try {
			 FileInputStream input = new FileInputStream(datei);
			 DataInputStream in = new DataInputStream(input);
      		 for(int i=0;i<zeilen;i++) {
			   for(int j=0;j<spalten;j++) {
			   	
				  try {
				  	 line = in.readLine();
				  	 if (line == null) throw new EOFException();
				  	 // The substring keeps the leading space, which Float.valueOf ignores.
				  	 wert=line.substring(line.lastIndexOf(' '));
				  	 A[i][j]=Float.valueOf(wert).floatValue();
				  }
				  catch (IOException er) {
				  	System.err.println("Error1: " + er);
				  }
			   }
			 
      		}	
		  in.close();
		}
		catch(IOException ex) {
				System.err.println("Error2: " + ex);
        
		}
		return A;
	}	
		
	public float[] vektorEinlesen(String datei, int zeilen) {
		float[] b = new float[zeilen];
		String line = "";
		String wert = "";
			
		try {
		  	 FileInputStream input = new FileInputStream(datei);
			 DataInputStream in = new DataInputStream(input);
      		 for(int i=0;i<zeilen;i++) {
			   try {
				  line = in.readLine();  
				  // End of file becomes an EOFException so the inner handler catches it; that
				  // entry stays 0 and the loop goes on.
				  if (line == null) throw new EOFException();
				  wert=line.substring(line.lastIndexOf(' '));
				  b[i]=Float.valueOf(wert).floatValue();
				 
			   }
			   catch (IOException er) {
					System.err.println("Error3: " + er);
			   }
      		}	
		  in.close();
		 }
		 
		 catch(IOException ex) {
				System.err.println("Error4: " + ex);
		 }
		return b;
	}	

	public boolean vektorSchreiben(String datei, float[] x) {
		
		boolean ok = true;
		String line = "";
		String wert = "";
			
		try {
			FileOutputStream output = new FileOutputStream(datei);
			DataOutputStream out = new DataOutputStream(output);
      		for(int i=0;i<x.length;i++) {
				try {
					wert = String.valueOf(x[i]);
					// Writes lines like "   1   2.5", index from 1 then value, so the last-space
					// parsing of vektorEinlesen can read the file back.
					line="   "+(i+1)+"   "+wert+"\n";
					out.writeBytes(line);
				}
				catch (IOException er) {
					System.err.println("Error5: " + er);
				}
			}	
			out.close();
		}
		catch(IOException ex) {
			System.err.println("Error6: " + ex);
			// Only failing to open or close the file reports false; errors on single entries are
			// logged and skipped.
			ok = false;
		}
		return ok;
	}
  
	/**
	 * Expects matrix file, vector file, row count, column count; with any other argument count,
	 * empty names and zero sizes are passed on.
	 */
	public static void main(String[] args) {
		
		int zeilen = 0, spalten = 0;
		String matrix = "";
		String vektor = "";
		
		
		if ( args.length == 4) {
    	  matrix = args[0];
    	  vektor = args[1];
    	  zeilen = Integer.valueOf(args[2]).intValue();
    	  spalten = Integer.valueOf(args[3]).intValue();
      }
    
    	new PBMath( matrix, vektor, zeilen, spalten );
    
  	}
	  
  
	public PBMath( String matrix, String vektor, int zeilen, int spalten ) {
  
		float[][] A;
		float[] b;
		float x[];
		String datei = "fort.122";
		boolean ok;
		A = matrixEinlesen(matrix, spalten, zeilen); 
		b = vektorEinlesen(vektor, zeilen);
	  	  
		x = cramerRegel(A, b, spalten, zeilen);
  
	  	 
		ok = vektorSchreiben(datei, x);
	  
	  	 
		if(ok) {
			System.out.println("Alles ok");
    	}
		else {
			System.out.println("Fehler !");
    	}
  	}



	/**
	 * Returns the transpose of A with every entry multiplied by 1/det(A).
	 */
	public float[][] inverseMatrix(float[][] A, int zeilen, int spalten) {
		float[][] Ax = new float[spalten][zeilen];
		float D =0;
		
		D = det(A, spalten, zeilen);
		System.out.println("D: " + D);
		for(int i=0;i<zeilen;i++) {
      		for(int j=0;j<spalten;j++) {
		   	  	Ax[i][j]=(1/D)*A[j][i];
			  	System.out.println(String.valueOf(i)+"  "+j+"   "+Ax[i][j]);
      	}
	}
		return Ax;
	}
	
  	/**
  	 * New float arrays start at 0, so the sums need no reset.
  	 */
  	public float[] matrixVektorMulti(float[][] A, float[] b, int zeilen, int spalten) {
  		float[] x = new float[zeilen];
  
  		for(int i=0;i<zeilen;i++) {
  			for(int j=0;j<spalten;j++) {
  				x[i] += A[i][j]*b[j];
  			}
  		}
  		return x;
  	}
    
}
