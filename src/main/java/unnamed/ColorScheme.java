package unnamed;

/**
 * The colours of native modules: the two stripe pairs of colour styles 8 and 9, and the
 * dividers of border styles 1 and 2.
 */
public final class ColorScheme {
	/**
	 * Each value is an ARGB int with an opaque 0xff alpha byte.
	 */
	public int stripeColorEven = 0xffffffff;
	public int stripeColorOdd = 0xffeef3fa;
	public int rowColorEven = 0xfffdf7e8;
	public int rowColorOdd = 0xfff3e6c4;
	public int primaryDividerColor = 0xff2a7ae2;
	public int secondaryDividerColor = 0xffcccccc;
}
