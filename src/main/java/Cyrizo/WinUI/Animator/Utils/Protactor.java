/*
 * Full-circle variant of AnalogObject whose pointer starts at π and turns in the negative
 * direction, and whose limit labels are stacked on the right of the dial instead of flanking it.
 */
package Cyrizo.WinUI.Animator.Utils;

import Cyrizo.WinUI.Animator.AnimationObject.Analog;
import Cyrizo.WinUI.Animator.Utils.Shapes.VerticallyCenteredText;

import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.math.BigDecimal;

public class Protactor extends AnalogObject{
    public Protactor(Analog analog){
        super(analog, 0, 360);
    }

    @Override
    protected void paintLimits(Graphics2D graphics, Rectangle boundingRectangle) {
        String maximumString = "Max = " + _analog.getMaximum().roundUpToTwoDecimalDigits().toString();
        String minimumString = "Min = " + _analog.getMinimum().roundUpToTwoDecimalDigits().toString();

        // Strings should appear near the pointer's origin, just near the shape's edge
        Point minimumStringStartPosition = new Point(2 + boundingRectangle.x + boundingRectangle.width, -8 + boundingRectangle.y + boundingRectangle.height / 2);
        // Both labels start 2 px right of the bounds, the minimum 8 px above the vertical center
        // and the maximum 4 px below; for bounds (0,0,100,100) that is (102,42) and (102,54).
        Point maximumStringStartPosition = new Point(minimumStringStartPosition.x, 4 + boundingRectangle.y + boundingRectangle.height / 2);

        graphics.setColor(DEFAULT_LIMITS_COLOR);
        VerticallyCenteredText minimumText = new VerticallyCenteredText(minimumString, graphics);
        VerticallyCenteredText maximumText = new VerticallyCenteredText(maximumString, graphics);

        maximumText.setStartPosition(maximumStringStartPosition);
        minimumText.setStartPosition(minimumStringStartPosition);
        minimumText.paint();
        maximumText.paint();
    }

    @Override
    public double getOriginAngle() {
        BigDecimal zeroPercentageValue = _analog.getZeroValuePercentage();
        BigDecimal originAngle = zeroPercentageValue.multiply(new BigDecimal(Math.PI * 2));
        // The origin angle is the zero-value percentage of a full turn, offset by π; 0.25 gives
        // π/2 + π = 1.5π.
        return ((originAngle.doubleValue()) + (Math.PI));
    }

    @Override
    public double getPointerAngle() {
        double displacement = (Math.PI); //180 degrees
        double distanceFromMinimum = _analog.getDistanceFromMinimum();
        // With a domain size of 10, a distance of 12 wraps to 0.2 and gives π - 0.4π = 0.6π; a
        // distance of -3 gives 0.3, flipped to 0.7, and π - 1.4π = -0.4π.
        double valueToShow = Math.abs(distanceFromMinimum) % _analog.getDomainSize(); //wrap the distance into a single turn of the domain
        valueToShow /= _analog.getDomainSize(); //transform to percentage
        if (distanceFromMinimum < 0)
            valueToShow = 1 - valueToShow; //change direction if its below minimum
        return (-(Math.PI * 2) * valueToShow + displacement);
    }
}
