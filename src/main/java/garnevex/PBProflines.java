/*
 * Builds a Swing panel holding one PBGraphics canvas and computes sampled curves. Each curve
 * method returns a double[curve][axis][sample] array, where axis 0 holds horizontal and axis 1
 * vertical coordinates. Profil and Machzahl sample X evenly over [0,1] for an upper and a lower
 * curve. Stosspolare and Kopfwelle sweep S over a quadratically spaced range and mirror the result
 * about the horizontal axis. StromlinieST and StromlinieXY map a parameter to zetta and R before
 * evaluating functions of the distribution. Apart from their arguments, the curve methods read
 * just the shared PBDistribution created in each constructor and the static kappa and PI.
 */
package garnevex;

import java.awt.BorderLayout;

import javax.swing.JPanel;

public class PBProflines extends JPanel
{
	/**
	 * kappa enters Machzahl and Kopfwelle only as kappa+1; PI is Math.PI and is used by
	 * StromlinieST.
	 */
	static double kappa=1.4,
		      PI=Math.PI;

	/**
	 * Canvas sized by the constructor and placed in the BorderLayout center; none of the curve
	 * methods touches it.
	 */
	PBGraphics screen;

	/**
	 * Supplies p, pow1/pow2, RvonZetta and the X/Y functions to every curve method except Machzahl
	 * and Stosspolare.
	 */
	PBDistribution dis;
	/**
	 * Set to false by both constructors; no method here reads it.
	 */
	public boolean showScala;
	/**
	 * Hold the size handed to the canvas: 200 by 200 by default, otherwise wid and hei.
	 */
	public int height,width;

	public PBProflines(){
	  setLayout (new BorderLayout() );

	  dis=new PBDistribution();

	  screen=new PBGraphics(200,200);
	  add("Center",screen );

	  showScala=false;

	  height=200;
	  width=200;
	}


	/**
	 * Same setup as the default constructor, with the canvas and the width/height fields taking
	 * wid and hei; the canvas receives width first.
	 */
	public PBProflines(int wid, int hei)
	{
	  setLayout (new BorderLayout() );

	  dis=new PBDistribution();

	  screen=new PBGraphics(wid,hei);
	  add("Center",screen );

	  showScala=false;

	  height=hei;
	  width=wid;
	}

	/**
	 * Curve 0 is the upper curve yo and curve 1 the lower curve yu, both scaled by tau*l. With
	 * mitAlpha they share (4omega/tau - alphaDivTau)X - 4omega/tau·X² and differ by ±(1-X)rest.
	 * Without it they are X(1-X)(4omega/tau ± 0.25·sqrt(115X)). resol must be at least 2, because
	 * X divides by resol-1.
	 */
	public double[][][] Profil(int resol,double tau,double omega,double l,boolean mitAlpha)
	{
	  double[][][] line;
	  double yo,yu,X,rest,p,alphaDivTau,klammer;

	  line=new double[2][2][resol];

	  p=dis.getp();
	  // Here rest is 1 - 65/162·p² and klammer is 1 - 5/18·p². Both feed only alphaDivTau, which
	  // stays fixed for the whole call, so rest can be reused inside the loop.
	  rest=1.-65./(2*(Math.pow(3,4)))*Math.pow(p,2);
	  klammer=1.-5./(2*(Math.pow(3,2)))*Math.pow(p,2);
	  // p = 0 gives alphaDivTau = 0; p² above 3.6 makes klammer negative and the square root NaN.
	  alphaDivTau=Math.sqrt((Math.pow(5,5)/(1536*Math.pow(klammer,3))))*p*rest;

	  for(int i=0;i<resol;i++)
	  {
	    // Even spacing: resol = 5 gives X = 0, 0.25, 0.5, 0.75, 1.
	    X=(double)i/(resol-1);
	    // rest now becomes sqrt(3125·X³/27)/4, added to the upper and subtracted from the lower
	    // curve when mitAlpha is set.
	    rest=Math.sqrt(Math.pow(5,5)*Math.pow((X/3),3))/4;

	    // With mitAlpha both curves start at 0 for X = 0 and end at -tau·l·alphaDivTau for X = 1,
	    // where the (1-X)rest term vanishes.
	    if(mitAlpha==true)
	      yo=tau*l*((4*omega/tau-alphaDivTau)*X-4*omega/tau*Math.pow(X,2)+(1-X)*rest);
	    else
	      yo=tau*l*X*(1-X)*(4*omega/tau+0.25*Math.sqrt(115*X));
	    if(mitAlpha==true)
	      yu=tau*l*((4*omega/tau-alphaDivTau)*X-4*omega/tau*Math.pow(X,2)-(1-X)*rest);
	    else
	      yu=tau*l*X*(1-X)*(4*omega/tau-0.25*Math.sqrt(115*X));	      

	    line[0][0][i]=X;line[0][1][i]=yo;
	    line[1][0][i]=X;line[1][1][i]=yu;
	  }

	  return line;
	} 



