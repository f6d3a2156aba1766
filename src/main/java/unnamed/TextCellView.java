/*
 * Builds a framed text cell from R.layout.simple_text and styles it from a ModuleConfig: width per
 * column, frame border, text color, size, padding and gravity. selectedMode switches it to a
 * border of 2 and the selected color.
 */
package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;

import cn.ralrotra.client3240662.component.FrameTextView;
import cn.ralrotra.client3240662.component.ModulePageLayout;
import cn.ralrotra.client3240662.R;

public final class TextCellView extends LinearLayout {
	public FrameTextView textView;
	
	public TextCellView(ModulePageLayout layout, Context context, 
			ModuleConfig config, boolean selectedMode) {
		super(context);
		inflate(context, R.layout.simple_text, this);
		textView = (FrameTextView)this.findViewById(
				R.id.text_view);
		
		// Example: a content width of 720 with 3 columns gives (720 - 20) / 3 - 3 = 230. Styles 0
		// and 1, or no columns, keep the inflated width.
		if(config.columns > 0 && config.style > 1) {
			textView.getLayoutParams().width = 
				(ModulePageLayout.getContentWidth(layout) - 20)
					/ config.columns
						- 3;
			if(config.style == 3) {
				textView.setSingleLine(true);
			}
		}
		
		int border = 1;
		if(selectedMode) {
			border = 2;
		}
		textView.setupFrame(config, border, 
				ModulePageLayout.getColorScheme(layout));
		
		if(selectedMode) {
			textView.setTextColor(config.selectedColor);
		} else {
			textView.setTextColor(config.textColor);
		}
		
		textView.setTextSize(15);
		textView.setPadding(10, 10, 10, 10);
		
		// Gravity values other than 1, 2 and 3 leave the text view's gravity as inflated.
		switch(config.gravity) {
			case 1:
				textView.setGravity(
						Gravity.CENTER_HORIZONTAL
							|Gravity.CENTER_VERTICAL); break;				
			case 2:
				textView.setGravity(
						Gravity.LEFT|Gravity.CENTER_VERTICAL);
				break;
			case 3: 
				textView.setGravity(
						Gravity.RIGHT|Gravity.CENTER_VERTICAL);
				break;
		}
	}
}
