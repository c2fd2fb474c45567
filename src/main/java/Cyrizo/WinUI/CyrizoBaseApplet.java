/*
 * Base for applets that build the Cyrizo main panel. run switches to the Event Dispatch Thread and
 * blocks until that thread has set the Substance look and feel, built a fresh model named "Model",
 * and wired the main panel with a status bar and five internal frames that all share that model.
 * It then runs the caller's action. Subclasses reach the panel through the protected
 * _cyrizoMainPanel field, which stays null until run has built it.
 */
package Cyrizo.WinUI;

import Cyrizo.Core.Model.IModel;
import Cyrizo.Core.Model.Model;
import Cyrizo.WinUI.InternalFrames.AnimatorInternalFrame;
import Cyrizo.WinUI.InternalFrames.Chart2InternalFrame;
import Cyrizo.WinUI.InternalFrames.EditorInternalFrame;
import Cyrizo.WinUI.InternalFrames.NotesInternalFrame;
import Cyrizo.WinUI.InternalFrames.StatusBar;
import Cyrizo.WinUI.InternalFrames.TableInternalFrame;

import java.lang.reflect.InvocationTargetException;

import javax.swing.JApplet;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;

import org.jvnet.substance.SubstanceLookAndFeel;
import org.jvnet.substance.theme.SubstanceAquaTheme;
import org.jvnet.substance.watermark.SubstanceNoneWatermark;

public abstract class CyrizoBaseApplet extends JApplet
{
	protected ICyrizoMainPanel _cyrizoMainPanel;

	/**
	 * invokeAndWait blocks the caller until the body finishes. An exception thrown inside comes
	 * back as InvocationTargetException, and Swing rejects a call made from the Event Dispatch
	 * Thread itself.
	 */
	public void run( final Runnable action ) throws InvocationTargetException, InterruptedException
	{
		SwingUtilities.invokeAndWait( new Runnable()
		{
			public void run()
			{
				setLookAndFeel();
				IModel model = new Model( "Model" );
				createCyrizoPanel( model );
				// The action runs last, so it can rely on _cyrizoMainPanel already being set.
				action.run();
			}
		} );
	}

	private void createCyrizoPanel( IModel model )
	{
		_cyrizoMainPanel = new CyrizoMainPanel
				( 
						model,
						new StatusBar(model),
						new AnimatorInternalFrame(model),
						new Chart2InternalFrame(model),
						new TableInternalFrame(model),
						new EditorInternalFrame(model),
						new NotesInternalFrame(model)
				);
	}

	protected void setLookAndFeel()
	{
		// setup nice look and feel
		try
		{
			// set to substance and with the aqua theme
			UIManager.setLookAndFeel( new SubstanceLookAndFeel() );
			SubstanceLookAndFeel.setCurrentTheme( new SubstanceAquaTheme() );
			SubstanceLookAndFeel.setCurrentWatermark( new SubstanceNoneWatermark() );
			// The look and feel is installed again once the theme and watermark are chosen, so the
			// installed instance is created under the Aqua theme with no watermark.
			UIManager.setLookAndFeel( new SubstanceLookAndFeel() );
        }
		catch( UnsupportedLookAndFeelException ulafe )
        {
            // A failure is only logged, and the applet goes on with whatever look and feel was
            // active.
            System.out.println( "Substance failed to set" );
        }
	}	
}
