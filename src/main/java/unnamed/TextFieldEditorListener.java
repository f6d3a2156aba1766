/*
 * Handles no editor action. The ActionView argument is not kept, and returning false leaves each
 * action to the text view's default handling.
 */
package unnamed;

import android.view.KeyEvent;
import android.widget.TextView;

import cn.ralrotra.client3240662.view.ActionView;

public final class TextFieldEditorListener implements TextView.OnEditorActionListener{
	public TextFieldEditorListener(ActionView view) {
	}

	@Override
	public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
		return false;
	}
}
