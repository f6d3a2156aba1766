/*
 * Inflates the phone login layout into this linear layout and hooks four listeners, each given
 * this view, to the send-code button, the login button and the two link rows. The static accessors
 * hand out the activity, both inputs, the send button, the input method manager and a shared
 * handler to any code holding the view, and showMessage opens a notice dialog with an OK button.
 * The handler is made with the view, so posts through it run on the thread that built the view.
 */
package cn.ralrotra.client3240662.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import cn.ralrotra.client3240662.BaseActivity;
import cn.ralrotra.client3240662.R;

import unnamed.EmptyDialogClickListener;
import unnamed.FirstLinkClickListener;
import unnamed.PhoneLoginClickListener;
import unnamed.SecondLinkClickListener;
import unnamed.SendCodeClickListener;

/**
 * Log in with the phone: its number, the code the server texts to it, and the two link rows.
 */
public class WeShopLoginView extends LinearLayout {
	private BaseActivity activity;
	private EditText phoneInput;
	private EditText codeInput;
	private Button sendButton;
	private Handler handler = new Handler();

	public WeShopLoginView(BaseActivity activity) {
		super(activity);
		this.activity = activity;
		// The layout must be inflated before the findViewById lookups below; otherwise each
		// returns null and the casts and listener setup fail.
		inflate(activity, R.layout.phone_login, this);
		this.phoneInput = (EditText) findViewById(R.id.phone_number);
		this.codeInput = (EditText) findViewById(R.id.phone_code);
		this.sendButton = (Button) findViewById(R.id.phone_send);
		this.sendButton.setOnClickListener(new SendCodeClickListener(this));
		findViewById(R.id.phone_login).setOnClickListener(new PhoneLoginClickListener(this));
		findViewById(R.id.phone_first_link).setOnClickListener(new FirstLinkClickListener(this));
		findViewById(R.id.phone_second_link).setOnClickListener(new SecondLinkClickListener(this));
	}

	public static void showMessage(WeShopLoginView loginView, Context context, String message) {
		new AlertDialog.Builder(context).setTitle(R.string.Notice).setMessage(message).setPositiveButton(R.string.OK, new EmptyDialogClickListener(loginView)).show();
	}

	public static BaseActivity getContext(WeShopLoginView loginView) {
		return loginView.activity;
	}

	public static EditText getPhoneInput(WeShopLoginView loginView) {
		return loginView.phoneInput;
	}

	public static EditText getCodeInput(WeShopLoginView loginView) {
		return loginView.codeInput;
	}

	public static Button getSendButton(WeShopLoginView loginView) {
		return loginView.sendButton;
	}

	public static InputMethodManager getInputMethodManager(WeShopLoginView loginView) {
		// Looks the service up through the activity on each call rather than keeping it.
		return (InputMethodManager) loginView.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
	}

	public static Handler getHandler(WeShopLoginView loginView) {
		return loginView.handler;
	}
}
