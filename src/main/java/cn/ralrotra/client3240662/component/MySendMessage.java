package cn.ralrotra.client3240662.component;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import cn.ralrotra.client3240662.R;

import unnamed.SendMessageClickListener;

/**
 * A message box and its send button; send hands the text to the send listener.
 */
public class MySendMessage extends LinearLayout {
	/** Told when the user sends. */
	public interface SendListener {
		void onSend();
	}

	private EditText input;
	private SendListener sendListener;

	public MySendMessage(Context context) {
		super(context);
		this.input = new EditText(context);
		this.input.setId(R.id.message_input);
		addView(this.input, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		Button send = new Button(context);
		send.setId(R.id.message_send);
		send.setText(R.string.message_send);
		send.setOnClickListener(new SendMessageClickListener(this));
		addView(send);
	}

	public void setSendListener(SendListener listener) {
		this.sendListener = listener;
	}

	public static SendListener getSendListener(MySendMessage view) {
		return view.sendListener;
	}

	public static InputMethodManager getInputMethodManager(MySendMessage view) {
		return (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
	}

	public static EditText getInputView(MySendMessage view) {
		return view.input;
	}
}
