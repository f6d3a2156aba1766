package unnamed;

import android.view.View;
import android.view.animation.AlphaAnimation;

import cn.ralrotra.client3240662.main;

/**
 * Fades the loading view out over one second.
 */
public final class MainFadeOutRunnable implements Runnable
{
    public MainFadeOutRunnable(main activity)
    {
        this.activity = activity;
    }

    public final void run()
    {
        AlphaAnimation animation = new AlphaAnimation(1.0F, 0.0F);
        animation.setDuration(1000L);
        main.getLoadingView(activity).startAnimation(animation);
        // Hidden at once; only the animation gives the visual fade.
        main.getLoadingView(activity).setVisibility(View.GONE);
    }

    private main activity;
}
