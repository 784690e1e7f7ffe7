package garnevex;

import java.awt.BorderLayout;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JPanel;

public class PBDistribution extends JPanel implements MouseListener{
  
  /**
   * Central drawing component; its pmin/pmax receive the selected range on a double click and also
   * scale the next selection in mouseReleased.
   */
  PBGraphics screen;
  PBScala scala;
  /**
   * tau and omega feed getp and getC; with these defaults the ratio omega/tau is 0.5.
   */
  float tau = 0.05f;
  float omega = 0.025f;
  float PI = (float)Math.PI;
  /**
   * min and max are pixel rows on the scala. height+1 means the mark is unset; both constructors
   * start the marks unset (201 for the default height 200).
   */
  int min = 201, max = 201;
  /**
   * Percentage range derived from the scala marks in mouseReleased; 0 to 100 is the full range and
   * is restored when a double click finds the selection incomplete.
   */
  int pmin=0, pmax=100;
  int width = 200, height = 200;
  /**
   * Pixel width handed to PBScala in showScala; the scala's height is the panel height.
   */
  int scalWidth = 80;
  boolean showScala = false;
 
  
  public PBDistribution() {
    // Container.add with the string first passes it to BorderLayout as the region name.
    setLayout(new BorderLayout());
    screen = new PBGraphics(width,height);
    add("Center", screen);

  }

  public PBDistribution(int wid, int hei) {
    setLayout(new BorderLayout());
    screen = new PBGraphics(wid,hei);
    add("Center", screen);
    width = wid;
    height = hei;
    min = max = hei + 1;

  }

  public void showScala(){
     // Creates a new scala on each call and registers this panel as its listener; the mouse
     // handlers dereference scala, so they depend on this call having run.
     scala = new PBScala(scalWidth, height);
     scala.addMouseListener(this);
     add("West", scala);
  }


  public float getp(){
     // With the defaults: sqrt(1 + 2^12·3/5^6·0.25) = sqrt(1 + 0.7864·0.25) ≈ 1.0939.
     float klammer =  (float)Math.sqrt(1 + Math.pow(2,12)*3/Math.pow(5,6)*Math.pow(omega/tau,2));
     // p = 2^6·3^(3/2)/5^(7/2)·(omega/tau)/klammer; defaults give 1.1898·0.5/1.0939 ≈ 0.544. As
     // omega/tau grows, p² approaches 9/5 from below, so the bracket 1 − 5/18·p² in getP, getCx
     // and getCy stays above 0.5.
     float p = (float)(Math.pow(2,6)*Math.pow(3,(float)3/(float)2)/Math.pow(5,(float)7/(float)2)*omega/(tau* klammer));
     return p;
  }
 

  public float getP(){
    // Defaults: 2/(3·5^(2/3)·(1 − 5/18·0.2958)) = 2/(8.772·0.9178) ≈ 0.248.
    float P = (float)(2/((float)3*Math.pow(5,(float)2/(float)3)*(1-(float)5/(float)18*Math.pow(getp(),2))));
    return P;
  }


  public float getC(){
    // Recomputes getp's klammer from omega and tau; C = 6/(5^(5/2)·klammer³·tau), defaults
    // 6/(55.90·1.309·0.05) ≈ 1.64.
    float klammer =  (float)Math.sqrt(1 + Math.pow(2,12)*3/Math.pow(5,6)*Math.pow(omega/tau,2));
    float C = (float)(Math.pow(6,1)/(Math.pow(5,(float)5/(float)2)*Math.pow(klammer,3)*tau));
    return C;
  }



  public float getCx(){
    // Cx = 2/(5·(1 − 5/18·p²))·(1 + 5/36·p²); defaults 0.4358·1.0411 ≈ 0.454.
    float Cx = (float)(2/((float)5*(1-(float)5/(float)18*Math.pow(getp(),2)))*(1+(float)5/(float)36*Math.pow(getp(),2)));
    return Cx;
  }


  public float getCy(){
    // Cy = 2/(3·5^(1/3))·p/(1 − 5/18·p²); defaults 0.3899·0.544/0.9178 ≈ 0.231.
    float Cy = (float)(2/((float)3*Math.pow(5,(float)1/(float)3))*getp()/(1-(float)5/(float)18*Math.pow(getp(),2)));
    return Cy;
  }



  // ---Ermittelt Maximum und Minimum eines Feldes---
  double min(double feld[], int resol){
     // NaN entries are skipped by the loop test; if feld[0] is NaN the start value falls back to
     // feld[resol-1]. Only the first resol entries are read.
     double min = feld[0];
     if(Double.isNaN(min))min = feld[resol-1];
	for(int i=1;i<resol;i++)
	  if(!Double.isNaN(feld[i]) && feld[i]<min)
	    min = feld[i];
	
     return min;	
    } 
   
  float min(float feld[][], int resol){
     // Scans the first resol × resol entries without a NaN test; a NaN never passes the <= check,
     // so it only reaches the result when it sits at feld[0][0].
     float min = feld[0][0];
	for(int i=0;i<resol;i++)
	  for(int j=0;j<resol;j++)			
	    if(feld[i][j]<=min)
	      min = feld[i][j];
	
     return min;	
    } 
   
  double max(double feld[], int resol){
     // Mirror of min(double[], int) with the same NaN skipping and fallback to the last entry.
     double max = feld[0];
     if(Double.isNaN(max))max = feld[resol-1];
      for(int i=1;i<resol;i++)
	if(!Double.isNaN(feld[i]) && feld[i]>max)
	  max = feld[i];
	
     return max;	
    }	
		
  float max(float feld[][], int resol){
     // Mirror of the float min scan, using >=.
     float max = feld[0][0];
      for(int i=0;i<resol;i++)
	for(int j=0;j<resol;j++)			
	  if(feld[i][j]>=max)
	    max = feld[i][j];
	
     return max;	
    }	
		
		
		
    // ---Berechnet das Feld für einen bestimmten Auftriebstyp---
    // Achtung: Besitzt eine Spitze für S=0
   
