/*
 * Lets the user drag a toolbar up and down the screen, with the back button following it. Tap and
 * drag are told apart through state kept on the ContentShowView: touchY, pressed and dragged. A
 * down records the raw y. Each move past a small threshold shifts both views and moves the anchor.
 * An up that was not a drag swaps the back button and menu for the toolbar, unless the action's
 * type is 1.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client3240662.view.ContentShowView;

public final class ToolbarDragTouchListener implements View.OnTouchListener {
	private ContentShowView contentView;
	private ActionItem state;
	
	public ToolbarDragTouchListener(ContentShowView contentView, ActionItem state) {
		this.contentView = contentView;
		this.state = state;
	}
	
    @Override
    public final boolean onTouch(View v, MotionEvent event) {
    	switch (event.getAction()) {
    	case MotionEvent.ACTION_DOWN:
    		contentView.touchY = (int) event.getRawY();
    		contentView.pressed = true;
    		contentView.dragged = false;
    		break;
    	case MotionEvent.ACTION_UP:
    		if (!contentView.dragged && state.type != 1) {
                contentView.goback.setVisibility(View.GONE);
                contentView.menu.setVisibility(View.GONE);
    			contentView.toolbar.setVisibility(View.VISIBLE);
    		}
    		contentView.pressed = false;
    		break;
    	case MotionEvent.ACTION_MOVE:  
            // Offset from the last applied position. The anchor moves only when a move is applied,
            // so small moves add up until one passes 5 pixels.
            int  y = (int) event.getRawY() - contentView.touchY ;
            int backL=contentView.goback.getLeft(),l=v.getLeft();
            int t=y+v.getTop();
            int backR=contentView.goback.getRight(),r=v.getRight();
            int b=y+v.getBottom();
            
            int dis_y = Math.abs(t - v.getTop());
            int dis_b = Math.abs(b - v.getBottom());
            if (contentView.pressed && (Math.abs(dis_y) > 5 || Math.abs(dis_b) > 5)) {
                // Keeps the toolbar on screen. For example, with top 10 and y = -30, t is -20, so
                // t becomes 0 and b becomes the view's height.
                if(t < 0 ) {
                    t=0;
                    b=t+v.getHeight();
                }
                if(b>contentView.screenHeight){
                    b=contentView.screenHeight;
                    t=contentView.screenHeight-v.getHeight();
                }
                // the back button follows the toolbar's vertical position
                v.layout(l, t, r, b );
                contentView.goback.layout(backL, t, backR, b);
                contentView.touchY = (int) event.getRawY();
                contentView.dragged = true;
            }
    		break;
        }
    	// Returning false leaves the event unconsumed, so the view's other handlers still get it.
    	return false;
    }
}
