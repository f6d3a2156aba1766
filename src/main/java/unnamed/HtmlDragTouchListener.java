/*
 * Lets the user drag the view vertically within the HTML mode screen and moves the close button
 * with it. A touch that ends without a drag shows the bottom bar. The last raw Y and the pressed
 * and dragged flags live on the activity and are shared with HtmlTouchListener, so each DOWN
 * resets them before MOVE and UP read them.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client3240662.HtmlModeActivity;

// Drag&Drop semantics
final class HtmlDragTouchListener implements View.OnTouchListener {

	private HtmlModeInitTask owner;

	HtmlDragTouchListener(HtmlModeInitTask owner) {
		this.owner = owner;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN: {
			HtmlModeActivity.setTouchY(this.owner.holder.activity, (int) event.getRawY());
			HtmlModeActivity.setDragged(this.owner.holder.activity, false);
			HtmlModeActivity.setPressed(this.owner.holder.activity, true);
			break;
		}
		case MotionEvent.ACTION_UP: {
			// A tap with the bar hidden shows the bar and hides the close and favourite buttons,
			// undoing what HtmlFocusTouchListener does.
			if (!HtmlModeActivity.isDragged(this.owner.holder.activity) && HtmlModeActivity.getBottomBar(this.owner.holder.activity).getVisibility() != View.VISIBLE) {
				HtmlModeActivity.getBottomBar(this.owner.holder.activity).setVisibility(View.VISIBLE);
				HtmlModeActivity.getCloseButton(this.owner.holder.activity).setVisibility(View.GONE);
				HtmlModeActivity.getFavButton(this.owner.holder.activity).setVisibility(View.GONE);
			}
			HtmlModeActivity.setPressed(this.owner.holder.activity, false);
			break;
		}
		case MotionEvent.ACTION_MOVE: {
			int offsetY = (int) event.getRawY() - HtmlModeActivity.getTouchY(this.owner.holder.activity);
			int closeL = HtmlModeActivity.getCloseButton(this.owner.holder.activity).getLeft();
			int left = v.getLeft();
			int top = v.getTop() + offsetY;
			int closeR = HtmlModeActivity.getCloseButton(this.owner.holder.activity).getRight();
			int right = v.getRight();
			int bottom = v.getBottom() + offsetY;
			// Moves of 5 pixels or less do not update the stored Y, so they add up: three 2-pixel
			// moves give an offset of 6 and start the drag.
			if (!HtmlModeActivity.isPressed(this.owner.holder.activity) || 
					(Math.abs(top - v.getTop()) <= 5 && Math.abs(bottom - v.getBottom()) <= 5)) {
				break;
			}
			// Clamps the view into 0 to content height and keeps its height; e.g. a view 100 high
			// at top -20 becomes 0 to 100.
			if (top < 0) {
				bottom = 0 + v.getHeight();
				top = 0;
			}
			if (bottom > HtmlModeActivity.getContentHeight(this.owner.holder.activity)) {
				bottom = HtmlModeActivity.getContentHeight(this.owner.holder.activity);
				top = bottom - v.getHeight();
			}
			v.layout(left, top, right, bottom);
			HtmlModeActivity.getCloseButton(this.owner.holder.activity).layout(closeL, top, closeR, bottom);
			HtmlModeActivity.setTouchY(this.owner.holder.activity, (int) event.getRawY());
			HtmlModeActivity.setDragged(this.owner.holder.activity, true);
			break;
		}
		}
		return false;
	}
}