    float[][][] createField(int resol, int nu, float Tmax, float Tmin, float Smax, float Smin){
      // Fills planes S (index 0), T (1), X (2), Y (3), with S stepping over the first index and T
      // over the second; Smin = -1, Smax = 1, resol = 3 gives rows with S = -1, 0, 1. resol below
      // 2 makes both step widths non-finite.
      float progress = 0;							// Fortschrittsmarke für Progress Balken
      float field[][][] = new float[4][resol][resol];				// erzeuge Feld X und Y-Dim.
      float stepHeight = (Tmax-Tmin)/(resol-1);					// definiere Schrittweite für Höhe 
      float stepWidth = (Smax-Smin)/(resol-1);					// definiere Schrittweite für Breite
      // Integer division: resol = 30 gives a step of 3, so the bar ends at 90; any resol above 100
      // gives 0 and the bar does not move. The other builders use the same step.
      float progressStep = 100/resol;						// Fortschrittsschritt für Progress Balken 
   
      PBEdutool.progressLabel.setText(" Status: Feld wird berechnet.");		// Statusmeldung
      
      for(int i=0; i< resol; i++){						// erzeuge Schnittebenen wie Höhenlinien
       
       progress += progressStep;						// gehe weiter im Fortschrittsbalken	
       PBEdutool.progress(Math.round(progress));				// zeichne Fortschrittsbalken
       
       float S = stepWidth*i + Smin;					// definiere Strömungsparameter 'Abstand'
       for(int j=0; j<resol ; j++){					// initialisiere horizontale Schnittebene
	 float T = stepHeight*j + Tmin;					// definiere Strömungsparameter 'Höhenlage'
	 float R;							// bestimme Stromlinienscharparameter R
	 // For S ≥ 0, R is NaN wherever |S| > |T|; at S = T = 0, R is 0 and T/R below becomes NaN.
	 // Such NaNs pass through into X and Y.
	 if (S<0) 
	   R = (float)Math.sqrt(Math.pow(T,2) + Math.pow(S,2)); 	// R falls Unter- bzw. Oberschall	 
	 else	
	   R = (float)Math.sqrt(Math.pow(T,2) - Math.pow(S,2)); 	// R falls Überschall	 
   
	 // For S < 0, |T| < R, so zetta lies strictly between 0 and 1; for S ≥ 0 it lies outside, e.g.
	 // T = 2, S = 1 gives R ≈ 1.732 and zetta ≈ 1.077.
	 float zetta = 0.5f*(1+T/R); 					// bestimme Stromlinienscharparameter zetta
	 
	 //für 5 nu-Werte sind die 'basis'-Auftriebs-Kompon. berechenbar
	 float X, Y;
	 // Only nu from -2 to 2 has base functions; any other value prints a message and leaves X and
	 // Y at 0 for every point.
	 switch(nu){
	 case(-2): 
		X = funcXn2(R, zetta);
		Y = funcYn2(R, zetta);
		break;
	 case(-1): 
		X = funcXn1(R, zetta);
		Y = funcYn1(R, zetta);
		break;
	 case(0): 
		X = funcX0(R, zetta);
		Y = funcY0(R, zetta);
		break;		
	 case(1): 
		X = funcX1(R, zetta);
		Y = funcY1(R, zetta);
		break;
	 case(2): 
		X = funcX2(R, zetta);
		Y = funcY2(R, zetta);
		break;
	 default: 
		System.out.println("nuValue out of Range");
		X = 0;
		Y = 0;
		break;
	      }	 
			 
	 field[0][i][j] = S;						// trage Rechenwert in Feld ein
	 field[1][i][j] = T;
	 field[2][i][j] = X;
	 field[3][i][j] = Y;
       }							// Ende lauf j
      }								// Ende lauf i
      return field;
     }								// ende createField()
   
   
   
    // ---Berechnet das Feld 3Auftriebstyp---
    // Achtung: Besitzt keine Spitze bei S=0
   
