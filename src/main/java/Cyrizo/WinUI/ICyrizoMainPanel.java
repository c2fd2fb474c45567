/*
 * Contract for the main panel. It gives access to the shared model, the status bar, the five named
 * internal frames, the ribbon and the persistence data, plus window selection, reset, loading from
 * a stream and a screenshot. The ribbon and the file commands work only through this interface.
 * getAllInternalFrames supplies the windows the ribbon listens to, and getComponentRepresentation
 * is the component the main frame installs as its content pane.
 */
package Cyrizo.WinUI;

import Cyrizo.Core.IStatefull;
import Cyrizo.Core.Model.IModel;
import Cyrizo.Core.PersistanceData;
import Cyrizo.WinUI.InternalFrames.IAnimatorInternalFrame;
import Cyrizo.WinUI.InternalFrames.IChart2InternalFrame;
import Cyrizo.WinUI.InternalFrames.IEditorInternalFrame;
import Cyrizo.WinUI.InternalFrames.ICyrizoWindow;
import Cyrizo.WinUI.InternalFrames.INotesInternalFrame;
import Cyrizo.WinUI.InternalFrames.IStatusBar;
import Cyrizo.WinUI.InternalFrames.ITableInternalFrame;

import java.awt.image.BufferedImage;
import java.io.InputStream;

import javax.swing.JComponent;

public interface ICyrizoMainPanel extends IStatefull
{
	IEditorInternalFrame getEditor();
	IChart2InternalFrame getChart();
	ITableInternalFrame getTable();
	IAnimatorInternalFrame getAnimator();
	INotesInternalFrame getNotesInternalFrame();
	IStatusBar getStatusBar();

	void setSelectedWindow( ICyrizoWindow window );
	ICyrizoWindow getSelectedFrame();
	IModel getModel();
	void reset();
	ICyrizoWindow[] getAllInternalFrames();

	JComponent getComponentRepresentation();
	PersistanceData getPersistanceData();
	CyrizoJRibbon getRibbon();
	void load( InputStream inputStream );
	BufferedImage getScreenShot();
}
