package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client3240662.main;

/**
 * Gives a touched view focus on press or release without consuming the event.
 */
public final class MainTouchFocusListener implements android.view.View.OnTouchListener
{
    public MainTouchFocusListener(main activity)
    {
    }

    public final boolean onTouch(View view, MotionEvent event)
    {
        switch(event.getAction())
        {
        case MotionEvent.ACTION_DOWN:
        case MotionEvent.ACTION_UP:
            if(!view.hasFocus())
            {
                view.requestFocus();
            }
            break;

        default:
            break;
        }
        // Returning false lets the view still handle the touch itself.
        return false;
    }
}
