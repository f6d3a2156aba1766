/*
 * Inflates R.layout.edit_text_view into this LinearLayout and exposes its edit field and title
 * label as public fields, which callers fill and read directly.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client3240662.component.ModulePageLayout;
import cn.ralrotra.client3240662.R;

public final class EditTextItemView extends LinearLayout {
	public EditText editText;
	public TextView titleView;
	
	public EditTextItemView(ModulePageLayout layout, Context context) {
		super(context);
		inflate(context, R.layout.edit_text_view, this);
		editText = (EditText)this.findViewById(R.id.edit_text);
		titleView = (TextView)this.findViewById(R.id.edit_title);
	}
}
