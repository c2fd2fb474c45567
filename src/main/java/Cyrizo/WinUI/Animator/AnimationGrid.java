/*
 * Draws an evenly spaced grid of lines over an animation container and holds its color, spacing
 * and visibility. Spacing lives in the grid transform, so getSpacing and setSpacing delegate to
 * it. The color and spacing setters repaint the container at once. A controller reset re-enables
 * that transform, and visibility changes are broadcast to registered listeners. Saving and loading
 * go through a new AnimationGridPersister, built on each getPersister call.
 */
package Cyrizo.WinUI.Animator;

import Cyrizo.Core.Controller.ControllerListenerAdapter;
import Cyrizo.Core.IPersister;
import Cyrizo.Core.Model.IModel;
import Cyrizo.WinUI.Animator.Core.IAnimationContainer;
import Cyrizo.WinUI.Animator.Core.Transform.GridTransform;
import Cyrizo.WinUI.Animator.Core.Transform.IGridTransform;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.geom.Line2D;
import java.util.Vector;

public class AnimationGrid implements IAnimationGrid {
    IAnimationContainer _animationContainer;
    
    IGridTransform _gridTransform;

    /** Default color of the grid lines */
    public final static Color DEFAULT_COLOR = Color.LIGHT_GRAY;

    private Color _color;

    private boolean _visible;
    
    private Vector<IAnimationGridListener> _listeners;
    
    public AnimationGrid(IAnimationContainer animationContainer, IModel model) {
    	this(animationContainer, new GridTransform(), model);
    }
    
    /**
     * Fields are assigned before clear() runs because clear writes the spacing into the transform.
     * The grid starts visible, with spacing 1 and DEFAULT_COLOR.
     */
    public AnimationGrid(IAnimationContainer animationContainer, IGridTransform gridTransform, IModel model) {
		_animationContainer = animationContainer;
		_gridTransform = gridTransform;
		_listeners = new Vector<IAnimationGridListener>();
		
		// Each reset of the model's controller switches the grid transform back to enabled.
		model.getController().addListener(new ControllerListenerAdapter() {
			@Override
			public void controllerReset() {
				_gridTransform.setIsEnabled(true);
			}
		});
		
		_visible = true;
		this.clear();
	}

	public Color getColor() {
        return _color;
    }

    public void setColor(Color value) {
        _color = value;
        _animationContainer.repaint();
    }

    public int getSpacing() {
        return _gridTransform.getSpacing();
    }

    public IAnimationContainer getAnimationContainer() {
        return _animationContainer;
    }
    
    public IGridTransform getTransform() {
        return _gridTransform;
    }

    public void setSpacing(int value) {
        _gridTransform.setSpacing(value);
        _animationContainer.repaint();
    }

    /**
     * Does nothing while hidden. The loops advance only by spacing, so spacing must stay above
     * zero; clear sets 1 and the persister clamps loaded values. With bounds y=0, height 10 and
     * spacing 5, rows are drawn at y=0, 5 and 10, because the end is inclusive.
     */
    public void paint(Graphics2D g) {
    	if (!isVisible())
    		return;
    	
        g.setColor(_color);

        Rectangle boundsArea = _animationContainer.getBoundsArea().getBounds();
        // Horizontal lines run from the transformed row start to the full bounds width.
        for (int y = boundsArea.y; y <= boundsArea.y + boundsArea.height; y += _gridTransform.getSpacing()) {
            Point rowStart = _animationContainer.getUserSpaceTransform().getTransformedPoint(new Point(0, y), null);
            
            g.draw(new Line2D.Double(rowStart.x, rowStart.y, boundsArea.getWidth(), rowStart.y));
        }

        // Vertical lines take only the transformed x of each column and span from 0 to the bounds
        // height.
        for (int x = boundsArea.x; x <= boundsArea.x + boundsArea.width; x += _gridTransform.getSpacing()) {
            Point columnStart = _animationContainer.getUserSpaceTransform().getTransformedPoint(new Point(x, 0), null);
            
            g.draw(new Line2D.Double(columnStart.x, 0.0, columnStart.x, boundsArea.getHeight()));
        }
    }

    /**
     * Resets spacing and color without repainting and leaves visibility as it is.
     */
    public void clear() {    	
        _gridTransform.setSpacing(1);
        
        _color = DEFAULT_COLOR;
    }

    public IPersister getPersister() {
        return new AnimationGridPersister(this);
    }

	/**
	 * Listeners are notified on every call, even when the value does not change.
	 */
	public void setVisible(boolean visible) {
		this._visible = visible;
		
		this.onVisibleStateChanged();
	}
	
	private void onVisibleStateChanged() {
		for (IAnimationGridListener listener : _listeners) 
			listener.visibleStateChanged();
	}

	public boolean isVisible() {
		return this._visible;
	}
	
	/**
	 * Vector accepts the same listener twice, in which case it is notified twice; remove drops one
	 * occurrence.
	 */
	public void addListener(IAnimationGridListener listener) {
		this._listeners.add(listener);
	}
	
	public void removeListener(IAnimationGridListener listener) {
		this._listeners.remove(listener);
	}
}
