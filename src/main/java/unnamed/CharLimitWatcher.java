/*
 * Keeps a comment field to at most 140 characters. It writes the current length plus a suffix into
 * the counter of a CommentInputLayout, turning the counter red when text was cut and back to the
 * normal color otherwise.
 */
package unnamed;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;

import cn.ralrotra.client3240662.R;
import cn.ralrotra.client3240662.view.ActionView;

// 字数限制
public final class CharLimitWatcher implements TextWatcher {
    private ActionView actionView;
    private CommentInputLayout inputLayout;

    public CharLimitWatcher(ActionView view, CommentInputLayout layout) {
        actionView = view;
        inputLayout = layout;
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // For a paste reaching 150 characters, the counter first shows 150. setText then trims the
        // field to 140 and re-enters this method, which shows 140 in the normal color. The outer
        // call then turns the counter red.
        inputLayout.counterView.setText(String.valueOf(inputLayout.inputField.getText().length()) + actionView.getResources().getString(R.string.counter_suffix));
        if (inputLayout.inputField.getText().length() > 140) {
            inputLayout.inputField.setText(inputLayout.inputField.getText().subSequence(0, 140));
            inputLayout.counterView.setTextColor(Color.RED);
        } else {
            inputLayout.counterView.setTextColor(actionView.getResources().getColor(R.color.counter_normal));
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        if (inputLayout.inputField.getText().length() > 140) {
            inputLayout.inputField.getText().subSequence(0, 140);
        }
    }
}
