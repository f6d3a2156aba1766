package cn.ralrotra.client3240662.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ViewFlipper;

/**
 * A ticker that rolls through its entries, one every three seconds.
 */
public class MyRoller extends ViewFlipper {

	public MyRoller(Context context, AttributeSet attrs) {
		super(context, attrs);
		setFlipInterval(3000);
		setAutoStart(true);
	}
}
