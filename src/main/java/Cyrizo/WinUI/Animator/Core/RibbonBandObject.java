/*
 * Adds ribbon-band support to a paintable container so the object can be edited from the ribbon.
 * The appearance band receives this object's gallery buttons, empty by default until
 * setObjectGalleryButtons replaces them. The properties task receives a values band, initialised
 * with this object and its model, followed by a clipboard band shared by every instance.
 * setValuesBand must therefore be called before fillAnimatorObjectPropertiesTask, whose first step
 * dereferences the values band.
 */
package Cyrizo.WinUI.Animator.Core;

import Cyrizo.Core.Model.IModel;
import Cyrizo.WinUI.Animator.AnimationObject.GalleryButtons.EmptyGalleryButtons;
import Cyrizo.WinUI.Animator.AnimationObject.IAnimationObjectGalleryButtons;
import Cyrizo.WinUI.Animator.RibbonTask.AnimationObjectConfiguration.AppearanceBand.AppearanceBand;
import Cyrizo.WinUI.Animator.RibbonTask.AnimationObjectConfiguration.ClipboardBand;
import Cyrizo.WinUI.Animator.RibbonTask.AnimationObjectConfiguration.ValuesBand;
import Cyrizo.WinUI.Animator.RibbonTask.IAnimatorObjectPropertiesTask;
import Cyrizo.WinUI.Utils.UI.Ribbon.IExtendedJRibbonBand;

public class RibbonBandObject extends PaintableContainer implements IRibbonBandObject {
    protected IModel _model;
    private IAnimationObjectGalleryButtons _objectGalleryButtons;
    /**
     * One EmptyGalleryButtons instance shared as the default by all objects.
     */
    private static EmptyGalleryButtons EMPTY_GALLERY_BUTTONS = new EmptyGalleryButtons();
    private ValuesBand _valuesBand;
    /**
     * Static, so one clipboard band serves every object; it is built by the first constructor call
     * using that call's animation container.
     */
    static ClipboardBand _clipboardBand;

    public RibbonBandObject(IAnimationContainer animationContainer, IModel model) {
        super(animationContainer);
        _model = model;
        _objectGalleryButtons = EMPTY_GALLERY_BUTTONS;
        createClipboardBandSingleton(animationContainer);

    }

    private void createClipboardBandSingleton(IAnimationContainer animationContainer) {
        if (_clipboardBand == null) {
            _clipboardBand = new ClipboardBand(animationContainer);
        }
    }

    public IModel getModel() {
        return _model;
    }

    public void setModel(IModel model) {
        this._model = model;
    }

    public void setValuesBand(ValuesBand valuesBand) {
        _valuesBand = valuesBand;
    }

    public void fillAppearanceBand(AppearanceBand band) {
        band.getAnimationObjectGallery().setAnimationObjectGalleryButtons(
                getObjectGalleryButtons());
    }

    public IAnimationObjectGalleryButtons getObjectGalleryButtons() {
        return _objectGalleryButtons;
    }

    public void fillAnimatorObjectPropertiesTask(
            IAnimatorObjectPropertiesTask animatorObjectPropertiesTask) {
        // The band is initialised with this object before being added, so it edits this object's
        // values.
        _valuesBand.init(this, getModel());
        animatorObjectPropertiesTask.addBand(_valuesBand);
        animatorObjectPropertiesTask.addBand(getClipboardBand());
    }

    public IExtendedJRibbonBand getValuesBand() {
        throw new UnsupportedOperationException();
    }

    protected IExtendedJRibbonBand getClipboardBand() {
        // Rebinds the shared band to this object and its current animation container on each call,
        // so the most recent caller becomes its target.
        _clipboardBand.setComponent(this);
        _clipboardBand.setAnimationContainer(getAnimationContainer());
        return _clipboardBand;
    }

    public void setObjectGalleryButtons(IAnimationObjectGalleryButtons galleryButtons) {
        _objectGalleryButtons = galleryButtons;
    }

    public void fillClipboardBand(ClipboardBand band) {
        // Unlike getClipboardBand, only the component is set here; the band's animation container
        // is left unchanged.
        band.setComponent(this);
    }
}
