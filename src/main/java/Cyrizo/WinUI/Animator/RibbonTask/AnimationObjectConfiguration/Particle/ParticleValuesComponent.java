/*
 * Adds trajectory and stroboscopy boxes to the position panel, giving the parent constructor a
 * third argument of false. Each box writes its state to the bound particle. init copies the
 * particle's state into the boxes after the parent's init, with _isUpdating set so the copy is not
 * sent back.
 */
package Cyrizo.WinUI.Animator.RibbonTask.AnimationObjectConfiguration.Particle;

import Cyrizo.Core.Model.IModel;
import Cyrizo.WinUI.Animator.AnimationObject.Particle;
import Cyrizo.WinUI.Animator.Core.RibbonBandObject;
import Cyrizo.WinUI.Animator.RibbonTask.AnimationObjectConfiguration.ElementWithPositionValuesComponent;
import Cyrizo.WinUI.LocaleInformation;
import Cyrizo.WinUI.Utils.UI.JCyrizoCheckBox;

import java.util.ResourceBundle;

/**
 * The particle's horizontal and vertical terms, its case, trajectory and stroboscopy.
 */
public class ParticleValuesComponent extends ElementWithPositionValuesComponent {
	private JCyrizoCheckBox _trajectoryCheckBox = new JCyrizoCheckBox();
	private JCyrizoCheckBox _stroboscopyCheckBox = new JCyrizoCheckBox();

	static ResourceBundle ParticleBundle = LocaleInformation.instance().getBundle("Cyrizo/WinUI/particlePropertiesTask");

	public ParticleValuesComponent() {
		super(ParticleBundle.getString("Horizontal_Label"), ParticleBundle.getString("Vertical_Label"), false);
		_trajectoryCheckBox.setText(ParticleBundle.getString("Trajectory_Label"));
		_stroboscopyCheckBox.setText(ParticleBundle.getString("Stroboscopy_Label"));
		addColumn(_trajectoryCheckBox, _stroboscopyCheckBox);

		_trajectoryCheckBox.addActionListener(e -> {
			// Casts the parent's element, so only a particle is expected to be bound here.
			if (!_isUpdating) ((Particle) _element).setIsTrajectoryVisible(_trajectoryCheckBox.isSelected());
		});
		_stroboscopyCheckBox.addActionListener(e -> {
			if (!_isUpdating) ((Particle) _element).setIsStroboscopyVisible(_stroboscopyCheckBox.isSelected());
		});
	}

	@Override
	public void init(RibbonBandObject animationObject, IModel model) {
		super.init(animationObject, model);
		// The guard covers only this panel's own boxes; the parent's init has already run.
		_isUpdating = true;
		_trajectoryCheckBox.setSelected(((Particle) animationObject).getIsTrajectoryVisible());
		_stroboscopyCheckBox.setSelected(((Particle) animationObject).getIsStroboscopyVisible());
		_isUpdating = false;
	}
}
