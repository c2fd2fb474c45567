/*
 * Builds a scrollable grid for editing per-situation values of terms: a header row of case labels,
 * then one row per term holding a name label, one number field per situation and a situation-free
 * check box. Each field is bound to the calculation engine through a PropertyProxy, so edits reach
 * the engine and engine changes return to the field. Callers construct it with the situation
 * count, call addVariable once per term, show getJComponentRepresentation, and call dispose when
 * the grid is replaced.
 */
package Cyrizo.WinUI.Cases;

import Cyrizo.Core.Animator.IPropertyListener;
import Cyrizo.Core.Animator.PropertyProxy;
import Cyrizo.Core.Controller.IController;
import Cyrizo.Core.Controller.IControllerListener;
import Cyrizo.Core.Model.Engine.ICalculationEngine;
import Cyrizo.Core.Model.IModel;
import Cyrizo.WinUI.LocaleInformation;
import Cyrizo.WinUI.Utils.CyrizoColorPallete;
import Cyrizo.WinUI.Utils.UI.JCyrizoNumberTextField2;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.text.ParseException;
import java.util.HashMap;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingConstants;

/**
 * <class>VariableSituationComponent</class>  
 * Represents a situation of variable cases in several variables as seen in the Model
 * in a GUI.
 *
 */
public class VariableSituationComponent {
	/**
	 * Grid panel holding every label, field and check box; it is wrapped by _scrollPane.
	 */
	private JPanel _topPanel;

    public static Color SITUATION0_COLOR = CyrizoColorPallete.YELLOW;
    public static Color SITUATION1_COLOR = CyrizoColorPallete.GREEN;
    public static Color SITUATION2_COLOR = CyrizoColorPallete.CYAN;
    public static Color SITUATION3_COLOR = CyrizoColorPallete.BLUE;
    public static Color SITUATION4_COLOR = CyrizoColorPallete.PINK;
    public static Color SITUATION5_COLOR = CyrizoColorPallete.ORANGE;
    public static Color SITUATION6_COLOR = CyrizoColorPallete.RED;
    public static Color SITUATION7_COLOR = CyrizoColorPallete.PURPLE;
    public static Color SITUATION8_COLOR = CyrizoColorPallete.GRAY;
    public static Color SITUATION9_COLOR = CyrizoColorPallete.DARK_GRAY;

	private JScrollPane _scrollPane;
	
	/**
	 * Background colors by situation: a field for situation n uses index n - 1, so the table
	 * covers situations 1 through 10.
	 */
	public final static Color[] SITUATION_COLORS = {
	    SITUATION0_COLOR,
        SITUATION1_COLOR,
        SITUATION2_COLOR,
        SITUATION3_COLOR,
        SITUATION4_COLOR,
        SITUATION5_COLOR,
        SITUATION6_COLOR,
        SITUATION7_COLOR,
        SITUATION8_COLOR,
        SITUATION9_COLOR,
	};
	
	public final static Font VARIABLE_FONT = new Font("Tahoma", Font.ITALIC, 11);
	public final static Dimension SITUATION_TEXTFIELD_DIMENSION = new Dimension(50,21);
	public final static Dimension SITUATION_COMPONENT_DIMENSION = new Dimension(800, 60);
	
	/**
	 * Fields grouped by 1-based situation number; kept so dispose can reach every field.
	 */
	private HashMap<Integer, Vector<JCyrizoNumberTextField2>> _situationTextFields;
	
	private int _situationCount;
	static ResourceBundle ParametersAndInConditionsBundle = 
		LocaleInformation.instance().getBundle("Cyrizo/WinUI/parametersAndInConditionsTask");
	
	public VariableSituationComponent(int situationCount){
		_situationCount = situationCount;
		_situationTextFields  = new HashMap<Integer, Vector<JCyrizoNumberTextField2>>(_situationCount);
		for (int situation = 0; situation < _situationCount; situation++){
			// Keys start at 1 to match the situation numbers addVariable passes; for example, 3
			// situations give keys 1, 2 and 3.
			_situationTextFields.put(situation + 1, new Vector<JCyrizoNumberTextField2>());
		}
		// Header and variable rows each add situationCount + 2 cells, so each is one grid row.
		int numberOfColumns = _situationCount + 2;
		
		// Zero rows lets the grid grow by one row per full set of columns; for example, 3
		// situations give 5 columns: label, three fields and check box.
		GridLayout gridLayout = new GridLayout(0, numberOfColumns);
		gridLayout.setVgap(1);
		gridLayout.setHgap(1);
		_topPanel = new JPanel(gridLayout);
		_topPanel.setOpaque(false);		
		_scrollPane = new JScrollPane(_topPanel);
		_scrollPane.setOpaque(false);
		_scrollPane.setPreferredSize(SITUATION_COMPONENT_DIMENSION);
		insertSituationLabels(_topPanel);
	}

	/**
	 * Header row: a blank spacer above the name labels, one centered label per case numbered from
	 * 1, and a blank spacer above the check boxes.
	 */
	private void insertSituationLabels(JPanel topPanel) {
		topPanel.add(new JPanel());
		for (int situationNumber = 0; situationNumber < _situationCount; situationNumber++){
		    JLabel caseLabel = new JLabel(ParametersAndInConditionsBundle.getString("Case") + (situationNumber + 1));
		    caseLabel.setForeground(Color.BLACK);
		    caseLabel.setFont(new Font("Tahoma", Font.PLAIN, 9));
			caseLabel.setSize(SITUATION_TEXTFIELD_DIMENSION);
			caseLabel.setMaximumSize(SITUATION_TEXTFIELD_DIMENSION);
			caseLabel.setMinimumSize(SITUATION_TEXTFIELD_DIMENSION);
			caseLabel.setHorizontalAlignment(SwingConstants.CENTER);
			topPanel.add(caseLabel);			
		}
		topPanel.add(new JPanel());
	}
	
