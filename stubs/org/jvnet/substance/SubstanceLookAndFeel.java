// Stand-in for the Substance 4 look and feel's org.jvnet.substance.SubstanceLookAndFeel, on Swing's Metal look and feel.
package org.jvnet.substance;

import javax.swing.plaf.metal.MetalLookAndFeel;

import org.jvnet.substance.theme.SubstanceAquaTheme;
import org.jvnet.substance.watermark.SubstanceNoneWatermark;

public class SubstanceLookAndFeel extends MetalLookAndFeel {
	public static boolean setCurrentTheme(SubstanceAquaTheme theme) {
		MetalLookAndFeel.setCurrentTheme(theme);
		return true;
	}

	/**
	 * The watermark is ignored here, unlike Substance, which applies it.
	 */
	public static boolean setCurrentWatermark(SubstanceNoneWatermark watermark) {
		return true;
	}
}