	/**
	 * Returns cp1 as curve 0 and cp2 as curve 1 over X in [0,1]. Unlike Profil, p is derived here
	 * from omega/tau instead of from the distribution. Each curve is minus a tau-dependent scale
	 * times a bracket that falls by 2.5X, and the two differ by ±rest, which grows like sqrt(X).
	 */
	public double[][][] Machzahl(int resol,double tau,double omega)
	{
	  double[][][] line;
	  double klammer,p,X,cp1,klammer1,klammer2,cp2,rest;

	  line=new double[2][2][resol];

	  // klammer = sqrt(1 + 12288/15625·(omega/tau)²); p is 0 when omega is 0, and tau must be
	  // nonzero.
	  klammer=Math.sqrt(1+Math.pow(2,12)*3/Math.pow(5,6)*Math.pow(omega/tau,2));
	   p=Math.pow(2,6.5)*Math.pow(3,1.5)/Math.pow(5,3.5)*omega/(tau*klammer);


	  for(int i=0;i<resol;i++)
	  {
	    X=(double)i/(resol-1);

	    // The square-root argument turns negative once p² exceeds 3.6, which yields NaN points.
	    rest=5.0/3.0*p*Math.sqrt(X/(2.*(1-2.5*Math.pow((p/3.),2))));
	    // Worked case omega = 0: p and rest are 0 and both brackets equal 1 - 2.5X, so the two
	    // curves coincide and cross zero at X = 0.4.
	    klammer1=(1-5*Math.pow((p/6),2))/(1-2.5*Math.pow((p/3.),2))-2.5*X+rest;
	    klammer2=(1-5*Math.pow((p/6),2))/(1-2.5*Math.pow((p/3.),2))-2.5*X-rest;

	    // The scale ((25tau)²/(12(kappa+1)))^(1/3) is the same for every sample; with kappa = 1.4
	    // the denominator is 28.8.
	    cp1=-Math.pow(Math.pow(25*tau,2)/(12*(kappa+1)),1./3.)*klammer1;
	    cp2=-Math.pow(Math.pow(25*tau,2)/(12*(kappa+1)),1./3.)*klammer2;

	    line[0][0][i]=X;line[0][1][i]=cp1;
	    line[1][0][i]=X;line[1][1][i]=cp2;  
	  }

	  return line;
	} 


	
	/**
	 * Fills curve 0 from a sweep of alpha over [0, 2π]; curve 1 of the result is never written and
	 * stays all zeros.
	 */
	public double[][][] StromlinieST(int resol)
	{
	  double[][][] line;
	  double trig,zetta,S,T,R,alpha;

	  line=new double[2][2][resol];

	  for(int i=0;i<resol;i++){
	  
      // alpha and its sine both pass through float, so they carry only float precision.
      alpha=(float)i*(2.*PI/(resol-1));
      trig=(float)Math.sin(alpha);

      // The three pieces join continuously and make zetta fall steadily: 2 at alpha 0, 1 at π/2, 0
      // at 1.5π, -0.5 at 2π.
      if(alpha>PI/2.&&alpha<1.5*PI)zetta=0.5f*(1.f+trig);
      else if(alpha<=PI/2.)zetta=2.f-trig;
      else zetta=-0.5f*(1.f+trig);

      // Prints one line per sample to standard output.
      System.out.println(zetta);

      R=Math.sqrt(-0.05*Math.pow((-dis.pow1(zetta)-dis.pow2(zetta)),3));
      // Since T² - R² = 4zetta(zetta-1)R², the root argument is non-negative in whichever branch
      // runs. For example, zetta = 0.5 gives T = 0 and S = -R, and zetta = 2 gives T = 3R and S =
      // sqrt(8)·R.
      T=(2*zetta-1.)*R;
	    if(0.<zetta&&zetta<1.)S=-1*Math.sqrt(Math.pow(R,2)-Math.pow(T,2));
	    else	 S=Math.sqrt(Math.pow(T,2)-Math.pow(R,2));

	    line[0][0][i]=S;
	    line[0][1][i]=T;
	  }  




	  return line;
	}
	

