package Cyrizo.WinUI.Utils.UI;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;
import javax.swing.JComponent;

/**
 * Paints a whole component into an image, and writes it to a PNG file when fileName is not null.
 */
public class ScreenImage {
	public static BufferedImage createImage(JComponent component, String fileName) {
		// At least 1×1, since BufferedImage rejects a zero size on a component not laid out yet.
		// TYPE_INT_RGB has no alpha.
		BufferedImage image = new BufferedImage(Math.max(1, component.getWidth()), Math.max(1, component.getHeight()), BufferedImage.TYPE_INT_RGB);
		Graphics2D graphics = image.createGraphics();
		component.paint(graphics);
		graphics.dispose();
		if (fileName != null) {
			try {
				ImageIO.write(image, "png", new File(fileName));
			} catch (IOException e) {
				// A write failure is only printed, and the image is still returned.
				System.out.println("Erro ao escrever o ficheiro: " + fileName);
			}
		}
		return image;
	}
}
