/*
 * Saves and restores an animator frame as one "Animator" node. The grid visibility flag and the
 * grid's own node come first, then one node per animation object, each written and read by that
 * object's persister. Loading follows the same order and hands object creation and attachment to
 * AnimatorPersisterHelper. A completed save or load marks the frame unchanged.
 */
package Cyrizo.WinUI.Animator;

import Cyrizo.Core.IPersistable;
import Cyrizo.Core.IPersister;
import Cyrizo.Core.PersistableHelper;
import Cyrizo.WinUI.Animator.Core.AnimationPanel;
import Cyrizo.WinUI.Animator.Core.IAnimationContainer;
import Cyrizo.WinUI.Animator.Core.IAnimationPanel;
import Cyrizo.WinUI.InternalFrames.IAnimatorInternalFrame;

import java.util.Vector;

import org.w3c.dom.Node;

public class AnimatorPersister implements IPersister {

    PersistableHelper _persistableHelper;
    AnimatorPersisterHelper _animatorPersisterHelper;
    IAnimatorInternalFrame _animatorInternalFrame;

    public AnimatorPersister(IAnimatorInternalFrame animatorInternalFrame) {
        _persistableHelper = new PersistableHelper();
        _animatorPersisterHelper = new AnimatorPersisterHelper();

        _animatorInternalFrame = animatorInternalFrame;
    }

    public void save(Node parent) {
        Node node = _persistableHelper.saveHeader(parent, "Animator");
        saveAnimationGrid(node);
        saveAnimationObjects(node);
        _animatorInternalFrame.setChanged(false);
    }

    private void saveAnimationObjects(Node parentNode) {
        IAnimationPanel panel = _animatorInternalFrame.getAnimationPanel();
        // Every element must implement IPersistable, or the cast throws ClassCastException.
        Vector<Object> objects = panel.getAnimationObjects();
        for (Object object : objects) {
            IPersistable persistable = (IPersistable)object;
            IPersister persister = persistable.getPersister();
            persister.save(parentNode);
        }
    }


    private void saveAnimationGrid(Node parent) {

        IAnimationContainer animationContainer = _animatorInternalFrame.getAnimatorContainer();
        // ShowGrid is stored on the Animator node itself, beside the Grid node rather than inside
        // it.
        _persistableHelper.saveBoolean(parent, "ShowGrid", animationContainer.getShowGrid());

        IAnimationGrid animationGrid = animationContainer.getGrid();
        IPersister gridPersister = animationGrid.getPersister();

        gridPersister.save(parent);
    }

    public void load(Node parent) {

        Node node = _persistableHelper.loadHeader(parent, "Animator");
        // A missing Animator node leaves the frame as it was, including its changed flag.
        if (node == null) {
            return;
        }

        loadAnimationGrid(node);
        loadAnimationObjects(node);
        _animatorInternalFrame.setChanged(false);
    }


    private void loadAnimationObjects(Node node) {
        AnimationPanel animationPanel = _animatorInternalFrame.getAnimationPanel();

        // Objects are created before attachments are resolved, because attachments look objects up
        // by name and need each of them to exist.
        _animatorPersisterHelper.loadAnimationObjects(node, animationPanel);
        _animatorPersisterHelper.loadAttachments(node, animationPanel);
        
        animationPanel.repaint();
    }


    private void loadAnimationGrid(Node parent) {
        IAnimationContainer animationContainer = _animatorInternalFrame.getAnimatorContainer();

        animationContainer.setShowGrid(_persistableHelper.loadBoolean(parent, "ShowGrid"));
        IAnimationGrid animationGrid = animationContainer.getGrid();

        IPersister gridPersister = animationGrid.getPersister();
        gridPersister.load(parent);
    }
}
