package tools;

import java.awt.Color;

	public class PBColor{
		public Color[] color={Color.black,Color.cyan,Color.darkGray,
						Color.magenta,Color.orange,Color.pink,
						Color.red,Color.gray,Color.yellow,Color.lightGray};
		
		/** Methode <b>histogramm</b>
		 * Erstellt aus einem eingelesenen Feld ein Feld mit Farbwerten des daraus resultierenden Histogramms.
		 * @param graph 	Feld, aus dem mittels eines Histogramms weitere Farbwerte erstellt werden sollen
		 * @param resol	Aufloesung des Feldes
		 * @return zweidimensionales Feld mit den Farbwerten eines Histogramms
		 */
		public float[][] histogramm(float[][] graph,int resol){
			// Collects the distinct non-NaN values in ascending order in Werte[0..werte) and their
			// counts in Haeufig. resol*resol slots suffice, since no more distinct values can
			// occur.
			float[] Werte=new float[resol*resol];
			float[] Haeufig=new float[resol*resol];
			PBSearch such=new PBSearch();
			int werte=0;
			for(int i=0;i<resol;i++){
				for(int j=0;j<resol;j++){
					if(!Float.isNaN(graph[i][j])){
						if(werte==0){
							Werte[werte]=graph[i][j];	//ersten Wert in das Wertefeld eintragen
							Haeufig[werte]+=1;
							werte++;
						}
						else{
							// A negative pos is decoded as -(insertion point)-1. A non-negative
							// pos is the index of an equal value.
							int pos=such.posSearch(Werte,graph[i][j],werte);
							if(pos<0){
								pos=-1*(pos+1);
								if(pos>werte) pos--;
								// Shifting from the top down moves each entry before its slot is
								// overwritten. Werte[werte] is still within capacity here.
								for(int k=werte;k>pos;k--){
									Werte[k]=Werte[k-1];
									Haeufig[k]=Haeufig[k-1];
								}
								werte++;
								Werte[pos]=graph[i][j];
								Haeufig[pos]=1;
							}
							else if(pos>=0){
								Haeufig[pos]+=1;
							}
						}
					}
				}
			}
			// Needs at least one non-NaN cell, because LookUpTable reads Haeufig[werte-1].
			return LookUpTable(graph,Haeufig,Werte,resol,werte);
		}
		
		public double[][] histogramm(double[][] graph,int resol){
			double[] Werte=new double[resol*resol];
			double[] Haeufig=new double[resol*resol];
			PBSearch such=new PBSearch();
			int werte=0;
			for(int i=0;i<resol;i++){
				for(int j=0;j<resol;j++){
					if(!Double.isNaN(graph[i][j])){
						if(werte==0){
							Werte[werte]=graph[i][j];	//ersten Wert in das Wertefeld eintragen
							Haeufig[werte]+=1;
							werte++;
						}
						else{
							int pos=such.posSearch(Werte,graph[i][j],werte);
							if(pos<0){
								pos=-1*(pos+1);
								if(pos>werte) pos--;
								for(int k=werte;k>pos;k--){
									Werte[k]=Werte[k-1];
									Haeufig[k]=Haeufig[k-1];
								}
								werte++;
								Werte[pos]=graph[i][j];
								Haeufig[pos]=1;
							}
							else if(pos>=0){
								Haeufig[pos]+=1;
							}
						}
					}
				}
			}
			return LookUpTable(graph,Haeufig,Werte,resol,werte);
		}
		
		
		/** Methode <b>LookUpTable</b>
		 * Erzeugt eine double-Look-Up-Tabelle fuer das Feld
		 * @param graph	gesamtes Feld
		 * @param Haeufig	Haeufigkeitsvektor
		 * @param Werte	Werte des Histogrammangebots
		 * @param resol	Aufloesung des Feldes
		 * @param werte	Anzahl der Werte im Vektor
		 * */
		public double[][] LookUpTable(double[][] graph,double[] Haeufig,double[] Werte,int resol,int werte){
			PBSearch s=new PBSearch();
			double haeufig=0;
			double[] HvonX=new double[werte];
			double[] Farbwert=new double[werte];
			double gmax=16777216;		//max. Farbenanzahl
			// This is the sum of all counts minus half the first and half the last count. With
			// only one distinct value twert is 0 and every mapped cell becomes NaN.
			double twert=sumH(Haeufig,werte-1)-0.5*(Haeufig[0]+Haeufig[werte-1]);
			for(int k=0;k<werte;k++){			//Berechnung von Farbwerttabelle fuer einen Wert
				haeufig+=Haeufig[k];
				// Maps the lowest value to 0 and the highest to gmax. Counts 2,4,2 give twert 6,
				// HvonX 0,3,6 and Farbwert 0, 8388608, 16777216.
				HvonX[k]=haeufig-0.5*(Haeufig[0]+Haeufig[k]);
				Farbwert[k]=gmax/twert*HvonX[k];
			}
			for(int i=0;i<resol;i++){
				for(int j=0;j<resol;j++){
					if(!Double.isNaN(graph[i][j])){
						// Every non-NaN cell value was inserted into Werte, so the search meets an
						// exact entry.
						int k=s.binSearch(Werte,graph[i][j],werte);
						// Writes into the caller's array, and the returned reference is graph
						// itself.
						graph[i][j]=Farbwert[k];
					}
				}
			}
			return graph;
		}
		
		
		/** Methode <b>LookUpTable</b>
		 * Erzeugt eine float-Look-Up-Tabelle fuer das Feld
		 * @param graph	gesamtes Feld
		 * @param Haeufig	Haeufigkeitsvektor
		 * @param Werte	Werte des Histogrammangebots
		 * @param resol	Aufloesung des Feldes
		 * @param werte	Anzahl der Werte im Vektor
		 * */
		public float[][] LookUpTable(float[][] graph,float[] Haeufig,float[] Werte,int resol,int werte){
			PBSearch s=new PBSearch();
			float haeufig=0;
			float[] HvonX=new float[werte];
			float[] Farbwert=new float[werte];
			float gmax=16777216;		//max. Farbenanzahl
			float twert=sumH(Haeufig,werte-1)-0.5f*(Haeufig[0]+Haeufig[werte-1]);
			for(int i=0;i<werte;i++){			//Berechnung von Farbwerttabelle fuer einen Wert
				haeufig+=Haeufig[i];
				HvonX[i]=haeufig-0.5f*(Haeufig[0]+Haeufig[i]);
				Farbwert[i]=gmax/twert*HvonX[i];
			}
			for(int i=0;i<resol;i++){
				for(int j=0;j<resol;j++){
					if(!Float.isNaN(graph[i][j])){
						int k=s.binSearch(Werte,graph[i][j],werte);
						graph[i][j]=Farbwert[k];
					}
				}
			}
			return graph;
		}
		
		
		/** Methode <b>sumH</b>
		 * Erzeugt Summe des Vektors
		 * @param anz	Vektor, ueber den die Summe gebildet werden soll
		 * @param grenze	Grenze, zu der die Summe gebildet wird
		 * */
		public float sumH(float[] anz,int grenze){
			float summe=0;
			// grenze is inclusive, so werte-1 sums the whole used part.
			for(int i=0;i<=grenze;i++){
				summe+=anz[i];
			}
			return summe;
		}
		
		
		/** Methode <b>sumH</b>
		 * Erzeugt Summe des Vektors
		 * @param anz	Vektor, ueber den die Summe gebildet werden soll
		 * @param grenze	Grenze, zu der die Summe gebildet wird
		 * */
		public double sumH(double[] anz,int grenze){
			double summe=0;
			for(int i=0;i<=grenze;i++){
				summe+=anz[i];
			}
			return summe;
		}
		
		
		/** Methode <b>getNum</b>
		 * Erzeugt die Anzahl eines bestimmten Wertes
		 * @param graph	Feld
		 * @param resol	Aufloesung
		 * @param wert	Wert
		 */
		public double getNum(float[][] graph,int resol,float wert){
			double num=0;
			for(int i=0;i<resol;i++){
				for(int j=0;j<resol;j++){
					if(graph[i][j]==wert) num++;
				}
			}
			return num;
		}
		
		
		/** Methode <b>getMin</b>
		 * Erzeugt den Wert des niedrigsten Wertes in einem Feld
		 * @param graph	Feld
		 * @param resol	Aufloesung
		 */
		public float getMin(float[][] graph,int resol){
			// Starts from graph[0][0]. Comparisons with NaN are false, so NaN cells are skipped,
			// but a NaN in graph[0][0] is returned. The same holds for getMax.
			float min=graph[0][0];
			for(int i=0;i<resol;i++){
				for(int j=0;j<resol;j++){
					if(graph[i][j]<min) min=graph[i][j];
				}
			}
			return min;
		}
		
		
		/** Methode <b>getMax</b>
		 * Erzeugt den Wert des groessten Wertes in einem Feld
		 * @param graph	Feld
		 * @param resol	Aufloesung
		 */
		public float getMax(float[][] graph,int resol){
			float max=graph[0][0];
			for(int i=0;i<resol;i++){
				for(int j=0;j<resol;j++){
					if(graph[i][j]>max) max=graph[i][j];
				}
			}
			return max;
		}
		
		
		private void spreitzen(){
		}
		
		
		
		/** Methode <b>isotachen</b>
		 * Teilt ein Feld in abwechselnde Isotachenbereiche (Werte 1 und 0) auf
		 * @param feld	Feld
		 * @param resol	Aufloesung des Feldes
		 * @param split	halbe Anzahl der Isotachenwerte
		 */
		public float[][] isotachen(float[][] feld,int resol,int split){
			// Non-NaN cells become 1 or 0 in alternating equal-width bands between min and max,
			// and NaN cells are copied.
			float[][] isoFeld=new float[resol][resol];
			float[] isotache=new float[split*2];	//jeweils split-Werte fuer positive und negative Isotachenwerte
			int iso=0;
			float min=getMin(feld,resol);
			float max=getMax(feld,resol);
			float diff=max-min;
			for(int i=0;i<split*2;i++){
				isotache[i]=min+i*(diff/(split*2));	//aequidistante Aufteilung der Isotachenwerte
			}
			for(int i=0;i<resol;i++){
				for(int j=0;j<resol;j++){
					if(Float.isNaN(feld[i][j])){
						isoFeld[i][j]=feld[i][j];
					}
					else{
						// isotache[0] equals min, so iso is set afresh for each non-NaN cell. With
						// min 0, max 8 and split 2 the thresholds are 0,2,4,6: value 1 gives 0,
						// value 3 gives 1 and value 8 gives 1.
						for(int k=0;k<split*2;k++){
							if(feld[i][j]>=isotache[k]) iso=k+1;
						}
						if(iso%2==0) isoFeld[i][j]=1;
						else isoFeld[i][j]=0;
					}
				}
			}
			return isoFeld;
		}
		
		
		/** Methode <b>swcolor</b>
		 * Erzeugt eine schwarzweiss-Farbe mit einem Eingabewert
		 * @param value	Eingabewert
		 * */
		public int[] swcolor(double value){
			int[] red={0,255};
			int[] blue={0,255};
			int[] green={0,255};
			int[] swcolor=new int[3];
			// Value 1 gives black, 0 gives white, and anything else black.
			if(value==1) {
					swcolor[0]=red[0];
					swcolor[1]=green[0];
					swcolor[2]=blue[0];
			}
			else if(value==0){
					swcolor[0]=red[1];
					swcolor[1]=green[1];
					swcolor[2]=blue[1];
			}
			else{
					swcolor[0]=red[0];
					swcolor[1]=green[0];
					swcolor[2]=blue[0];
			}
			return swcolor;
		}
		
		
		/** Methode <b>rgbcolor</b>
		 * Erzeugt eine speziell der Stroemungsdarstellung angepasste Farbe
		 * @param value	Eingabewert
		 * @param min	Minimum des Farbwertefeldes
		 * @param max	Maximum des Farbwertefeldes
		 * */
		public int[] rgbcolor(double value,double min,double max){
			// Nine anchor colours are spaced evenly from min to max, and value is interpolated
			// linearly between its two neighbouring anchors.
			int[] red={0,0,0,0,127,255,250,220,150};	//Farbvektoren fuer spezifische Farben
			int[] green={0,0,131,220,237,255,166,0,0};
			int[] blue={0,220,158,0,0,0,0,0,150};
			double[] skal=new double[9];
			int[] rgbcolor=new int[3];
			for(int i=0;i<red.length;i++){
				skal[i]=min+i*(max-min)/(red.length-1);
			}
			int index=0;
			for(int i=0;i<red.length-1;i++){
				// Picks the segment with skal[i] < value <= skal[i+1]. A value at or below min, or
				// above max, keeps index 0.
				if(skal[i]<value && skal[i+1]>=value) index=i;
			}
			double value1=skal[index+1]-skal[index];
			double value2=value-skal[index];
			// This is the position within the segment in whole percent, truncated. Outside
			// min..max it leaves 0..100, and components can leave 0..255.
			int relint=(int)(value2/value1*100.0);			//Faktor relint wird zur Festlegung der Schrittweite zwischen zwei Farben benoetigt
			int redincr=red[index+1]-red[index];
			// Integer division truncates toward zero. With min 0, max 8 and value 4.5 this gives
			// index 4, relint 50 and colour (191,246,0).
			rgbcolor[0]=red[index]+redincr*relint/100;
			int greenincr=green[index+1]-green[index];
			rgbcolor[1]=green[index]+greenincr*relint/100;
			int blueincr=blue[index+1]-blue[index];
			rgbcolor[2]=blue[index]+blueincr*relint/100;
			return rgbcolor;
		}
		
}
