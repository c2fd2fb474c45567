package Cyrizo.WinUI.Utils;

import java.io.File;

/**
 * File chooser filter for one extension; folders stay visible.
 */
public class FileFilter extends javax.swing.filechooser.FileFilter {
	private String _extension;

	public FileFilter(String extension) {
		_extension = extension;
	}

	public boolean accept(File file) {
		// The file name is lowercased, so the extension must be given lowercase: "txt" matches
		// "a.TXT", but "TXT" matches nothing.
		return file.isDirectory() || file.getName().toLowerCase().endsWith("." + _extension);
	}

	public String getDescription() {
		return "*." + _extension;
	}
}
