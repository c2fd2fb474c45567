/*
 * Desktop entry point and main window. main loads the saved locale from CyrizoConfig.xml before
 * any UI exists. On the Event Dispatch Thread it then sets the Substance look and feel, builds one
 * model shared by the status bar and five internal frames, shows the frame, and fills the ribbon's
 * File band with Open, New, Save and Save As commands whose listeners keep the title bar in step
 * with the current file. Closing the window runs a CloseCommand rather than disposing the frame,
 * and quit writes the current locale back before exiting. Any exception during start-up is copied
 * to the clipboard and reported in an error dialog.
 */
package Cyrizo.WinUI;

import Cyrizo.Core.IPersister;
import Cyrizo.Core.Model.IModel;
import Cyrizo.Core.Model.Model;
import Cyrizo.Core.Model.XmlUtils;
import Cyrizo.Core.PersistableHelper;
import Cyrizo.Core.PersistanceData;
import Cyrizo.WinUI.Commands.CloseCommand;
import Cyrizo.WinUI.Commands.ICommand;
import Cyrizo.WinUI.Commands.ICommandExecutionListener;
import Cyrizo.WinUI.Commands.LoadCommand;
import Cyrizo.WinUI.Commands.NewCommand;
import Cyrizo.WinUI.Commands.SaveAsCommand;
import Cyrizo.WinUI.Commands.SaveCommand;
import Cyrizo.WinUI.InternalFrames.AnimatorInternalFrame;
import Cyrizo.WinUI.InternalFrames.Chart2InternalFrame;
import Cyrizo.WinUI.InternalFrames.EditorInternalFrame;
import Cyrizo.WinUI.InternalFrames.IAnimatorInternalFrame;
import Cyrizo.WinUI.InternalFrames.IChart2InternalFrame;
import Cyrizo.WinUI.InternalFrames.IEditorInternalFrame;
import Cyrizo.WinUI.InternalFrames.ICyrizoMainWindow;
import Cyrizo.WinUI.InternalFrames.INotesInternalFrame;
import Cyrizo.WinUI.InternalFrames.IStatusBar;
import Cyrizo.WinUI.InternalFrames.ITableInternalFrame;
import Cyrizo.WinUI.InternalFrames.NotesInternalFrame;
import Cyrizo.WinUI.InternalFrames.StatusBar;
import Cyrizo.WinUI.InternalFrames.TableInternalFrame;
import Cyrizo.WinUI.Resource.Home.HomeRibbonTaskResource;
import Cyrizo.WinUI.Utils.UI.Ribbon.IExtendedJRibbonBand;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GraphicsEnvironment;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.StringSelection;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;
import javax.swing.WindowConstants;

import org.jvnet.substance.SubstanceLookAndFeel;
import org.jvnet.substance.theme.SubstanceAquaTheme;
import org.jvnet.substance.watermark.SubstanceNoneWatermark;
import org.w3c.dom.Document;
import org.w3c.dom.Node;

public class CyrizoMainFrame extends JFrame implements ICyrizoMainWindow, ActionListener
{
	/**
	 * Panel holding the ribbon, status bar and internal frames; set once in the constructor.
	 */
	ICyrizoMainPanel _cyrizoMainPanel;

	public static final String TITLE_ON_TITLEBAR	= "Cyrizo";
	public static final String NEW_DOCUMENT_TITLE = TITLE_ON_TITLEBAR + " - New Document";
	/**
	 * This is a relative path, so the file is read and written in the process's working directory.
	 */
	public static final String CYRIZO_CONFIGURATION_FILE = "CyrizoConfig.xml";

