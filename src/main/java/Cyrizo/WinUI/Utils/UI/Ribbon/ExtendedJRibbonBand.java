/*
 * Wraps a Flamingo JRibbonBand and builds buttons for it from icon URLs. The adding methods read
 * an image with ImageIO and wrap it as a resizable icon. They then build either a command-carrying
 * RibbonCommandButton or a plain JRibbonButton and add it as a gallery button at TOP priority. The
 * static createRibbonButton builds the same command button but adds it to no band. Panels are
 * added one at a time, and adding the same panel twice in a row is skipped.
 */
package Cyrizo.WinUI.Utils.UI.Ribbon;

import Cyrizo.WinUI.Commands.ICommand;
import Cyrizo.WinUI.IRibbonCommandButton;
import Cyrizo.WinUI.RibbonCommandButton;
import Cyrizo.WinUI.Utils.BufferedImageResizableWrapper;

import java.awt.Component;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.net.URL;

import javax.imageio.ImageIO;
import javax.swing.JPanel;

import org.jvnet.flamingo.ribbon.JRibbonBand;
import org.jvnet.flamingo.ribbon.JRibbonButton;
import org.jvnet.flamingo.ribbon.JRibbonGallery;

import test.ribbon.SimpleResizableIcon;

public class ExtendedJRibbonBand implements IExtendedJRibbonBand {	
	JRibbonBand _ribbonBand;
	/**
	 * The last panel passed to addJComponent. Adding panel A, then A again, adds it once; adding
	 * A, B, A adds A twice.
	 */
	JPanel _currentAddedPanel;
		
	public ExtendedJRibbonBand(String title) {
		// The band gets a 32 by 32 SimpleResizableIcon at LOW priority.
		this(new JRibbonBand(title, new SimpleResizableIcon(JRibbonBand.RibbonElementPriority.LOW, 32, 32)));
	}
	
	public ExtendedJRibbonBand(JRibbonBand ribbonBand) {
		_ribbonBand = ribbonBand;
	}

	public JRibbonBand getRibbonBand() {
		return _ribbonBand;
	}

	public void removeAll() {
		_ribbonBand.removeAll();
	}
	
	public void addJComponent(JPanel panel) {	
		if (_currentAddedPanel != panel) {
			_currentAddedPanel = panel;
			_ribbonBand.addPanel(_currentAddedPanel);
		}
	}
	
	public Component[] getComponents() {
		return _ribbonBand.getComponents();
	}
	
	public void repaint() {
		// Only the band's control panel is repainted, not the whole band.
		_ribbonBand.getControlPanel().repaint();
	}

	public IRibbonCommandButton addJRibbonCommandButton(URL iconPath, String title, ICommand command) {
		BufferedImage bufferedImage = null;

		// ImageIO.read returns null when no reader fits the data, so bufferedImage can be null
		// here even without an exception.
		try {
			bufferedImage = ImageIO.read(iconPath);
		} catch (IOException ioExpection) {
			// Here a read failure stops the call with a RuntimeException naming the URL, whereas
			// the two methods below print the URL and carry on.
			throw new RuntimeException("Erro ao ler o ficheiro: " + iconPath);				
		}
		
		BufferedImageResizableWrapper resizableImage = new BufferedImageResizableWrapper(bufferedImage);
		IRibbonCommandButton ribbonCommandButton = new RibbonCommandButton(title, resizableImage, command);
		// The inner JRibbonButton goes into the band, while the wrapper is returned so the caller
		// keeps hold of the command.
		_ribbonBand.addGalleryButton(ribbonCommandButton.getRibbonButton(), JRibbonBand.RibbonElementPriority.TOP);
	
		return ribbonCommandButton;
	}

	public JRibbonButton addJRibbonButton(URL iconPath, String title) {		
		BufferedImage bufferedImage = null;

		try {
			bufferedImage = ImageIO.read(iconPath);
		} catch (IOException ioExpection) {
			System.out.println("Erro ao ler o ficheiro: " + iconPath);				
		}
		
		BufferedImageResizableWrapper resizableImage = new BufferedImageResizableWrapper(bufferedImage);
		// Built without a command, unlike addJRibbonCommandButton.
		JRibbonButton ribbonButton = new JRibbonButton(null, title, resizableImage, null);
		_ribbonBand.addGalleryButton(ribbonButton, JRibbonBand.RibbonElementPriority.TOP);
	
		return ribbonButton;
	}

	public void addJRibbonButton(JRibbonButton galleryButton) {
		_ribbonBand.addGalleryButton(galleryButton, JRibbonBand.RibbonElementPriority.TOP);
	}
	
	/**
	 * Adds the button to no band; the caller places it, for example with
	 * addJRibbonButton(JRibbonButton).
	 */
	public static JRibbonButton createRibbonButton(URL iconPath, String title, ICommand command) {
		BufferedImage bufferedImage = null;

		try {
			bufferedImage = ImageIO.read(iconPath);
		} catch (IOException ioExpection) {
			System.out.println("Erro ao ler o ficheiro: " + iconPath);				
		}
		
		BufferedImageResizableWrapper resizableImage = new BufferedImageResizableWrapper(bufferedImage);
		IRibbonCommandButton ribbonCommandButton = new RibbonCommandButton(title, resizableImage, command);
	
		return ribbonCommandButton.getRibbonButton();
	}

	public String getTitle() {
		return _ribbonBand.getTitle();
	}

	public void addRibbonGallery(JRibbonGallery ribbonGallery, JRibbonBand.RibbonElementPriority priority) {
		// The caller chooses the priority here, whereas the button methods always use TOP.
		_ribbonBand.addRibbonGallery(ribbonGallery, priority);
	}

}
