package unnamed;

import android.content.Context;
import android.content.DialogInterface;

/**
 * A chosen text size: kept in the preferences, and the article shown again in it.
 */
final class TextSizeChoiceListener implements DialogInterface.OnClickListener {
	private static final int[] SIZES = { android.R.style.TextAppearance_Small, android.R.style.TextAppearance_Medium, android.R.style.TextAppearance_Large };
	private TextSizeMenuListener owner;

	TextSizeChoiceListener(TextSizeMenuListener owner) {
		this.owner = owner;
	}

	public final void onClick(DialogInterface dialog, int which) {
		// which indexes SIZES, so the dialog must list exactly three choices, small to large.
		// commit writes at once, before the reload starts.
		owner.view.context.getSharedPreferences("htmlshow", Context.MODE_PRIVATE).edit().putInt("txtSize", SIZES[which]).commit();
		dialog.dismiss();
		// Reset before the thread starts, so the reload begins at page 1.
		owner.view.currentPage = 1;
		new Thread(owner.view.loadContent).start();
	}
}
