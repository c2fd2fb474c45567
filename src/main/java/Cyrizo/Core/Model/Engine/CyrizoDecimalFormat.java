/*
 * Formats numbers with a fixed count of fraction digits. It always writes '.' as the decimal
 * point, '---' for NaN and an infinity sign for infinite values.
 */
package Cyrizo.Core.Model.Engine;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

public class CyrizoDecimalFormat extends DecimalFormat 
{
    public CyrizoDecimalFormat(int precision) 
    {
        DecimalFormatSymbols decimalFormatSymbols = new DecimalFormatSymbols();
        decimalFormatSymbols.setDecimalSeparator('.');
        decimalFormatSymbols.setNaN("---");
        decimalFormatSymbols.setInfinity("\u221e");

        // Precision 3 builds the pattern 0.000, so 2.5 prints as 2.500.
        StringBuilder zerosString = new StringBuilder("0.");
        for (int i = 0; i < precision; i++)
        {
            zerosString.append("0");
        }

        this.applyPattern(zerosString.toString());

        this.setDecimalFormatSymbols(decimalFormatSymbols);
    }
}