    float[][][] createXYField(int resol, int f1, int f2, int f3, float heft1, float heft2, float heft3, float cx, float cy){
      // Returns planes in the order X, Y, S, T, unlike createField and createHWfield, so callers
      // index differently. Rows sweep an angle and columns a radius; S and T are derived from R
      // and zetta instead of being stepped.
      float progress = 0;							// Fortschrittsmarke für Progress Balken
      float field[][][] = new float[4][resol][resol];				// erzeuge Feld X und Y-Dim.
      float T[][] = new float[resol][resol];
      float S[][] = new float[resol][resol];
      float X[][] = new float[resol][resol];
      float Y[][] = new float[resol][resol];
      // Re = eps·Rp, so each row's radius starts at 1 % of its outer value Rp.
      double eps=0.01;
      float a=0.001f;
      double p=2;
      float progressStep = 100/resol;
   
      PBEdutool.progressLabel.setText(" Status: Feld wird berechnet.");	// Statusmeldung
      
      for(int i=0; i< resol; i++){						// erzeuge Schnittebenen wie Höhenlinien
       
       progress += progressStep;						// gehe weiter im Fortschrittsbalken	
       PBEdutool.progress(Math.round(progress));				// zeichne Fortschrittsbalken
       
       // alpha runs from 0 at i = 0 to 2π at i = resol-1.
       float alpha = i*(2*PI/(resol-1));   
       float trig =  (float)Math.sin(alpha);
       float zetta;

       // The branches keep zetta continuous along the rows: 2 → 1 for alpha up to π/2, 1 → 0 up to
       // 3π/2, then 0 → -0.5 at 2π.
       if (alpha>PI/2 && alpha<1.5*PI) { 
         zetta = 0.5f*(1+trig);
        }
        else if (alpha<=PI/2){
         zetta = 2 - trig;
        }
        else {
         zetta = -0.5f*(1+trig);
        }
       
       for(int k=0; k< resol ; k++){					// initialisiere horizontale Schnittebene

       // zetta = 0.5 gives cube roots 0.794 each, (-1.587)³ = -4, so Rp = sqrt(0.2) ≈ 0.447; zetta
       // = 0 or 1 gives sqrt(0.05) ≈ 0.224; zetta = 2 gives about 0.030.
       float Rp = (float)Math.sqrt(-0.05*Math.pow(-pow1(zetta)-pow2(zetta),3));
       float Re = (float)eps*Rp;
       float lambda = (float)k/(float)(resol-1);
       double teta = a*lambda+(1-a)*Math.pow(lambda,p);
       // R moves linearly from Re at k = 0 to Rp at k = resol-1.
       float R = Re+lambda*(Rp-Re);
       
       // Inverts zetta = 0.5·(1 + T/R); zetta = 0.5 gives T = 0, and S below then equals -R.
       T[i][k] =  (2*zetta-1)*R;
       // Outside 0..1, |T| ≥ R and S is the non-negative root; inside, S is the non-positive root,
       // matching the sign split of createField.
       if (zetta>1 || zetta<0)
       S[i][k] = (float)Math.sqrt(Math.pow(T[i][k],2) - Math.pow(R,2)); 			// R falls Überschall	
       else
       S[i][k] = (float)-Math.sqrt(Math.pow(R,2) - Math.pow(T[i][k],2)); 		// R falls Unterschall
       
       //für 5 nu-Werte sind die 'basis'-Auftriebs-Kompon. berechenbar
       float funx1;
       float funy1;
        // f1, f2 and f3 each pick a base pair by the same table; values outside -2..2 fall back to
        // the -2 pair, not to zero as in createField.
        switch(f1){
           case(2): 
    	        funx1 = funcX2(R, zetta);
	 		    funy1 = funcY2(R, zetta);
	 		    break;
           case(1): 
         	    funx1 = funcX1(R, zetta);
         	    funy1 = funcY1(R, zetta);
	      		break;
           case(0): 
         	    funx1 = funcX0(R, zetta);
         	    funy1 = funcY0(R, zetta);
        	    break;		
           case(-1): 
       		    funx1 = funcXn1(R, zetta);
     	        funy1 = funcYn1(R, zetta);
     		    break;
           case(-2): 
       		    funx1 = funcXn2(R, zetta);
     		    funy1 = funcYn2(R, zetta);
     		    break;
           default: 
             funx1 = funcXn2(R, zetta);
     	     funy1 = funcYn2(R, zetta);
         }
       float funx2;
       float funy2;
        switch(f2){
           case(2): 
    	        funx2 = funcX2(R, zetta);
	 		    funy2 = funcY2(R, zetta);
	 		    break;
           case(1): 
         	    funx2 = funcX1(R, zetta);
         	    funy2 = funcY1(R, zetta);
	      		break;
           case(0): 
         	    funx2 = funcX0(R, zetta);
         	    funy2 = funcY0(R, zetta);
        	    break;		
           case(-1): 
       		    funx2 = funcXn1(R, zetta);
     	        funy2 = funcYn1(R, zetta);
     		    break;
           case(-2): 
       		    funx2 = funcXn2(R, zetta);
     		    funy2 = funcYn2(R, zetta);
     		    break;
           default: 
             funx2 = funcXn2(R, zetta);
     	     funy2 = funcYn2(R, zetta);
        
        }
       float funx3;
       float funy3;
       switch(f3){
           case(2): 
    	        funx3 = funcX2(R, zetta);
	 		    funy3 = funcY2(R, zetta);
	 		    break;
           case(1): 
         	    funx3 = funcX1(R, zetta);
         	    funy3 = funcY1(R, zetta);
	      		break;
           case(0): 
         	    funx3 = funcX0(R, zetta);
         	    funy3 = funcY0(R, zetta);
        	    break;		
           case(-1): 
       		    funx3 = funcXn1(R, zetta);
     	        funy3 = funcYn1(R, zetta);
     		    break;
           case(-2): 
       		    funx3 = funcXn2(R, zetta);
     		    funy3 = funcYn2(R, zetta);
     		    break;
           default: 
             funx3 = funcXn2(R, zetta);
     	     funy3 = funcYn2(R, zetta);
        
        }   
	// Weighted sum of the three base pairs plus the constant offsets cx and cy.
	X[i][k] = heft1*funx1+heft2*funx2+heft3*funx3+cx;
	Y[i][k] = heft1*funy1+heft2*funy2+heft3*funy3+cy;
       
      
      }					// ende lauf k
     }				// ende lauf i
     field[0] = X;                 
     field[1] = Y;
     field[2] = S;
     field[3] = T;
     return field;
   }				// ende createXYField
   
   
   
    // ---Addiert 3 XY-Felder---
    // Achtung: Löscht eine Spitze bei S=0
   
   float[][] sum3Fields(float[][] field1, float[][] field2, float[][] field3, float heft1, float heft2, float heft3, float cons, int resol){
      // Element-wise heft1·field1 + heft2·field2 + heft3·field3 + cons over the first resol ×
      // resol cells; each input needs at least that size.
      float field[][] = new float[resol][resol];
      float progress = 0;
      float progressStep = 100/resol;						// Fortschrittsschritt für Progress Balken

      PBEdutool.progressLabel.setText( " Status: Feld wird berechnet.");		// Statusmeldung
      
      for(int i=0; i< resol; i++){						// erzeuge Schnittebenen wie Höhenlinien
       progress += progressStep;						// gehe weiter im Fortschrittsbalken	
       PBEdutool.progress(Math.round(progress));				// zeichne Fortschrittsbalken
       
          
       for(int j=0; j< resol ; j++){					// initialisiere horizontale Schnittebene
          field[i][j] = heft1*field1[i][j]+heft2*field2[i][j]+heft3*field3[i][j]+cons;
       }	
      }
      return field;
   }
   
    // ---kartes. Auftriebskomponente der Überschallstroemung Cx ---
    
  double funcX2(double R, double zetta){
     // pow3 and pow4 keep the powers real for negative zetta or zetta > 1; R comes from a square
     // root, so pow(2R, 8/3) is NaN only when R is NaN.
     double X = -pow(2*R,(double)8/(double)3)*(pow3(zetta)*(1-0.36*zetta+0.27*pow(zetta,2))+pow4(zetta)*(1-0.36*(1-zetta)+0.27*pow((1-zetta),2)));
     return (X);
  }

  float funcX2(float R, float zetta){
     // Each float overload here and below evaluates the same expression in double, keeps NaN as
     // Float.NaN, and converts other values through their decimal text.
     double wert = -pow(2*R,(double)8/(double)3)*(pow3(zetta)*(1-0.36*zetta+0.27*pow(zetta,2))+pow4(zetta)*(1-0.36*(1-zetta)+0.27*pow((1-zetta),2)));
     float X;
     if (Double.isNaN(wert))
 	   X = Float.NaN;
     else
       X = Float.valueOf(String.valueOf(wert)).floatValue();
     return (X);
  }
  
