package cn.ralrotra.client3240662.component;

import android.content.Context;
import android.text.InputType;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import unnamed.MyRangeDecrementListener;
import unnamed.MyRangeIncrementListener;
import unnamed.MyRangeTextWatcher;

/**
 * A quantity stepper: "−", the count, "+", kept between 1 and the maximum.
 */
public class MyRange extends LinearLayout {

	/** Told of each count typed or stepped to. */
	public interface ChangeListener {
		void onValueChanged(int value);
	}

	private EditText input;
	private int max = 99999;
	private ChangeListener changeListener;

	public MyRange(Context context) {
		super(context);
		Button minus = new Button(context);
		minus.setText("\u2212");
		minus.setOnClickListener(new MyRangeDecrementListener(this));
		this.input = new EditText(context);
		this.input.setInputType(InputType.TYPE_CLASS_NUMBER);
		this.input.setText("1");
		this.input.addTextChangedListener(new MyRangeTextWatcher(this));
		Button plus = new Button(context);
		plus.setText("+");
		plus.setOnClickListener(new MyRangeIncrementListener(this));
		addView(minus);
		addView(this.input, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		addView(plus);
	}

	public int getCount() {
		return Integer.parseInt(this.input.getText().toString());
	}

	public static EditText getInput(MyRange range) {
		return range.input;
	}

	public static int getMax(MyRange range) {
		return range.max;
	}

	public static ChangeListener getChangeListener(MyRange range) {
		return range.changeListener;
	}
}
