package cn.ralrotra.client3240662.component;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.TextView;

import unnamed.ColorScheme;
import unnamed.ModuleConfig;

/**
 * A text in a frame whose line width and colour follow the module's border style.
 */
public class FrameTextView extends TextView {

	public FrameTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * There is no frame until this is called. border is the stroke width in pixels.
	 */
	public void setupFrame(ModuleConfig config, int border, ColorScheme scheme) {
		GradientDrawable frame = new GradientDrawable();
		frame.setColor(Color.WHITE);
		// Border style 2 takes the secondary divider colour; every other value takes the primary
		// one.
		frame.setStroke(border, config.borderStyle == 2 ? scheme.secondaryDividerColor : scheme.primaryDividerColor);
		setBackgroundDrawable(frame);
	}
}
