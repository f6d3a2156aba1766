/*
 * Inflates the checkbox_item layout into this LinearLayout and exposes its check box as a public
 * field for callers to read or set.
 */
package unnamed;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import cn.ralrotra.client3240662.R;
import cn.ralrotra.client3240662.view.ActionView;

public final class CheckBoxLayout extends LinearLayout {
    public CheckBox checkBox;

    public CheckBoxLayout(ActionView view, Context context) {
        super(context);
        inflate(context, R.layout.checkbox_item, this);
        checkBox = (CheckBox) findViewById(R.id.checkbox);
    }
}
