package Cyrizo.WinUI.Animator.Utils;

import Cyrizo.WinUI.Animator.AnimationObject.Analog;

import java.math.BigDecimal;

public class Clock extends AnalogObject{
    public Clock(Analog analog) {
        super(analog, 0, 360);
    }

    @Override
    public double getOriginAngle() {
        BigDecimal zeroPercentageValue = _analog.getZeroValuePercentage();
        BigDecimal originAngle = zeroPercentageValue.multiply(new BigDecimal(Math.PI * 2));
        // The extra quarter turn maps the origin line's -x direction to straight up, so a zero
        // percentage of 0 puts the origin at 12 o'clock.
        return ((originAngle.doubleValue()) + (Math.PI / 2));
    }

    @Override
    public double getPointerAngle() {
        double displacement = (Math.PI / 2); //90 degrees
        double distanceFromMinimum = _analog.getDistanceFromMinimum();
        // Example: domain 10, distance 23 gives 3, then 0.3 and an angle of 0.6π + π/2.
        double valueToShow = Math.abs(distanceFromMinimum) % _analog.getDomainSize(); //wrap the distance into a single turn of the domain
        valueToShow /= _analog.getDomainSize(); //transform to percentage
        if (distanceFromMinimum < 0)
            valueToShow = 1 - valueToShow; //change direction if its below minimum
        return ((Math.PI * 2) * valueToShow + displacement);
    }
}