  double funcX1(double R, double zetta){
     double X = -pow(2*R,(double)5/(double)3)*(pow3(zetta)*(1-(double)6/(double)5*zetta)+pow4(zetta)*((double)6/(double)5*zetta-(double)1/(double)5));
     return (X);
  }
  
  float funcX1(float R, float zetta){
     double wert = -pow(2*R,(double)5/(double)3)*(pow3(zetta)*(1-(double)6/(double)5*zetta)+pow4(zetta)*((double)6/(double)5*zetta-(double)1/(double)5));
     float X;
     if (Double.isNaN(wert))
     	X = Float.NaN;
     else
       X = Float.valueOf(String.valueOf(wert)).floatValue();
     return (X);
  }
  
  
  double funcX0(double R, double zetta){
     // zetta = 0.5, R = 1: pow3 and pow4 each give 0.5^(2/3) ≈ 0.630, (2·1)^(2/3) ≈ 1.587, so X =
     // -2.
     double X = -(pow3(zetta)+pow4(zetta))*pow(2*R,(double)2/(double)3);
     return (X);
  }  

  float funcX0(float R, float zetta){
     double wert = -(pow3(zetta)+pow4(zetta))*pow(2*R,(double)2/(double)3);
     float X;
     if (Double.isNaN(wert))
        X = Float.NaN;
     else
       X = Float.valueOf(String.valueOf(wert)).floatValue();
     return (X);
  } 

    
  double funcXn1(double R, double zetta){
     // R = 0 makes the divisor zero, giving an infinite result, or NaN when the bracket is zero
     // too; zetta = 0.5 zeroes the bracket for any R > 0.
     double X = -(pow3(zetta)-pow4(zetta))/pow(2*R,(double)1/(double)3);
     return (X);
  }  

  float funcXn1(float R, float zetta){
     double wert = -(pow3(zetta)-pow4(zetta))/pow(2*R,(double)1/(double)3);
     float X;
     if (Double.isNaN(wert))
        X = Float.NaN;
     else
       X = Float.valueOf(String.valueOf(wert)).floatValue();
     return (X);
  } 
  
  double funcXn2(double R, double zetta){
     // Divides by (2R)^(4/3), so values grow without bound as R goes to 0; createHWfield sums this
     // function at shifted points.
     double X = -(pow3(zetta)*(1-(double)6/(double)5*zetta)+pow4(zetta)*((double)6/(double)5*zetta-(double)1/(double)5))/pow(2*R,(double)4/(double)3);
     return (X);
  } 

  float funcXn2(float R, float zetta){
     double wert = -(pow3(zetta)*(1-(double)6/(double)5*zetta)+pow4(zetta)*((double)6/(double)5*zetta-(double)1/(double)5))/pow(2*R,(double)4/(double)3);
     float X;
     if (Double.isNaN(wert))
        X = Float.NaN;
     else
        X = Float.valueOf(String.valueOf(wert)).floatValue();
     return (X);
  } 

  
   
    // ---kartes. Auftriebskomponente der Überschallstroemung Cy ---
  
  double funcY2(double R, double zetta){
     // pow1 and pow2 are the real cube roots of zetta and 1-zetta, so at zetta = 0.5 the two
     // bracketed terms are equal and Y = 0.
     double Y = -(double)4/(double)5*pow(R,(double)7/(double)3)*(pow1(zetta)*(1-(double)9/(double)2*zetta+(double)27/(double)7*pow(zetta,2))-pow2(zetta)*(1-(double)9/(double)2*(1-zetta)+(double)27/(double)7*pow((1-zetta),2)));
     return (Y);
  }

  float funcY2(float R, float zetta){
      double wert = -(double)4/(double)5*pow(R,(double)7/(double)3)*(pow1(zetta)*(1-(double)9/(double)2*zetta+(double)27/(double)7*pow(zetta,2))-pow2(zetta)*(1-(double)9/(double)2*(1-zetta)+(double)27/(double)7*pow((1-zetta),2)));
      float Y;
      if (Double.isNaN(wert))
 	   Y = Float.NaN;
      else
        Y = Float.valueOf(String.valueOf(wert)).floatValue();
      return (Y);
  }
  
  double funcY1(double R, double zetta){
     // Same symmetry: at zetta = 0.5 both terms are 0.25·cbrt(0.5), so Y = 0.
     double Y = pow(2*R,(double)4/(double)3)*(pow1(zetta)*(1-(float)3/(float)2*zetta)-pow2(zetta)*((float)3/(float)2*zetta-(float)1/(float)2));
     return (Y);
  }
  
  float funcY1(float R, float zetta){
     double wert = pow(2*R,(double)4/(double)3)*(pow1(zetta)*(1-(float)3/(float)2*zetta)-pow2(zetta)*((float)3/(float)2*zetta-(float)1/(float)2));
     float Y;
     if (Double.isNaN(wert))
     	Y = Float.NaN;
     else
       Y = Float.valueOf(String.valueOf(wert)).floatValue();
     return (Y);
  }
  
  
  double funcY0(double R, double zetta){
     // zetta = 0 with R = 0.5 gives -(0 - 1)·8^(1/3) = 2.
     double Y = -(pow1(zetta)-pow2(zetta))*pow(16*R,(double)1/(double)3);
     return (Y);
  }  

  float funcY0(float R, float zetta){
     double wert = -(pow1(zetta)-pow2(zetta))*pow(16*R,(double)1/(double)3);
     float Y;
     if (Double.isNaN(wert))
        Y = Float.NaN;
     else
       Y = Float.valueOf(String.valueOf(wert)).floatValue();
     return (Y);
  } 

    
  double funcYn1(double R, double zetta){
     // zetta = 0.5, R = 1: numerator -1.587, divisor 2^(2/3) ≈ 1.587, so Y = -1.
     double Y = (-pow1(zetta)-pow2(zetta))/pow(2*R,(double)2/(double)3);
     return (Y);
  }  

  float funcYn1(float R, float zetta){
     double wert = (-pow1(zetta)-pow2(zetta))/pow(2*R,(double)2/(double)3);
     float Y;
     if (Double.isNaN(wert))
        Y = Float.NaN;
     else
       Y = Float.valueOf(String.valueOf(wert)).floatValue();
     return (Y);
  } 
  
