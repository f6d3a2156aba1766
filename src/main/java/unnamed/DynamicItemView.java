/*
 * Inflates a layout resource chosen by its name into this LinearLayout and sizes it at the content
 * width, with a height of five eighths of that width.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import cn.ralrotra.client3240662.component.ModulePageLayout;

public final class DynamicItemView extends LinearLayout {
	public View contentView;
	
	public DynamicItemView(ModulePageLayout layout, Context context,
			String viewName) {
		super(context);
		// layout resource is looked up by its name
		contentView = View.inflate(context, 
				MobiTool.getLayoutId(context, viewName), this);
		
		// Example: a content width of 720 gives a height of 450. View.inflate with a root returns
		// that root, so these params land on this view.
		android.widget.LinearLayout.LayoutParams params = 
			new LinearLayout.LayoutParams(
					ModulePageLayout.getContentWidth(layout), 
						ModulePageLayout.getContentWidth(layout) * 5 / 8);
		contentView.setLayoutParams(params);
	}
}
