package cn.ralrotra.client3240662.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A row of page dots, the current page's filled.
 */
public class PointPageView extends View {
	private int count;
	private int index;
	private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public PointPageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setPageCount(int count) {
		this.count = count;
		invalidate();
	}

	public void setPageIndex(int index) {
		this.index = index;
		invalidate();
	}

	public int getPageIndex() {
		return index;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float radius = getHeight() / 3f;
		for (int i = 0; i < count; i++) {
			paint.setColor(i == index ? 0xff2a7ae2 : 0xffbbbbbb);
			canvas.drawCircle(getWidth() / 2f + (i - (count - 1) / 2f) * radius * 3, getHeight() / 2f, radius, paint);
		}
	}
}
