/*
 * Passes each touch dispatched to this container, including touches bound for its children, to a
 * TouchListener before normal dispatch. If touchable is false or no listener is set, only normal
 * dispatch happens.
 */
package cn.ralrotra.client3240662.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import unnamed.TouchListener;

/**
 * A container that reports every touch passing through it to its listener, while touchable.
 */
public class LayoutRelative extends RelativeLayout {
	private TouchListener listener;
	private boolean touchable = true;

	public LayoutRelative(Context context) {
		super(context);
	}

	public LayoutRelative(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setTouchListener(TouchListener listener) {
		this.listener = listener;
	}

	public void setTouchable(boolean touchable) {
		this.touchable = touchable;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		if (touchable && listener != null)
			listener.onTouch(event);
		// The listener only observes: the event still reaches the children, and the normal
		// dispatch result is returned.
		return super.dispatchTouchEvent(event);
	}
}
