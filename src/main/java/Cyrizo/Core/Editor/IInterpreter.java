package Cyrizo.Core.Editor;

import org.w3c.dom.Document;

/**
 * Checks and converts the editor's expressions XML; errors are written as an error attribute on
 * the nodes that cause them, so clearErrors should be called before validating again.
 */
public interface IInterpreter {
    /// <summary>
    /// Converts the Editor expressions XML to a model definition XML.
    /// </summary>
    Document convertToModelDefinition(Document editorDocument);

    /// <summary>
    /// Validates the Editor document and set error attributes if syntatic errors are found.
    /// </summary>
    /// <param name="document">The document to validate.</param>
    /// <returns>True if no errors are found.</returns>
    boolean validate(Document document);

    /// <summary>
    /// Clear any error attributes on the document.
    /// </summary>
    /// <param name="document">Document to clear the errors from.</param>
    void clearErrors(Document document);

    /// <summary>
    /// Checks if the Editor document has any errors.
    /// </summary>
    /// <param name="document">Document to check.</param>
    /// <returns>Returns true when there are error.</returns>
    boolean hasErrors(Document document);
}
