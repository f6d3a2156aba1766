/*
 * Drives a stepwise scroll. Each message moves the scroll view by its step and scrolls the child
 * to the resulting offset. It then queues the next message 5 ms later.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import cn.ralrotra.client3240662.component.MyScrollViewTo;

public final class ScrollViewToHandler extends Handler {

    private MyScrollViewTo scrollView;
    public ScrollViewToHandler(MyScrollViewTo scrollView) {
        this.scrollView = scrollView;
    }

    @Override
    public final void handleMessage(Message msg) {
        // The loop ends when the offset is 0 or auto-scrolling is turned off.
        if (MyScrollViewTo.getOffset(scrollView) == 0) {
            return;
        }
        if (!MyScrollViewTo.isAutoScrolling(scrollView)) {
            return;
        }

        MyScrollViewTo.moveBy(scrollView, MyScrollViewTo.getStep(scrollView));
        // The offset is set to 0 whenever, after the move, its sign is the opposite of the step's
        // sign.
        if (((MyScrollViewTo.getStep(scrollView) < 0) && (MyScrollViewTo.getOffset(scrollView) > 0))
                || ((MyScrollViewTo.getStep(scrollView) > 0) && (MyScrollViewTo.getOffset(
                scrollView) < 0))) {
            MyScrollViewTo.setOffset(scrollView, 0);
        }
        MyScrollViewTo.getScrollChild(scrollView).scrollTo(0,
                MyScrollViewTo.getOffset(scrollView));

        sendEmptyMessageDelayed(0, 5L);
    }
}