	/**
	 * Returns five curves, each point being heft1·f(nu1) + heft2·f(nu2) + heft3·f(nu3) of the
	 * distribution's X/Y function pairs plus the offset (Cx, Cy). Curve 0 sweeps zetta across the
	 * real line. Curves 2 and 1 run R at zetta = 0 and zetta = 1, and curves 3 and 4 run R at a
	 * large positive and a large negative zetta. A nu outside -2..2 leaves its term at 0 for the
	 * whole call, since X0..Y2 start at 0 and only their own switch sets them.
	 */
	public double[][][] StromlinieXY(int resol,int nu1,int nu2,int nu3,float heft1,float heft2,float heft3,float Cx,float Cy)
	{
	  double[][][] line;
	  // eps keeps eta just inside ±π/2 so that tan stays finite.
	  double zetta,eta,R,r,X,Y,X0=0,X1=0,X2=0,Y0=0,Y1=0,Y2=0,powZetta,powZettaN,eps=0.00001;	
	  
 
        line=new double[5][2][resol];

        for(int i=0;i<resol;i++){

          r=(double)i/(resol-1);


	  // eta = (2r-1)(1-eps)π/2, so zetta runs from a large negative value at r = 0 through 0 at r
	  // = 0.5 to a large positive value at r = 1.
	  eta=(2*r*(1-eps)-(1-eps))*Math.PI/2;

	  zetta=Math.tan(eta);

	  // Math.pow gives NaN for a negative base with exponent 1/3, so the root is taken of the
	  // magnitude and the sign restored; zetta = -8 gives -2.
	  if(zetta>0)
	    powZetta=Math.pow(zetta,1./3.);
	  else
	    powZetta=-1.*Math.pow(-1.*zetta,1./3.);

	  // Same signed cube root for 1 - zetta; zetta = 9 gives -2.
	  if(zetta<1)
	    powZettaN=Math.pow(1.-zetta,1./3.);
	  else
	    powZettaN=-1.*Math.pow(-1.*(1.-zetta),1./3.);


	  R=dis.RvonZetta(powZetta,powZettaN,zetta);


		     
	  // Cases -2 to 2 pick funcXn2/funcYn2 through funcX2/funcY2 for the heft1 term; the next two
	  // switches do the same for heft2 and heft3.
	  switch(nu1){
	  case -2 :	Y0=dis.funcYn2(R,zetta);
	                X0=dis.funcXn2(R,zetta);
		  	break;
	  case -1 :	Y0=dis.funcYn1(R,zetta);
	                X0=dis.funcXn1(R,zetta);
	                break;
          case 0 : 	Y0=dis.funcY0(R,zetta); 
	                X0=dis.funcX0(R,zetta); 
                        break;
          case 1 : 	Y0=dis.funcY1(R,zetta); 
	                X0=dis.funcX1(R,zetta); 
			break;
	  case 2 :	Y0=dis.funcY2(R,zetta);  
	                X0=dis.funcX2(R,zetta);	  	
			break;
	  }


	  switch(nu2){
	  case -2 :	Y1=dis.funcYn2(R,zetta);
	                X1=dis.funcXn2(R,zetta);
	                break;
	  case -1 :	Y1=dis.funcYn1(R,zetta);
	                X1=dis.funcXn1(R,zetta);
	                break;
          case 0 : 	Y1=dis.funcY0(R,zetta); 
	                X1=dis.funcX0(R,zetta); 
			break;
          case 1 : 	Y1=dis.funcY1(R,zetta); 
	                X1=dis.funcX1(R,zetta); 
			break;
	  case 2 :	Y1=dis.funcY2(R,zetta);  
	                X1=dis.funcX2(R,zetta);	  	
			break;
	  }


	  switch(nu3){
	  case -2 :	Y2=dis.funcYn2(R,zetta);
	                X2=dis.funcXn2(R,zetta);
	                break;
	  case -1 :	Y2=dis.funcYn1(R,zetta);
	                X2=dis.funcXn1(R,zetta);
	                break;
          case 0 : 	Y2=dis.funcY0(R,zetta); 
	                X2=dis.funcX0(R,zetta); 
			break;
          case 1 : 	Y2=dis.funcY1(R,zetta); 
	                X2=dis.funcX1(R,zetta); 
			break;
	  case 2 :	Y2=dis.funcY2(R,zetta);  
	                X2=dis.funcX2(R,zetta);	  	
			break;
	  }

          // Example: nu1 = 0, heft1 = 1 and heft2 = heft3 = 0 give X = funcX0(R, zetta) + Cx.
          X=heft3*X2+heft2*X1+heft1*X0+Cx;
	  Y=heft3*Y2+heft2*Y1+heft1*Y0+Cy;


	  // A non-finite coordinate is stored as NaN in entry i, so the point is left out of the plot.
	  if(!(Double.isNaN(X))&&!(Double.isInfinite(X)))
	  {
	    if(!(Double.isNaN(Y))&&!(Double.isInfinite(Y)))
            {
	      line[0][0][i]=X;
	      line[0][1][i]=Y;
	    }
	    else
	    {
              line[0][1][i]=Double.NaN;
	    }
	  }
	  else
	  {
	    line[0][0][i]=Double.NaN;
          }
	  
	}


	// Linie bei zetta=0 und 0<R<sqrt(0.05)


	  zetta=0.0;

	  // The fixed-zetta sections evaluate the same weighted sum along R instead of along zetta.
	  r=Math.sqrt(0.05);
	

  	for(int i=resol;i>0;i--){


	  // Index i-1 holds R = (i-1)/resol·sqrt(0.05), so resol = 4 gives 0, 0.25, 0.5 and 0.75 times
	  // sqrt(0.05) and never sqrt(0.05) itself. Counting down does not change the stored order.
	  R=(double)(i-1)/resol*r;

	  
	  switch(nu1){
	  case -2 :	Y0=dis.funcYn2(R,zetta);
	                X0=dis.funcXn2(R,zetta);
		  	break;
	  case -1 :	Y0=dis.funcYn1(R,zetta);
	                X0=dis.funcXn1(R,zetta);
	                break;
          case 0 : 	Y0=dis.funcY0(R,zetta); 
	                X0=dis.funcX0(R,zetta); 
                        break;
          case 1 : 	Y0=dis.funcY1(R,zetta); 
	                X0=dis.funcX1(R,zetta); 
			break;
	  case 2 :	Y0=dis.funcY2(R,zetta);  
	                X0=dis.funcX2(R,zetta);	  	
			break;
	  }


	  switch(nu2){
	  case -2 :	Y1=dis.funcYn2(R,zetta);
	                X1=dis.funcXn2(R,zetta);
	                break;
	  case -1 :	Y1=dis.funcYn1(R,zetta);
	                X1=dis.funcXn1(R,zetta);
	                break;
          case 0 : 	Y1=dis.funcY0(R,zetta); 
	                X1=dis.funcX0(R,zetta); 
			break;
          case 1 : 	Y1=dis.funcY1(R,zetta); 
	                X1=dis.funcX1(R,zetta); 
			break;
	  case 2 :	Y1=dis.funcY2(R,zetta);  
	                X1=dis.funcX2(R,zetta);	  	
			break;
	  }


	  switch(nu3){
	  case -2 :	Y2=dis.funcYn2(R,zetta);
	                X2=dis.funcXn2(R,zetta);
	                break;
	  case -1 :	Y2=dis.funcYn1(R,zetta);
	                X2=dis.funcXn1(R,zetta);
	                break;
          case 0 : 	Y2=dis.funcY0(R,zetta); 
	                X2=dis.funcX0(R,zetta); 
			break;
          case 1 : 	Y2=dis.funcY1(R,zetta); 
	                X2=dis.funcX1(R,zetta); 
			break;
	  case 2 :	Y2=dis.funcY2(R,zetta);  
	                X2=dis.funcX2(R,zetta);	  	
			break;
	  }

          X=heft3*X2+heft2*X1+heft1*X0+Cx;
	  Y=heft3*Y2+heft2*Y1+heft1*Y0+Cy;


	  if(!(Double.isNaN(X))&&!(Double.isInfinite(X)))
          {
           if(!(Double.isNaN(Y))&&!(Double.isInfinite(Y)))
 	   {
	    // As in the first loop, a non-finite coordinate goes as NaN into the point's own slot,
	    // here i-1.
	    line[2][0][i-1]=X;
   	    line[2][1][i-1]=Y;
           }
	  else
	  {
	    line[2][1][i-1]=Double.NaN;
	  }
         }
         else
         {
	   line[2][0][i-1]=Double.NaN;
         }
     }
 // Linie bei zetta=1 und 0<R<sqrt(0.05)


        zetta=1.0;

	// Points at zetta = 1 go to curve 1, while those at zetta = 0 went to curve 2.
	r=Math.sqrt(0.05);
	

  	for(int i=resol;i>0;i--){


	  R=(double)(i-1)/resol*r;

	  
	  switch(nu1){
	  case -2 :	Y0=dis.funcYn2(R,zetta);
	                X0=dis.funcXn2(R,zetta);
		  	break;
	  case -1 :	Y0=dis.funcYn1(R,zetta);
	                X0=dis.funcXn1(R,zetta);
	                break;
          case 0 : 	Y0=dis.funcY0(R,zetta); 
	                X0=dis.funcX0(R,zetta); 
                        break;
          case 1 : 	Y0=dis.funcY1(R,zetta); 
	                X0=dis.funcX1(R,zetta); 
			break;
	  case 2 :	Y0=dis.funcY2(R,zetta);  
	                X0=dis.funcX2(R,zetta);	  	
			break;
	  }


	  switch(nu2){
	  case -2 :	Y1=dis.funcYn2(R,zetta);
	                X1=dis.funcXn2(R,zetta);
	                break;
	  case -1 :	Y1=dis.funcYn1(R,zetta);
	                X1=dis.funcXn1(R,zetta);
	                break;
          case 0 : 	Y1=dis.funcY0(R,zetta); 
	                X1=dis.funcX0(R,zetta); 
			break;
          case 1 : 	Y1=dis.funcY1(R,zetta); 
	                X1=dis.funcX1(R,zetta); 
			break;
	  case 2 :	Y1=dis.funcY2(R,zetta);  
	                X1=dis.funcX2(R,zetta);	  	
			break;
	  }


	  switch(nu3){
	  case -2 :	Y2=dis.funcYn2(R,zetta);
	                X2=dis.funcXn2(R,zetta);
	                break;
	  case -1 :	Y2=dis.funcYn1(R,zetta);
	                X2=dis.funcXn1(R,zetta);
	                break;
          case 0 : 	Y2=dis.funcY0(R,zetta); 
	                X2=dis.funcX0(R,zetta); 
			break;
          case 1 : 	Y2=dis.funcY1(R,zetta); 
	                X2=dis.funcX1(R,zetta); 
			break;
	  case 2 :	Y2=dis.funcY2(R,zetta);  
	                X2=dis.funcX2(R,zetta);	  	
			break;
	  }

          X=heft3*X2+heft2*X1+heft1*X0+Cx;
	  Y=heft3*Y2+heft2*Y1+heft1*Y0+Cy;


	  if(!(Double.isNaN(X))&&!(Double.isInfinite(X)))
          {	  
	   if(!(Double.isNaN(Y))&&!(Double.isInfinite(Y)))
         { 
	    line[1][0][i-1]=X;
	    line[1][1][i-1]=Y;
	  }
	  else
	  {
            line[1][1][i-1]=Double.NaN;
	  }
         }
         else
         {
	   line[1][0][i-1]=Double.NaN;
         }
	}


	// Linie bei R^2-zetta^3=0 und zetta = zetta(eta)


	eta=(1-eps)*Math.PI/2;

	// This is the last zetta of curve 0, tan((1-eps)π/2). It is large and positive, so zetta and
	// zetta-1 are valid bases for Math.pow.
	zetta=Math.tan(eta);

        // r = sqrt(0.05·(zetta^(1/3) - (zetta-1)^(1/3))³). The cube-root difference shrinks as
        // zetta grows, so R here stays far below sqrt(0.05).
        r=Math.sqrt(0.05*Math.pow(-1.*(-1*Math.pow(zetta,1./3.)+Math.pow(zetta-1,1./3.)),3));
	



       	for(int i=resol;i>0;i--){


	  R=(double)(i-1)/resol*r;

	  
	  switch(nu1){
	  case -2 :	Y0=dis.funcYn2(R,zetta);
	                X0=dis.funcXn2(R,zetta);
		  	break;
	  case -1 :	Y0=dis.funcYn1(R,zetta);
	                X0=dis.funcXn1(R,zetta);
	                break;
          case 0 : 	Y0=dis.funcY0(R,zetta); 
	                X0=dis.funcX0(R,zetta); 
                        break;
          case 1 : 	Y0=dis.funcY1(R,zetta); 
	                X0=dis.funcX1(R,zetta); 
			break;
	  case 2 :	Y0=dis.funcY2(R,zetta);  
	                X0=dis.funcX2(R,zetta);	  	
			break;
	  }


	  switch(nu2){
	  case -2 :	Y1=dis.funcYn2(R,zetta);
	                X1=dis.funcXn2(R,zetta);
	                break;
	  case -1 :	Y1=dis.funcYn1(R,zetta);
	                X1=dis.funcXn1(R,zetta);
	                break;
          case 0 : 	Y1=dis.funcY0(R,zetta); 
	                X1=dis.funcX0(R,zetta); 
			break;
          case 1 : 	Y1=dis.funcY1(R,zetta); 
	                X1=dis.funcX1(R,zetta); 
			break;
	  case 2 :	Y1=dis.funcY2(R,zetta);  
	                X1=dis.funcX2(R,zetta);	  	
			break;
	  }


	  switch(nu3){
	  case -2 :	Y2=dis.funcYn2(R,zetta);
	                X2=dis.funcXn2(R,zetta);
	                break;
	  case -1 :	Y2=dis.funcYn1(R,zetta);
	                X2=dis.funcXn1(R,zetta);
	                break;
          case 0 : 	Y2=dis.funcY0(R,zetta); 
	                X2=dis.funcX0(R,zetta); 
			break;
          case 1 : 	Y2=dis.funcY1(R,zetta); 
	                X2=dis.funcX1(R,zetta); 
			break;
	  case 2 :	Y2=dis.funcY2(R,zetta);  
	                X2=dis.funcX2(R,zetta);	  	
			break;
	  }

          X=heft3*X2+heft2*X1+heft1*X0+Cx;
	  Y=heft3*Y2+heft2*Y1+heft1*Y0+Cy;


	  if(!(Double.isNaN(X))&&!(Double.isInfinite(X)))
	  {
	    if(!(Double.isNaN(Y))&&!(Double.isInfinite(Y)))
            {
	      line[3][0][i-1]=X;
	      line[3][1][i-1]=Y;
	    }
	    else
	    {
              line[3][1][i-1]=Double.NaN;
	    }
	  }
	  else
	  {
	    line[3][0][i-1]=Double.NaN;
          }
	  
	}
// Linie bei zetta^3-(1-zetta)^3=0 und zetta = zetta(eta)


	eta=(-1+eps)*Math.PI/2;

	// This is the first zetta of curve 0, a large negative value, so -zetta and 1-zetta are
	// positive bases.
	zetta=Math.tan(eta);
        // r = sqrt(0.05·((1-zetta)^(1/3) - (-zetta)^(1/3))³), matching the bound used for curve 3.
        r=Math.sqrt(0.05*Math.pow(-1.*(Math.pow(-zetta,1./3.)-Math.pow(1-zetta,1./3.)),3));


       	for(int i=resol;i>0;i--){


	  R=(double)(i-1)/resol*r;

	  
	  switch(nu1){
	  case -2 :	Y0=dis.funcYn2(R,zetta);
	                X0=dis.funcXn2(R,zetta);
		  	break;
	  case -1 :	Y0=dis.funcYn1(R,zetta);
	                X0=dis.funcXn1(R,zetta);
	                break;
          case 0 : 	Y0=dis.funcY0(R,zetta); 
	                X0=dis.funcX0(R,zetta); 
                        break;
          case 1 : 	Y0=dis.funcY1(R,zetta); 
	                X0=dis.funcX1(R,zetta); 
			break;
	  case 2 :	Y0=dis.funcY2(R,zetta);  
	                X0=dis.funcX2(R,zetta);	  	
			break;
	  }


	  switch(nu2){
	  case -2 :	Y1=dis.funcYn2(R,zetta);
	                X1=dis.funcXn2(R,zetta);
	                break;
	  case -1 :	Y1=dis.funcYn1(R,zetta);
	                X1=dis.funcXn1(R,zetta);
	                break;
          case 0 : 	Y1=dis.funcY0(R,zetta); 
	                X1=dis.funcX0(R,zetta); 
			break;
          case 1 : 	Y1=dis.funcY1(R,zetta); 
	                X1=dis.funcX1(R,zetta); 
			break;
	  case 2 :	Y1=dis.funcY2(R,zetta);  
	                X1=dis.funcX2(R,zetta);	  	
			break;
	  }


	  switch(nu3){
	  case -2 :	Y2=dis.funcYn2(R,zetta);
	                X2=dis.funcXn2(R,zetta);
	                break;
	  case -1 :	Y2=dis.funcYn1(R,zetta);
	                X2=dis.funcXn1(R,zetta);
	                break;
          case 0 : 	Y2=dis.funcY0(R,zetta); 
	                X2=dis.funcX0(R,zetta); 
			break;
          case 1 : 	Y2=dis.funcY1(R,zetta); 
	                X2=dis.funcX1(R,zetta); 
			break;
	  case 2 :	Y2=dis.funcY2(R,zetta);  
	                X2=dis.funcX2(R,zetta);	  	
			break;
	  }

          X=heft3*X2+heft2*X1+heft1*X0+Cx;
	  Y=heft3*Y2+heft2*Y1+heft1*Y0+Cy;

	  if(!(Double.isNaN(X))&&!(Double.isInfinite(X)))
          {
	   if(!(Double.isNaN(Y))&&!(Double.isInfinite(Y)))
           {
	     line[4][0][i-1]=X;
	     line[4][1][i-1]=Y;
	   }
	   else
	   {
             line[4][1][i-1]=Double.NaN;
	   }
	  }
	  else
	  {
	    line[4][0][i-1]=Double.NaN;
          }
        }

	// Order of curves: 0 the zetta sweep, 1 at zetta = 1, 2 at zetta = 0, 3 at large positive and
	// 4 at large negative zetta.
	return line;
	}


