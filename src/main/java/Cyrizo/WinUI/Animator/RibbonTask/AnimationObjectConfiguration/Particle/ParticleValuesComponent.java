package Cyrizo.WinUI.Animator.RibbonTask.AnimationObjectConfiguration.Particle;

import Cyrizo.Core.Animator.IPropertyProxy;
import Cyrizo.Core.Model.IModel;
import Cyrizo.WinUI.Animator.AnimationObject.Particle;
import Cyrizo.WinUI.Animator.Core.RibbonBandObject;
import Cyrizo.WinUI.Animator.RibbonTask.AnimationObjectConfiguration.IAnimationObjectConfigurationPanel;
import Cyrizo.WinUI.LocaleInformation;
import Cyrizo.WinUI.Utils.UI.JCyrizoCheckBox;
import Cyrizo.WinUI.Utils.UI.JCyrizoComboBox;
import Cyrizo.WinUI.Utils.UI.JCyrizoLabel;

import java.awt.GridLayout;
import java.util.ResourceBundle;

import javax.swing.JPanel;

/**
 * The particle's horizontal and vertical terms, its case, trajectory and stroboscopy. One panel
 * serves every particle: init rebinds it to the selected one.
 */
public class ParticleValuesComponent implements IAnimationObjectConfigurationPanel {
	private JPanel _topPanel = new JPanel(new GridLayout(2, 3, 4, 1));
	private JCyrizoComboBox _xTermComboBox = new JCyrizoComboBox();
	private JCyrizoComboBox _yTermComboBox = new JCyrizoComboBox();
	private JCyrizoComboBox _situationComboBox = new JCyrizoComboBox();
	private JCyrizoCheckBox _trajectoryCheckBox = new JCyrizoCheckBox();
	private JCyrizoCheckBox _stroboscopyCheckBox = new JCyrizoCheckBox();
	private Particle _particle;
	private boolean _isUpdating;

	static ResourceBundle ParticleBundle = LocaleInformation.instance().getBundle("Cyrizo/WinUI/particlePropertiesTask");
	static ResourceBundle ParametersAndInConditionsBundle = LocaleInformation.instance().getBundle("Cyrizo/WinUI/parametersAndInConditionsTask");

	public ParticleValuesComponent() {
		_topPanel.setOpaque(false);
		_trajectoryCheckBox.setText(ParticleBundle.getString("Trajectory_Label"));
		_stroboscopyCheckBox.setText(ParticleBundle.getString("Stroboscopy_Label"));

		_topPanel.add(label("Horizontal_Label"));
		_topPanel.add(_xTermComboBox);
		_topPanel.add(_trajectoryCheckBox);
		_topPanel.add(label("Vertical_Label"));
		_topPanel.add(_yTermComboBox);
		_topPanel.add(_stroboscopyCheckBox);
		_topPanel.add(_situationComboBox);

		_xTermComboBox.addActionListener(e -> {
			if (!_isUpdating) _particle.getPositionX().setName((String) _xTermComboBox.getSelectedItem());
		});
		_yTermComboBox.addActionListener(e -> {
			if (!_isUpdating) _particle.getPositionY().setName((String) _yTermComboBox.getSelectedItem());
		});
		_situationComboBox.addActionListener(e -> {
			if (!_isUpdating) _particle.setSituation(_situationComboBox.getSelectedIndex());
		});
		_trajectoryCheckBox.addActionListener(e -> {
			if (!_isUpdating) _particle.setIsTrajectoryVisible(_trajectoryCheckBox.isSelected());
		});
		_stroboscopyCheckBox.addActionListener(e -> {
			if (!_isUpdating) _particle.setIsStroboscopyVisible(_stroboscopyCheckBox.isSelected());
		});
	}

	/**
	 * The term and case lists are refilled from the model each time, so they follow edits to the
	 * equations.
	 */
	public void init(RibbonBandObject animationObject, IModel model) {
		_particle = (Particle) animationObject;
		_isUpdating = true;
		fillTerms(_xTermComboBox, model, _particle.getPositionX());
		fillTerms(_yTermComboBox, model, _particle.getPositionY());
		_situationComboBox.removeAllItems();
		for (int i = 0; i < model.getCalculationEngine().getSituationCount(); i++)
			_situationComboBox.addItem(ParametersAndInConditionsBundle.getString("Case") + (i + 1));
		_situationComboBox.setSelectedIndex(_particle.getSituation());
		_trajectoryCheckBox.setSelected(_particle.getIsTrajectoryVisible());
		_stroboscopyCheckBox.setSelected(_particle.getIsStroboscopyVisible());
		_isUpdating = false;
	}

	private void fillTerms(JCyrizoComboBox termComboBox, IModel model, IPropertyProxy property) {
		termComboBox.removeAllItems();
		termComboBox.addItem("");
		for (String term : model.getModelDefinition().getTerms())
			termComboBox.addItem(term);
		termComboBox.setSelectedItem(property.isTerm() ? property.getName() : "");
	}

	private JCyrizoLabel label(String key) {
		JCyrizoLabel label = new JCyrizoLabel();
		label.setText(ParticleBundle.getString(key));
		return label;
	}

	public JPanel getTopPanel() {
		return _topPanel;
	}
}