	public CyrizoMainFrame( IModel model,
	                          IStatusBar statusBar, 
	                          IAnimatorInternalFrame animator,
	                          IChart2InternalFrame chart,
	                          ITableInternalFrame table,
	                          IEditorInternalFrame editor,
	                          INotesInternalFrame notes )
	{
		super( NEW_DOCUMENT_TITLE );  // title on title bar
		Dimension screenResolution = new Dimension();

		// use the screen bounds where they are below 1024x768, otherwise 1024x768
		Rectangle screenBounds = GraphicsEnvironment.getLocalGraphicsEnvironment().getMaximumWindowBounds();
		// Examples: bounds of 1366x700 fail the width test but pass the height test (700 < 768),
		// giving min(1366,1024) x min(700,768) = 1024x700. Bounds of 1920x1080 give 1024x768, and
		// 800x600 stays 800x600.
		if ( screenBounds.width <= 1024 || screenBounds.height < 768 )
			screenResolution.setSize( Math.min( screenBounds.width, 1024 ), Math.min( screenBounds.height, 768 ) );
		else
			screenResolution.setSize( 1024, 768 );

		setPreferredSize( screenResolution );
		setLocation( 0, 0 );
		// The frame's size comes from the preferred size set just above.
		pack();
		_cyrizoMainPanel = new CyrizoMainPanel
		(
				model,
				statusBar,
				animator,
				chart,
				table,
				editor,
				notes
		);
		// The panel's Swing component replaces the whole content pane.
		setContentPane( _cyrizoMainPanel.getComponentRepresentation() );

		this.addWindowListener( new WindowAdapter()
		{
			public void windowClosing( WindowEvent e )
			{
				// Closing is routed through CloseCommand with the current persistence data.
				// Because createAndShowGUI sets DO_NOTHING_ON_CLOSE, the window stays open unless
				// that command ends it.
				CloseCommand closeCommand = new CloseCommand( CyrizoMainFrame.this, _cyrizoMainPanel.getPersistanceData() );
				closeCommand.execute();
			}
		} );
	}

	public void actionPerformed( ActionEvent e )
 	{
		// Only the "quit" action command is handled; any other command is ignored.
		if( "quit".equals( e.getActionCommand() ) )
		{
			quit();
		}
	}

	public ICyrizoMainPanel getCyrizoMainPanel()
	{
		return _cyrizoMainPanel;
	}

	public void quit()
	{
		// The configuration is written first because System.exit does not return.
		saveCyrizoConfiguration();
		System.exit( 0 );
	}

	/**
	 * Writes a CyrizoConfiguration root containing a LocaleSettings node that holds the current
	 * language and country.
	 */
	private static void saveCyrizoConfiguration()
	{
		String filePath = CYRIZO_CONFIGURATION_FILE;
		XmlUtils xmlUtils = new XmlUtils();
		PersistableHelper persistableHelper = new PersistableHelper();

		// create the document
		Document document = xmlUtils.getEmptyDocument();

		// create root node
		xmlUtils.createRootNode( document, "CyrizoConfiguration" );

		// document.getFirstChild() is the root node created just above.
		Node localeNode = persistableHelper.saveHeader( document.getFirstChild(), "LocaleSettings" );
		Locale currentLocale = LocaleInformation.instance().getLocale();
		persistableHelper.saveString( localeNode, "Language", currentLocale.getLanguage() );
		persistableHelper.saveString( localeNode, "Country", currentLocale.getCountry() );

		// create the file
		File cyrizoConfigFile = new File( filePath );
		xmlUtils.saveDocument( document, cyrizoConfigFile );
	}

	/**
	 * Reads the locale back. If loadDocument returns null, the JVM default locale set in
	 * LocaleInformation stays in place.
	 */
	private static void loadCyrizoConfiguration()
	{
		XmlUtils xmlUtils = new XmlUtils();
		Document document = xmlUtils.loadDocument( CYRIZO_CONFIGURATION_FILE );

		if ( document != null )
		{
			PersistableHelper persistableHelper = new PersistableHelper();
			Node localeSettingsNode = persistableHelper.loadHeader( document.getFirstChild(), "LocaleSettings" );
			String country = persistableHelper.loadString( localeSettingsNode, "Country" );
			String language = persistableHelper.loadString( localeSettingsNode, "Language" );
			// For example, Language "pt" and Country "PT" give the pt_PT locale, one of the two
			// LocaleInformation lists.
			Locale locale = new Locale( language, country );
			LocaleInformation.instance().setLocale( locale );
		}
	}

