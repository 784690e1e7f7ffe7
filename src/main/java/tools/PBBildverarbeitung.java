package tools;

	/**
	 * All methods take a square grid of resol by resol cells indexed [x][y], and graph must be at
	 * least that large.
	 */
	public class PBBildverarbeitung {
		
		/** Methode <b>Histogrammeinebnung</b>
		 * Erstellt aus einem Histogramm ein eingeebnetes Histogramm
		 * @param graph 	Feld, aus dem das Histogramm erstellt werden soll
		 * @param resol	Aufloesung des Feldes
		 * @return zweidimensionales Feld mit den Farbwerten des Histogramms
		 */
		public float[][] Histogrammeinebnung(float[][] graph,int resol){
			// The result is graph itself, overwritten by PBColor.histogramm, so callers needing
			// the original must copy it first.
			PBColor col=new PBColor();
			return col.histogramm(graph,resol);
		}
		
		
		/** Methode <b>Medianfilter</b>
		 * Erstellt aus einem eingelesenen Feld ein Feld mit Werten eines Medianfilters.
		 * @param graph 	Feld, aus dem mittels eines Medianfilters ein neues Feld erstellt werden soll
		 * @param resol	Aufloesung des Feldes
		 * @return zweidimensionales Feld mit den Werten eines Medianfilters
		 */
		public float[][] Medianfilter(float[][] graph,int resol){
			float[][] feld=new float[resol][resol];
			// One buffer serves every cell. All nine slots are rewritten before each sort, so the
			// previous cell's sorted order never leaks in.
			float[] Vektor=new float[9];
			PBSort sort=new PBSort();
			for(int x=0;x<resol;x++){
				for(int y=0;y<resol;y++){
					Vektor[4]=graph[x][y];
					if(x>0 && x<resol-1 && y>0 && y<resol-1){
						Vektor[0]=graph[x-1][y-1];
						Vektor[1]=graph[x][y-1];
						Vektor[2]=graph[x+1][y-1];
						Vektor[3]=graph[x-1][y];
						Vektor[5]=graph[x+1][y];
						Vektor[6]=graph[x-1][y+1];
						Vektor[7]=graph[x][y+1];
						Vektor[8]=graph[x+1][y+1];
					}
					else{
						// At the border a missing neighbour is replaced by the centre value. A
						// corner then holds its own value six times out of nine, so its median
						// always stays unchanged.
						if(x>0 && y>0)
							Vektor[0]=graph[x-1][y-1];
						else Vektor[0]=graph[x][y];
						if(x>0)
							Vektor[3]=graph[x-1][y];
						else Vektor[3]=graph[x][y];
						if(y>0)
							Vektor[1]=graph[x][y-1];
						else Vektor[1]=graph[x][y];
						if(y>0 && x<resol-1)
							Vektor[2]=graph[x+1][y-1];
						else Vektor[2]=graph[x][y];
						if(x>0 && y<resol-1)
							Vektor[6]=graph[x-1][y+1];
						else Vektor[6]=graph[x][y];
						if(y<resol-1)
							Vektor[7]=graph[x][y+1];
						else Vektor[7]=graph[x][y];
						if(x<resol-1)
							Vektor[5]=graph[x+1][y];
						else Vektor[5]=graph[x][y];
						if(x<resol-1 && y<resol-1)
							Vektor[8]=graph[x+1][y+1];
						else Vektor[8]=graph[x][y];
					}
					sort.BubbleSort(Vektor,Vektor.length);
					// After sorting nine values, slot 4 is the median.
					feld[x][y]=Vektor[4];
				}
			}
			return feld;
		}
		
		
		/** Methode <b>Spalttiefpass</b>
		 * Erstellt aus einem eingelesenen Feld ein Feld mit Werten eines Tiefpassfilters.
		 * @param graph 	Feld, aus dem mittels eines Tiefpassfilters ein neues Feld erstellt werden soll
		 * @param resol	Aufloesung des Feldes
		 * @return zweidimensionales Feld mit den Werten eines Tiefpassfilters
		 */
		public float[][] Spalttiefpass(float[][] graph,int resol){
			float[][] feld=new float[resol][resol];
			float[] Vektor=new float[9];
			for(int x=0;x<resol;x++){
				for(int y=0;y<resol;y++){
					Vektor[4]=graph[x][y];
					if(x>0 && x<resol-1 && y>0 && y<resol-1){
						Vektor[0]=graph[x-1][y-1];
						Vektor[1]=graph[x][y-1];
						Vektor[2]=graph[x+1][y-1];
						Vektor[3]=graph[x-1][y];
						Vektor[5]=graph[x+1][y];
						Vektor[6]=graph[x-1][y+1];
						Vektor[7]=graph[x][y+1];
						Vektor[8]=graph[x+1][y+1];
					}
					else{
						if(x>0 && y>0)
							Vektor[0]=graph[x-1][y-1];
						else Vektor[0]=graph[x][y];
						if(x>0)
							Vektor[3]=graph[x-1][y];
						else Vektor[3]=graph[x][y];
						if(y>0)
							Vektor[1]=graph[x][y-1];
						else Vektor[1]=graph[x][y];
						if(y>0 && x<resol-1)
							Vektor[2]=graph[x+1][y-1];
						else Vektor[2]=graph[x][y];
						if(x>0 && y<resol-1)
							Vektor[6]=graph[x-1][y+1];
						else Vektor[6]=graph[x][y];
						if(y<resol-1)
							Vektor[7]=graph[x][y+1];
						else Vektor[7]=graph[x][y];
						if(x<resol-1)
							Vektor[5]=graph[x+1][y];
						else Vektor[5]=graph[x][y];
						if(x<resol-1 && y<resol-1)
							Vektor[8]=graph[x+1][y+1];
						else Vektor[8]=graph[x][y];
					}
					for(int i=0;i<Vektor.length;i++){
						feld[x][y]+=Vektor[i];
					}
					// The divisor stays 9 at the border, where the centre is counted repeatedly. A
					// corner of 9 with neighbours 0 gives 6*9/9 = 6.
					feld[x][y]=feld[x][y]/9;
				}
			}
			return feld;
		}
		
}
