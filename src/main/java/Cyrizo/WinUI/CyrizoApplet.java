package Cyrizo.WinUI;

import java.awt.Frame;

import javax.swing.SwingUtilities;

/**
 * The applet a host loads: the main panel in the applet's content pane.
 */
public class CyrizoApplet extends CyrizoBaseApplet
{
	public void init()
	{
		try
		{
			// init cannot throw checked exceptions, so any failure is rethrown unchecked.
			run( new Runnable()
			{
				public void run()
				{
					getContentPane().add( _cyrizoMainPanel.getComponentRepresentation() );
					// getAncestorOfClass gives null when the applet has no Frame ancestor.
					CyrizoMainFrame.fillFileBandContent( _cyrizoMainPanel, (Frame) SwingUtilities.getAncestorOfClass( Frame.class, CyrizoApplet.this ) );
				}
			} );
		}
		catch ( Exception e )
		{
			throw new RuntimeException( e );
		}
	}
}
