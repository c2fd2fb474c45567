// Stand-in for the old Flamingo ribbon library's org.jvnet.flamingo.ribbon.JRibbon: a row of task tabs above the selected task's bands.
package org.jvnet.flamingo.ribbon;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Insets;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.ButtonGroup;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JToggleButton;

public class JRibbon extends JPanel {
	private final JPanel tabs = new JPanel(new FlowLayout(FlowLayout.LEFT, 2, 0));
	private final Box bandArea = Box.createHorizontalBox();
	private final ButtonGroup group = new ButtonGroup();
	private final Map<RibbonTask, JToggleButton> tasks = new LinkedHashMap<RibbonTask, JToggleButton>();
	private RibbonTask selected;

	public JRibbon() {
		super(new BorderLayout());
		add(tabs, BorderLayout.NORTH);
		bandArea.setBorder(BorderFactory.createEmptyBorder(2, 2, 2, 2));
		// Bands wider than the window scroll sideways.
		add(new JScrollPane(bandArea, JScrollPane.VERTICAL_SCROLLBAR_NEVER, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED) {
			public Dimension getPreferredSize() {
				Dimension size = super.getPreferredSize();
				// One height for all tasks, the tallest's: so the desktop below keeps its size on a tab change.
				Insets insets = bandArea.getInsets();
				int tallest = 0;
				for (RibbonTask task : tasks.keySet()) {
					int width = insets.left + insets.right, height = 0;
					for (JRibbonBand band : task.bands) {
						width += band.getPreferredSize().width;
						height = Math.max(height, band.getPreferredSize().height);
					}
					if (width > getWidth()) height += getHorizontalScrollBar().getPreferredSize().height;
					tallest = Math.max(tallest, height);
				}
				size.height += tallest + insets.top + insets.bottom - bandArea.getPreferredSize().height;
				return size;
			}
		}, BorderLayout.CENTER);
	}

	public JToggleButton addTask(String title, final RibbonTask task) {
		JToggleButton tab = new JToggleButton(title);
		tab.setMargin(new Insets(2, 6, 2, 6));
		tab.addActionListener(e -> setSelectedTask(task));
		group.add(tab);
		tabs.add(tab);
		tasks.put(task, tab);
		task.ribbon = this;
		if (selected == null) {
			setSelectedTask(task);
		}
		tabs.revalidate();
		return tab;
	}

	public void removeTask(RibbonTask task) {
		JToggleButton tab = tasks.remove(task);
		if (tab == null) {
			return;
		}
		group.remove(tab);
		tabs.remove(tab);
		task.ribbon = null;
		if (selected == task) {
			selected = null;
			if (tasks.isEmpty()) {
				showBands();
			} else {
				setSelectedTask(tasks.keySet().iterator().next());
			}
		}
		tabs.revalidate();
		tabs.repaint();
	}

	public void setSelectedTask(RibbonTask task) {
		JToggleButton tab = tasks.get(task);
		if (tab == null) {
			return;
		}
		selected = task;
		tab.setSelected(true);
		showBands();
	}

	public void setHelpTask(RibbonTask task) {
	}

	void taskChanged(RibbonTask task) {
		if (task == selected) {
			showBands();
		}
	}

	private void showBands() {
		bandArea.removeAll();
		if (selected != null) {
			for (JRibbonBand band : selected.bands) {
				bandArea.add(band);
			}
		}
		bandArea.add(Box.createHorizontalGlue());
		revalidate();
		repaint();
	}
}