 /**
  * Returns T(S) for S in [-1, 1] as curve 0 and its reflection -T as curve 1; it reads no instance
  * state.
  */
 public double[][][] Stosspolare(int resol)
 {
   double[][][] line;
 
   double Smax=1., Smin=-1., lauf, S, T;
   
   line=new double[2][2][resol];
   
     for(int i=0;i<resol;i++){

       // Squaring the index fraction crowds samples toward S = -1: resol = 3 gives S = -1, -0.5,
       // 1.
       lauf=Math.pow((double)i/(resol-1),2.0);
       S=lauf*(Smax-Smin)+Smin;

       // With s = |S|^(2/3), computed as (S²)^(1/3) so Math.pow never sees a negative base, T =
       // 3/4·sqrt(2(1±s))(1∓s). T is 0 at S = ±1 and 3/4·sqrt(2), about 1.06, at S = 0.
       if(S>0)
         T=3./4.*Math.sqrt(2*(1+Math.pow((S*S),1./3.)))*(1-Math.pow((S*S),1./3.));
       else
         T=3./4.*Math.sqrt(2*(1-Math.pow((S*S),1./3.)))*(1+Math.pow((S*S),1./3.));
      
       line[0][0][i]=S;
       line[0][1][i]=T;
       line[1][0][i]=S;
       line[1][1][i]=-T;
     }
     
     return line;
 }


 