	/**
	 * Adds a set of textboxes for a variable. 
	 * @param name
	 * @param model
	 */
	public void addVariable(String name, IModel model){
		JLabel variableLabel = new JLabel(name + " = ");
		variableLabel.setFont(VARIABLE_FONT);
		variableLabel.setHorizontalAlignment(SwingConstants.RIGHT);
		
		_topPanel.add(variableLabel);
		// Situations are counted from 1 here; each field converts this to the engine's 0-based
		// index.
		for (int situation = 1; situation <= _situationCount; situation++){
			addSituationTextField(situation, name, _topPanel, model);
		}
		// Last cell of the row; it tracks this term's situation-free flag on its own.
		_topPanel.add(new SituationFreeCheckBox(model, name));
	}
	
	private void addSituationTextField(int situationNumber, String termName, JPanel topPanel, IModel model){
		SituationTextField situationTextField = new SituationTextField(termName, situationNumber, model);
		situationTextField.setEnabled(true);
				
		_situationTextFields.get(situationNumber).add(situationTextField);
		topPanel.add(situationTextField);
	}
	
	public JComponent getJComponentRepresentation(){
		return _scrollPane;
	}
	
	/**
	 * Unregisters every case field from the model, the controller and the engine, once this grid
	 * is replaced.
	 */
	public void dispose(){
		// The cast holds because addSituationTextField is the only place that fills these vectors,
		// and it only adds SituationTextField instances.
		for (Vector<JCyrizoNumberTextField2> situationTextFields : _situationTextFields.values())
			for (JCyrizoNumberTextField2 situationTextField : situationTextFields)
				((SituationTextField) situationTextField).dispose();
	}
	
    /**
     * Number field bound both ways to one term in one situation; it is enabled only while the
     * controller is not playing.
     */
    @SuppressWarnings("serial")
	private class SituationTextField 
    	extends JCyrizoNumberTextField2 
    	implements IPropertyListener, IControllerListener
    {
    	PropertyProxy _term;
    	int _situation;
    	IModel _model;
    	private boolean _isBeingSet = false;
		
		public SituationTextField(String variableName, int situationNumber, IModel model) {
			super(model);
			
			setHorizontalAlignment(SwingConstants.RIGHT);
			ICalculationEngine calculationEngine = model.getCalculationEngine();
			IController controller = model.getController();
			controller.addListener(this);
			
			_term = new PropertyProxy(variableName, calculationEngine);
			// Proxy situations are 0-based, so the field for situation 1 reads engine situation 0,
			// and iteration 0 ties it to the starting values.
			_term.setSituation(situationNumber - 1);
			_term.setIteration(0);
			_term.addListener(this);
			_model = model;
			// Loads the engine's current value, then commits the formatted text; a ParseException
			// is rethrown as a RuntimeException.
			setValue(_term.getValue());
			try {
				commitEdit();
			} catch (ParseException e) {
				throw new RuntimeException("Error parsing Property value");
			}
			
			setSize(SITUATION_TEXTFIELD_DIMENSION);
			setMaximumSize(SITUATION_TEXTFIELD_DIMENSION);
			setMinimumSize(SITUATION_TEXTFIELD_DIMENSION);
			setBackground(SITUATION_COLORS[situationNumber - 1]);
			// Pushes user edits into the engine through the proxy, but is skipped while
			// propertyChanged updates the field, so engine values are not written back to the
			// engine.
			addPropertyChangeListener("value", new PropertyChangeListener(){
				public void propertyChange(PropertyChangeEvent evt) {
					if (_isBeingSet)
						return;
					_term.setValue(((Number)getValue()).doubleValue());
				}				
			});		
		}

		/* (non-Javadoc)
		 * @see Cyrizo.Core.Animator.IPropertyListener#propertyChanged()
		 */
		public void propertyChanged() {
			// The flag marks this update as coming from the engine, so the value listener above
			// ignores it.
			_isBeingSet = true;
			this.setValue(_term.getValue());
			_isBeingSet =false;
		}

		/**
		 * Unregisters from the controller and the model and disposes the proxy, so the field stops
		 * receiving updates once its grid is replaced.
		 */
		public void dispose() {
			_model.getController().removeListener(this);
			_model.removeListener(this);
			_term.dispose();
		}

		/* (non-Javadoc)
		 * @see Cyrizo.Core.Animator.IPropertyListener#fixedChanged()
		 */
		public void fixedChanged() {}

		/* (non-Javadoc)
		 * @see Cyrizo.Core.Controller.IControllerListener#controllerReset()
		 */
		public void controllerReset() {
		    // Re-enabled on reset; a pause, halt or replay leaves the field disabled after a play.
		    setEnabled(true);
		}

		public void controllerEndReached(){}
		
		public void controllerMinIndependentValueChanged() {}

		public void controllerMaxIndependentValueChanged() {}

		public void controllerStepChanged() {}

		public void controllerPlayed() {
			// Editing is blocked while the controller plays.
			setEnabled(false);
		}

		public void controllerOneStepPlayed() {}

		public void controllerPaused() {}

		public void controllerReplayed() {}

		public void controllerHalted() {}
    }
}
