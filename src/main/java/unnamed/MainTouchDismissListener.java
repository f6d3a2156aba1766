/*
 * Any touch cancels the pending hide runnable on the shared handler and hides the loading view at
 * once. It returns true to consume the event.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client3240662.main;

public final class MainTouchDismissListener implements android.view.View.OnTouchListener
{
    public MainTouchDismissListener(main activity)
    {
        this.activity = activity;
    }

    public final boolean onTouch(View view, MotionEvent event)
    {
        main.getHandler().removeCallbacks(main.getHideRunnable(activity));
        main.getLoadingView(activity).setVisibility(View.GONE);
        return true;
    }

    private main activity;
}
