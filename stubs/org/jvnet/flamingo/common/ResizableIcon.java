// Stand-in for the old Flamingo ribbon library's org.jvnet.flamingo.common.ResizableIcon (called members only).
package org.jvnet.flamingo.common;

import java.awt.Dimension;

import javax.swing.Icon;

public interface ResizableIcon extends Icon {
	void setDimension(Dimension dim);
}