  double funcYn2(double R, double zetta){
     // Shares funcY1's bracket, scaled by -2^(1/3)/(5·R^(5/3)); R = 0 makes the divisor zero.
     double Y = -pow(2,(double)1/(double)3)*(pow1(zetta)*(1-(float)3/(float)2*zetta)-pow2(zetta)*((float)3/(float)2*zetta-(float)1/(float)2))/(5*pow(R,(double)5/(double)3));
     return (Y);
  } 

  float funcYn2(float R, float zetta){
     double wert = -pow(2,(double)1/(double)3)*(pow1(zetta)*(1-(float)3/(float)2*zetta)-pow2(zetta)*((float)3/(float)2*zetta-(float)1/(float)2))/(5*pow(R,(double)5/(double)3));
     float Y;
     if (Double.isNaN(wert))
        Y = Float.NaN;
     else
        Y = Float.valueOf(String.valueOf(wert)).floatValue();
     return (Y);
  } 
  
  
  
	// ---Berechnung des Haftwurffeldes---

public float[][][] createHWfield(int resol, float heft, float tau, float mach){
  // Read in reverse as gewicht[10-k] for k = 1..10, so index 9 goes with the first shift and index
  // 0 with the last.
  float[] gewicht = new float[]{(float) -0.0406,(float) 0.2571,(float) -0.1770, (float) 0.1906,(float) 0.0090,(float) 0.0196,(float) 0.1001,(float) 0.0144,(float) 0.0852,(float) 0.0416};
  // Planes S, T, X, Y as in createField, filled in three row bands: for resol = 50, rows 10..39,
  // then rows 5..9 with mirrors 44..40, then rows 0..4 with mirrors 49..45.
  float field[][][] = new float[4][resol][resol];
  float progress = 0;
  float progressStep = 100/resol;						// Fortschrittsschritt für Progress Balken
  
  PBEdutool.progressLabel.setText(" Status: Feld wird berechnet.");
  float kappa = 1.4f;
  // eta feeds only D.
  float eta = (float)(Math.pow(mach,2)-1)/(float)Math.pow((kappa+1)*tau, (double)2/(double)3);
  // Needs mach ≥ 1, since (mach²-1)^(3/2) is NaN below that and so is every shift lambda; mach =
  // 1.2 gives (2/3)·0.44^1.5/2.4 ≈ 0.081.
  float Skal = (float)2/(float)3*(float)Math.pow((mach*mach-1),(float)3/(float)2)/(kappa+1);
  float rest = (float)Math.pow(0.4,7)*3*(float)Math.pow(eta,3);
  float klammer = 1+(float)Math.pow(0.4,4)*(float)Math.pow(3*Math.pow(eta,3),0.5)+rest;
  // Cubing the cube root leaves 3·0.4^5·eta³·klammer³; D weights the unshifted funcX0/funcY0 term
  // at each point.
  float D  = (float)Math.pow(Math.pow(Math.pow(0.4,5)*3,(double)1/3)*eta*klammer,3);
  // At Sr = -sqrt(0.2), hilf = (5·Sr²)^(1/3) reaches 1 and Tmax falls to 0.
  float Smin = (float)-Math.sqrt(0.2);
      float Smax = -1*Skal;
      	  
      int linien = resol*6/10;			// erster Bereich
      int offset = resol*2/10;
      for(int i=0; i< linien; i++){					// erzeuge Schnittebenen wie Höhenlinien
       progress += progressStep;						// gehe weiter im Fortschrittsbalken	
       PBEdutool.progress(Math.round(progress));				// zeichne Fortschrittsbalken 
       
       // lauf falls from 1 at i = 0 to 0 at i = linien/2-1 and then goes negative, so Sr runs from
       // Smax down to Smin and back; with linien = 30 the last row has lauf = -15/14, slightly
       // past Smax.
       float lauf = (float)(linien/2-1-i)/(float)(linien/2-1);
       float Sr = (float)Math.pow(lauf,2)*(Smax-Smin)+Smin;  
                                                 			// neues Smin
      //  definiere Grenzwerte als Funktion des Druckpunktes des jeweiligen S-Wertes
      double hilf = Math.pow((float)5*Sr*Sr,(double)1/3);
      float Tmax;
      // At Sr = 0, Tmax = sqrt(0.05) ≈ 0.224.
      if (Sr <= 0)
         Tmax = (float)Math.sqrt(0.05*(1-hilf)*Math.pow(1+2*hilf,2));   
      else
         Tmax = (float)Math.sqrt(0.05*(1+hilf)*Math.pow(1-2*hilf,2));
      // Rows in the second half use the negated bound, forming the lower mirror image.
      if(i>=linien/2)Tmax = -Tmax;
      for(int j=0; j<resol ; j++){
      // Along a row S goes from Smax at j = 0 to Sr at j = resol-1, while T goes from 0 to Tmax.
      float S = Sr + (float)(resol-1-j)*(Smax-Sr)/(resol-1); 
      lauf = (float)j/(float)(resol-1);
      float T = lauf*Tmax;
      float R;							// bestimme Stromlinienscharparameter R
      // For S > 0, R is NaN wherever |T| < S.
      if (S>0) 
	   R = (float)Math.sqrt(T*T - S*S); 	// R falls Unter- bzw. Oberschall
      else	
       R = (float)Math.sqrt(T*T + S*S);	 	// R falls Überschall		 
      float zetta = 0.5f*(1+T/R); 			// bestimme Stromlinienscharparameter zetta 
    float X = 0f;
    float Y = 0f;
      // Shifts lambda = (0.1·k - 1.05)·1.0335·Skal are all negative, from about -0.98·Skal at k =
      // 1 to -0.05·Skal at k = 10; each adds weighted funcXn2/funcYn2 values at heights T - lambda
      // and T + lambda.
      for(int k=1; k<11; k++){
        float lambda = (float)(0.1f*k-1.05f)*1.0335f* Skal;
        float RvL, RvnL;
        if (S>0){	 
	   RvL = (float)Math.sqrt(Math.pow((T-lambda),2) - Math.pow(S,2));
	   RvnL = (float)Math.sqrt(Math.pow((T+lambda),2) - Math.pow(S,2));}
	 else{	
          RvL = (float)Math.sqrt(Math.pow(T-lambda,2) + Math.pow(S,2)); 		
	  RvnL = (float)Math.sqrt(Math.pow(T+lambda,2) + Math.pow(S,2));	 
        }  
	float ZvL = 0.5f*(1+(T-lambda)/RvL); 					    
	float ZvnL = 0.5f*(1+(T+lambda)/RvnL);	
       
        float Xval = gewicht[10-k]*heft*(funcXn2(RvL, ZvL)+funcXn2(RvnL, ZvnL));
	float Yval = gewicht[10-k]*heft*(funcYn2(RvL, ZvL)+funcYn2(RvnL, ZvnL));

	X = X + Xval;
	Y = Y + Yval;
        }
	// The D-weighted funcX0/funcY0 term at the unshifted point is added after the shifted sum.
	X = X + D*heft*funcX0(R, zetta);
	Y = Y + D*heft*funcY0(R, zetta);
	field[0][offset+i][j] = S;						// trage Rechenwert in Feld ein
	field[1][offset+i][j] = T;
	field[2][offset+i][j] = X;
	field[3][offset+i][j] = Y;
      
      }							// Ende lauf j
      }  
      // Second band: S = -lauf·Skal with lauf = (i/(linien-1))², so rows run from S = 0 to -Skal
      // and crowd near 0; resol/10 must be at least 2, else i/(linien-1) is 0/0.
      offset = resol/10;  				// zweiter Bereich
      linien = resol/10;
      Smin = -1*Skal;
      Smax = 0;
      for(int i=0; i< linien; i++){					// erzeuge Schnittebenen wie Höhenlinien
       progress += progressStep;						// gehe weiter im Fortschrittsbalken	
       PBEdutool.progress(Math.round(progress));				// zeichne Fortschrittsbalken 
       float lauf = (float)Math.pow((double)i/(linien-1),2);
       float S = (1-lauf)*(Smax-Smin)+Smin; 
      //  definiere Grenzwerte
      
        double hilf = Math.pow((S/Skal)*(S/Skal),(double)1/3);
	float Tmin, Tmax, nTmin, nTmax; 

        if (S<=0){   
	   Tmin = (float)0.75*(float)Math.sqrt(2*(1-hilf))*(float)(1+hilf)*Skal;           // new lagrange Parameter second root
	   nTmin = -(float)0.75*(float)Math.sqrt(2*(1-hilf))*(float)(1+hilf)*Skal;	
        }	 
	 else	{
	  Tmin = (float)0.75*(float)Math.sqrt(2*(1+hilf))*(float)(1-hilf)*Skal;
	  nTmin = -(float)0.75*(float)Math.sqrt(2*(1+hilf))*(float)(1-hilf)*Skal;
	 }   
       
       	                                                     //neues Tmax 
         hilf = Math.pow(5*S*S,(double)1/3);
         if (S <= 0){
           Tmax = (float)Math.sqrt(0.05*(1-hilf)*Math.pow(1+2*hilf,2));
           nTmax = -(float)Math.sqrt(0.05*(1-hilf)*Math.pow(1+2*hilf,2));}
         else{
            Tmax = (float)Math.sqrt(0.05*(1+hilf)*Math.pow(1-2*hilf,2));
            nTmax = -(float)Math.sqrt(0.05*(1+hilf)*Math.pow(1-2*hilf,2));}	
      for(int j=0; j<resol ; j++){
      lauf = (float)j/(float)(resol-1);
      // T moves linearly from Tmin at j = 0 to Tmax at j = resol-1; nT does the same between the
      // negated bounds.
      float T = lauf*(Tmax-Tmin)+Tmin;
      float nT = j*(nTmax-nTmin)/(resol-1)+nTmin;
      
      float R, nR;							// bestimme Stromlinienscharparameter R
      if (S>0){ 
	   R = (float)Math.sqrt(Math.pow(T,2) - Math.pow(S,2)); 	// R falls Unter- bzw. Oberschall
          nR = (float)Math.sqrt(Math.pow(nT,2) - Math.pow(S,2));}
       else{
	   R = (float)Math.sqrt(Math.pow(T,2) + Math.pow(S,2)); 	// R falls Unter- bzw. Oberschall
	   nR = (float)Math.sqrt(Math.pow(nT,2) + Math.pow(S,2));}		 
      float zetta =  (float)0.5*((float)1+T/R);							// bestimme Stromlinienscharparameter zetta 
      float nzetta = (float)0.5*((float)1+nT/nR);
    float X = 0f;
    float nX = 0;
      float Y = 0f;
      float nY = 0;
      for(int k=1; k<11; k++){
        float lambda = (float)(0.1f*k-1.05f)*1.0335f*Skal;
        float RvL, RvnL, nRvL, nRvnL;
        if (S>0){	 
	   RvL = (float)Math.sqrt(Math.pow(T-lambda,2) - Math.pow(S,2));
	   RvnL = (float)Math.sqrt(Math.pow(T+lambda,2) - Math.pow(S,2));
           nRvL = (float)Math.sqrt(Math.pow((nT-lambda),2) - Math.pow(S,2));
	   nRvnL = (float)Math.sqrt(Math.pow((nT+lambda),2) - Math.pow(S,2));
        }else{	
         RvL = (float)Math.sqrt(Math.pow(T-lambda,2) + Math.pow(S,2)); 		
	 RvnL = (float)Math.sqrt(Math.pow(T+lambda,2) + Math.pow(S,2));	 
         nRvL = (float)Math.sqrt(Math.pow(nT-lambda,2) + Math.pow(S,2)); 		
	 nRvnL = (float)Math.sqrt(Math.pow(nT+lambda,2) + Math.pow(S,2));	 
         } 
	 float ZvL = 0.5f*(1+(T-lambda)/RvL); 					    
	 float ZvnL = 0.5f*(1+(T+lambda)/RvnL);
	 float nZvL = 0.5f*(1+(nT-lambda)/nRvL); 					    
	 float nZvnL = 0.5f*(1+(nT+lambda)/nRvnL);
       
        float Xval = gewicht[10-k]*heft*(funcXn2(RvL, ZvL)+funcXn2(RvnL, ZvnL));
	float Yval = gewicht[10-k]*heft*(funcYn2(RvL, ZvL)+funcYn2(RvnL, ZvnL));
	float nXval = gewicht[10-k]*heft*(funcXn2(nRvL, nZvL)+funcXn2(nRvnL, nZvnL));
	float nYval = gewicht[10-k]*heft*(funcYn2(nRvL, nZvL)+funcYn2(nRvnL, nZvnL));
	X = X + Xval;
        Y = Y + Yval;
        nX = nX + nXval;
	nY = nY + nYval;
         }
	
	X = X + D*heft*funcX0(R, zetta);
	Y = Y + D*heft*funcY0(R, zetta);
	nX = nX + D*heft*funcX0(nR, nzetta);
	nY = nY + D*heft*funcY0(nR, nzetta);
	                   	
	field[0][offset+i][j] = S;						// trage Rechenwert in Feld ein
	field[1][offset+i][j] = T;
	field[2][offset+i][j] = X;
	field[3][offset+i][j] = Y;
	// The lower branch fills the mirrored row, so bands two and three fill from both edges toward
	// the middle band.
	field[0][resol-1-offset-i][j] = S;						// trage Rechenwert in Feld ein
	field[1][resol-1-offset-i][j] = nT;
	field[2][resol-1-offset-i][j] = nX;
	field[3][resol-1-offset-i][j] = nY;
        
      }							// Ende lauf j
     } 
  
    linien = resol/10;
    offset = 0;
    Smin = 0;
    // Third band: row i has Smax = Spunkt·(linien-1-i)/(linien-1), from 0.072 down to 0; each row
    // runs from (Smax, Tmax) at j = 0 to (0, Tmin) at the last column, upper and mirrored.
    float Spunkt = 0.072f;						// dritter Bereich von null bis Spunkt
    for(int i=0; i< linien; i++){					// erzeuge Schnittebenen wie Höhenlinien
       progress += progressStep;						// gehe weiter im Fortschrittsbalken	
       PBEdutool.progress(Math.round(progress));				// zeichne Fortschrittsbalken 
       float lauf = (float)(linien-1-i)/(float)(linien-1);
       Smax = lauf*Spunkt;  
      // Fixed at band two's S = 0 value.
      float Tmin = (float)0.75*(float)Math.sqrt(2)*Skal;                                    // first root of cubic function
      float nTmin = -(float)0.75*(float)Math.sqrt(2)*Skal;
      
      //  definiere Grenzwerte als Funktion des Druckpunktes des jeweiligen S-Wertes
      double hilf = Math.pow(5*Smax*Smax,(double)1/3);
      float Tmax, nTmax;
      if (Smax <= 0){
         Tmax = (float)Math.sqrt(0.05*(1-hilf)*Math.pow(1+2*hilf,2));      // new lagrange Parameter
         nTmax = -(float)Math.sqrt(0.05*(1-hilf)*Math.pow(1+2*hilf,2));}
      else{
         Tmax = (float)Math.sqrt(0.05*(1+hilf)*Math.pow(1-2*hilf,2));
         nTmax = -(float)Math.sqrt(0.05*(1+hilf)*Math.pow(1-2*hilf,2));}
      for(int j=0; j<resol ; j++){
      float S = Smin + (float)(resol-1-j)*(Smax-Smin)/(resol-1); 
      float  T = (float)(resol-1-j)*(Tmax-Tmin)/(resol-1)+Tmin;
      float nT = (float)(resol-1-j)*(nTmax-nTmin)/(resol-1)+nTmin;
      float R, nR;							// bestimme Stromlinienscharparameter R
      if (S>0){ 
	   R = (float)Math.sqrt(Math.pow(T,2) - Math.pow(S,2)); 	// R falls Unter- bzw. Oberschall
          nR = (float)Math.sqrt(Math.pow(nT,2) - Math.pow(S,2));}
      else{
	    R = (float)Math.sqrt(Math.pow(T,2) + Math.pow(S,2)); 	// R falls Unter- bzw. Oberschall
          nR = (float)Math.sqrt(Math.pow(nT,2) + Math.pow(S,2));}
             	 
      float zetta = 0.5f*(1+T/R); 			// bestimme Stromlinienscharparameter zetta 
      float nzetta = 0.5f*(1+nT/nR);
    float X = 0f;  float nX = 0f; 
      float Y = 0f; float nY = 0f;
      for(int k=1; k<11; k++){
        float lambda = (float)(0.1f*k-1.05f)*1.0335f*Skal;
        float RvL, RvnL, nRvL, nRvnL;
        if (S>0){	 
	   RvL = (float)Math.sqrt(Math.pow((T-lambda),2) - Math.pow(S,2));
	   RvnL = (float)Math.sqrt(Math.pow((T+lambda),2) - Math.pow(S,2));
           nRvL = (float)Math.sqrt(Math.pow((nT-lambda),2) - Math.pow(S,2));
	   nRvnL = (float)Math.sqrt(Math.pow((nT+lambda),2) - Math.pow(S,2));}
        else{	
           RvL = (float)Math.sqrt(Math.pow(T-lambda,2) + Math.pow(S,2)); 		
	   RvnL = (float)Math.sqrt(Math.pow(T+lambda,2) + Math.pow(S,2));	 
           nRvL = (float)Math.sqrt(Math.pow(nT-lambda,2) + Math.pow(S,2)); 		
	   nRvnL = (float)Math.sqrt(Math.pow(nT+lambda,2) + Math.pow(S,2));	 
        }
	 float ZvL = 0.5f*(1+(T-lambda)/RvL); 					    
	 float ZvnL = 0.5f*(1+(T+lambda)/RvnL);
	 float nZvL = 0.5f*(1+(nT-lambda)/nRvL); 					    
	 float nZvnL = 0.5f*(1+(nT+lambda)/nRvnL);

        float Xval = gewicht[10-k]*heft*(funcXn2(RvL, ZvL)+funcXn2(RvnL, ZvnL));
	float Yval = gewicht[10-k]*heft*(funcYn2(RvL, ZvL)+funcYn2(RvnL, ZvnL));
	float nXval = gewicht[10-k]*heft*(funcXn2(nRvL, nZvL)+funcXn2(nRvnL, nZvnL));
	float nYval = gewicht[10-k]*heft*(funcYn2(nRvL, nZvL)+funcYn2(nRvnL, nZvnL));

	X = X + Xval;
	Y = Y + Yval;
        nX = nX + nXval;
        nY = nY + nYval;
        }
	X = X + D*heft*funcX0(R, zetta);
	Y = Y + D*heft*funcY0(R, zetta);
        nX = nX + D*heft*funcX0(nR, nzetta);
        nY = nY + D*heft*funcY0(nR, nzetta);  		
	field[0][offset+i][j] = S;						// trage Rechenwert in Feld ein
	field[1][offset+i][j] = T;
	field[2][offset+i][j] = X;
	field[3][offset+i][j] = Y;
	field[0][resol-1-offset-i][j] = S;						// trage Rechenwert in Feld ein
	field[1][resol-1-offset-i][j] = nT;
	field[2][resol-1-offset-i][j] = nX;
	field[3][resol-1-offset-i][j] = nY;
            } }
      return field;
     }		// ende createHWfield()
   
   
   
   

