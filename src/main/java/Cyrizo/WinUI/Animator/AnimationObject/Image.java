/*
 * Draws a bitmap stretched across its bounds, with optional origin axes and labels for its width
 * and height properties. The object's size is driven by two numeric property proxies that it
 * listens to. On a change, propertyChanged runs onPropertysChanged, which multiplies each proxy
 * value by its scale factor and lays the bounds out with the graphics location as either the
 * lower-left corner or the centre. The constructor loads a placeholder picture and wraps its pixel
 * size into the proxies between beginInit and endInit, so the guarded update path does not run
 * before both proxies exist. Loading a picture resets both proxies to its pixel size, and create()
 * adds the selection and the values band.
 */
package Cyrizo.WinUI.Animator.AnimationObject;

import Cyrizo.Core.Animator.IPropertyListener;
import Cyrizo.Core.Animator.IPropertyProxy;
import Cyrizo.Core.Animator.PropertyProxy;
import Cyrizo.Core.IPersistable;
import Cyrizo.Core.IPersister;
import Cyrizo.Core.Model.IModel;
import Cyrizo.WinUI.Animator.AnimationObject.Persister.ImagePersister;
import Cyrizo.WinUI.Animator.Core.IAnimationContainer;
import Cyrizo.WinUI.Animator.Core.RibbonBandObject;
import Cyrizo.WinUI.Animator.Designer.Selection.ImageSelection;
import Cyrizo.WinUI.Animator.PropertyPainter;
import Cyrizo.WinUI.Animator.RibbonTask.AnimationObjectConfiguration.Image.ImageValuesBand;
import Cyrizo.WinUI.Animator.Utils.Shapes.LineWithArrow;
import Cyrizo.WinUI.LocaleInformation;
import Cyrizo.WinUI.Resource.Animator.AnimationObject.AnimationObjectResource;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.ResourceBundle;

import javax.imageio.ImageIO;

public class Image extends RibbonBandObject implements IPropertyListener, IPersistable
{
	private BufferedImage _image;

	/**
	 * Set to true by setImage(BufferedImage) and by both overloads that call it.
	 */
	boolean _hasFileBeenChoosen = false;
	private String _imageFilePath;
	String noImageFile = "image.gif";

	/**
	 * Returned by getLayer for every Image.
	 */
	public static final int IMAGE_LAYER = 1;
	private IPropertyProxy _widthProperty;
	private IPropertyProxy _heightProperty;
	private boolean _isAxesVisible;
	private boolean _isPropertyNameVisible;
	private boolean _isPropertyValueVisible;
	private boolean _areProjectionLinesVisible;
	/**
	 * Multiplier applied to the width proxy before layout. With the default of 1.0, a width of 120
	 * gives 120 px, and with 0.5 it gives 60 px.
	 */
	private double _widthScale;
	private double _heightScale;
	private PropertyPainter _propertyPainter;

	protected LineWithArrow _xAxis;
	protected LineWithArrow _yAxis;
	public static Color LocationAxisColor = Color.LIGHT_GRAY;
	private GrowForm _growForm;

	/**
	 * Picks the point that stays fixed when the size changes: the bottom-left corner at the
	 * graphics location, or the centre at it.
	 */
	public enum GrowForm { GROW_FROM_LOWER_LEFT, GROW_FROM_CENTER };

	/**
	 * Static counter shared by all Image instances, used for default names. The first image gets
	 * suffix 1, and each construction increments it.
	 */
	private static int NumberOfObjectsAdded = 1;

	static ResourceBundle ImageBundle = LocaleInformation.instance().getBundle("Cyrizo/WinUI/imagePropertiesTask");

