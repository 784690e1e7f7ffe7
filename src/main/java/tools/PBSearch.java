package tools;


public class PBSearch {
  
	
	/**
	 * Linear scan of the first anz entries using exact == on doubles. Returns the first matching
	 * index, or anz if none matches.
	 */
	public int bruteForceSearch(double[] feld, double wert, int anz) {
		int pos = 0;
		
		for (;pos<anz; pos++ )
			if ( feld[pos] == wert )
				break;
		
		return pos;
	}
	
  
	/**
	 * Interpolation search on the first anz entries, ascending. The probe is placed by value
	 * proportion: with feld[l]=0, feld[r]=30, r-l=3 and wert 20, the probe is round(2.0)=2. The search ends with -1
	 * once wert lies outside feld[l]..feld[r], so the probe stays between l and r.
	 */
	public int interpolSearch(double[] feld, double wert, int anz) {
		    
		int  l      = 0;
		int  r      = anz-1;
		int  midElem;
		
		if (feld == null || anz == 0)
			return -1;
		
		while ( r >= l && wert >= feld[l] && wert <= feld[r] ) {
			midElem = (int) Math.round((l + (wert-feld[l])/(feld[r]-feld[l])*(r-l))); 
			if ( feld[midElem] == wert )
				return midElem;
      		if ( wert < feld[midElem] )
      			r = midElem-1;
      		else
      			l = midElem+1;
    	}
		return -1;
  	}	
	
	/**
	 * Binary search on the first anz entries, ascending. Returns the index found, or -1; null or
	 * anz 0 also give -1.
	 */
	public int binSearch(double[] feld, double wert, int anz) {
		
		int  l      = 0;
		int  r      = anz-1;
		int  midElem = (l+r)/2; 
		
		if (feld == null || anz == 0)
			return -1;
		
		while ( r >= l && feld[midElem] != wert ) {
      if ( wert < feld[midElem] )
      	r = midElem-1;
      else
      	l = midElem+1;
      midElem = (l+r)/2;
    }
		
		if ( feld[midElem] == wert )
      return midElem;
		return -1;
	}	
	
  public int binSearch(float[] feld, float wert, int anz) {
    int  l      = 0;
    int  r      = anz-1;
    int  midElem = (l+r)/2; 

    if (feld == null || anz == 0)
      return -1;
		
    while ( r >= l && feld[midElem] != wert ) {
      if ( wert < feld[midElem] )
        r = midElem-1;
      else
        l = midElem+1;
      midElem = (l+r)/2;
    }
		
    if ( feld[midElem] == wert )
      return midElem;
    return -1;
  }	
	
	/**
	 * Binary search that encodes a miss as -(insertion point + 1). On a miss the loop ends with l
	 * = r+1, so -(r+2) equals that code. For {1,3,5} and wert 4, r ends at 1 and the result is -3,
	 * meaning insert at 2.
	 */
	public int posSearch(double[] feld, double wert, int anz) {
    int  l      = 0;
    int  r      = anz-1;
    int  midElem = (l+r)/2; 

    while ( r >= l && feld[midElem] != wert ) {
      if ( wert < feld[midElem] )
        r = midElem-1;
      else
        l = midElem+1;
      midElem = (l+r)/2;
    }

    if ( feld[midElem] == wert )
      return midElem;
    else {
      return -1 * (r + 2);
    }
	}	

	public int posSearch(float[] feld, float wert, int anz) {
    int  l      = 0;
    int  r      = anz-1;
    int  midElem = (l+r)/2; 

    while ( r >= l && feld[midElem] != wert ) {
      if ( wert < feld[midElem] )
        r = midElem-1;
      else
        l = midElem+1;
      midElem = (l+r)/2;
    }

    if ( feld[midElem] == wert )
      return midElem;
    else {
      return -1 * (r + 2);
    }
	}	

}
