package Cyrizo.Core.Model;

import Cyrizo.Core.Editor.IEditor;
import Cyrizo.Core.Editor.IInterpreter;
import Cyrizo.Core.Editor.Interpreter;
import Cyrizo.Core.Editor.MathEditor;
import Cyrizo.Core.Model.Engine.Euler;
import Cyrizo.Core.Model.Engine.RungeKutta;

import org.w3c.dom.Document;

/**
 * <p>Title: ModelFactory</p>
 * <p>Description: Used for rapid instatiation of model engines</p>
 * <p>Allows the creation of new models avoiding the use of the interpreter
 * object by accepting an array of strings containing the model definition. </p>
 * <p>Useful for unit testing, for example.</p>
 */
public class ModelFactory {

	static public IModel createEuler() {
		// With no text, the model is built from an empty editor document.
		return createEuler(null);
	}
	
	/**
	 * Creates a new model
	 *
	 * @param text array of strings containing the expressions that compose the model
	 * @returns an IModel object
	 */
	static public IModel createEuler(String[] text) {
		Model model = new Model("model");
		Euler engine = new Euler(model);
		Document document = getModelDocument(text);
		// The engine is attached only after the model holds its definition.
		model.getModelDefinition().setDefinition(document);
		model.setCalculationEngine(engine);
		return model;		
	}
	
	static public IModel createRungeKutta() {
		return createRungeKutta(null);
	}
	
	static public IModel createRungeKutta(String[] text) {
		Model model = new Model("model");
		RungeKutta engine = new RungeKutta(model);
		Document document = getModelDocument(text);
		model.getModelDefinition().setDefinition(document);
		model.setCalculationEngine(engine);
		// Unlike createEuler, the RungeKutta engine is also given the model definition explicitly.
		engine.setModelDefinition(model.getModelDefinition());
		return model;		
	}
	
	/**
	 * Each string becomes one editor line. The editor's XML is then interpreted into a model
	 * definition document.
	 */
	static public Document getModelDocument(String[] text) {
		IEditor mathEditor = new MathEditor();
		IInterpreter interpreter = new Interpreter();
		
		if (text != null) {
			for(String line: text) {
				mathEditor.insertLine(line);
			}
			mathEditor.backspace();
		}
		mathEditor.setChanged(false);
		return interpreter.convertToModelDefinition(mathEditor.getXml());
	}

}
