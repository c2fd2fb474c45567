/*
 * Triggers the editor's interpret action each time the command runs.
 */
package Cyrizo.WinUI.Commands;

import Cyrizo.WinUI.Editor.IEditorUI;

public class InterpretCommand implements ICommand {
    private IEditorUI _editorUI;

    public InterpretCommand(IEditorUI editorUI) {
        _editorUI = editorUI;
    }

    public void execute() {
        _editorUI.interpret();        
    }
}
