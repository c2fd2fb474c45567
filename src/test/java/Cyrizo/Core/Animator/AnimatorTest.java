/*
 * Checks that an animator's listener hears one notice per engine calculation, and that a particle
 * body's move and resize notices each reach only their own callback.
 */
package Cyrizo.Core.Animator;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import Cyrizo.Core.Model.IModel;
import Cyrizo.Core.Model.ModelFactory;
import org.junit.Test;

public class AnimatorTest {
	@Test
	public void listenersHearIterationChanges() {
		IModel model = ModelFactory.createRungeKutta(new String[] { "$x=-x" });
		// A one-element array, so the lambda can change the count.
		final int[] calls = { 0 };
		new Animator(model).addListener(() -> calls[0]++);
		model.getCalculationEngine().calculate();
		assertEquals(1, calls[0]);
	}

	@Test
	public void particleBodyMovesAndResizesApart() {
		IBody body = new Particle2D("ball", ModelFactory.createRungeKutta(new String[] { "$x=-x" })).getBody();
		final int[] calls = { 0, 0 };
		body.addListener((IComponentListener) () -> calls[0]++);
		body.addListener(new IBodyListener() {
			public void componentMoved() {
			}

			public void bodyResized() {
				calls[1]++;
			}
		});
		body.move(1, 2);
		// After one move the move counter is expected at 2 and the resize counter still at 0;
		// after the resize, only the resize counter has risen, to 2.
		assertArrayEquals(new int[] { 2, 0 }, calls);
		body.resize(3, 4);
		assertArrayEquals(new int[] { 2, 2 }, calls);
	}
}
