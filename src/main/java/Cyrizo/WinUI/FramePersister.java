/*
 * Saves and restores an internal frame's position, size and minimized state under a header node
 * named by the given type, through PersistableHelper. save writes LocationX, LocationY, Width,
 * Height and Minimized beneath that header. load looks the header up and applies the values to the
 * frame, and does nothing when the header is absent.
 */
package Cyrizo.WinUI;

import Cyrizo.Core.IPersister;
import Cyrizo.Core.PersistableHelper;
import Cyrizo.WinUI.InternalFrames.ICyrizoInternalFrame;

import java.awt.Dimension;
import java.awt.Point;
import java.beans.PropertyVetoException;

import org.w3c.dom.Node;

public class FramePersister implements IPersister
{
	PersistableHelper _persistableHelper = new PersistableHelper();
	protected ICyrizoInternalFrame _frame;
	private String _type;
	/**
	 * Header node from the last save or load; protected, so subclasses can add their own entries
	 * under it.
	 */
	protected Node _headerNode;

	public FramePersister( ICyrizoInternalFrame frame, String type )
	{
		_frame = frame;
		_type = type;
	}
	
	public void save( Node parentNode )
	{
		_headerNode = _persistableHelper.saveHeader( parentNode, _type );
		
		Point location = _frame.getLocation();
		Dimension size = _frame.getSize();
		_persistableHelper.saveInteger( _headerNode, "LocationX", location.x );
		_persistableHelper.saveInteger( _headerNode, "LocationY", location.y );
		_persistableHelper.saveInteger( _headerNode, "Width", size.width );
		_persistableHelper.saveInteger( _headerNode, "Height", size.height );
		_persistableHelper.saveBoolean( _headerNode, "Minimized", _frame.isIcon() );
	}

	public void load( Node parentNode )
	{
		_headerNode = _persistableHelper.loadHeader( parentNode, _type );
		// Without a saved header the frame is left exactly as it is.
		if( _headerNode == null ) return;
		
		Point location = new Point();
		location.x = _persistableHelper.loadInteger( _headerNode, "LocationX", 0 );
		location.y = _persistableHelper.loadInteger( _headerNode, "LocationY", 0 );
		
		Dimension size = new Dimension();
		// Missing entries fall back to 0,0 for the location and 100x100 for the size.
		size.width = _persistableHelper.loadInteger( _headerNode, "Width", 100 );
		size.height = _persistableHelper.loadInteger( _headerNode, "Height", 100 );

		_frame.setLocation( location.x, location.y );
		_frame.setSize( size );

		try
		{
			// Minimized is applied after the bounds. A vetoed change is only printed, and the
			// frame keeps its current state.
			_frame.setIcon( _persistableHelper.loadBoolean( _headerNode, "Minimized" ) );
		}
		catch( PropertyVetoException e )
		{
			e.printStackTrace();
		}
	}

}
