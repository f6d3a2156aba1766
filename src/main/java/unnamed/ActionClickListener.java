/*
 * Click handler for a list item's action. Types 250 and 260 are checked first; any other type
 * opens the action through DialogHelper.openAction with no inner item.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import cn.ralrotra.client3240662.main;

final class ActionClickListener implements View.OnClickListener {
	
	private ItemAdapter host;
	private ActionItem action;
	
    ActionClickListener(ItemAdapter host, ActionItem action) {
    	this.host = host;
    	this.action = action;
    }
	
    @Override
	public final void onClick(View paramView) {
		// Type 250 ends in the same plain open as any other type. Type 260 opens only when
		// HashUtils.check passes, with flag "1" if the app data is active and "0" if not; when the
		// check fails, nothing happens.
		if ((this.action.type == 250)
				|| (this.action.type == 260)) {
			if (this.action.type == 260) {
				if (HashUtils.check((Context) this.host.context)) {
					if (main.getAppData(
							this.host.activity).active)
						DialogHelper.openActionWithFlag(
								this.host.activity, this.action, "1",
								null, null);
					else
						DialogHelper.openActionWithFlag(
								this.host.activity, this.action, "0",
								null, null);
				}
				return;
			}

			DialogHelper.openAction((Context) this.host.context,
					this.action, (InnerItem) null);
			return;
		}
		DialogHelper.openAction((Context) this.host.context,
				this.action, (InnerItem) null);
	}
}
