/*
 * Drags the content view and its menu together vertically, and treats a release without a drag as
 * a back tap. Down records the start Y and resets the drag state. Move shifts both views within
 * the screen. Up goes back, or finishes the activity when only one page is in the history.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client3240662.view.ContentShowView;

public final class ContentTouchListener implements View.OnTouchListener {
  public ContentTouchListener(ContentShowView contentShowView) {
    this.view = contentShowView;
  }
  @Override
  public final boolean onTouch(View view, MotionEvent event) {
    switch (event.getAction()) {
    case MotionEvent.ACTION_DOWN:
      this.view.touchY = (int)event.getRawY();
      this.view.pressed = true;
      this.view.dragged = false;
      break;
    case MotionEvent.ACTION_UP:
      if (!this.view.dragged) {
        if (this.view.pageHistory.size() > 1) {
          this.view.back();
        } else {
          this.view.context.finish();
        }
      }
      this.view.pressed = false;
      break;
    case MotionEvent.ACTION_MOVE:
      // The offset is measured from the last applied position, because touchY is updated after
      // each accepted move.
      int offset = (int)event.getRawY() - this.view.touchY;
      int l = view.getLeft();
      int ml = this.view.menu.getLeft();
      int t = view.getTop() + offset;
      int r = view.getRight();
      int mr = this.view.menu.getRight();
      int b = view.getBottom() + offset;
      // Moves of 5 pixels or fewer are ignored, so slight jitter still ends as a tap on release.
      if (this.view.pressed &&
            (Math.abs(t - view.getTop()) > 5 ||
            Math.abs(b - view.getBottom()) > 5)) {
        // Clamps to the screen. With height 400 and screenHeight 800, t = -30 becomes 0..400, and
        // b = 850 becomes 400..800.
        if (t < 0) {
          t = 0;
          b = 0 + view.getHeight();
        }
        if (b > this.view.screenHeight) {
          b = this.view.screenHeight;
          t = b - view.getHeight();
        }
        view.layout(l, t, r, b);
        this.view.menu.layout(ml, t, mr, b);
        this.view.touchY = (int)event.getRawY();
        this.view.dragged = true;
      }
      break;
    default:
      break;
    }
    // Returning false leaves the event for other handlers.
    return false;
  }
  
  private ContentShowView view;
}
