/*
 * Rebuilds animation objects from the children of a saved Animator node in two passes.
 * loadAnimationObjects creates each object from its element name and lets its persister read the
 * rest. loadAttachments then links objects by name. The second pass depends on the first, since
 * names are resolved against the container.
 */
package Cyrizo.WinUI.Animator;

import Cyrizo.Core.IPersistable;
import Cyrizo.Core.IPersister;
import Cyrizo.Core.PersistableHelper;
import Cyrizo.WinUI.Animator.Core.AnimationPanel;
import Cyrizo.WinUI.Animator.Core.IAnimationContainer;
import Cyrizo.WinUI.Animator.Core.IPaintableContainer;
import Cyrizo.WinUI.Animator.Core.IRibbonBandObject;
import Cyrizo.WinUI.Animator.Exceptions.ComponentCyclicAttachException;

import java.awt.Point;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class AnimatorPersisterHelper {

    PersistableHelper _persistableHelper;

    public AnimatorPersisterHelper() {
        _persistableHelper = new PersistableHelper();
    }

    public void loadAttachments(Node parentNode, AnimationPanel animationPanel) {
    	IAnimationContainer animationContainer = animationPanel.getAnimationContainer();
    	
    	
        NodeList animationObjects = _persistableHelper.loadChildren(parentNode);
        for (int ii = 0; ii < animationObjects.getLength(); ii++) {
            Node animationNode = animationObjects.item(ii);

            String name = _persistableHelper.loadString(animationNode, "Name");
            String attachedName = _persistableHelper.loadString(animationNode, "AttachedTo");
            
            // Children with an empty AttachedTo are left unattached.
            if (attachedName.length() == 0)
            	continue;
            
            IPaintableContainer animationObject = animationContainer.getPaintableContainer(name);
            IPaintableContainer attachedTo = animationContainer.getPaintableContainer(attachedName);
            
            // A cyclic attachment is printed and skipped, so the remaining attachments are still
            // applied.
            try {
				animationObject.attachToComponent(attachedTo);
			} catch (ComponentCyclicAttachException e) {
				e.printStackTrace();
			}
        }
    }

    public void loadAnimationObjects(Node parentNode, AnimationPanel animationPanel) {
        NodeList animationObjects = _persistableHelper.loadChildren(parentNode);
        for (int ii = 0; ii < animationObjects.getLength(); ii++) {
            Node animationNode = animationObjects.item(ii);
            // The element name chooses the kind of object to add. Each object starts at (100, 100)
            // before its persister loads.
            String name = animationNode.getNodeName();
            
            IRibbonBandObject object = animationPanel.addObject(name, new Point(100, 100));
            // Children for which addObject returns null get no persister call and are skipped.
            if (object != null) {
            	IPersistable persistable = (IPersistable)object;
	            IPersister persister = persistable.getPersister();
	            persister.load(animationNode);
            }
        }
    }
}
