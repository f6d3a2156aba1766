/*
 * Inflates R.layout.simple_text into this LinearLayout and exposes its FrameTextView unstyled,
 * leaving its text and appearance to the caller.
 */
package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import cn.ralrotra.client3240662.component.FrameTextView;
import cn.ralrotra.client3240662.component.ModulePageLayout;
import cn.ralrotra.client3240662.R;

public final class SimpleTextCell extends LinearLayout {
	public FrameTextView textView;
	
	public SimpleTextCell(ModulePageLayout layout, Context context) {
		super(context);
		inflate(context, R.layout.simple_text, this);
		textView = (FrameTextView)this.findViewById(
				R.id.text_view);
	}
}
