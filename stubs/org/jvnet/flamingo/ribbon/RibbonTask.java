// Stand-in for the old Flamingo ribbon library's org.jvnet.flamingo.ribbon.RibbonTask (called members only).
package org.jvnet.flamingo.ribbon;

import java.util.ArrayList;
import java.util.List;

public class RibbonTask {
	final List<JRibbonBand> bands = new ArrayList<JRibbonBand>();
	JRibbon ribbon;

	public void addBand(JRibbonBand band) {
		bands.add(band);
		changed();
	}

	public void removeBand(int index) {
		bands.remove(index);
		changed();
	}

	public int getBandCount() {
		return bands.size();
	}

	private void changed() {
		if (ribbon != null) {
			ribbon.taskChanged(this);
		}
	}
}
