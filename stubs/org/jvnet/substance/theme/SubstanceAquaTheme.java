// Stand-in for the Substance 4 look and feel's org.jvnet.substance.theme.SubstanceAquaTheme, as Metal's Ocean theme.
package org.jvnet.substance.theme;

import javax.swing.plaf.metal.OceanTheme;

public class SubstanceAquaTheme extends OceanTheme {
}