   // ---Berechnet groesste reele Wurzel, wichtig zur Erzeugung von reellen pot.-Werten
     // Acht auf mögl. Rundungsfehler
   double pow1(double zetta){
      // Math.pow returns NaN for a negative base with exponent 1/3, so the sign is taken out
      // first: pow1(-8) is about -2.
      if (zetta<0) {zetta = -Math.pow(-zetta, (double)1/(double)3);
      }
      else {zetta = Math.pow(zetta, (double)1/(double)3);
      }
      return zetta;
   } 
    // ---Berechnet groesste reele Wurzel, wichtig zur Erzeugung von reellen pot.-Werten
     // Acht auf mögl. Rundungsfehler
   double pow2(double zetta){
      // Real cube root of 1 - zetta: zetta = 9 gives about -2, zetta = 0 gives 1.
      if (zetta>1) {zetta = -Math.pow(zetta-1,(double)1/(double)3);
      }
      else {zetta = Math.pow(1-zetta,(double)1/(double)3);
      }
      return zetta;
   }
   
   double pow3(double zetta){
     // |zetta|^(2/3), kept real by squaring before the cube root; zetta = -8 gives about 4.
     zetta =  Math.pow(Math.pow(zetta,2),(double)1/(double)3);
      return zetta;
   }
   
