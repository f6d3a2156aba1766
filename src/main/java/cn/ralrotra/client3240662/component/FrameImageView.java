/*
 * Draws the image inside a 2-pixel light grey border, since the padding exposes the background
 * colour around the picture.
 */
package cn.ralrotra.client3240662.component;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An image in a thin frame.
 */
public class FrameImageView extends ImageView {

	public FrameImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setPadding(2, 2, 2, 2);
		setBackgroundColor(Color.LTGRAY);
	}
}