	public Image(IAnimationContainer animationContainer, IModel model)
	{
		super(animationContainer, model);

		this.setName(ImageBundle.getString("Default_Name") + " " + Image.NumberOfObjectsAdded++);

		try
		{
			// The placeholder picture supplies the initial pixel size that seeds both proxies.
			_image = ImageIO.read(AnimationObjectResource.instance().getImageObjectImage());
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}

		// Must run before any layout. Otherwise the scale fields keep their default of 0.0, and
		// updateImage() would compute a size of zero.
		initializeFields();

		_xAxis = new LineWithArrow();
		_xAxis.setAngle(0);
		_yAxis = new LineWithArrow();
		// The x axis points along angle 0 and the y axis along 90 degrees. Both arrows are later
		// anchored at the bottom-left corner.
		_yAxis.setAngle(Math.toRadians(90));

		this.setIsOriginVisible(false);

		int height = _image.getHeight();
		int width = _image.getWidth();

		IPropertyProxy widthProperty = new PropertyProxy(model);
		IPropertyProxy heightProperty = new PropertyProxy(model);

		widthProperty.setIsNumber(true);
		heightProperty.setIsNumber(true);

		// setWidthProperty calls onPropertysChanged before the height proxy is assigned. The init
		// guard skips that update, which would otherwise read the still-null _heightProperty in
		// updateImage().
		this.beginInit();

		widthProperty.setValue(width);
		heightProperty.setValue(height);

		this.setWidthProperty(widthProperty);
		this.setHeightProperty(heightProperty);

		// Lays out the bounds once explicitly with the raw pixel size, because the guarded path
		// skipped the layout during initialisation.
		updateImage(width, height);
		_propertyPainter = new PropertyPainter();

		this.endInit();
	}

	private void initializeFields()
	{
		_heightScale = 1.0;
		_widthScale = 1.0;
		_isPropertyNameVisible = true;
		_isPropertyValueVisible = true;
		_isAxesVisible = true;
		_growForm = GrowForm.GROW_FROM_LOWER_LEFT;
		_imageFilePath = "";
	}

	public static Image create(IAnimationContainer animationContainer, IModel model)
	{
		Image image = new Image(animationContainer, model);

		image.setSelection(ImageSelection.create(image));
		image.setValuesBand(ImageValuesBand.getInstance());

		return image;
	}

	public void setWidthProperty(IPropertyProxy width)
	{
		// Detaching from the previous proxy stops it from driving this object once it has been
		// replaced.
		if (_widthProperty != null) _widthProperty.removeListener(this);
		_widthProperty = width;
		_widthProperty.addListener(this);

		Rectangle bounds = this.getBounds().getBounds();
		bounds.width = new Double(_widthProperty.getValue()).intValue();

		this.onPropertysChanged();
	}

	public IPropertyProxy getWidthProperty()
	{
		return _widthProperty;
	}

	public void setHeightProperty(IPropertyProxy height)
	{
		if (_heightProperty != null) _heightProperty.removeListener(this);
		_heightProperty = height;
		_heightProperty.addListener(this);

		Rectangle bounds = this.getBounds().getBounds();
		bounds.height = new Double(_heightProperty.getValue()).intValue();

		this.onPropertysChanged();
	}

	public IPropertyProxy getHeightProperty()
	{
		return _heightProperty;
	}

	public void setIsAxesVisible(boolean isAxesVisible)
	{
		_isAxesVisible = isAxesVisible;
		this.repaint();
	}

	public boolean getIsAxesVisible()
	{
		return _isAxesVisible;
	}

	public void setIsPropertyNameVisible(boolean isVisible)
	{
		_isPropertyNameVisible = isVisible;
		this.repaint();
	}

	public boolean getIsPropertyNameVisible()
	{
		return _isPropertyNameVisible;
	}

	public void setIsPropertyValueVisible(boolean isVisible)
	{
		_isPropertyValueVisible = isVisible;
		this.repaint();
	}

	public boolean getIsPropertyValueVisible()
	{
		return _isPropertyValueVisible;
	}

	public void setAreProjectionLinesVisible(boolean visible)
	{
		_areProjectionLinesVisible = visible;
		this.repaint();
	}

	public boolean getAreProjectionLinesVisible()
	{
		return _areProjectionLinesVisible;
	}

	public void setGrowForm(GrowForm newGrowForm)
	{
		GrowForm previousGrowForm = this._growForm;
		_growForm = newGrowForm;
		// Layout is redone only when the anchor actually changes.
		if (previousGrowForm != newGrowForm) updateImage();
	}

	public GrowForm getGrowForm()
	{
		return _growForm;
	}

