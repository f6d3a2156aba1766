/*
 * Starts a one-second fade of the activity's loading view from opaque to transparent, and marks
 * the view GONE (8) in the same step.
 */
package unnamed;

import android.view.animation.AlphaAnimation;

import cn.ralrotra.client3240662.main;

public final class MainFadeOutRunnable implements Runnable
{
    public MainFadeOutRunnable(main activity)
    {
        this.activity = activity;
    }

    public final void run()
    {
        AlphaAnimation aa = new AlphaAnimation(1.0F, 0.0F);
        aa.setDuration(1000L);
        main.getLoadingView(activity).startAnimation(aa);
        main.getLoadingView(activity).setVisibility(8);
    }

    private main activity;
}
