/*
 * Top-level node for one line; paintSelf passes on to the first child's paintSelf when there is a
 * child.
 */
package Cyrizo.WinUI.Editor;

public class Expression extends Inline
{
	@Override
	public void paintSelf()
	{
		if(this._inlines.size() > 0)
			this._inlines.get(0).paintSelf();
	}
}
