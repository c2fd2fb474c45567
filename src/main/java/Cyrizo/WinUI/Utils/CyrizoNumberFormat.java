/*
 * Formats numbers with the decimal places and exponential threshold read from an IModel on every
 * call. Both format overrides first choose and apply a pattern, then defer to DecimalFormat, so
 * each call rewrites this instance's pattern. The pattern strings are rebuilt only when the
 * decimal-place count changes.
 */
package Cyrizo.WinUI.Utils;

import Cyrizo.Core.Model.IModel;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.FieldPosition;

public class CyrizoNumberFormat extends DecimalFormat {

    IModel _model;
    static DecimalFormatSymbols DecimalSymbols;
    String _noExponentialNotationPattern, _exponentialNotationPattern;
    /**
     * Starts at -1 so the first call with a non-negative count builds both patterns.
     */
    int _previousValueForDecimalPlaces = -1;

    public CyrizoNumberFormat(IModel model) {
        _model = model;
        DecimalFormatSymbols decimalSymbols = new DecimalFormatSymbols();
        // The separator is '.' whatever the locale; NaN prints as --- and infinity as the infinity
        // sign.
        decimalSymbols.setDecimalSeparator('.');
        decimalSymbols.setNaN("---");
        decimalSymbols.setInfinity("\u221e");
        this.setDecimalFormatSymbols(decimalSymbols);
    }

    /**
     * Formats the given <code>double</code>, using the decimal places and exponential
     * notation threshold information from the model.
     */
    @Override
    public StringBuffer format(double number, StringBuffer result, FieldPosition fieldPosition) {
        refreshPattern(number);
        return super.format(number, result, fieldPosition);
    }
    
    @Override
    public StringBuffer format(long number, StringBuffer result, FieldPosition fieldPosition) {
        // The long is widened to double only to choose the pattern.
        refreshPattern(number);
        return super.format(number, result, fieldPosition);
    }

    private void refreshPatterns(int decimalPlaces) {
        if (_previousValueForDecimalPlaces != decimalPlaces) {
            _noExponentialNotationPattern = getZerosString(decimalPlaces);
            _exponentialNotationPattern = getExponentialString(decimalPlaces);
            _previousValueForDecimalPlaces = decimalPlaces;
        }
    }

    /**
     * Decide which pattern to apply based on the number to be formatted,
     * decimal places and exponential notation threshold information from the
     * simulation model.
     *
     * @param number
     *            double to be formatted
     */
    private void refreshPattern(double number) {
        refreshPatterns(_model.getDecimalPlaces());
        int exponentialThreshold = _model.getExponentialThreshold();
        String format;

        // Exponential form applies when the magnitude exceeds 10^threshold or is at most
        // 10^-threshold, never for zero. Example: threshold 3 and 2 places turn 12345.678 into
        // 1.23E4 and 0.0005 into 5.00E-4, while 250 stays 250.00; NaN takes the plain pattern.
        if (!isZero(number) && ((Math.abs(number) > Math.pow(10, exponentialThreshold))
                || (Math.abs(number) <= Math.pow(10, -exponentialThreshold)))) {
            format = _exponentialNotationPattern;
        } else {
            format = _noExponentialNotationPattern;
        }
        applyPattern(format);
    }

    /**
     * Two places give 0.00; zero or a negative count leaves 0.
     */
    private static String getZerosString(int decimalPlaces) {
        StringBuilder zerosString = new StringBuilder("0.");

        for (int zeros = 0; zeros < decimalPlaces; zeros++) {
            zerosString.append("0");
        }

        return zerosString.toString();
    }

    private static String getExponentialString(int decimalPlaces) {
        String formatString = "0.";

        for (int zeros = 0; zeros < decimalPlaces; zeros++) {
            formatString += "0";
        }

        formatString += "E0";
        return formatString;
    }

    public static boolean isZero(double value) {
        // Exact comparison: -0.0 counts as zero, tiny nonzero values do not.
        if (value == 0) {
            return true;
        }
        return false;
    }
   
}
