/*
 * On press or release (actions 0 and 1, ACTION_DOWN and ACTION_UP), gives the touched view focus
 * if it lacks it. It returns false so the view still handles the touch, and the activity argument
 * is ignored.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client3240662.main;

public final class MainTouchFocusListener implements android.view.View.OnTouchListener
{
    public MainTouchFocusListener(main main1)
    {
    }

    public final boolean onTouch(View view, MotionEvent motionevent)
    {
        switch(motionevent.getAction())
        {
        case 0:
        case 1:
            if(!view.hasFocus())
            {
                view.requestFocus();
            }
            break;

        default:
            break;
        }
        return false;
    }
}
