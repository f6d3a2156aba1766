package unnamed;

import android.view.View;

import java.util.ArrayList;

/**
 * A built form field: its description, the view holding its value and its current choices.
 */
public final class FormField {
	public ActionFormItem formItem;
	public View view;
	public ArrayList options;

	/**
	 * All three are kept as given; the options list is shared with the caller.
	 */
	public FormField(ActionFormItem formItem, View view, ArrayList options) {
		this.formItem = formItem;
		this.view = view;
		this.options = options;
	}
}
