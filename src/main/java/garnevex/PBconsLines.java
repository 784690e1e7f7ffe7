/*
 * Holds a drawing surface and computes families of curves in a plane. The panel puts a PBGraphics
 * of the given size in the centre of a BorderLayout, and showScala can add a PBScala on the west
 * side. drawLines sweeps a parameter zetta around 1 and, for each integer X in a range, asks one
 * of twelve helper formulas, chosen by nu and typ, for a radius R. It then turns zetta and R into
 * a point (S, T). The helpers take real cube roots by hand, branching on the sign of the base,
 * because Math.pow returns NaN for a negative base with a fractional exponent.
 */
package garnevex;

import java.awt.BorderLayout;

import javax.swing.JPanel;

public class PBconsLines extends JPanel {

	PBGraphics screen;
	PBScala scala;
	
	double PI= Math.PI;
	
	/**
	 * Panel size: it sizes the drawing surface, and showScala reuses height; scalWidth is the
	 * scale's width.
	 */
	int width, height;
	int scalWidth;
	boolean showScala;
	
	public PBconsLines(){
		width	= 200;
		height	= 200;
		scalWidth	= 80;
		showScala = false;
		setLayout(new BorderLayout());
		screen = new PBGraphics(width,height);
		add("Center",screen);
	}
	
	/**
	 * The defaults of 200 are overwritten with wid and hei after the surface is built, so both
	 * fields end up matching it.
	 */
	public PBconsLines(int wid,int hei){
		width	= 200;
		height	= 200;
		scalWidth	= 80;
		showScala = false;
		setLayout(new BorderLayout());
		screen = new PBGraphics(wid,hei);
		height = hei;
		width = wid;
		add("Center",screen);
	}
	/**
	 * Uses the stored height, so the scale is as tall as the surface.
	 */
	public void showScala(){
		scala= new PBScala(scalWidth,height);
		add("West",scala);
	}

	/**
	 * Squaring before the cube root makes both zetta terms non-negative. The outer 3/4 power gives
	 * NaN when -klammer/X is negative, and X of 0 makes the result non-finite; drawLines stores
	 * both cases as NaN.
	 */
	double Xn2lines(double zetta, double X){
		double rest = (Math.pow(Math.pow((1-zetta),2),(1./3.))*(1-1.2*(1-zetta)));
		double klammer =(Math.pow(Math.pow(zetta,2) , (1./3.)))*(1-1.2*zetta) + rest;
		double R = Math.pow((-1*klammer/(Math.pow(2,(4./3.))*X)),(3./4.)); //^3 ^4 rund ziehen
		return R;
	}
/**
 * Each cube root is taken of a non-negative number and the sign restored afterwards; the final
 * branch makes R equal to |klammer|^(3/5), so R is never negative.
 */
double Yn2lines(double zetta, double Y){
		double teil2;
		if (zetta<1){
			teil2 = (Math.pow((1-zetta),(1./3.))*(1-1.5*(1-zetta)));
		}else{
			teil2 = -1*(Math.pow((-1*(1-zetta)),(1./3.))*(1-1.5*(1-zetta)));
		}
		double teil1;
		if (zetta<0){
			teil1 = -1 * (Math.pow((-1*zetta),(1./3.)))*(1-1.5*zetta);
		}else{
			teil1 = (Math.pow(zetta,(1./3.)))*(1-1.5*zetta);
		}
		double klammer = -1*(Math.pow(2,(1./3.)))*(teil1 - teil2)/(5*Y) ;
		double R;
		if (klammer<0){
			R =  Math.pow(-1*klammer, (3./5.)); //^5 ^3 rund ziehen
		}else{
			R =  Math.pow(klammer, (3./5.)); //^5 ^3 rund ziehen
		}
		return R;
	}
/**
 * The outer power is the integer 3, which Math.pow accepts for negative bases, so R can be
 * negative; X of 0 makes it non-finite.
 */
double Xn1lines(double zetta, double X){
		double klammer =Math.pow(Math.pow(zetta,2) , (1./3.)) - Math.pow((Math.pow((1-zetta),2)) , (1./3.));
		double R = Math.pow((-1*klammer/(Math.pow(2,(1./3.))*X)),3);
		return R;
	}

