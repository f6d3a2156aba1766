/*
 * Inflates one popup menu item and exposes its background view and text label as public fields, so
 * callers can set its text and background directly.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client3240662.BaseActivity;
import cn.ralrotra.client3240662.R;

/**
 * 一项简单的popup点击菜单项布局
 */
public final class SimpleTextItemLayout extends LinearLayout {
    public TextView textLabel;
    public View rootView;

    public SimpleTextItemLayout(BaseActivity activity, Context context) {
	super(context);
	inflate(context, R.layout.popup_item, this);
	this.rootView = this.findViewById(R.id.popupItemBkgr);
	this.textLabel = (TextView) this.findViewById(R.id.popupItemLabel);
    }
}
