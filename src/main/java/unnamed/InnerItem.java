package unnamed;

import java.io.Serializable;

/**
 * Navigation handed to the screen an item opens: the group whose items show as its tabs.
 */
public class InnerItem implements Serializable {
	public boolean showTabs;
	/**
	 * All three fields are serialized with the item, so ActionGroup and ActionItem must be
	 * serializable too.
	 */
	public ActionGroup group;
	public ActionItem current;

	public InnerItem(boolean showTabs, ActionGroup group, ActionItem current) {
		this.showTabs = showTabs;
		this.group = group;
		this.current = current;
	}
}
