package unnamed;

import android.view.KeyEvent;
import android.widget.TextView;

import cn.ralrotra.client3240662.view.ActionView;

public final class ActionEditorNoOpListener2 implements TextView.OnEditorActionListener{
	public ActionEditorNoOpListener2(ActionView view) {
	}

	@Override
	public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
		// Returning false leaves the default editor handling in place.
		return false;
	}
}