	/**
	 * Uses the same signed cube roots as Yn2lines; the 3/2 power makes R NaN whenever its base is
	 * negative.
	 */
	double Yn1lines(double zetta, double Y){
		double teil2;
		if (zetta<1){
			teil2 = (Math.pow((1-zetta),(1./3.)));
		}else{
			teil2 = -1*(Math.pow((-1*(1-zetta)),(1./3.)));
		}
		double teil1;
		if (zetta<0){
			teil1 = -1 * (Math.pow((-1*zetta),(1./3.)));
		}else{
			teil1 = (Math.pow(zetta,(1./3.)));
		}
		double R =  Math.pow((-1*teil1-teil2)/(Math.pow(2,(2./3.))*Y),(3./2.)); //^3 ^2 rund ziehen
		return R;
 	}
/**
 * Differs from Xn1lines only in adding the two zetta terms instead of subtracting them.
 */
double Xn11lines(double zetta, double X){
		double klammer =Math.pow(Math.pow(zetta,2) , (1./3.)) + Math.pow((Math.pow((1-zetta),2)) , (1./3.));
		double R = Math.pow((-1*klammer/(Math.pow(2,(1./3.))*X)),3);
		return R;
	}

	/**
	 * Differs from Yn1lines only in the numerator, teil1-teil2 instead of -teil1-teil2.
	 */
	double Yn11lines(double zetta, double Y){
		double teil2;
		if (zetta<1){
			teil2 = (Math.pow((1-zetta),(1./3.)));
		}else{
			teil2 = -1*(Math.pow((-1*(1-zetta)),(1./3.)));
		}
		double teil1;
		if (zetta<0){
			teil1 = -1 * (Math.pow((-1*zetta),(1./3.)));
		}else{
			teil1 = (Math.pow(zetta,(1./3.)));
		}
		double R =  Math.pow((teil1-teil2)/(Math.pow(2,(2./3.))*Y),(3./2.)); //^3 ^2 rund ziehen
		return R;
 	}

	/**
	 * X sits in the numerator and the positive zetta sum in the denominator, so for the zetta
	 * values drawLines uses, R is real only when X is 0 or negative.
	 */
	double X0lines(double zetta, double X){
		double klammer = Math.pow(Math.pow(zetta,2) , (1./3.)) + Math.pow((Math.pow((1-zetta),2)) , (1./3.));
		double R = Math.pow((-1*X/(Math.pow(2,(2./3.))*klammer)),(3./2.));
		return R;
	}

	/**
	 * Cubing the base gives a real result for any sign of Y; it is non-finite only where teil1
	 * equals teil2, as at zetta 0.5.
	 */
	double Y0lines(double zetta, double Y){
		double teil1;
		if (zetta<0){
			teil1 = -1 * (Math.pow((-1*zetta),(1./3.)));
		}else{
			teil1 = (Math.pow(zetta,(1./3.)));
		}
		double teil2;
		if (zetta<1){
			teil2 = (Math.pow((1-zetta),(1./3.)));
		}else{
			teil2 = -1*(Math.pow((-1*(1-zetta)),(1./3.)));
		}
		double R = Math.pow((-1*Y/(Math.pow(2,(4./3.))*(teil1 - teil2))),3);
		return R;
 	}

	/**
	 * Same zetta bracket as Xn2lines, but with X in the numerator and the power 3/5, NaN for a
	 * negative base.
	 */
	double X1lines(double zetta, double X){
		double rest = Math.pow(Math.pow((1-zetta),2),(1./3.)) * (1-1.2*(1-zetta));
		double klammer = (Math.pow(Math.pow(zetta,2) , (1./3.))) * (1-1.2*zetta) + rest;
		double R = Math.pow((-1*X/(Math.pow(2,(5./3.))*klammer)),(3./5.)); //^3 ^5 rund ziehen
		return R;
 	}

	double Y1lines(double zetta, double Y){
		double rest;
		if (zetta<1){
			rest = Math.pow((1-zetta),(1./3.))* (1-1.5*(1-zetta));
		}else{
			rest = -1*Math.pow((-1*(1-zetta)),(1./3.))* (1-1.5*(1-zetta));
		}
		double klammer;
		if (zetta>0){
			klammer = Math.pow(zetta,(1./3.)) * (1-1.5*zetta) - rest;
		}else{
			klammer = -1*Math.pow((-1*zetta),(1./3.)) * (1-1.5*zetta) - rest;
		}
		double R = Math.pow((Y/(Math.pow(2,(4./3.))*klammer)),(3./4.)); //^3 ^4 rund ziehen
		return R;
 	}
	
	/**
	 * Quadratic factors in zetta and 1-zetta scale the two squared cube-root terms; the 3/8 power
	 * yields NaN for a negative base.
	 */
	double X2lines(double zetta, double X){
		double rest = Math.pow(Math.pow((1-zetta),2),(1./3.)) *(1-3.6*(1-zetta) + 2.7*Math.pow(1-zetta,2));
		double klammer = Math.pow(Math.pow(zetta,2) , (1./3.))*(1-3.6*zetta + 2.7*Math.pow(zetta,2)) + rest;
		double R = Math.pow((X/(Math.pow(2,(8./3.))*klammer)),(3./8.)); //^3 ^8 rund ziehen
		return R;
 	}