   double pow4(double zetta){
      // |1 - zetta|^(2/3); zetta = 9 gives about 4.
      zetta =  Math.pow(Math.pow(1-zetta,2),(double)1/(double)3);
      return zetta;
   }
   
    double pow(double base, double exp){
         return Math.pow(base,exp); 
           
   }
   
   
   float[][] addField(float[][] field1, float[][] field2, float heft1, float heft2, float cons, int resol){
      // Two-field form of sum3Fields without progress updates; inputs need at least resol × resol
      // cells.
      float field[][] = new float[resol][resol];
      for(int i=0; i< resol; i++)						// erzeuge Schnittebenen wie Höhenlinien
          for(int j=0; j<resol ; j++)					// initialisiere horizontale Schnittebene
          field[i][j] = heft1*field1[i][j]+heft2*field2[i][j]+cons;
     return field;
    }
    
   
   float oldMin = Float.NaN, oldMax = Float.NaN;
   public void mouseClicked(MouseEvent e){
     // Each click of a double click first runs mouseReleased, so pmin/pmax already include any
     // mark those clicks set. Equal marks count as incomplete, and an incomplete selection resets
     // the range to 0..100 before both components receive it.
     int click = e.getClickCount();
     if (click ==2){
          if(max == min) min = height+1;
	  if(max == height+1 || min == height+1){
	   pmin = 0;
	   pmax = 100;
   	  }
	  screen.pmax = pmax;
  	  screen.pmin = pmin;
	
          screen.repaint();
	  scala.pmax = pmax;
  	  scala.pmin = pmin;
	  
	  // Marks are cleared after the push, while screen keeps the applied range that mouseReleased
	  // scales the next selection into.
	  min = height+1;
	  max = height+1;
	  scala.ystart = min;
	  scala.yend = max;
          scala.repaint();
	
		  
	  
     }
     
       
   }
    
