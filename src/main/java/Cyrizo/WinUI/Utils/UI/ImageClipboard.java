/*
 * Puts an image on the system clipboard by wrapping it in a Transferable that offers only the
 * image flavour; setClipboard is the only way to create one.
 */
package Cyrizo.WinUI.Utils.UI;

import java.awt.Image;
import java.awt.Toolkit;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;

/**
 * Puts an image on the system clipboard.
 */
public class ImageClipboard implements Transferable {
	private Image _image;

	private ImageClipboard(Image image) {
		_image = image;
	}

	public static void setClipboard(Image image) {
		// No clipboard owner is passed, so nothing is told when other content later replaces the
		// image.
		Toolkit.getDefaultToolkit().getSystemClipboard().setContents(new ImageClipboard(image), null);
	}

	public DataFlavor[] getTransferDataFlavors() {
		return new DataFlavor[] { DataFlavor.imageFlavor };
	}

	public boolean isDataFlavorSupported(DataFlavor flavor) {
		return DataFlavor.imageFlavor.equals(flavor);
	}

	public Object getTransferData(DataFlavor flavor) throws UnsupportedFlavorException {
		if (!isDataFlavorSupported(flavor)) {
			throw new UnsupportedFlavorException(flavor);
		}
		return _image;
	}
}
