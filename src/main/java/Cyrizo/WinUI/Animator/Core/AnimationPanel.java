/*
 * Swing panel that hosts the animation container: it paints the container, turns Swing mouse
 * events into calls on the designer mouse, and tells the frame and its listeners about left
 * presses. It builds objects from the add-objects keys, places them, and keeps them in the saved
 * list. A changed flag is set on each add or delete and cleared by clear. When the selected object
 * changes, the Animate task's bands are emptied and refilled by that object.
 */
package Cyrizo.WinUI.Animator.Core;

import Cyrizo.Core.Model.IModel;
import Cyrizo.WinUI.Animator.AnimationObject.Analog;
import Cyrizo.WinUI.Animator.AnimationObject.GeometricObject;
import Cyrizo.WinUI.Animator.AnimationObject.Image;
import Cyrizo.WinUI.Animator.AnimationObject.LevelIndicator;
import Cyrizo.WinUI.Animator.AnimationObject.Origin;
import Cyrizo.WinUI.Animator.AnimationObject.Particle;
import Cyrizo.WinUI.Animator.AnimationObject.Pen;
import Cyrizo.WinUI.Animator.AnimationObject.Text;
import Cyrizo.WinUI.Animator.AnimationObject.Variable;
import Cyrizo.WinUI.Animator.AnimationObject.VectorObject;
import Cyrizo.WinUI.Animator.AnimationObject.Measurers.CoordinateMeasurer;
import Cyrizo.WinUI.Animator.AnimationObject.Measurers.DistanceMeasurer;
import Cyrizo.WinUI.Animator.Designer.Area;
import Cyrizo.WinUI.Animator.Designer.IComponent;
import Cyrizo.WinUI.Animator.Designer.IComponentStateListener;
import Cyrizo.WinUI.Animator.Designer.IMouse;
import Cyrizo.WinUI.Animator.Designer.Mouse;
import Cyrizo.WinUI.Animator.Designer.Selection.ISelectionManager;
import Cyrizo.WinUI.Animator.Designer.Selection.ISelectionManagerListener;
import Cyrizo.WinUI.Animator.Designer.Selection.MouseSelectionManager;
import Cyrizo.WinUI.Animator.Designer.Selection.SelectionFactory;
import Cyrizo.WinUI.Animator.Designer.Selection.SelectionManager;
import Cyrizo.WinUI.Animator.IAnimationPanelListener;
import Cyrizo.WinUI.Animator.IAnimatorModel;
import Cyrizo.WinUI.Animator.RibbonTask.AnimatorAddObjectsTask;
import Cyrizo.WinUI.Animator.RibbonTask.IAnimatorObjectPropertiesTask;
import Cyrizo.WinUI.InternalFrames.AnimatorInternalFrame;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/**
 * Shows the animation container and passes the Swing mouse to it. It makes the objects, keeps the
 * list that is saved, and shows the selected object's bands in the Animate task.
 */
public class AnimationPanel extends JPanel implements IAnimationPanel, IAnimatorModel
{
	IAnimationContainer _animationContainer;
	IMouse _mouse;
	IModel _model;
	IAnimatorObjectPropertiesTask _animatorTask;
	AnimatorInternalFrame _animatorInternalFrame;
	MouseSelectionManager _selectionManager;
	/**
	 * Holds only objects made by addObject, in the order they were made. The container may hold
	 * other children too, such as selections.
	 */
	Vector<Object> _animationObjects = new Vector<Object>();
	Vector<IAnimationPanelListener> _listeners = new Vector<IAnimationPanelListener>();
	/**
	 * Set by animatorChanged; cleared only by clear or setChanged(false).
	 */
	boolean _changed;

