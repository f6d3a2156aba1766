/*
 * An editor-action listener that never consumes the action; returning false lets the field's
 * default handling run.
 */
package unnamed;

import android.view.KeyEvent;
import android.widget.TextView;

import cn.ralrotra.client3240662.view.ActionView;

public final class NumberFieldEditorListener implements TextView.OnEditorActionListener{
	public NumberFieldEditorListener(ActionView view) {
	}

	@Override
	public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
		return false;
	}
}