   /**
    * Row where the current press began; mouseReleased compares it with min and max to tell moving
    * a mark from placing a new one.
    */
   int startpos;
  public void mousePressed(MouseEvent e){
   startpos = e.getY();
  }
  
  public void mouseReleased(MouseEvent e){
     
     // The chain moves a mark when the press began exactly on it, otherwise fills the first unset
     // mark; a new second mark above min is swapped in so min holds the upper row. A release that
     // misses both set marks changes neither.
     int ypos = e.getY();
     
     // es wurde Minimum immer ungleich 0 gewählt
     if(startpos == min) min = ypos;
     else
     // es wurde Maximum immer ungleich 100 gewählt
     if(startpos == max) max = ypos;
     else
     if(min == height+1) min = ypos;
     else    
     if(max == height+1 && min <ypos) max = ypos;
     else
     if(max == height+1 && min >ypos) {
       max = min;
       min = ypos;
     }
     // Rows count downward, so the upper row min maps to pmax: height 200, min 50, screen range
     // 0..100 gives 150·100/200 = 75; max 150 gives pmin 25. An unset max (201) gives -100/200 = 0
     // in integer division, so pmin becomes screen.pmin; repeated selections narrow within
     // screen's current range.
     pmax = (height-min)*100/height*(screen.pmax-screen.pmin)/100+screen.pmin;
     pmin = (height-max)*100/height*(screen.pmax-screen.pmin)/100+screen.pmin;
     // The scala draws its marks from ystart/yend; the new pmin/pmax reach screen only on the next
     // double click.
     scala.ystart = min;
     scala.yend = max;
     scala.repaint();
  }
	  
  public void mouseExited(MouseEvent e){

  }
  
  public void mouseEntered(MouseEvent e){
  
  }
      
      // --- berechnet R aus den Wurzelwerten pow1 und pow2 ---
      
   public double RvonZetta(double pow1, double pow2, double zetta){
      // pow1 = pow2 ≈ 0.794 (zetta = 0.5) gives sqrt(-0.05·(-1.587)³) = sqrt(0.2) ≈ 0.447; the
      // formula is the one createXYField uses for Rp.
      double R = Math.sqrt(-0.05*Math.pow(-pow1-pow2,3));
      return R;
      
   }

}//class PBDistribution
