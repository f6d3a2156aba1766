/*
 * Gives an article row press feedback: a press-down paints the cyan_blue highlight, and any later
 * action except a move restores the row's colors the way ArticleListAdapter.getView set them. It
 * uses the position captured when the listener was attached.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client3240662.component.ModulePageLayout;
import cn.ralrotra.client3240662.R;

final class ArticleTouchListener implements View.OnTouchListener {
	private ArticleListAdapter adapter;
	private int position;
	
	ArticleTouchListener(ArticleListAdapter adapter, int position){
		this.adapter = adapter;
		this.position = position;
	}
	
	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		if(event.getAction() == MotionEvent.ACTION_DOWN) {
			v.setBackgroundColor(
					v.getResources().getColor(R.color.cyan_blue));
		} else if(event.getAction() != MotionEvent.ACTION_MOVE) {
			// restore the row background after the press
			if(this.adapter.config.colorStyle != 0){
				v.setBackgroundColor(v.getResources().getColor(
					R.color.light_cyan));
			}
			ModulePageLayout.applyColorStyle(this.adapter.layout, 
					v, this.adapter.config.colorStyle);
			if(this.adapter.config.colorStyle > 7) {
				if(this.adapter.config.colorStyle == 8) {
					if(this.position % 2 == 0) {
						v.setBackgroundColor(
								ModulePageLayout.getColorScheme(
										this.adapter.layout).stripeColorEven);
					} else {
						v.setBackgroundColor(
							ModulePageLayout.getColorScheme(
									this.adapter.layout).stripeColorOdd);
					}
				} else if(this.adapter.config.colorStyle 
						== 9) {
					if(this.position % 2 == 0) {
						v.setBackgroundColor(
								ModulePageLayout.getColorScheme(
										this.adapter.layout).rowColorEven);
					} else {
						v.setBackgroundColor(
								ModulePageLayout.getColorScheme(
										this.adapter.layout).rowColorOdd);
					}
				}
			}
		}
		
		// Returning false leaves the event unconsumed, so the row's click listener still fires.
		return false;
	}
}