 /**
  * Sweeps S over [-1, 0] on the same T(S) as Stosspolare and maps each point to R and zetta. The
  * point is then a weighted ten-term sum of funcXn2/funcYn2 values plus D1 times funcX0/funcY0,
  * and curve 1 negates Y. gewicht needs at least 10 entries, and tau must be nonzero.
  */
 public double[][][] Kopfwelle(int resol,float[] gewicht,double mach,double tau)
 {
   double[][][] line;
   double Smax=0., Smin=-1., lauf, S, T,R,zetta,rest,rest1,lambda,Xsum,Ysum,D1,eta,RvL,RvnL,ZvL,ZvnL,Y,X;
   
   line=new double[2][2][resol];

   // mach = 1 gives eta = 0 and therefore D1 = 0. A mach below 1 makes eta negative, so the 0.5
   // power in rest1 returns NaN.
   eta=(Math.pow(mach,2)-1)/Math.pow(((kappa+1)*tau),(2./3.));

   rest=Math.pow(0.4,7)*3*Math.pow(eta,3);
   
   rest1=1+Math.pow(0.4,4)*Math.pow(3*Math.pow(eta,3),0.5)+rest;
  
   // D1 works out to 3·0.4^5·eta³·rest1³ and is fixed for the whole sweep.
   D1=Math.pow(Math.pow((Math.pow(0.4,5)*3),(1./3.))*eta*rest1,3);
   
   for(int i=0;i<resol;i++){

       lauf=Math.pow((double)i/(resol-1),2.0);
       // Smax = 0 limits S to [-1, 0], again denser near -1.
       S=lauf*(Smax-Smin)+Smin;


       if(S>0)
         T=3./4.*Math.sqrt(2*(1+Math.pow((S*S),1./3.)))*(1-Math.pow((S*S),1./3.));
       else
         T=3./4.*Math.sqrt(2*(1-Math.pow((S*S),1./3.)))*(1+Math.pow((S*S),1./3.));
      

       // For S < 0 this is sqrt(T² + S²); at S = 0 both forms give |T|.
       if(S<0)R=Math.sqrt(T*T+S*S);
       else   R=Math.sqrt(T*T-S*S);

       // zetta lies in [0, 1] because |T| ≤ R here; S = -1 gives T = 0, R = 1 and zetta = 0.5.
       zetta=0.5*(1+T/R);
       
       Xsum=0.;Ysum=0.;
       
       for(int j=1;j<11;j++){

	 // lambda runs from about -0.984 at j = 1 to about -0.052 at j = 10, in steps of 0.10355.
	 lambda=1.0355*(0.1*j-1.05);
	 
	 if(S>0)
	 {
	   // Each term uses two points, T shifted by -lambda and by +lambda, each with its own radius
	   // and zetta built like R and zetta above; the radii pass through float.
	   RvL=(float)Math.sqrt(Math.pow((T-lambda),2)-Math.pow(S,2));
	   RvnL=(float)Math.sqrt(Math.pow((T+lambda),2)-Math.pow(S,2));
	 }
	 else
	 {
	   RvL=(float)Math.sqrt(Math.pow((T-lambda),2)+Math.pow(S,2));
	   RvnL=(float)Math.sqrt(Math.pow((T+lambda),2)+Math.pow(S,2));
	 }

	 ZvL=0.5f*(1.f+(T-lambda)/RvL);
	 ZvnL=0.5f*(1.f+(T+lambda)/RvnL);

	 // gewicht[j-1] weights both evaluations of term j.
	 X=gewicht[j-1]*(dis.funcXn2(RvL,ZvL)+dis.funcXn2(RvnL,ZvnL));
	 Y=gewicht[j-1]*(dis.funcYn2(RvL,ZvL)+dis.funcYn2(RvnL,ZvnL));	 
	 Xsum+=X;Ysum+=Y;
       }

       // The point is the ten-term sum plus D1 times funcX0/funcY0 at the unshifted (R, zetta).
       X=Xsum+D1*dis.funcX0(R,zetta);
       Y=Ysum+D1*dis.funcY0(R,zetta);
      
       line[0][0][i]=X;
       line[0][1][i]=Y;

       line[1][0][i]=X;
       line[1][1][i]=-Y;

     }
     
     return line;
 }

}
