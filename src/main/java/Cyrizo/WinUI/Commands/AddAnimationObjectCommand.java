/*
 * Adds an object of the stored type to an animation panel at a fixed point, then makes that object
 * the selected component.
 */
package Cyrizo.WinUI.Commands;

import Cyrizo.WinUI.Animator.Core.IAnimationPanel;
import Cyrizo.WinUI.Animator.Core.IRibbonBandObject;

import java.awt.Point;

public class AddAnimationObjectCommand implements ICommand {
    private Point _mousePosition;
    private IAnimationPanel _animationPanel;
    private String _type;

    public AddAnimationObjectCommand(IAnimationPanel animationPanel, Point mousePosition, String type) {
        _animationPanel = animationPanel;
        _mousePosition = mousePosition;
        _type = type;
    }

    /**
     * The selection manager is handed the very object the panel returned, so the selected object
     * is the one this call just created.
     */
    public void execute() {
        IRibbonBandObject ribbonBandObject = _animationPanel.addObject(_type, _mousePosition);
        _animationPanel.getSelectionManager().setSelectedComponent(ribbonBandObject);
    }
}
