package unnamed;

import android.view.View;
import android.widget.ImageView;

/**
 * The camera photo of a form: its preview and the row that holds it with its clear button.
 */
public final class PhotoHolder {
	/**
	 * Both fields start null and are set by whoever builds the row.
	 */
	public ImageView photoView;
	public View photoLayout;
}
