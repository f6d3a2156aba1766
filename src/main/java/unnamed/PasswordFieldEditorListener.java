/*
 * Ignores the ActionView it is given. Returning false leaves every editor action to the field's
 * default handling.
 */
package unnamed;

import android.view.KeyEvent;
import android.widget.TextView;

import cn.ralrotra.client3240662.view.ActionView;

public final class PasswordFieldEditorListener implements TextView.OnEditorActionListener{
	public PasswordFieldEditorListener(ActionView view) {
	}

	@Override
	public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
		return false;
	}
}
