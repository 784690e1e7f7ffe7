/*
 * Full-text search over linked help pages: the search panel's button starts a breadth-first crawl
 * from rootFile, collects each page whose text contains the query, and lists the hits eight at a
 * time in a separate results window. Pages are read under hilfe/, relative to the codebase URL
 * when one is given and to the working directory otherwise. searchFor fills the parallel vectors
 * resultNames and resultTitles, showResults builds a new frame for the window start..end, and the
 * frame's prev, next and close buttons route back through actionPerformed, which shifts the window
 * and rebuilds the frame. Opening a hit goes through edu, which has to be assigned before a result
 * is clicked.
 */
package tools;

import garnevex.PBEdutool;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;


public class PBSearchEngine extends Applet implements ActionListener {

  JTextField searchField;
  JButton searchButton;
  String dataString;
  String searchString;
  /**
   * Parallel to resultTitles: index i holds a hit's file name and its page title.
   */
  Vector resultNames;
  Vector resultTitles;
  /**
   * levelLinks[d] holds the file names first reached at link depth d, with the root at depth 0.
   */
  Vector[] levelLinks;
  JButton prev, next, exit;
  JFrame output;
  /**
   * start and end bound the window of hits shown; end is exclusive and may lie past the last hit.
   */
  int levelID, level, start, end;
  public JPanel search;
  /**
   * True when a codebase URL was given; files and images then load relative to it.
   */
  boolean isApplet;
  String rootFile;
  public PBEdutool edu;
  URL CodeBase;

  public PBSearchEngine( String root, URL base ) {
    if( base != null )
      isApplet = true;
    else
      isApplet = false;
    
    CodeBase = base;
        
    rootFile = root;
    
	search = new JPanel();
    JLabel titleLab = new JLabel("PBSearchEngine V1.2");
    titleLab.setFont( new Font( "Dialog", Font.PLAIN, 18 ) );
    search.setLayout(new BorderLayout());
    search.add( titleLab, "North" );
    
    JPanel one = new JPanel(new BorderLayout());
    searchField = new JTextField(50);
    searchField.setFont( new Font( "Dialog", Font.PLAIN, 16 ) );
    searchButton = new JButton("Suchen");
    searchButton.addActionListener(this);
    searchButton.setActionCommand("suchen");
    one.add(searchField, "Center");
    one.add(searchButton, "East");
    search.add(one, "Center");
    JLabel img = new JLabel( loadImageIcon("pics/dukeMagnify.gif") );
    search.add( img, "West" );

  }

  /**
   * Returns the file's whole text with each line ending in \n; on a malformed URL or read failure
   * the error is logged and the text read so far is returned, empty if nothing was read.
   */
  protected String FileScannen(String fileName) {
    String line = "";
    String text = "";
    URL inputUrl;
    BufferedReader inputData;
    
    try {
    	if( isApplet )
    	  inputUrl = new URL( CodeBase, "hilfe/" + fileName );
    	else {
	   	  String prefix = "file:" + System.getProperty("user.dir") + 
			               System.getProperty("file.separator");
	   	  inputUrl = new URL(prefix + "hilfe/" + fileName); 
    	}
    	try {
    	  inputData = new BufferedReader( new InputStreamReader( 
    			                                 inputUrl.openStream()));
		  while ((line = inputData.readLine()) != null) {
			text = text + line + "\n";
		  }
		  inputData.close();
		}
		catch (IOException er) {
	  	  System.err.println("Error: " + er);
		} 
	}
    catch (MalformedURLException ex) {
      System.err.println("Error: " + ex);
    }
    
    return text;
  }

  public void actionPerformed( ActionEvent e ) {  
    String value = e.getActionCommand();
    
    if ( value.equals ( "suchen" ) ) {
      resultNames = new Vector();
      resultTitles = new Vector();
      // Crawl depth: the root and the pages it links to are scanned.
      levelID = 2;
      searchString = searchField.getText();
      if( searchString.length() > 0 ) {
        searchFor( searchString, levelID );
        start = 0;
        end = start + 8;
        showResults( start, end );
      }
    }
    else if( value.startsWith( "show" ) ) {
      // Commands look like show3; the suffix is the hit's index in resultNames.
      String num = value.substring( 4 );
      int linknr = Integer.valueOf( num ).intValue();
      goToUrl( "hilfe/" + String.valueOf( resultNames.elementAt( linknr ) ) );
    }
    else if ( value.startsWith( "exit" ) ) {
      
      // Closes only the results frame; the search panel stays.
      output.dispose();



    }
      
    else if ( value.startsWith( "prev" ) ) {
      next.setEnabled( true );
      end = start;
      // Moves the window back eight hits, e.g. 8..16 to 0..8, and replaces the old frame with a
      // new one.
      start = start-8;
      output.dispose();
      showResults( start, end );
      if( start == 0 )
        prev.setEnabled( false );
    }
    else if ( value.startsWith( "next" ) ) {
      prev.setEnabled( true );
      // Moves the window forward; with 20 hits, 8..16 becomes 16..24, shown as 16..20, and next is
      // then disabled.
      start = end;
      end += 8;
      output.dispose();
      showResults( start, end );
      if( end >= resultNames.size() )
        next.setEnabled( false );
    }
  }

