package Cyrizo.WinUI.InternalFrames;

import java.awt.Dimension;
import java.awt.Point;
import java.beans.PropertyVetoException;

import javax.swing.Icon;
import javax.swing.JComponent;

/**
 * A ribbon-connected internal frame contract covering decoration, component representation,
 * activation listeners, size and location, layer, selection and icon state, where setSelected and
 * setIcon may throw PropertyVetoException.
 */
public interface IExtendedJInternalFrame extends IRibbonTaskConnected {

    void setDecorated(boolean decorated);

    boolean isDecorated();

    JComponent getComponentRepresentation();

    void addExtendedJInternalFrameListener(ICyrizoWindowListener listener);

    public void setSize(int width, int height);

    void setVisible(boolean visible);

    void setSize(Dimension dimension);

    void setLocation(int x, int y);

    void setLayer(int layer);

    Point getLocation();

    Dimension getSize();

    void setSelected(boolean select) throws PropertyVetoException;

    void setFrameIcon(Icon frameIcon);

    void setIcon(boolean b) throws PropertyVetoException;

    boolean isIcon();

}