	/**
	 * Runs on the Event Dispatch Thread, called from main.
	 */
	private static void createAndShowGUI()
	{
		try
		{
			configureLookAndFeel();
			IModel model = new Model( "Model" );

			CyrizoMainFrame frame = new CyrizoMainFrame
			(
					model,
					new StatusBar( model ),
					new AnimatorInternalFrame( model ),
					new Chart2InternalFrame( model ),
					new TableInternalFrame( model ),
					new EditorInternalFrame( model ),
					new NotesInternalFrame( model )
			);
			// DO_NOTHING_ON_CLOSE leaves closing to the windowClosing handler added in the
			// constructor.
			frame.setDefaultCloseOperation( WindowConstants.DO_NOTHING_ON_CLOSE );
			frame.setVisible( true );

			// The File band is filled after the frame is shown, using the home task that the
			// panel's ribbon built.
			fillFileBandContent( frame.getCyrizoMainPanel(), frame );
		}
		catch ( Exception e )
		{
			// The details go to the clipboard before the dialog opens, so the user can paste them
			// while the message is shown.
			copyToClipboard( e );
			System.out.println( e.toString() );
			e.printStackTrace();

			String errorMessage = "A critical error has occured. The details have been copied to the clipboard.";
			String windowTitle = "Exception Occurred";
			int messageType = JOptionPane.ERROR_MESSAGE;
			String[] options = new String[]{"OK"};
			String defaultOption = "OK";

			// findActiveFrame may return null, in which case JOptionPane uses its default owner
			// frame.
			int choosenOption = JOptionPane.showOptionDialog (
					findActiveFrame(),
					errorMessage,
					windowTitle,
					JOptionPane.DEFAULT_OPTION,
					messageType,
					null,
					options,
					defaultOption );

			// The only option is "OK" at index 0; closing the dialog returns -1.
			if ( choosenOption == 0 )
				System.exit( -1 );
		}
	}

	/**
	 * All four file commands share the same persistence data, and LoadCommand also receives the
	 * NewCommand. Buttons are added in the order Open, New, Save, Save As.
	 */
	static void fillFileBandContent( final ICyrizoMainPanel cyrizoMainPanel, final Frame frame ) {
		IExtendedJRibbonBand fileBand = cyrizoMainPanel.getRibbon().getHomeRibbonTask().getFileBand();
		PersistanceData persistanceData = cyrizoMainPanel.getPersistanceData();

		NewCommand newCommand = new NewCommand( cyrizoMainPanel, persistanceData );
		LoadCommand loadCommand = new LoadCommand( cyrizoMainPanel, persistanceData, newCommand );
		SaveAsCommand saveAsCommand = new SaveAsCommand( cyrizoMainPanel, persistanceData );
		SaveCommand saveCommand = new SaveCommand( cyrizoMainPanel, persistanceData );
		// Labels are looked up once, here, in the locale that was current at start-up.
		ResourceBundle homeTaskResourceBundle = LocaleInformation.instance().getBundle( "Cyrizo/WinUI/homeTask" );

		fileBand.addJRibbonCommandButton(
				 HomeRibbonTaskResource.getInstance().getOpenFileImage(),
				homeTaskResourceBundle.getString("Open_Button"),
				loadCommand );
		fileBand.addJRibbonCommandButton(
				HomeRibbonTaskResource.getInstance().getNewImage(),
				homeTaskResourceBundle.getString("New_Button"),
				newCommand );
		fileBand.addJRibbonCommandButton(
				HomeRibbonTaskResource.getInstance().getSaveFileImage(),
				homeTaskResourceBundle.getString("Save_Button"),
				saveCommand );
		fileBand.addJRibbonCommandButton(
				HomeRibbonTaskResource.getInstance().getSaveAsFileImage(),
				homeTaskResourceBundle.getString("Save_As_Button"),
				saveAsCommand );

		loadCommand.addCommandExecutionListener( new ICommandExecutionListener()
		{
			public void commandExecuted(ICommand executedCommand)
			{
				// After a load, save or save as, the title becomes "Cyrizo - " followed by the
				// file path held in the persistence data.
				frame.setTitle( TITLE_ON_TITLEBAR + " - " + cyrizoMainPanel.getPersistanceData().getFilePath() );
			}
		});

		saveAsCommand.addCommandExecutionListener( new ICommandExecutionListener()
		{
			public void commandExecuted(ICommand executedCommand)
			{
				frame.setTitle( TITLE_ON_TITLEBAR + " - " + cyrizoMainPanel.getPersistanceData().getFilePath() );
			}
		});

		saveCommand.addCommandExecutionListener( new ICommandExecutionListener()
		{
			public void commandExecuted(ICommand executedCommand)
			{
				frame.setTitle( TITLE_ON_TITLEBAR + " - " + cyrizoMainPanel.getPersistanceData().getFilePath() );
			}
		});

		newCommand.addCommandExecutionListener( new ICommandExecutionListener()
		{
			public void commandExecuted(ICommand executedCommand)
			{
				// A new document puts back the "Cyrizo - New Document" title.
				frame.setTitle( NEW_DOCUMENT_TITLE );
			}
		});
	}

