/*
 * Checks the applet gives one model, the same object each time, only for its reference parameter's
 * name, in any letter case.
 */
package Cyrizo.Core.Applet;

import static org.junit.Assert.*;

import Cyrizo.Examples.AppletHost;

import org.junit.Test;

public class ModelTest {
	@Test
	public void modelIsGivenOnlyForItsReference() {
		Model applet = new Model();
		AppletHost.start(applet, "reference", "Ball");
		assertNotNull(applet.getModel("bALL"));
		assertSame(applet.getModel("Ball"), applet.getModel("ball"));
		assertNull(applet.getModel("Box"));
	}
}
