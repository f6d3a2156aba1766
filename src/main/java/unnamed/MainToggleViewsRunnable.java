/*
 * Switches on the UI thread between the activity's progress view and its hidden web container,
 * according to a state object.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3240662.R;
import cn.ralrotra.client3240662.main;

public final class MainToggleViewsRunnable implements Runnable
{
    public MainToggleViewsRunnable(main activity, Object state)
    {
        this.activity = activity;
        this.state = state;
    }

    public final void run()
    {
        // Only a state whose string is exactly hide shows the web container. Any other value shows
        // the progress view, and a null state throws from toString.
        if("hide".equals(state.toString()))
        {
            activity.findViewById(R.id.main_progress).setVisibility(View.GONE);
            activity.findViewById(R.id.main_web_hidden).setVisibility(View.VISIBLE);
        }
        else
        {
            activity.findViewById(R.id.main_progress).setVisibility(View.VISIBLE);
            activity.findViewById(R.id.main_web_hidden).setVisibility(View.GONE);
        }
    }

    private Object state;
    private main activity;
}