	/**
	 * Signed cube roots as in Y1lines with quadratic factors; the 3/7 power is NaN for a negative
	 * base.
	 */
	double Y2lines(double zetta, double Y) {
		double rest;
		if (zetta<1){
			rest = Math.pow((1-zetta),(1./3.))*(1-4.5*(1-zetta)+(54./14.)*Math.pow(1-zetta,2));
		}else{
			rest = -1*Math.pow((-1*(1-zetta)),(1./3.)) * (1-4.5*(1-zetta)+(54./14.)*Math.pow(1-zetta,2));
		}
		double klammer;
		if (zetta>0){
			klammer = Math.pow(zetta,(1./3.))*(1-4.5*zetta+(54./14.)*(Math.pow(zetta,2))) -rest;
		}else{
			klammer = -1*Math.pow(zetta,(1./3.)) * (1-4.5*zetta+(54./14.)*(Math.pow(zetta,2))) -rest;
		}
		double R = Math.pow((Y/(-2./2.5*Math.pow(2,(7./3.))*klammer)),(3./7.)); //^3 ^7 rund ziehen
		return R;
	}

   	/**
   	 * Fills line[row][0][k] with S and line[row][1][k] with T, one row per integer X from Xstart
   	 * to Xend and one column per zetta sample; Xend equal to Xstart-1 gives an empty result.
   	 */
   	double[][][] drawLines(int points,int nu,int Xstart, int Xend,String typ)
   	{
	   	double line[][][] = new double[Xend-Xstart+1][2][points+1];
		//Xstart, Xend .. X-werte
			int count = 0;
			for (int j=Xstart;j < Xend+1; j++)
		 	{
				double X = j;

				for (int i=-1*(points/2); i <=(points/2) ; i++)
				{
					// Cubing clusters samples near 1: with points 4, zetta takes 0.5, 0.9375, 1,
					// 1.0625 and 1.5. For odd points the integer points/2 stops i short, so the
					// ends fall inside 0.5..1.5 and the last column stays 0.0.
					double zetta = 1 + (Math.pow((i/((double)points/2.)),3)/2);
					double R;
					// Any typ other than X or x selects the Y formulas, which receive the same
					// loop value X.
					if ((typ.equals("X"))||(typ.equals("x"))){
						switch(nu){ // X
							case -11: R = Xn11lines(zetta,X);
								  break;
							case -2: R = Xn2lines(zetta,X);
								  break;
							case -1: R = Xn1lines(zetta,X);
								  break;
							case 0: R = X0lines(zetta,X);
								  break;
							case 1: R = X1lines(zetta,X);
								  break;
							case 2: R = X2lines(zetta,X);
								  break;
							// An unsupported nu prints a message and yields NaN, stored below as a
							// NaN point.
							default: System.out.println("nu out of range."); R = Double.NaN;
						}
					}else{
						switch(nu){ // Y
							case -11: R = Yn11lines(zetta,X);
								  break;
							case -2: R = Yn2lines(zetta,X);
								  break;
							case -1: R = Yn1lines(zetta,X);
								  break;
							case 0: R = Y0lines(zetta,X);
								  break;
							case 1: R = Y1lines(zetta,X);
								  break;
							case 2: R = Y2lines(zetta,X);
								  break;
							default: System.out.println("nu out of range."); R = Double.NaN;
						}
					}
					if ( !Double.isNaN(R) && !Double.isInfinite(R)) {
						// For zetta in 0.5..1.5 both square roots get non-negative arguments. With
						// R 2 and zetta 1.5, T is 4 and S is sqrt(12), about 3.46; zetta 0.5 gives
						// T 0 and S -2.
						double T = (2.*zetta-1)*R;
						double S;
						if (zetta>1){
							S = Math.sqrt(Math.pow(T,2) -Math.pow(R,2));
						}else{
							S = -1*Math.sqrt(Math.pow(R,2) -Math.pow(T,2));
						}
						// Index i+points/2 shifts the sample from -points/2..points/2 to
						// 0..points.
						line[count][0][i+(points/2)] = S;
						line[count][1][i+(points/2)] = T;
					} else {
						line[count][0][i+(points/2)] = Double.NaN;
						line[count][1][i+(points/2)] = Double.NaN;
					}
				}
			// count is the row index, kept apart from j because j starts at Xstart.
			count++;	
			}
	
		return line;
	
    	}		   

}
