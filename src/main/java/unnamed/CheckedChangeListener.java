/*
 * Keeps the checked values of a multi-select form field in the view's checked-values list. Each
 * field name has one entry holding a comma-terminated string of values. Each checkbox carries its
 * CatalogItem as its tag; checking appends the value and unchecking removes it.
 */
package unnamed;

import android.widget.CompoundButton;

import cn.ralrotra.client3240662.view.ActionView;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener{
	private ActionView actionView;
	private ActionFormItem item;

	public CheckedChangeListener(ActionView actionView, ActionFormItem item) {
		this.actionView = actionView;
		this.item = item;
	}

	@Override
	public final void onCheckedChanged(CompoundButton checkbox, boolean isChecked) {
		CatalogItem catalog = (CatalogItem)checkbox.getTag();
		if(isChecked) {
			// An empty list gets a new entry for this field at once, for example name "color" with
			// the value "3,".
			if ((ActionView.getCheckedValues(this.actionView) == null)
					|| (ActionView.getCheckedValues(this.actionView).size() <= 0)) {
				ActionView.getCheckedValues(this.actionView).add(new StringPair(
						this.actionView, this.item.name,
						catalog.value + ","));
				return;
			}
			// A value is appended to its field's entry unless it is already listed there. If no
			// entry for the field exists, one is added.
			for (int i = 0;i < ActionView.getCheckedValues(this.actionView).size();i++) {
				if (((StringPair) ActionView.getCheckedValues(this.actionView).get(i)).first
						.equals(this.item.name)) {
					StringPair mapg = (StringPair) ActionView.getCheckedValues(this.actionView).get(i);
					// Example: with the string "11," and value "1", the search for ",1," in ",11,"
					// fails, so "1," is appended, giving "11,1,".
					if (("," + mapg.second).indexOf("," + catalog.value + ",") < 0)
						mapg.second = mapg.second + catalog.value + ",";
					return;
				}
			}
			ActionView.getCheckedValues(this.actionView).add(new StringPair(
					this.actionView, this.item.name,
					catalog.value + ","));
		}
		else {
			for (int i = 0;i < ActionView.getCheckedValues(this.actionView).size();i++) {
				// Each entry for the field whose string contains the value is updated. The plain
				// indexOf only narrows the candidates; the replace below decides what is actually
				// removed.
				if (((StringPair) ActionView.getCheckedValues(this.actionView).get(i)).first
						.equals(this.item.name)
						&& (((StringPair) ActionView.getCheckedValues(this.actionView).get(i)).second
								.indexOf(catalog.value) >= 0)) {
					StringPair pair = (StringPair) ActionView.getCheckedValues(this.actionView).get(i);
					// Removal strips the whole listed value only, so "1," leaves "11," alone.
					pair.second = ("," + pair.second).replace("," + catalog.value + ",", ",").substring(1);
				}
			}
		}
	}
}
