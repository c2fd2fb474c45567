package Cyrizo.WinUI.InternalFrames;

import Cyrizo.Core.IStatefull;
import Cyrizo.Core.Model.IModel;
import Cyrizo.WinUI.Editor.IEditorUI;

/**
 * Contract for the model editor frame, exposing its model and its editor component.
 */
public interface IEditorInternalFrame
        extends
            ICyrizoInternalFrame,
            IStatefull
{
    IModel getModel();
    IEditorUI getEditorUI();
}
