package app.format;

public final class NumberConverter {

	/**
	 * The number with two decimals; for example, 25.3 becomes "25.30".
	 */
	public static String format2(double number) {
		return String.format("%.2f", number);
	}
}
