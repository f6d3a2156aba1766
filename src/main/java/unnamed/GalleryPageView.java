/*
 * Wraps a MyGallery and its page-indicator dots, and registers the gallery with the owning
 * ModulePageLayout. Construction appends one touch-state entry (false) and one flag entry (true)
 * to the layout's lists. The resulting index lets GalleryTouchListener update this gallery's
 * entry. selectPage forwards a page position to the indicator.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.ralrotra.client3240662.component.ModulePageLayout;
import cn.ralrotra.client3240662.component.MyGallery;
import cn.ralrotra.client3240662.component.PointPageView;
import cn.ralrotra.client3240662.R;

public final class GalleryPageView extends LinearLayout {
	public MyGallery gallery;
	private RelativeLayout pointContainer;
	final ModulePageLayout layout;
	public PointPageView pointPage;
	int index;
	boolean enabled;
	
	public GalleryPageView(ModulePageLayout layout, Context context) {
		super(context);
		this.enabled = true;
		this.layout = layout;
		this.inflate(context, R.layout.gallery, this);
		this.gallery = (MyGallery)this.findViewById(R.id.gallery_id);
		this.pointContainer = (RelativeLayout)this.findViewById(
				R.id.point_container);
		this.pointPage = (PointPageView)this.findViewById(R.id.point_page);
		this.pointPage.setVisibility(View.VISIBLE);
		this.pointContainer.setVisibility(View.GONE);
		this.gallery.setSpacing(-1);
		ModulePageLayout.getGalleryTouchStates(layout).add(false);
		ModulePageLayout.getGalleryFlags(layout).add(true);
		// position of this gallery's entry in the layout's touch state list
		this.index = ModulePageLayout.getGalleryTouchStates(layout).size() - 1;
		gallery.setOnTouchListener(new GalleryTouchListener(this, layout));
	}
	
	public final void selectPage(int position) {
		pointPage.setPageIndex(position);
	}
}
