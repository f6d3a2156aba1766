package unnamed;

import cn.ralrotra.client3240662.R;
import cn.ralrotra.client3240662.main;

/**
 * Swaps two views: the state string "hide" shows the second and hides the first, any other value
 * does the reverse.
 */
public final class MainToggleViewsRunnable implements Runnable
{
    public MainToggleViewsRunnable(main activity, Object state)
    {
        this.activity = activity;
        this.state = state;
    }

    public final void run()
    {
        // state must not be null, or toString throws.
        if("hide".equals(state.toString()))
        {
            activity.findViewById(R.id.main_progress).setVisibility(8);
            activity.findViewById(R.id.main_web_hidden).setVisibility(0);
        }
        else
        {
            activity.findViewById(R.id.main_progress).setVisibility(0);
            activity.findViewById(R.id.main_web_hidden).setVisibility(8);
        }
    }

    private Object state;
    private main activity;
}