	public AnimationPanel(IAnimationContainer animationContainer, Mouse mouse, IModel model, IAnimatorObjectPropertiesTask animatorTask,
			AnimatorAddObjectsTask addObjectsTask, AnimatorInternalFrame animatorInternalFrame)
	{
		_animationContainer = animationContainer;
		_mouse = mouse;
		_model = model;
		_animatorTask = animatorTask;
		_animatorInternalFrame = animatorInternalFrame;
		setBackground(Color.WHITE);

		// The container's repaint calls this panel's repaint, so this link must exist before
		// anything repaints.
		_animationContainer.setJComponentToPaint(this);
		_mouse.setJComponent(this);
		_mouse.setDefaultCapturer(_animationContainer);

		_selectionManager = new MouseSelectionManager(new SelectionManager(new SelectionFactory(_animationContainer)), _animationContainer);
		_selectionManager.addSelectionManagerListener(new ISelectionManagerListener() {
			public void currentSelectedObjectChanged(ISelectionManager selectionManager) {
				// Old bands are removed before the new object adds its own, so the task never
				// shows two objects' bands at once.
				_animatorTask.removeBands();
				// The selected component is called as an IRibbonBandObject, so only such objects
				// can become the selection here.
				selectionManager.getSelectedComponent().fillAnimatorObjectPropertiesTask(_animatorTask);
			}

			public void currentSelectedObjectSelectionRemoved(ISelectionManager selectionManager) {
				_animatorTask.removeBands();
			}
		});

		MouseAdapter mouseAdapter = new MouseAdapter() {
			public void mouseMoved(MouseEvent e) {
				_mouse.move(e.getX(), e.getY());
			}

			public void mouseDragged(MouseEvent e) {
				_mouse.move(e.getX(), e.getY());
			}

			public void mousePressed(MouseEvent e) {
				// Only the left button drives the designer; presses with other buttons are
				// ignored.
				if (!SwingUtilities.isLeftMouseButton(e)) return;
				_mouse.leftButtonPressed(e.getX(), e.getY());
				// The designer mouse handles the press first, then the frame, then each panel
				// listener in the order added.
				_animatorInternalFrame.processMousePressedOnAnimationPanel(e);
				for (IAnimationPanelListener listener : _listeners)
					listener.mousePressed(AnimationPanel.this, e);
			}

			public void mouseReleased(MouseEvent e) {
				// Only a left-button release is passed on, matching the left-only press handling.
				if (SwingUtilities.isLeftMouseButton(e)) _mouse.leftButtonRelease(e.getX(), e.getY());
			}

			public void mouseClicked(MouseEvent e) {
				if (!SwingUtilities.isLeftMouseButton(e)) return;
				// Swing sends a click with count 1 before the one with count 2, so a double click
				// reaches the mouse as a click and then a double click.
				if (e.getClickCount() == 2)
					_mouse.leftButtonDoubleClick(e.getX(), e.getY());
				else
					_mouse.leftButtonClick(e.getX(), e.getY());
			}
		};
		// One adapter serves both listener kinds, since moves and drags both only move the
		// designer mouse.
		addMouseListener(mouseAdapter);
		addMouseMotionListener(mouseAdapter);
	}

	/**
	 * The container's bounds follow the panel's size, since user space is measured from its bottom.
	 */
	@Override
	public void setBounds(int x, int y, int width, int height)
	{
		super.setBounds(x, y, width, height);
		// The area starts at the panel's own origin; a 400 by 300 panel gives the container (0, 0,
		// 400, 300).
		_animationContainer.setBounds(new Area(0, 0, width, height));
	}

	@Override
	protected void paintComponent(Graphics g)
	{
		super.paintComponent(g);
		// The container paints over the white background the superclass has just filled.
		_animationContainer.paint((Graphics2D) g);
	}

	public IAnimationContainer getAnimationContainer()
	{
		return _animationContainer;
	}

	public ISelectionManager getSelectionManager()
	{
		return _selectionManager;
	}

	public void addListener(IAnimationPanelListener listener)
	{
		_listeners.add(listener);
	}

	public IModel getModel()
	{
		return _model;
	}

	public IRibbonBandObject addObject(String key, Point location)
	{
		// Objects made through this overload go into the panel's own container.
		return addObject(key, _animationContainer, location);
	}