  /**
   * If the help frame is open, its viewer follows a URL built against the codebase or working
   * directory; otherwise edu opens help at that name.
   */
  protected void goToUrl( String name ) {     
    if( isApplet ) {

      try {
      	if ( edu.hframe != null && edu.hframe.isVisible() ) {
          edu.hilfe.linkActivated( new URL( CodeBase, name ) );
        }
      	else {
          edu.showHelp( name );
      	}
      }
      catch ( MalformedURLException e ) {}
    }
    else {
      String prefix = "file:" + System.getProperty("user.dir") +
			System.getProperty("file.separator");
      try {
	if ( edu.hframe != null && edu.hframe.isVisible() ) {
          edu.hilfe.linkActivated( new URL( prefix + name ) );
	}
	else {
          edu.showHelp( name );
	}
      }
      catch( MalformedURLException ex ) {
        System.out.println( "Malformed URL: " + ex );
      }
    }
  }

  protected void showResults( int start, int end ) {
    String outputString;
    // Grid rows for the window; a full window of 8 gives 8 rows and a frame height of 8*50+80 =
    // 480.
    int ergebnisse=end-start;

	output = new JFrame( "Suchergebnisse:" );

    // The header gives the total hit count, singular for one.
    if( resultNames.size() == 0 )
      outputString = "kein Suchergebnis:";
    else if( resultNames.size() == 1 )
      outputString = String.valueOf( resultNames.size() ) + " Suchergebnis:";
    else
      outputString = String.valueOf( resultNames.size() ) + " Suchergebnisse:";
    JLabel lab = new JLabel( outputString );
    lab.setFont( new Font("Dialog", Font.BOLD, 16) );
    output.getContentPane().add( lab, "North" ); 

    JPanel pane = new JPanel( new GridLayout( ergebnisse,1,5,5) );
    JButton button[];
    // Sized for all hits so button indices match hit indices; only start..bis are filled.
    button = new JButton[resultNames.size()];
    int bis;
    // bis clips the window to the number of hits.
    if ( end > resultNames.size() )
    {
      bis = resultNames.size();
    }
    else bis = end;
    for( int i=start; i<bis; i++) {
      String text;
      if ( resultTitles.elementAt( i ) != null )
        text = String.valueOf( resultTitles.elementAt( i ) );
      else
        text = String.valueOf( resultNames.elementAt( i ) );
      button[i] = new JButton( text );

      pane.add( button[i] );
      button[i].addActionListener( this );
      // The global hit index goes into the command so actionPerformed can look up the name.
      button[i].setActionCommand( "show" + String.valueOf( i ) );
    }

    output.getContentPane().add( pane, "Center" );

    JPanel buttonPanel = new JPanel( new FlowLayout( FlowLayout.LEFT ) );
    prev = new JButton( "< Prev" );
    prev.addActionListener( this );
    prev.setActionCommand( "prev" );
    if( start == 0 )
      prev.setEnabled( false );
    next = new JButton( "Next >" );
    next.addActionListener( this );
    next.setActionCommand( "next" );
    if( bis == resultNames.size() )
      next.setEnabled( false );
    exit = new JButton( "Close" );
    exit.addActionListener( this );
    exit.setActionCommand( "exit" );
    buttonPanel.add( prev );
    buttonPanel.add( next );
    buttonPanel.add( exit );

    // Shows 1-based positions, e.g. "Suchergebnisse 1 bis 8".
    JLabel erg = new JLabel( "Suchergebnisse " + (start+1) + " bis " + bis );
    erg.setFont( new Font("Dialog", Font.BOLD, 12 ) );

    JPanel soPane = new JPanel( new GridLayout( 2,1 ) );
    soPane.add( erg );
    soPane.add( buttonPanel );

    output.getContentPane().add( soPane, "South" );

    output.setSize(250, ergebnisse*50+80);
    output.setLocation(0, 120);
    output.setVisible(true);
  }

