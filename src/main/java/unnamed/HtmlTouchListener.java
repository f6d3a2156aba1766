/*
 * Touch listener for a draggable view on the HTML mode screen. Dragging moves the view and the
 * favourite button vertically. A tap steps the web view back in its history or, when there is no
 * history, asks whether to leave the app. It shares the activity's last-Y, pressed and dragged
 * flags with HtmlDragTouchListener.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client3240662.HtmlModeActivity;
import cn.ralrotra.client3240662.R;

final class HtmlTouchListener implements View.OnTouchListener {

	final HtmlModeInitTask owner;

	HtmlTouchListener(HtmlModeInitTask owner) {
		this.owner = owner;
	}

	@Override
	public final boolean onTouch(View view, MotionEvent event) {
		boolean backExec = false;
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN: {
			HtmlModeActivity.setTouchY(this.owner.holder.activity, (int) event.getRawY());
			HtmlModeActivity.setPressed(this.owner.holder.activity, true);
			HtmlModeActivity.setDragged(this.owner.holder.activity, false);
			break;
		}
		case MotionEvent.ACTION_UP: {
			// A release counts as a tap only if no MOVE passed the threshold since DOWN; after a
			// history step the returned value becomes true, which marks the event as consumed.
			if (!HtmlModeActivity.isDragged(this.owner.holder.activity)) {
				if (this.owner.holder.activity.webView.canGoBack()) {
					this.owner.holder.activity.webView.goBack();
					backExec = true;
					break;
				}
				// With no history left, a confirmation dialog is shown; its OK handler,
				// ExitDialogListener, ends the app.
				new AlertDialog.Builder(this.owner.holder.activity).setIcon(R.drawable.alert_wzdr).
				setTitle(R.string.notice).setMessage(R.string.exit_alert).
				setPositiveButton(R.string.ok, new ExitDialogListener(this)).
				setNegativeButton(R.string.cancel, new ExitCancelListener(this)).show();
			} else {
				HtmlModeActivity.setPressed(this.owner.holder.activity, false);
			}
			break;
		}
		case MotionEvent.ACTION_MOVE: {
			int offsetY = (int) event.getRawY() - HtmlModeActivity.getTouchY(this.owner.holder.activity);
			int htmlL = view.getLeft();
			int favL = HtmlModeActivity.getFavButton(this.owner.holder.activity).getLeft();
			int htmlT = view.getTop() + offsetY;
			int htmlR = view.getRight();
			int favR = HtmlModeActivity.getFavButton(this.owner.holder.activity).getRight();
			int htmlB = view.getBottom() + offsetY;
			// Uses the same 5-pixel threshold and clamping as HtmlDragTouchListener: offsets up to
			// 5 keep the old Y, so small moves add up until one exceeds the threshold.
			if (!HtmlModeActivity.isPressed(this.owner.holder.activity) || 
					(Math.abs(htmlT - view.getTop()) <= 5 && Math.abs(htmlB - view.getBottom()) <= 5)) {
				break;
			}
			if (htmlT < 0) {
				htmlB = 0 + view.getHeight();
				htmlT = 0;
			}
			if (htmlB > HtmlModeActivity.getContentHeight(this.owner.holder.activity)) {
				htmlB = HtmlModeActivity.getContentHeight(this.owner.holder.activity);
				htmlT = htmlB - view.getHeight();
			}
			view.layout(htmlL, htmlT, htmlR, htmlB);
			HtmlModeActivity.getFavButton(this.owner.holder.activity).layout(favL, htmlT, favR, htmlB);
			HtmlModeActivity.setTouchY(this.owner.holder.activity, (int) event.getRawY());
			HtmlModeActivity.setDragged(this.owner.holder.activity, true); // 拖动后抬起时不再当作点击处理
			break;
		}
		}
		return backExec;
	}
}
