/*
 * Wraps a ParticleValuesComponent in a ValuesBand and keeps a single shared instance, created at
 * class load and returned by getInstance.
 */
package Cyrizo.WinUI.Animator.RibbonTask.AnimationObjectConfiguration.Particle;

import Cyrizo.WinUI.Animator.RibbonTask.AnimationObjectConfiguration.ValuesBand;

public class ParticleValuesBand extends ValuesBand {
    static ParticleValuesBand _particleValuesBand = new ParticleValuesBand();

    public ParticleValuesBand() {
        super(new ParticleValuesComponent());
    }

    public static ParticleValuesBand getInstance() {
        return _particleValuesBand;
    }
}
