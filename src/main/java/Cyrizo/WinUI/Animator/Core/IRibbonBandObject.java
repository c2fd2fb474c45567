/*
 * Adds to a paintable container the model it reads, the values band that edits it, and methods
 * that fill the Animate task and its appearance and clipboard bands with the object's own
 * settings. AnimationPanel calls fillAnimatorObjectPropertiesTask each time the object becomes the
 * selection.
 */
package Cyrizo.WinUI.Animator.Core;

import Cyrizo.Core.Model.IModel;
import Cyrizo.WinUI.Animator.AnimationObject.IAnimationObjectGalleryButtons;
import Cyrizo.WinUI.Animator.RibbonTask.AnimationObjectConfiguration.AppearanceBand.AppearanceBand;
import Cyrizo.WinUI.Animator.RibbonTask.AnimationObjectConfiguration.ClipboardBand;
import Cyrizo.WinUI.Animator.RibbonTask.AnimationObjectConfiguration.ValuesBand;
import Cyrizo.WinUI.Animator.RibbonTask.IAnimatorObjectPropertiesTask;
import Cyrizo.WinUI.Utils.UI.Ribbon.IExtendedJRibbonBand;

/**
 * An animation object that shows its settings as bands of the Animate task.
 */
public interface IRibbonBandObject extends IPaintableContainer {
	public IModel getModel();
	public void setModel(IModel model);

	/**
	 * The objects' create methods pass in a shared band instance here. The getter returns it as
	 * the wider ribbon band type.
	 */
	public void setValuesBand(ValuesBand valuesBand);
	public IExtendedJRibbonBand getValuesBand();

	public void fillAnimatorObjectPropertiesTask(IAnimatorObjectPropertiesTask animatorObjectPropertiesTask);
	public void fillAppearanceBand(AppearanceBand band);
	public void fillClipboardBand(ClipboardBand band);

	public IAnimationObjectGalleryButtons getObjectGalleryButtons();
	public void setObjectGalleryButtons(IAnimationObjectGalleryButtons galleryButtons);
}