  /**
   * For each depth below level, every page at that depth is read, tested for the query and mined
   * for links, which go into the next depth. Links at the last depth are stored but not read, so
   * with level 2 the root and its direct links are searched.
   */
  protected void searchFor( String searchString, int level ) {
    levelLinks = new Vector[level+1];
    Vector contentLinks = new Vector();
    Vector newLinks = new Vector();
 
    for( int i=0; i< level+1; i++ )
      levelLinks[i] = new Vector();
    levelLinks[0].addElement( rootFile );

    for( int i=0; i<level; i++ ) {
      for( int j=0; j<levelLinks[i].size(); j++ ) {
        dataString = FileScannen( String.valueOf( 
                                         levelLinks[i].elementAt( j )));
        boolean exists = testString( dataString, searchString );
        contentLinks = findLinks( dataString );
        newLinks = controlLinks( contentLinks );
        for( int k=0; k<newLinks.size(); k++ )
          levelLinks[i+1].addElement( newLinks.elementAt(k) );
        if( exists ) {
          String name = String.valueOf( levelLinks[i].elementAt(j) );
          // A page reached twice is listed once.
          if( !nameIsResult( name ) ) {
            resultNames.addElement( name );
      	    String title = findTitle( dataString );
            resultTitles.addElement( title );
          }
        }
      }
    }
  }
	   		
  /**
   * Keeps only links absent from depths 0 to levelID-1, so pages already at those depths are not
   * queued again.
   */
  protected Vector controlLinks( Vector links ) {
    boolean exists;
    Vector newLinks = new Vector();


    for( int i=0; i<links.size(); i++ ) {
      exists = false;
     for( int j=0; j<levelID; j++ ) {
        if( levelLinks[j].contains( links.elementAt( i ) ) )
          exists = true;
      }
      if( !exists )
        newLinks.addElement( links.elementAt( i ) );
    }
    return newLinks;
  }

  protected boolean nameIsResult( String value ) {
      boolean exists = false;
      for( int i=0; i< resultNames.size(); i++ ) {
        if( resultNames.elementAt( i ).equals( value) )
          exists = true;
      }
      return exists;
  }


  /**
   * Case-sensitive plain substring match.
   */
  protected boolean testString( String filedata, String value ) {
    int pos = filedata.indexOf( value );
    boolean exists;
    if( pos > -1 )
      exists = true;
    else
      exists = false;
    return exists;
  }

  /**
   * Text between the uppercase tags <TITLE> and </TITLE>; without a closing tag the result is "no
   * title".
   */
  protected String findTitle( String filedata ) {
    String title;
    int startpos = filedata.indexOf( "<TITLE>" ) + 7;
    int endpos = filedata.indexOf( "</TITLE>" );
    if( (startpos > -1) && (endpos > -1) )
      title = filedata.substring( startpos, endpos );
    else
      title = "no title";
    return title;
  }

  /**
   * Collects distinct links ending in html, in order of appearance. After href=, a quote makes the
   * link end at the next quote, otherwise at '>': href="a.html" gives a.html, href=b.html> gives
   * b.html. The text is cut past each href=, so the loop moves forward until none is left.
   */
  protected Vector findLinks( String filedata ) {
    Vector allLinks = new Vector();
    int startpos;
    String endchar;
    while( filedata.length() > 0 ) {
      startpos = filedata.indexOf( "href=" );
      if( startpos > -1 ) {
        if( filedata.substring( startpos+5, 
                         startpos+6 ).equals( "\"" ) ) {
          startpos++;
          endchar = "\"";
        }
        else
          endchar = ">";
        filedata = filedata.substring( startpos+5 );
        int endpos = filedata.indexOf( endchar );
        String link;
        link = filedata.substring( 0, endpos );
        if( link.endsWith( "html" ) ) {
          filedata = filedata.substring( endpos );
          boolean exists = false;
          int i;
          for( i=0; i<allLinks.size(); i++ ) {
            if( link.equals( allLinks.elementAt( i ) ) )
              exists = true;
          }
          if( !exists )
            allLinks.addElement( link );
        }
      }
      else break;
    }
    
    return allLinks;
  }
  
  /**
   * Outside an applet the name is a file path relative to the working directory; in an applet it
   * is resolved against the codebase, and a malformed URL gives null.
   */
  public ImageIcon loadImageIcon(String filename) {  
	 if (!isApplet)
	   return new ImageIcon(filename);
	 
	 URL url;
	 try {
	   url = new URL(CodeBase, filename);
	 } catch (MalformedURLException e) {
	   System.err.println("Error trying to load image " + filename);
	   return null;
	 }
	 return new ImageIcon(url);
  }

}
