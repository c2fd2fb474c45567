/*
 * Wraps a BufferedImage as a Flamingo resizable icon. setDimension, reached directly or through
 * setWidth, setHeight and revertToOriginalDimension, renders a transparent ARGB buffer of the
 * requested size with the source centred and shrunk to fit if too big. paintIcon only blits that
 * buffer, so a dimension must be set before painting.
 */
package Cyrizo.WinUI.Utils;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import org.jvnet.flamingo.common.ResizableIcon;

public class BufferedImageResizableWrapper implements ResizableIcon {
    protected BufferedImage image;

    /**
     * Built only by setDimension, so it stays null after construction until a size is set.
     */
    protected BufferedImage currImage;
    protected Dimension currDim;
    protected Dimension origDim;

    /**
     *
     * @param image source BufferedImage
     */
    public BufferedImageResizableWrapper(BufferedImage image) {
        this.image = image;
        origDim = new Dimension(image.getWidth(), image.getHeight());
        // currDim starts at the source size, but no buffer is rendered here; call
        // revertToOriginalDimension or setDimension before paintIcon.
        currDim = new Dimension(image.getWidth(), image.getHeight());
    }

    public void revertToOriginalDimension() {
        setDimension(origDim);
    }

    /**
     * Sets icon dimension and performs proportional rescaling.
     *
     * @param dim new Dimension
     */
    public void setDimension(Dimension dim) {
            this.currDim = dim;
            // rescaling source image

            int pw = image.getWidth();
            int ph = image.getHeight();
            int w = dim.width;
            int h = dim.height;

            // The two flags choose one of four placements, and a source smaller than the box is
            // never enlarged.
            boolean isWidthFits = pw <= w;
            boolean isHeightFits = ph<= h;

            this.currImage = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
            Graphics2D graphics = (Graphics2D) this.currImage.getGraphics().create();
            graphics.setColor(new Color(0, 0, 0, 0));
            // Src writes the transparent colour outright instead of blending, clearing the buffer;
            // SrcOver then lets the image blend normally.
            graphics.setComposite(AlphaComposite.Src);
            graphics.fillRect(0, 0, w, h);
            graphics.setComposite(AlphaComposite.SrcOver);

            if (isWidthFits) {
                if (isHeightFits) {
                    // just paint in the middle
                    graphics.drawImage(image, (w - pw) / 2, (h - ph) / 2, null);
                } else {
                    // fit to height

                    int dx;
                    double scaleFact;

                    // Example: a 16x64 source in a 32x32 box gives scaleFact 0.5 and dx (int)(32 -
                    // 8) / 2 = 12, so it fills x 12 to 20.
                    scaleFact = ((double)h) / ph;
                    dx = (int)(w - scaleFact * pw) / 2;

                    graphics.drawImage(image, dx, 0, w-dx, h, 0, 0, pw, ph, null);
                }
            } else {
                if (isHeightFits) {
                    double scaleFact;
                    int dy;
                    // fit to width

                    scaleFact = ((double)w) / pw;
                    dy = (int)(h - scaleFact * ph) / 2;

                    graphics.drawImage(image, 0, dy, w, h-dy, 0, 0, pw, ph, null);
                } else {
                    // is too large

                    double scaleFactY = ((double)h) / ph;
                    double scaleFactX = ((double)w) / pw;
                    // The smaller factor keeps both sides inside. Example: 64x32 into 32x32 gives
                    // 0.5, dx 0 and dy 8, drawing into 0,8 to 32,24.
                    double scaleFact = Math.min(scaleFactX, scaleFactY);

                    int dx = Math.max(0, (int)(w - scaleFact * pw) / 2);
                    int dy = Math.max(0, (int)(h - scaleFact * ph) / 2);

                    // fit inside
                    graphics.drawImage(image, dx, dy, w-dx, h-dy, 0, 0, pw, ph, null);
                }
            }
            graphics.dispose();
    }

    /**
     * Sets the height of this icon, while preserving aspect ratio.
     *
     * @param height the height of this icon, in pixels
     */
    public void setHeight(int height) {
        // Always passes a square box, so the image is fitted inside a height-by-height buffer.
        setDimension(new Dimension(height, height));
    }

    /**
     * Sets the width of this icon, while preserving aspect ratio.
     *
     * @param width the width of this icon, in pixels
     */
    public void setWidth(int width) {
        setDimension(new Dimension(width, width));
    }

    public int getIconHeight() {
        return currDim.height;
    }

    public int getIconWidth() {
        return currDim.width;

    }

    public void paintIcon(Component c, Graphics g, int x, int y) {
        g.drawImage(this.currImage, x, y, null);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        BufferedImageResizableWrapper that = (BufferedImageResizableWrapper) o;

        // Only the source image decides equality, so wrappers of the same image match whatever
        // their size.
        if (image != null ? !image.equals(that.image) : that.image != null) return false;

        return true;
    }
}