	@Override
	public void paint(Graphics2D graphics)
	{
		super.paint(graphics);
		this.paintObject(graphics, this.getBoundsArea().getBounds());
	}

	protected void paintObject(Graphics2D graphics, Rectangle boundsArea)
	{
		this.paintImage(graphics, boundsArea);

		if (_isAxesVisible) this.paintOriginAxes(boundsArea, graphics);
	}

	/**
	 * For bounds (10,20,100,50), bottomLeft is (10,70) and topRight is (110,20). That gives an x
	 * magnitude of 100 and a y magnitude of -50, so both arrows start at the lower-left corner.
	 */
	private void paintOriginAxes(Rectangle boundingRectangle, Graphics2D graphics)
	{
		Point bottomLeft = new Point(boundingRectangle.x, boundingRectangle.y + boundingRectangle.height);
		Point topRight = new Point(boundingRectangle.x + boundingRectangle.width, boundingRectangle.y);
		double xMagnitude = topRight.x - bottomLeft.x;
		double yMagnitude = topRight.y - bottomLeft.y;

		_xAxis.setLocation(bottomLeft);
		_xAxis.setMagnitude(xMagnitude);
		_yAxis.setLocation(bottomLeft);
		_yAxis.setMagnitude(yMagnitude);

		graphics.setColor(LocationAxisColor);
		_xAxis.paint(graphics);
		_yAxis.paint(graphics);

		this.paintWidthPropertyString(graphics);
		this.paintHeightPropertyString(graphics);
	}

	/**
	 * The whole source picture is scaled into the destination rectangle without keeping its aspect
	 * ratio.
	 */
	private void paintImage(Graphics2D graphics, Rectangle boundingRectangle)
	{
		if (_image == null) return;
		int x1 = boundingRectangle.x;
		int y1 = boundingRectangle.y;
		int x2 = boundingRectangle.x + boundingRectangle.width;
		int y2 = boundingRectangle.y + boundingRectangle.height;

		int sourceX1 = 0;
		int sourceY1 = 0;
		int sourceX2 = _image.getWidth();
		int sourceY2 = _image.getHeight();

		graphics.drawImage(_image, x1, y1, x2, y2, sourceX1, sourceY1, sourceX2, sourceY2, null);
	}


	/**
	 * Only the size is taken from the arguments, and the position comes from the layout that
	 * follows the proxy change. Height is top minus bottom, so top 80 and bottom 20 gives 60.
	 */
	@Override
	public void moveAndResize(int left, int top, int right, int bottom)
	{
		int width = right - left;
		int height = top - bottom;
		_widthProperty.setValue(width);
		_heightProperty.setValue(height);
	}

	/**
	 * While initialising, neither layout nor repaint happens.
	 */
	public void onPropertysChanged()
	{
		if (!this.isInitializing())
		{
			updateImage();
			this.repaint();
		}
	}

	/**
	 * A width value of 200 with scale 0.5 rounds to 100 px.
	 */
	private void updateImage()
	{
		int newWidth = (int)Math.round(_widthProperty.getValue() * _widthScale);
		int newHeight = (int)Math.round(_heightProperty.getValue() * _heightScale);
		this.updateImage(newWidth, newHeight);	
	}

	/**
	 * Lower-left example: location (50,300) with size 100x40 gives corners (50,260) and (150,300).
	 * The centre branch recomputes its halves from the proxies and scales rather than from the
	 * arguments. A width of 101 gives halfWidth round(50.5)=51, for a total of 102.
	 */
	private void updateImage(int newWidth, int newHeight)
	{
		if (_growForm == GrowForm.GROW_FROM_LOWER_LEFT)
		{
			Point graphicsLocation = this.getGraphicsLocation();
			int bottomLeftX = graphicsLocation.x;
			int bottomLeftY = graphicsLocation.y;
			this.moveAndResizeInGraphicsCoords(bottomLeftX, bottomLeftY - newHeight, 
												bottomLeftX + newWidth, bottomLeftY);
		}
		if (_growForm == GrowForm.GROW_FROM_CENTER)
		{
			Point graphicsLocation = this.getGraphicsLocation();
			int halfWidth = (int)Math.round(_widthProperty.getValue() * _widthScale / 2.0);
			int halfHeight = (int)Math.round(_heightProperty.getValue() * _heightScale / 2.0);
			int graphicsLeft = graphicsLocation.x - halfWidth;
			int graphicsRight = graphicsLocation.x + halfWidth;
			int graphicsTop = graphicsLocation.y - halfHeight;
			int graphicsBottom = graphicsLocation.y + halfHeight;
			this.moveAndResizeInGraphicsCoords(graphicsLeft, graphicsTop, graphicsRight, graphicsBottom);
		}
	}

