/*
 * Half-dial variant of AnalogObject: the arc spans 0 to 180 degrees, and both angles map a 0 to 1
 * percentage from the Analog onto 0 to π radians.
 */
package Cyrizo.WinUI.Animator.Utils;

import Cyrizo.WinUI.Animator.AnimationObject.Analog;

import java.math.BigDecimal;

public class Gauge extends AnalogObject {

    public Gauge(Analog analog) {
        super(analog, 0, 180);
    }

    @Override
    public double getOriginAngle() {
        BigDecimal zeroPercentageValue = _analog.getZeroValuePercentage();
        BigDecimal originAngle = zeroPercentageValue.multiply(new BigDecimal(Math.PI));
        return ((originAngle.doubleValue()));
    }

    @Override
    public double getPointerAngle() {
        BigDecimal percentage = _analog.getPropertyValuePercentage();
        // For example, a percentage of 0.5 yields π/2.
        BigDecimal pointerAngle = percentage.multiply(new BigDecimal(Math.PI));
        return (pointerAngle.doubleValue());
    }
}
