/*
 * A BigDecimal built from a string or from a double's shortest decimal form, rounded half up to
 * two places, so 2.345 gives 2.35.
 */
package Cyrizo.WinUI.Utils.Math;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class ExtendedBigDecimal extends BigDecimal {

	public ExtendedBigDecimal(String value) {
		super(value);
	}

	public ExtendedBigDecimal(double value) {
		super(BigDecimal.valueOf(value).toString());
	}

	public BigDecimal roundUpToTwoDecimalDigits() {
		return setScale(2, RoundingMode.HALF_UP);
	}
}
