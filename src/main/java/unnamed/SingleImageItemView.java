/*
 * Inflates R.layout.single_image into this LinearLayout and exposes the FrameImageView inside it
 * as a public field, which callers load an image into.
 */
package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import cn.ralrotra.client3240662.component.FrameImageView;
import cn.ralrotra.client3240662.component.ModulePageLayout;
import cn.ralrotra.client3240662.R;

public final class SingleImageItemView extends LinearLayout {
	public FrameImageView imageView;
	
	public SingleImageItemView(ModulePageLayout layout, Context context) {
		super(context);
		inflate(context, R.layout.single_image, this);
		imageView = (FrameImageView)this.findViewById(R.id.image_view);
	}
}
