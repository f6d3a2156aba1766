/*
 * Inflates the action_item layout into this LinearLayout. It keeps public references to the
 * layout's two side panels, its icon and its button, so callers can fill them without repeated
 * lookups.
 */
package unnamed;

import android.content.Context;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.ralrotra.client3240662.R;
import cn.ralrotra.client3240662.view.ActionView;

public final class ActionItemLayout extends LinearLayout {
    public RelativeLayout leftPanel;
    public RelativeLayout rightPanel;
    public ImageView iconView;
    public Button actionButton;

    public ActionItemLayout(ActionView view, Context context) {
        super(context);
        // The layout must be inflated into this view before the lookups below, or findViewById
        // finds no children.
        inflate(context, R.layout.action_item, this);
        leftPanel = (RelativeLayout) findViewById(R.id.left_panel);
        rightPanel = (RelativeLayout) findViewById(R.id.right_panel);
        iconView = (ImageView) findViewById(R.id.image_icon);
        actionButton = (Button) findViewById(R.id.action_button);
    }
}