	private static void configureLookAndFeel()
	{
		// This must run before any JFrame is created, because only frames created afterwards get
		// look-and-feel decorations.
		JFrame.setDefaultLookAndFeelDecorated( true );
		// setup nice look and feel
		try
		{
			// set to substance and with the aqua theme
			UIManager.setLookAndFeel( new SubstanceLookAndFeel() );
			SubstanceLookAndFeel.setCurrentTheme( new SubstanceAquaTheme() );
			SubstanceLookAndFeel.setCurrentWatermark( new SubstanceNoneWatermark() );
			UIManager.setLookAndFeel( new SubstanceLookAndFeel() );
        }
		catch( UnsupportedLookAndFeelException ulafe )
        {
            System.out.println( "Substance failed to set" );
        }
	}

	/**
	 * Builds text shaped like a printed stack trace: the exception's toString, a blank line, then
	 * one tab-prefixed "at" line per frame. Causes are not included.
	 */
	private static void copyToClipboard( Throwable e )
	{
		Clipboard clipboard = Toolkit.getDefaultToolkit().getSystemClipboard();
		StringBuilder stringBuilder = new StringBuilder();
		stringBuilder.append( e.toString() );
		stringBuilder.append( "\n\n" );
		StackTraceElement[] stackTrace = e.getStackTrace();
		for ( StackTraceElement trace : stackTrace )
		{
			stringBuilder.append( "\tat " );
			stringBuilder.append( trace );
			stringBuilder.append( "\n" );
		}
		
		StringSelection contents = new StringSelection(stringBuilder.toString());
		clipboard.setContents(contents, null);
	}

	/**
	 * Returns the first visible frame among all frames of this application, or null when none is
	 * visible yet, for example when the failure happened before setVisible.
	 */
	private static Frame findActiveFrame()
	{
		Frame[] frames = JFrame.getFrames();
		for(Frame frame : frames)
		{
			if (frame.isVisible())
				return frame;
		}
		return null;
	}


	public static void main( String[] args )
	{
		// The locale is loaded on the main thread before the GUI is scheduled, so the bundles read
		// while building the GUI use it.
		loadCyrizoConfiguration();
		SwingUtilities.invokeLater( new Runnable()
		{
			public void run()
			{
				createAndShowGUI();
			}
		} );

	}

	public IPersister getPersister()
	{
		// Each call makes a new MainPersister bound to the current panel under the type "Main".
		return new MainPersister( getCyrizoMainPanel(), "Main" );
	}
}
