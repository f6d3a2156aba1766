/*
 * Click handler for a form's action button. It passes the clicked action, the form's item list and
 * the button's context to ActionView.runAction on the builder's view.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3240662.view.ActionView;

import java.util.ArrayList;

final class ActionButtonClickListener implements View.OnClickListener {
	private ActionViewBuilder owner;
	private ActionItem action;
	private ArrayList formItems;

	ActionButtonClickListener(ActionViewBuilder owner, ActionItem action, ArrayList formItems) {
		this.owner = owner;
		this.action = action;
		this.formItems = formItems;
	}

	@Override
	public final void onClick(View button) {
		ActionView.runAction(owner.actionView,button.getContext(), this.action, this.formItems);
	}
}
