package unnamed;

import android.content.Context;

/**
 * Screen sizes and layouts by name.
 */
public final class MobiTool {

	public static int dipToPx(Context ctx, float dip) {
		// Adding 0.5 rounds to the nearest pixel: 3 dp at density 1.5 is 4.5, which gives 5.
		return (int) (dip * ctx.getResources().getDisplayMetrics().density + 0.5f);
	}

	/** The app's layout of that name, as the server names it. */
	public static int getLayoutId(Context ctx, String name) {
		// Returns 0 when no layout has that name.
		return ctx.getResources().getIdentifier(name, "layout", ctx.getPackageName());
	}
}
