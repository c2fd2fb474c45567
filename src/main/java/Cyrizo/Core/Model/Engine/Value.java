package Cyrizo.Core.Model.Engine;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

public final class Value {
    private static DecimalFormat _decimalFormat = new DecimalFormat();

    /**
     * Starting at -1 makes the first format call with a nonnegative decimals count build the
     * patterns.
     */
    private static int _decimals = -1;

    private static String _decimalFormatString = "";

    private static String _exponentialFormatString = "";

    /**
     * Any parse failure, null input included, gives default_value; for example, parse("abc", 0.0)
     * returns 0.0.
     */
    public static Double parse(String value, Double default_value) {
        try {
            return Double.parseDouble(value);
        } catch (Exception e) {
            return default_value;
        }
    }

    /**
     * This is an exact comparison with no tolerance, unlike isEqual, and -0.0 also counts as zero.
     */
    public static boolean isZero(double value) {
        return value == 0;
    }

    public static boolean isBigger(double value, double reference_value) {
        if (Double.isNaN(value) || Double.isNaN(reference_value)) {
            return false;
        }

        if (Double.isInfinite(value)) {
            return value > reference_value;
        }

        // Differences under 1e-15 count as equal, so isBigger(5e-16, 0) is false.
        double diff = Math.abs(value - reference_value);
        if (diff < 1e-15 && diff > -1e-15) {
            return false;
        }

        return value > reference_value;
    }

    public static boolean isEqual(double value, double reference_value) {

        if (Double.isNaN(value) && !Double.isNaN(reference_value)
                || !Double.isNaN(value) && Double.isNaN(reference_value)) {
            return false;
        }

        if (Double.isInfinite(value) && !Double.isInfinite(reference_value)
                || !Double.isInfinite(value) && Double.isInfinite(reference_value)) {
            return false;
        }

        // Two NaNs are treated as equal here, unlike ==, while NaN against a number is never
        // equal.
        if (Double.isNaN(value) && Double.isNaN(reference_value)) {
            return true;
        }

        if (Double.isInfinite(value) && Double.isInfinite(reference_value)) {
            return value == reference_value;
        }

        double diff = Math.abs(value - reference_value);

        return diff < 1e-15 && diff > -1e-15;
    }

    /**
     * Formats a double value
     * 
     * @param result        double value to be formatted
     * @param decimals      decimals to be showed
     * @param expDecimalNum exponent beyond which exponential notation is used
     * @return a formatted string
     */

    public static String format(double result, int decimals, int expDecimalNum) {
        // The patterns are rebuilt only when decimals differs from the previous call.
        if (decimals != _decimals)
            setFormat(decimals);

        // NaN and infinities skip pattern selection and print as "---" and the infinity sign.
        if (Double.isNaN(result) || Double.isInfinite(result))
            return _decimalFormat.format(result);

        String currPattern = "";
        // For example, with expDecimalNum 3, values above 1000 or at most 0.001 use exponential
        // notation, while zero always uses the plain pattern.
        if (!Value.isZero(result)
                && (Math.abs(result) > Math.pow(10.0, expDecimalNum) || Math.abs(result) <= Math.pow(10.0, -expDecimalNum)))
            currPattern = _exponentialFormatString;
        else
            currPattern = _decimalFormatString;

        // The pattern is applied on every call because the shared formatter switches between the
        // two patterns.
        _decimalFormat.applyPattern(currPattern);
        return _decimalFormat.format(result);
    }

    /**
     * Sets format
     * 
     * @param decimals decimals to be showed
     */
    private static void setFormat(int decimals) {
        _decimalFormat.setDecimalFormatSymbols(getFormatSymbols());
        // For example, decimals 2 gives the patterns "0.00" and "0.00E0".
        _decimalFormatString = getZerosString(decimals);
        _exponentialFormatString = getExponentialString(decimals);
    }

    /**
     * Builds the format symbols: dot as decimal separator, infinity sign and
     * "---" for NaN
     * 
     * @return format symbols
     */
    private static DecimalFormatSymbols getFormatSymbols() {

        DecimalFormatSymbols symbols = new DecimalFormatSymbols();
        // A fixed dot separator keeps the output the same whatever the default locale is.
        symbols.setDecimalSeparator('.');
        symbols.setInfinity("\u221E");
        symbols.setNaN("---");

        return symbols;
    }

    /**
     * Returns string with number of zeros after . (dot) corresponding decimals value
     * 
     * @param decimals number of zeros
     * @return formatting pattern string
     */
    private static String getZerosString(int decimals) {

        StringBuilder pattern = new StringBuilder();
        pattern.append("0.");

        for (int i = 0; i < decimals; i++) {
            pattern.append("0");
        }
        return pattern.toString();
    }

    /**
     * Returns string with number of zeros after 0. and E0 (zero since number is
     * adjusted)
     * 
     * @param decimals number of zeros
     * @return formating pattern string
     */
    private static String getExponentialString(int decimals) {
        String exponentStr = "0.";
        for (int i = 0; i < decimals; i++) {
            exponentStr = exponentStr + "0";
        }
        exponentStr = exponentStr + "E0";
        return exponentStr;
    }

    public static double adjust(Double result) {
        // adjust values bigger than 1e60 to infinity and almost zero ones to zero

        if (Double.isNaN(result) || Double.isInfinite(result))
            return result;

        // Magnitudes below 1e-15 become 0 and those beyond 1e60 become the signed infinity; for
        // example, -2e60 gives negative infinity.
        if (result < 1e-15 && result > -1e-15) {
            return 0;
        } else if (result > 1e60) {
            return Double.POSITIVE_INFINITY;
        } else if (result < -1e60) {
            return Double.NEGATIVE_INFINITY;
        } else {
            return result;
        }
    }
}
