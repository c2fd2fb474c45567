/*
 * Draws a pencil image whose tip sits on the element's position and, behind it, the trail recorded
 * while writing. Points are kept as absolute positions, grouped in strokes, and converted to
 * screen space only when painting, so the trail follows any change of the user-space transform. A
 * controller listener registered in the constructor adds a point on each play and single step and
 * clears the strokes on reset. setIsWriting opens a new stroke when writing is switched on and
 * notifies pen listeners.
 */
package Cyrizo.WinUI.Animator.AnimationObject;

import Cyrizo.Core.Controller.ControllerListenerAdapter;
import Cyrizo.Core.IPersistable;
import Cyrizo.Core.IPersister;
import Cyrizo.Core.Model.IModel;
import Cyrizo.WinUI.Animator.AnimationObject.Persister.PenPersister;
import Cyrizo.WinUI.Animator.Core.IAnimationContainer;
import Cyrizo.WinUI.Animator.Core.Transform.IPointTransformer;
import Cyrizo.WinUI.Animator.Designer.Area;
import Cyrizo.WinUI.Animator.Designer.Selection.MoveLocationSelection;
import Cyrizo.WinUI.Animator.ElementWithPosition;
import Cyrizo.WinUI.Animator.RibbonTask.AnimationObjectConfiguration.Pen.PenValuesBand;
import Cyrizo.WinUI.LocaleInformation;
import Cyrizo.WinUI.Resource.Animator.AnimationObject.AnimationObjectResource;
import Cyrizo.WinUI.Utils.CyrizoColorPallete;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.imageio.ImageIO;

/**
 * A pencil at the point its X and Y terms give. While it writes, each step the model plays adds that
 * point to its trail (kept in user space); a reset of the controller starts the trail again.
 */
public class Pen extends ElementWithPosition implements IPersistable {
	public static final Color DEFAULT_COLOR = CyrizoColorPallete.BLUE;
	/**
	 * The pencil picture, read once per pen from the resource.
	 */
	private BufferedImage _image;
	private boolean _isWriting;
	/**
	 * One list of points per stretch written without lifting the pen.
	 */
	private Vector<Vector<Point>> _strokes = new Vector<Vector<Point>>();
	/**
	 * Told through penWritingChanged each time setIsWriting is called.
	 */
	private Vector<IPenListener> _listeners = new Vector<IPenListener>();

	/**
	 * Shared by all pens and only incremented, so each new pen gets the next number in its name.
	 */
	private static int NumberOfObjectsAdded = 1;
	static ResourceBundle PenBundle = LocaleInformation.instance().getBundle("Cyrizo/WinUI/penPropertiesTask");

	public Pen(IAnimationContainer animationContainer, IModel model) {
		super(animationContainer, model);
		setName(PenBundle.getString("Default_Name") + " " + NumberOfObjectsAdded++);
		setForegroundColor(DEFAULT_COLOR);
		try {
			_image = ImageIO.read(AnimationObjectResource.instance().getPenImage());
		} catch (IOException e) {
			e.printStackTrace();
		}
		// The pencil's tip, its lower left corner, is on the point.
		setBounds(new Area(0, -_image.getHeight(), _image.getWidth(), _image.getHeight()));
		_isWriting = true;
		// Writing starts on with one empty stroke, so addPoint has a last stroke to append to;
		// whenever writing is on, at least one stroke exists.
		_strokes.add(new Vector<Point>());

		// Registered for the lifetime of the pen; each play or step appends the current position
		// to the open stroke.
		model.getController().addListener(new ControllerListenerAdapter() {
			@Override
			public void controllerPlayed() {
				addPoint();
			}

			@Override
			public void controllerOneStepPlayed() {
				addPoint();
			}

			@Override
			public void controllerReset() {
				// Drops every stroke; when writing, a fresh stroke is opened with the current
				// position as its first point, so the trail restarts where the pen stands.
				_strokes.clear();
				if (_isWriting)
					startStroke();
				repaint();
			}
		});
	}

	/**
	 * Use this rather than the constructor when the pen needs its move selection and values band.
	 */
	public static Pen create(IAnimationContainer animationContainer, IModel model) {
		Pen pen = new Pen(animationContainer, model);
		pen.setSelection(MoveLocationSelection.create(pen));
		pen.setValuesBand(PenValuesBand.getInstance());
		return pen;
	}

	public boolean getIsWriting() {
		return _isWriting;
	}

	/**
	 * Turning writing on while it is already on still opens a new stroke and splits the trail;
	 * turning it off only makes addPoint stop, leaving the last stroke as it is.
	 */
	public void setIsWriting(boolean isWriting) {
		_isWriting = isWriting;
		if (_isWriting)
			startStroke();
		for (IPenListener listener : _listeners)
			listener.penWritingChanged();
		repaint();
	}

	public void addPenListener(IPenListener listener) {
		_listeners.add(listener);
	}

	public void removePenListener(IPenListener listener) {
		_listeners.remove(listener);
	}

	/**
	 * A new stroke begins at the current position, so its first segment starts from where the pen
	 * is.
	 */
	private void startStroke() {
		_strokes.add(new Vector<Point>());
		addPoint();
	}

	/**
	 * Does nothing while the pen is lifted; while writing it relies on a last stroke existing,
	 * which the constructor, reset and setIsWriting keep.
	 */
	private void addPoint() {
		if (_isWriting)
			_strokes.lastElement().add(getAbsolutePosition().toPoint());
	}

	@Override
	protected void paintObject(Graphics2D graphics) {
		IPointTransformer userSpaceTransform = _animationContainer.getUserSpaceTransform();
		graphics.setColor(getForegroundColor());
		for (Vector<Point> stroke : _strokes) {
			// Lines join consecutive points, so starting at i = 1 a stroke of 3 points draws 2
			// segments and a stroke of one point draws nothing.
			for (int i = 1; i < stroke.size(); i++) {
				Point from = userSpaceTransform.getTransformedPoint(stroke.get(i - 1), this);
				Point to = userSpaceTransform.getTransformedPoint(stroke.get(i), this);
				graphics.drawLine(from.x, from.y, to.x, to.y);
			}
		}
		Point tip = getGraphicsAbsolutePosition();
		// Puts the image's bottom-left corner at the tip, matching the bounds set in the
		// constructor.
		graphics.drawImage(_image, tip.x, tip.y - _image.getHeight(), null);
	}

	public IPersister getPersister() {
		return new PenPersister(this);
	}

	@Override
	public int getLayer() {
		return PEN_LAYER;
	}
}