	/**
	 * The width label sits at the bottom-right corner, 2 px below the bounds.
	 */
	private void paintWidthPropertyString(Graphics2D graphics)
	{
		Rectangle boundsAreaRectangle = this.getBoundingAreaRectangle();
		Point position = new Point(boundsAreaRectangle.x + boundsAreaRectangle.width, 
                                   boundsAreaRectangle.y + boundsAreaRectangle.height + 2);

		_propertyPainter.paint(graphics, position, _widthProperty, 
								_model.getDecimalPlaces(), _model.getExponentialThreshold(), _model.getAreCasesEnabled(),
								_isPropertyNameVisible, _isPropertyValueVisible, false, true);
	}

	/**
	 * The height label sits at the top-left corner, 2 px to the left of the bounds.
	 */
	private void paintHeightPropertyString(Graphics2D graphics)
	{
		Rectangle boundsAreaRectangle = this.getBoundingAreaRectangle();
		Point position = new Point(boundsAreaRectangle.x - 2, boundsAreaRectangle.y);

		_propertyPainter.paint(graphics, position, _heightProperty, _model.getDecimalPlaces(), _model.getExponentialThreshold(), _model.getAreCasesEnabled(),
								_isPropertyNameVisible, _isPropertyValueVisible, true, false);
	}

	/**
	 * Only stores the factor. It takes effect the next time updateImage() runs, for example after
	 * a property change or a move.
	 */
	public void setWidthScale(double scale)
	{
		_widthScale = scale;
	}

	public void setHeightScale(double scale)
	{
		_heightScale = scale;
	}

	/**
	 * Re-running the layout after a move keeps the chosen anchor rule applied at the new location.
	 */
	@Override
	public void setLocationInGraphicsCoords(Point location)
	{
		super.setLocationInGraphicsCoords(location);
		this.updateImage();
	}

	public void propertyChanged()
	{
		this.onPropertysChanged();
	}

	public void fixedChanged() {}

	/**
	 * The path is stored only after the file has been decoded. ImageIO.read throws IOException
	 * itself when the file cannot be read.
	 */
	public void setImage(File imageFile) throws IOException
	{
		BufferedImage image = ImageIO.read(imageFile);
		// A file no reader can decode gives null; the image and its stored path stay as they were.
		if (image == null)
			throw new IOException(imageFile.getPath());
		_imageFilePath = imageFile.getPath();
		this.setImage(image);
	}

	/**
	 * Resets both proxies to the new picture's pixel size, replacing any earlier resize. The
	 * stored file path is left unchanged here.
	 */
	public void setImage(BufferedImage image)
	{
		_image = image;
		int height = _image.getHeight();
		int width = _image.getWidth();
		_heightProperty.setValue(height);
		_widthProperty.setValue(width);
		_hasFileBeenChoosen = true;
	}

	public void setImage(BufferedImage image, String imageFilePath)
	{
		this.setImage(image);
		// The path is assigned after the picture, so it overrides whatever path was stored before.
		_imageFilePath = imageFilePath;
	}

	public String getImageFilePath()
	{
		return _imageFilePath;
	}

	public BufferedImage getImage()
	{
		return _image;
	}

	public boolean hasFileBeenChoosen()
	{
		return _hasFileBeenChoosen;
	}

	public IPersister getPersister()
	{
		return new ImagePersister(this);
	}

	@Override
	protected void onSituationChanged()
	{
		// Both size proxies follow the object's current situation.
		_widthProperty.setSituation(getSituation());
		_heightProperty.setSituation(getSituation());
	}

	@Override
	public int getLayer()
	{
		return Image.IMAGE_LAYER;
	}
}