	/**
	 * Keys are those of the add-objects buttons; any other name (as the other children of a saved
	 * animation) gives null.
	 */
	public IRibbonBandObject addObject(String key, IAnimationContainer animationContainer, Point location)
	{
		RibbonBandObject object;
		// Each key maps to one factory. "bar" uses createDefault and the rest use create. An
		// unknown key returns null before anything is added, listed or reported.
		if (key.equals("bar"))
			object = LevelIndicator.createDefault(animationContainer, _model);
		else if (key.equals("image"))
			object = Image.create(animationContainer, _model);
		else if (key.equals("measureCoordinates"))
			object = CoordinateMeasurer.create(animationContainer, _model);
		else if (key.equals("particle"))
			object = Particle.create(animationContainer, _model);
		else if (key.equals("circle"))
			object = Analog.create(animationContainer, _model);
		else if (key.equals("measureDistance"))
			object = DistanceMeasurer.create(animationContainer, _model);
		else if (key.equals("vector"))
			object = VectorObject.create(animationContainer, _model);
		else if (key.equals("pen"))
			object = Pen.create(animationContainer, _model);
		else if (key.equals("text"))
			object = Text.create(animationContainer, _model);
		else if (key.equals("variable"))
			object = Variable.create(animationContainer, _model);
		else if (key.equals("geometricObject"))
			object = GeometricObject.create(animationContainer, _model);
		else if (key.equals("origin"))
			object = Origin.create(animationContainer, _model);
		else
			return null;

		// The point is in graphics coordinates and is set before the object joins the container.
		object.setLocationInGraphicsCoords(location);
		animationContainer.add(object);
		// Only objects made here enter the saved list.
		_animationObjects.add(object);
		// When the object is deleted later, objectDeleted takes it out of the list and the
		// selection.
		object.addComponentStateListener(new IComponentStateListener() {
			public void componentDeleted(IComponent sender) {
				objectDeleted(sender);
			}
		});
		// Listeners hear of the object only after it is placed, added and listed.
		for (IAnimationPanelListener listener : _listeners)
			listener.componentAdded(object);
		// Marks the animation as changed, tells listeners and repaints.
		animatorChanged();
		return object;
	}

	/**
	 * A deleted object leaves the saved list, the selection and the Animate task.
	 */
	private void objectDeleted(IComponent object)
	{
		// Removes the first occurrence; addObject lists each new object once.
		_animationObjects.remove(object);
		// The preview and the current selection are each dropped only when they point at the
		// deleted object, so a selection of another object stays.
		if (_selectionManager.getPreviewSelectionObject() == object)
			_selectionManager.removePreviousPreviewSelection();
		if (_selectionManager.getSelectedComponent() == object)
			_selectionManager.removePreviousSelection();
		animatorChanged();
	}

	public Vector<Object> getAnimationObjects()
	{
		return _animationObjects;
	}

	public void animatorChanged()
	{
		// The flag stays set until setChanged(false) or clear.
		_changed = true;
		for (IAnimationPanelListener listener : _listeners)
			listener.animatorModelChanged();
		repaint();
	}

	/**
	 * Removes every object one by one, leaving the container's other children.
	 */
	public void clear()
	{
		// Selections are dropped first, so no selection still points at an object being removed.
		_selectionManager.removePreviousPreviewSelection();
		_selectionManager.removePreviousSelection();
		// Only listed objects are removed; the container's other children stay.
		for (Object object : _animationObjects)
			_animationContainer.remove((IComponent) object);
		_animationObjects.clear();
		_animationContainer.getGrid().clear();
		// setShowGrid also repaints the now-empty canvas.
		_animationContainer.setShowGrid(false);
		// The emptied panel counts as unchanged, and no listener is told of the change.
		_changed = false;
	}

	public boolean getChanged()
	{
		return _changed;
	}

	public void setChanged(boolean changed)
	{
		_changed = changed;
	}
}
