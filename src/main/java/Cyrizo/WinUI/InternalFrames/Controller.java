/*
 * A plain JInternalFrame that holds a ControllerUI for the given model, packed to its preferred
 * size.
 */
package Cyrizo.WinUI.InternalFrames;

import Cyrizo.Core.Model.IModel;
import Cyrizo.WinUI.Controller.ControllerUI;

import javax.swing.JInternalFrame;

public class Controller extends JInternalFrame{
   protected ControllerUI _controller;

   public Controller(IModel model){        
      _controller = new ControllerUI(model);
      add(_controller);
      pack();
   }

}
