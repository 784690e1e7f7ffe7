package tools;

import com.sun.jimi.core.Jimi;
import com.sun.jimi.core.JimiException;

import java.awt.Image;
import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Vector;

	// Klasse fuer Ein- und Ausgabeoperationen

	public class PBFileIO{
		
		/**
		 * The reader and writer are shared fields, so open, read or write, and close must run in
		 * sequence for one file at a time. Resolution and lineAnzahl hold the size of the last
		 * file read.
		 */
		BufferedReader in;
		DataOutputStream out;
		public int Resolution, lineAnzahl;
		/** Set when opening, writing or closing an output file failed. */
		boolean schreibfehler;
		/** 
		 * Methode <b>speichern</b>
		 * Speichert die eingelesene Daten in die entsprechenden Dateien ab
		*/
		public String speichern(String fileName,double[][][] line,int resol,int anz,Image image){
			String message="Objekt konnte nicht gespeichert werden.";
			// The extension selects the format: .dat holds lines, .form is refused for lines, and
			// any other name goes to Jimi as an image.
			if(fileName.endsWith(".dat")){	//Speichern einer Linien-Datei
				openDataOutputStream(fileName);	//öffne Filester
				if(!schreibfehler){
					writeXvgr(line,resol,anz);	//schreibe Linien
					closeDataOutputStream();	//schließe Filester
				}
				// Success needs the file to exist and no stream error on the way.
				File f1=new File(fileName);
				if(f1!=null && f1.exists() && !schreibfehler){
					message="Objekt wurde erfolgreich gespeichert.";
				}
			}
			else if(fileName.endsWith(".form")){	//Feld-Dateiendung wird fuer Linien nicht unterstuetzt
				message="Objekt konnte nicht gespeichert werden.\nLinien mit Endung .dat speichern.";
			}
			else{										//Speichern eines Bildes
				// On JimiException the failure message stays.
				try{
					Jimi.putImage(image,fileName);
					message="Objekt wurde erfolgreich gespeichert.";
				}catch(JimiException e){
					
				}
			}
			return message;
		}
		
		
		/** 
		 * Methode <b>speichern</b>
		 * Speichert die eingelesene Daten in die entsprechenden Dateien ab
		*/
		public String speichern(String fileName,float[][][] feld,int resol,Image image){
			String message="Objekt konnte nicht gespeichert werden.";
			if(fileName.endsWith(".dat")){	//Linien-Dateiendung wird fuer Felder nicht unterstuetzt
				message="Objekt konnte nicht gespeichert werden.\nFelder mit Endung .form speichern.";
			}
			else if(fileName.endsWith(".form")){	//Speichern einer Feld-Datei der ausgewählten Strömungsgrößen
				// writeXYField opens and closes its own stream.
				writeXYField(feld,resol,fileName);
				File f1=new File(fileName);
				if(f1!=null && f1.exists() && !schreibfehler){
					message="Objekt wurde erfolgreich gespeichert.";
				}
			}
			else{										//Speichern eines Bildes
				try{
					Jimi.putImage(image,fileName);
					message="Objekt wurde erfolgreich gespeichert.";
				}catch(JimiException e){
					
				}
			}
			return message;
		}
		
		
		/** 
		 * Methode <b>ladenXvgr</b>
		 * Oeffnet den Filester, liest eine XVgr-Datei ein und schliesst wieder den Filester
		 * @param fileName	Dateiname
		*/
		public double[][][] ladenXvgr(String fileName){
			openDataInputStream(fileName);
			if(in==null) return null;
			double[][][] line=readXvgr();
			closeDataInputStream();
			return line;
		}
		
		
			
		/** 
		 * Methode <b>ladenDatei</b>
		 * Methode zum Einlesen einer Bilddatei	
		 * @param fileName	Dateiname
		 * @return Image	Bild, welches geladen wurde	
		*/
		public Image ladenDatei(String fileName){
			Image image=Jimi.getImage(fileName);
			
			return image;
		}
		
		
		/** 
		 * Methode <b>ladenHighend</b>
		 * Oeffnet den Filester, liest eine High End-Datei ein und schliesst wieder den Filester
		 * @param fileName	Dateiname
		*/
		public float[][][] ladenHighend(String fileName){
			openDataInputStream(fileName);
			if(in==null) return null;
			float[][][] feld=readHighend();
			closeDataInputStream();
			return feld;
		}
		

		/** 
		 * Methode <b>openDataInputStream</b>
		 * Methode zum Oeffnen eines Filesters zum Lesen
		 * @param datei	Dateiname
		 */
		public void openDataInputStream(String datei){
			// On failure the error is printed and in is null, so the loaders return null.
			try{
			     FileInputStream input = new FileInputStream(datei);
			    in = new BufferedReader(new InputStreamReader(input));

			 }catch(IOException ex){System.err.println("Error: " + ex); in=null;}
		}
		

		/** 
		 * Methode <b>openDataOutputStream</b>
		 * Methode zum Oeffnen eines Filesters zum Schreiben
		 * @param datei	Dateiname
		 */
		public void openDataOutputStream(String datei){
			schreibfehler=false;
			try{
			     FileOutputStream output = new FileOutputStream(datei);
			    out = new DataOutputStream(output);

			 }catch(IOException ex){System.err.println("Error: " + ex); schreibfehler=true;}
		}
		
		
		/**
		 * Methode <b>writeXvgr</b>
		 * Methode zum Schreiben einer eingelesenen Linientabelle in einen Filester in das XVgr-Format
		 * @param line	eingelesene Linientabelle
		 * @param sol	Anzahl der Punkte je Linie
		 * @param anz	Anzahl der Linien
		 */		
		public void writeXvgr(double[][][] line,int sol,int anz){
			try{
				// Each point becomes "x<TAB>y" on its own line, with x from line[j][0] and y from
				// line[j][1]. A line of "&" ends each curve.
				for(int j=0;j<anz;j++){
					for(int i=0;i<sol;i++){
						out.writeBytes(line[j][0][i]+"\t"+line[j][1][i]+"\n");
					}
					out.writeBytes("&\n");
				}
			}catch(IOException er){System.err.println("Error: " + er); schreibfehler=true;}
		}
		
		/**
		 * Methode <b>readXvgr</b>
		 * Methode zum Einlesen einer Linientabelle im XVgr-Format
		 * @return double[][][] XvgrFeld
		 */
		public double[][][] readXvgr(){
			Vector xwert=new Vector();
			Vector ywert=new Vector();
			int lineAnz=0,start=0,id=0,resol=0;
			String zeile;
			try{
				while((zeile=in.readLine())!=null){
					// Any line containing '&' closes a curve, and resol takes the point count of
					// the last closed curve.
					if(zeile.indexOf('&')!=-1){
						lineAnz++;
						resol=id;
						id=0;
						continue;
					}
					zeile=zeile.replace('\n',' ');
					zeile=zeile.replace('\t',' ');
					start=0;
					while(zeile.substring(start,start+1).equals(" ")){
						start++;
					}
					int end=zeile.length();
					while(zeile.substring(end-1,end).equals(" ")){
						end--;
					}
					int mid=zeile.indexOf(' ',start);
					if(mid==-1) mid=zeile.indexOf('\t',start);
					xwert.addElement(zeile.substring(start,mid));
					ywert.addElement(zeile.substring(mid,end));
					id++;
				}
			}catch(IOException er){System.err.println("Error: " + er);}
			// Points are dealt out in file order, resol per curve, so every curve must have as
			// many points as the last one.
			double[][][] line=new double[lineAnz][2][resol];
			id=0;
			for(int j=0;j<lineAnz;j++){
				for(int i=0;i<resol;i++){
					line[j][0][i]=Double.valueOf((String)xwert.elementAt(id)).doubleValue();
					line[j][1][i]=Double.valueOf((String)ywert.elementAt(id)).doubleValue();
					id++;
				}
			}
			Resolution=resol;
			lineAnzahl=lineAnz;
			return line;
		}
		
		
		/**
		 * Methode <b>readHighend</b>
		 * Methode zum Einlesen eines Feldes im High End-Format
		 * @return float[][][] HighEnd-Feld
		 */
		public float[][][] readHighend(){
			// The expected layout is the one writeXYField writes: line 0 header, line 1
			// resolution, then x, y, z, par1 and par2 on one line each. Line 4 (z) is skipped, so
			// feld[0..3] holds x, y, par1 and par2.
			float[][][] feld=new float[4][1][1];
			int lineId=0,xwertId=0,ywertId=0,feldId=0,pos,resol=0;
			String zeile,wert;
			try{
				while((zeile=in.readLine())!=null){
					switch(lineId){
						case 1:
							// The resolution must be followed by a space, as in the "xresol
							// yresol" line.
							wert=zeile.substring(0,zeile.indexOf(' '));
							resol=Integer.valueOf(wert).intValue();
							feld=new float[4][resol][resol];
							break;
						case 0:
						case 4:
							break;
						default:
							// A value is taken only when a space follows it, so each data line
							// needs a trailing space. Reading stops after resol*resol values,
							// filled with y varying fastest.
							while((pos=zeile.indexOf(' '))!=-1 && xwertId!=resol){
								wert=zeile.substring(0,pos);
								zeile=zeile.substring(pos+1);
								if(wert.indexOf("NaN")==-1){
									feld[feldId][xwertId][ywertId]=Float.valueOf(wert).floatValue();
								}
								else{
									feld[feldId][xwertId][ywertId]=Float.NaN;
								}
								if(ywertId<resol-1){
									ywertId++;
								}
								else{
									ywertId=0;
									xwertId++;
								}
						}
						// feldId counts data lines, so a line beyond the seventh would index
						// feld[4].
						feldId++;
						break;
					}
					lineId++;
					xwertId=ywertId=0;
				}
			}catch(IOException er){System.err.println("Error: " + er);}
			Resolution=resol;
			return feld;
		}

		
		/** 
		 * Methode <b>closeDataInputStream</b>
		 * Methode zum Schließen eines Filesters	
		 */
		public void closeDataInputStream(){
			try{
			    in.close();
		      }catch(IOException ex){System.err.println("Error: " + ex);}
		}
		

		/**
		 * Methode <b>closeDataOutputStream</b>
		 * Methode zum Schließen eines Filesters
		 */ 
		public void closeDataOutputStream(){
			try{
			    out.close();
		      }catch(IOException ex){System.err.println("Error: " + ex); schreibfehler=true;}
		}

		
		
		/**
		 * Methode <b>writeXYField</b>
		 * Methode zum Schreiben eines eingelesenen Feldes in eine Highend-Datei
		 * @param feld	eingelesenes Feld
		 * @param resol	Aufloesung des Feldes
		 * @param datei	Dateiname, in den die Daten geschrieben werden sollen
		 */
		void writeXYField(float[][][] feld,int resol,String datei){
			float[][] xkomp=feld[0];
			float[][] ykomp=feld[1];
			float[][] par1=feld[2];
			float[][] par2=feld[3];
			// z is a constant 1.0 grid. readHighend skips it but still counts its line.
			float[][] zkomp=createZ(1.0f,resol);
			schreibfehler=false;
			try { 
				FileOutputStream output = new FileOutputStream(datei); 
				DataOutputStream out = new DataOutputStream(output); 
				highEndHeader(resol,resol,out);
				ausgabeHighEnd(xkomp,resol,resol,out); 
				ausgabeHighEnd(ykomp,resol,resol,out); 
				ausgabeHighEnd(zkomp,resol,resol,out); 
				ausgabeHighEnd(par1,resol,resol,out); 
				ausgabeHighEnd(par2,resol,resol,out); 
				out.close(); 
			} 
			catch (IOException ex) { 
				System.err.println("Error: " + ex); 
				schreibfehler=true;
			}
		}
		
		
		/**
		 * Methode <b>highEndHeader</b>
		 * Erzeugt den Header einer High End-Datei
		 * @param xresol	x-Aufloesung des Feldes
		 * @param yresol	y-Aufloesung des Feldes
		 * @param out		Parameter bezeichnet des DataOutputStream
		 */
		void highEndHeader(int xresol,int yresol,DataOutputStream out){
			try{
				out.writeBytes("sdlkunwthlu\n");
				out.writeBytes(xresol+" "+yresol+"\n");
			}catch (IOException er) {
				System.err.println("Error: " + er);
				schreibfehler=true;
			}
		}
		
		
		/**
		 * Methode <b>ausgabeHighEnd</b>
		 * Schreibt ein Feld als Zeile in die High End-Datei
		 * @param feld		das zu schreibende Feld
		 * @param xresol	x-Dimension des Feldes
		 * @param yresol	y-Dimension des Feldes
		 * @param out		Parameter bezeichnet des DataOutputStream
		 */
		void ausgabeHighEnd(float[][] feld,int xresol,int yresol,DataOutputStream out){
			try{ 
				for(int i=0;i<xresol;i++){ 
					for(int j=0;j<yresol;j++){ 
						String wert=Float.toString(feld[i][j]); 
						// Every value, including the last, is followed by a space, which
						// readHighend needs to pick up the final value.
						out.writeBytes(wert.concat(" ")); 
					} 
				} 				
				out.writeBytes("\n"); 
			} 
			catch (IOException er) { 
				System.err.println("Error: " + er); 
				schreibfehler=true;
			} 
		} 
		

		/**
		 * Methode <b>createZ</b>
		 * Erzeugt ein z-Komponenten-Feld
		 * @param value	der zu schreibende Wert
		 * @param resol	Aufloesung des Feldes
		 */
		float[][] createZ(float value, int resol){
			float[][] field=new float[resol][resol];
			for(int i=0;i<resol;i++){
				for(int j=0;j<resol;j++){
					field[i][j]=value;
				}
			}	
			return field;
		}
		
}
