/*
 * Runs applets outside a browser. start gives an applet a minimal stub that answers parameter
 * requests from a flat name/value list, then calls init and start. main starts the Cyrizo applet
 * inside a window, then starts a model applet with a reference parameter and prints what it
 * returns for two names.
 */
package Cyrizo.Examples;

import Cyrizo.WinUI.CyrizoApplet;

import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.net.URL;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

/**
 * Plays an applet host's part: starts the Cyrizo applet in a window and asks the hidden model
 * applet for its model.
 */
public class AppletHost
{
	public static void start( Applet applet, final String... parameters )
	{
		applet.setStub( new AppletStub()
		{
			public boolean isActive() { return true; }
			public URL getDocumentBase() { return null; }
			public URL getCodeBase() { return null; }
			public AppletContext getAppletContext() { return null; }
			public void appletResize( int width, int height ) { }

			public String getParameter( String name )
			{
				// Parameters alternate between name and value and names match ignoring case.
				// Unknown names give null, and the list must hold whole pairs for a matched name
				// to have a value.
				for ( int i = 0; i < parameters.length; i += 2 )
					if ( parameters[i].equalsIgnoreCase( name ) )
						return parameters[i + 1];
				return null;
			}
		} );
		applet.init();
		applet.start();
	}

	public static void main( String[] args ) throws Exception
	{
		CyrizoApplet cyrizo = new CyrizoApplet();
		final JFrame frame = new JFrame( "Cyrizo applet" );
		frame.add( cyrizo );
		start( cyrizo );
		SwingUtilities.invokeLater( new Runnable()
		{
			public void run()
			{
				frame.setSize( 1024, 768 );
				frame.setDefaultCloseOperation( JFrame.EXIT_ON_CLOSE );
				frame.setVisible( true );
			}
		} );

		Cyrizo.Core.Applet.Model model = new Cyrizo.Core.Applet.Model();
		start( model, "reference", "Ball" );
		System.out.println( "ball: " + model.getModel( "ball" ) );
		System.out.println( "other: " + model.getModel( "other" ) );
	}
}
