package tools;

import java.awt.BorderLayout;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;

import javax.swing.JEditorPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;


/**
 * Shows one HTML help page, scrollable. Links clicked in the page and pages chosen by
 * PBSearchEngine.goToUrl are shown in the same panel through linkActivated.
 */
public class PBHtmlPanel extends JPanel implements HyperlinkListener {

  JEditorPane html;

  /**
   * A non-null base (applet mode) resolves filename against it. Null means a file: URL in the
   * working directory, built as in PBSearchEngine.goToUrl.
   */
  public PBHtmlPanel( String filename, URL base ) {
    setLayout( new BorderLayout() );
    html = new JEditorPane();
    html.setEditable( false );
    html.addHyperlinkListener( this );
    add( new JScrollPane( html ), "Center" );

    try {
      if( base != null )
        linkActivated( new URL( base, filename ) );
      else
        linkActivated( new URL( "file:" + System.getProperty("user.dir") +
                                System.getProperty("file.separator") + filename ) );
    }
    catch( MalformedURLException e ) {
      System.err.println("Error: " + e);
    }
  }

  public void hyperlinkUpdate( HyperlinkEvent e ) {
    if( e.getEventType() == HyperlinkEvent.EventType.ACTIVATED )
      linkActivated( e.getURL() );
  }

  public void linkActivated( URL url ) {
    try {
      html.setPage( url );
    }
    catch( IOException e ) {
      System.err.println("Error: " + e);
    }
  }

}
