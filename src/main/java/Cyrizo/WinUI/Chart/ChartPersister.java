/*
 * Saves and restores a chart window's display settings, axis limits, horizontal term, and vertical
 * terms with their colours, as children of the header node kept by FramePersister. load reads the
 * same keys that save writes. Vertical entries are numbered from 1 and matched by position against
 * the control's current vertical list, so the number restored is the number already present, not
 * the number saved.
 */
package Cyrizo.WinUI.Chart;

import Cyrizo.Core.Animator.IPropertyProxy;
import Cyrizo.Core.PersistableHelper;
import Cyrizo.WinUI.FramePersister;
import Cyrizo.WinUI.InternalFrames.IChart2InternalFrame;

import java.util.Vector;

import org.w3c.dom.Node;

public class ChartPersister extends FramePersister
{
	PersistableHelper _persistableHelper = new PersistableHelper();
	private IChart2InternalFrame _chart2InternalFrame;

	public ChartPersister(IChart2InternalFrame chart2InternalFrame,String type)
	{
		super(chart2InternalFrame, type);
		_chart2InternalFrame = chart2InternalFrame;
	}

	public void save(Node parent)
	{
		// The base save comes first, since the values below go under _headerNode, inherited from
		// FramePersister.
		super.save(parent);

		ChartControl chartControl = _chart2InternalFrame.getChartControl();
		// Saving marks the frame as unchanged.
		_chart2InternalFrame.setChanged(false);

		_persistableHelper.saveBoolean(_headerNode, "AutoScale", chartControl.getMustAutoScale());
		_persistableHelper.saveBoolean(_headerNode, "EqualScales", chartControl.getHasEqualScales());
		_persistableHelper.saveBoolean(_headerNode, "ProjectionLines", chartControl.getShowProjectionLines());
		_persistableHelper.saveBoolean(_headerNode, "Points", chartControl.getShowPoints());
		_persistableHelper.saveBoolean(_headerNode, "TangentLines", chartControl.getShowTangentLines());
		_persistableHelper.saveInteger(_headerNode,"Thickness", chartControl.getStrokeWidth());
		_persistableHelper.saveDouble(_headerNode, "MinimumX", chartControl.getMinimumX());
		_persistableHelper.saveDouble(_headerNode, "MaximumX", chartControl.getMaximumX());
		_persistableHelper.saveDouble(_headerNode, "MinimumY", chartControl.getMinimumY());
		_persistableHelper.saveDouble(_headerNode, "MaximumY", chartControl.getMaximumY());

		// Properties are written from the existing proxy objects; load fills those same objects in
		// place.
		_persistableHelper.saveProperty(_headerNode, "Horizontal", chartControl.getHorizontal());
		Node termsHeader = _persistableHelper.saveHeader(_headerNode, "Terms");
		Vector<IPropertyProxy> verticals = chartControl.getVerticalTerms();
		for (int i=0; i<verticals.size(); i++)
		{
			// Index 0 is stored as Vertical1 and Color1, index 1 as Vertical2 and Color2.
			_persistableHelper.saveProperty(termsHeader, "Vertical" + (i+1), verticals.get(i));
			_persistableHelper.saveColor(termsHeader, "Color" + (i+1), chartControl.getVerticalColor(i));
		}
	}

	public void load(Node parentNode)
	{
		super.load(parentNode);
		
		// Without a header node the control is left untouched.
		if (_headerNode== null) return;
		
		ChartControl chartControl = _chart2InternalFrame.getChartControl();

		chartControl.setMustAutoScale(_persistableHelper.loadBoolean(_headerNode, "AutoScale"));
		chartControl.setHasEqualScales(_persistableHelper.loadBoolean(_headerNode, "EqualScales"));
		chartControl.setShowProjectionLines(_persistableHelper.loadBoolean(_headerNode, "ProjectionLines"));
		chartControl.setShowPoints(_persistableHelper.loadBoolean(_headerNode, "Points"));
		chartControl.setShowTangentLines(_persistableHelper.loadBoolean(_headerNode, "TangentLines"));
		// Thickness falls back to 1 when absent.
		chartControl.setStrokeWidth(_persistableHelper.loadInteger(_headerNode, "Thickness", 1));
		chartControl.setMinimumX(_persistableHelper.loadDouble(_headerNode, "MinimumX"));		
		chartControl.setMaximumX(_persistableHelper.loadDouble(_headerNode, "MaximumX"));
		chartControl.setMinimumY(_persistableHelper.loadDouble(_headerNode, "MinimumY"));
		chartControl.setMaximumY(_persistableHelper.loadDouble(_headerNode, "MaximumY"));

		_persistableHelper.loadProperty(_headerNode, "Horizontal", chartControl.getHorizontal());
		Node termsHeader = _persistableHelper.loadHeader(_headerNode, "Terms");

		// Without a Terms header, the vertical terms and colours are left as they are.
		if (termsHeader==null) return;
		
		Vector<IPropertyProxy> verticals = chartControl.getVerticalTerms();
		for (int i=0; i<verticals.size(); i++)
		{
			_persistableHelper.loadProperty(termsHeader, "Vertical" + (i+1), verticals.get(i));
			chartControl.setVerticalColor(i, _persistableHelper.loadColor(termsHeader, "Color" + (i+1)));
		}
    }
}
