package unnamed;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client3240662.R;

/**
 * A pressed options row shows the pressed colour until it is released.
 */
final class OptionTouchListener implements View.OnTouchListener {

	OptionTouchListener(OptionListAdapter adapter, int position) {
	}

	public final boolean onTouch(View v, MotionEvent event) {
		// Down paints the pressed colour; up, cancel and any other non-move event clear it.
		if (event.getAction() == MotionEvent.ACTION_DOWN)
			v.setBackgroundColor(v.getResources().getColor(R.color.cyan_blue));
		else if (event.getAction() != MotionEvent.ACTION_MOVE)
			v.setBackgroundColor(Color.TRANSPARENT);
		// Returning false lets the row's click listener still receive the touch.
		return false;
	}
}
