/*
 * On a click, opens the icon task's first loaded action, cancels the pending hide runnable, and
 * hides the loading view right away. With no loaded items the click does nothing.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3240662.main;

final class SplashIconClickListener implements android.view.View.OnClickListener
{
    private IconLoadTask iconTask;

    SplashIconClickListener(IconLoadTask ku1)
    {
        iconTask = ku1;
    }

    public final void onClick(View view)
    {
        if(iconTask.items.size() > 0)
        {
            DialogHelper.openAction(iconTask.activity, (ActionItem)iconTask.items.get(0), null);
            main.getHandler().removeCallbacks(main.getHideRunnable(iconTask.activity));
            main.getLoadingView(iconTask.activity).setVisibility(8);
        }
    }
}
