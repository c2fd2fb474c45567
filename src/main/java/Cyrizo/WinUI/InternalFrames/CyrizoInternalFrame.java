/*
 * Wraps a Swing JInternalFrame as the component of a CyrizoWindow. It turns the frame's activation
 * and deactivation events into the window's listener callbacks. It also switches between two
 * looks: a decorated one with a black line border and a visible title pane, and a plain one with
 * an empty border and the title pane hidden. The frame is created in the constructor right after
 * super, so each later method can cast _componentRepresentation to JInternalFrame.
 */
package Cyrizo.WinUI.InternalFrames;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.beans.PropertyVetoException;

import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JInternalFrame;
import javax.swing.border.EmptyBorder;
import javax.swing.border.LineBorder;
import javax.swing.event.InternalFrameAdapter;
import javax.swing.event.InternalFrameEvent;
import javax.swing.plaf.basic.BasicInternalFrameUI;

public abstract class CyrizoInternalFrame extends CyrizoWindow implements ICyrizoInternalFrame {
	/**
	 * Title pane read from the look-and-feel UI during construction; setDecorated shows or hides
	 * it.
	 */
	JComponent _northPane;
	boolean _isDecorated;
	
	public CyrizoInternalFrame(String frameTitle,
			String ribbonTaskTitle) {
		this(frameTitle, ribbonTaskTitle, true);
	}

	public CyrizoInternalFrame(String frameTitle,
			String ribbonTaskTitle, boolean isDecorated) {
		super(frameTitle, ribbonTaskTitle);

		// The arguments make the frame resizable and iconifiable but neither closable nor
		// maximizable, which is what lets setIcon below take effect.
		_componentRepresentation = new JInternalFrame(frameTitle, true, false, false, true);
		final JInternalFrame internalFrame = (JInternalFrame) _componentRepresentation;

		internalFrame.addInternalFrameListener(new InternalFrameAdapter() {
			public void internalFrameActivated(InternalFrameEvent e) {
				fireWindowActivated();
			}

			public void internalFrameDeactivated(InternalFrameEvent e) {
				fireWindowDeactivated();
			}
		});

		internalFrame.addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent e) {
				internalFrame.requestFocusInWindow();
			}
		});

		initUI(internalFrame, isDecorated);
	}

	private void initUI(JInternalFrame internalFrame, boolean isDecorated) {
		internalFrame.setBackground(Color.WHITE);
		internalFrame.setFrameIcon(null);

		// This cast requires the installed look and feel's UI to extend BasicInternalFrameUI; any
		// other UI fails here with a ClassCastException.
		BasicInternalFrameUI internalFrameUI = (BasicInternalFrameUI) internalFrame.getUI();
		_northPane = internalFrameUI.getNorthPane();

		setDecorated(isDecorated);
	}

	/**
	 * The constructor calls this, so it must not run before initUI has read _northPane. Both
	 * borders are 1 pixel on every side, so switching leaves the content area the same size.
	 */
	public final void setDecorated(boolean decorated) {
		_isDecorated = decorated;

		if(!_isDecorated){
			_componentRepresentation.setBorder(new EmptyBorder(1, 1, 1, 1));
			_northPane.setVisible(false);
		}else{
			_componentRepresentation.setBorder(new LineBorder(Color.BLACK, 1));
			_northPane.setVisible(true);
		}
	}

	public boolean isDecorated() {
			return _isDecorated;
	}

	public void setFrameIcon(Icon icon) {
		((JInternalFrame)_componentRepresentation).setFrameIcon(icon);
	}

	public void setVisible(boolean visible) {
		_componentRepresentation.setVisible(visible);
	}
	
	public void setLayer(int layer){
		((JInternalFrame)_componentRepresentation).setLayer(layer);
	}

	public Point getLocation() {
		return _componentRepresentation.getLocation();
	}

	public Dimension getSize() {
		return _componentRepresentation.getSize();
	}

	public void setSelected(boolean selected) throws PropertyVetoException {
		((JInternalFrame)_componentRepresentation).setSelected(selected);
	}

	/**
	 * Does nothing when the frame is not iconifiable. A veto is rethrown as a RuntimeException, so
	 * callers never see the PropertyVetoException.
	 */
	@Override
	public void setIcon(boolean isIcon) {
		JInternalFrame internalFrame = (JInternalFrame) _componentRepresentation;

		if (internalFrame.isIconifiable()) {
			try {
				internalFrame.setIcon(isIcon);
			} catch (PropertyVetoException e) {
				e.printStackTrace();
				throw new RuntimeException("Error setting internalframe to icon", e);
			}
		}
	}

	public boolean isIcon() {
		return ((JInternalFrame) _componentRepresentation).isIcon();
	}

	public String getTitle() {
		return _windowTitle;
	}
}
