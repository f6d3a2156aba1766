/*
 * Inflates the comment_input layout and exposes its icon, submit button, text field and counter as
 * public fields. CharLimitWatcher reads inputField and writes counterView through these fields to
 * enforce the length limit.
 */
package unnamed;

import android.content.Context;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client3240662.R;
import cn.ralrotra.client3240662.view.ActionView;

public final class CommentInputLayout extends LinearLayout {
    public ImageView icon;
    public Button submitButton;
    public EditText inputField;
    public TextView counterView;

    public CommentInputLayout(ActionView view, Context context) {
        super(context);
        inflate(context, R.layout.comment_input, this);
        icon = (ImageView) findViewById(R.id.render_icon);
        submitButton = (Button) findViewById(R.id.render_button);
        inputField = (EditText) findViewById(R.id.render_input);
        counterView = (TextView) findViewById(R.id.char_counter);
    }
}
