package Cyrizo.WinUI.Utils;

/**
 * Splits a name ending in digits: "dinosaur1" gives 1 and "dinosaur".
 */
public class StringParser {

	public int getLastDigits(String text) {
		String digits = text.substring(getStringWithoutLastDigits(text).length());
		// With no trailing digits the result is 0, and "a007" gives 7. Digits beyond int range
		// throw NumberFormatException.
		return digits.length() == 0 ? 0 : Integer.parseInt(digits);
	}

	public String getStringWithoutLastDigits(String text) {
		int end = text.length();
		// All-digit text such as "12" leaves the empty string.
		while (end > 0 && Character.isDigit(text.charAt(end - 1)))
			end--;
		return text.substring(0, end);
	}
}
