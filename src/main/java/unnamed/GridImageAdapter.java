/*
 * Feeds a grid of ModuleItem cells, each an image sized from the content width and column count,
 * plus an optional HTML title. The constructor fixes the cell width and the image height once.
 * getView inflates R.layout.grid_image for new cells, sizes the image and sets the title's
 * visibility by layout type. On every bind it then picks an image URL, loads or clears the image,
 * and fills the title.
 */
package unnamed;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client3240662.component.ModulePageLayout;

import java.util.ArrayList;
import cn.ralrotra.client3240662.R;

public final class GridImageAdapter extends BaseAdapter {
	private int imageHeight;
	private Context context;
	private ArrayList items;
	private LayoutInflater inflater;
	private ModuleConfig config;
	private int itemSize;
	private ModulePageLayout layout;
	
	public GridImageAdapter(ModulePageLayout layout, 
			Context context, ArrayList items, int type, ModuleConfig config) {
		this.layout = layout;
		this.items = items;
		this.context = context;
		this.inflater = (LayoutInflater)context.getSystemService(
				Context.LAYOUT_INFLATER_SERVICE);
		this.config = config;
		
		// Example: a content width of 720 with 3 columns gives 240 per cell; 0 or negative columns
		// use the full width.
		if(config.columns > 0) {
			itemSize = ModulePageLayout.getContentWidth(layout) / config.columns;
		} else {
			itemSize = ModulePageLayout.getContentWidth(layout);
		}
		
		// image height derived from the item width by the configured ratio
		switch(config.style) {
			case 1: imageHeight = itemSize; break;
			case 2: imageHeight = 3 * itemSize / 4; break;
			case 5:
			case 0: imageHeight = 1000 * itemSize / 1618; break;
			case 4: imageHeight = 9 * itemSize / 16; break;
			case 3: imageHeight = itemSize / 2; break;
			case 6: imageHeight = itemSize / 6; break;
			case 7: imageHeight = itemSize / 3; break;
			default: imageHeight = 3 * itemSize / 4;
		}
		// The field initializer below runs before this constructor body, so the value set here is
		// the one that stays.
		layoutType = type;
	}
	
	@Override
	public final int getCount() {
		return this.items.size();
	}

	@Override
	public final Object getItem(int position) {
		return this.items.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}
	
	private int layoutType = 0;
	
	public final int getItemSize() {
		return itemSize;
	}
	
	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		ModuleItem item = (ModuleItem)this.items.get(position);		
		// Only a null convertView leads to inflation; a recycled view is expected to carry an
		// ImageHolder tag.
		if(convertView == null) {
			ImageHolder holder = new ImageHolder(this, (byte) 0);
			convertView = this.inflater.inflate(R.layout.grid_image, null);
			holder.imageView = (ImageView)
					convertView.findViewById(R.id.image_header);
			holder.imageView.getLayoutParams().width = this.itemSize;
			holder.imageView.getLayoutParams().height = this.imageHeight;
			
			holder.titleView = (TextView)convertView.findViewById(R.id.title);
			
			// Types 0, 1 and 3 show the title unless config.hideTitle is set, type 2 hides it, and
			// any other type keeps the inflated visibility.
			switch(this.layoutType) {
				case 0:
				case 1:
				case 3:
					if(!this.config.hideTitle) {
						holder.titleView.setVisibility(View.VISIBLE);
						holder.titleView.getLayoutParams().width = itemSize;
					} else {
						holder.titleView.setVisibility(View.GONE);
					}
					break;
				case 2:
					holder.titleView.setVisibility(View.GONE);
					break;
			}			
			convertView.setTag(holder);
		}
		
		ImageHolder holder = (ImageHolder)convertView.getTag();
		
		// column links without an own image fall back to the target's cover
		String imageUrl = "";
		// Example: a type 2 link with an empty image and a target whose cover has a non-empty url
		// loads that url. A null cover uses target.url instead. A cover with an empty url leaves
		// imageUrl empty.
		if(item.link.type == 2 
				&& item.link.target != null && item.image.equals("")) {
			if(item.link.target.cover != null) {
				if(!item.link.target.cover.url.equals("")) {
					imageUrl = item.link.target.cover.url;
				}
			} else if(!item.link.target.url.equals("")) {
				imageUrl = item.link.target.url;
			}
		} else {
			imageUrl = item.image;
		}
		// With no URL nothing is loaded, and a recycled cell drops the previous item's image.
		if(!imageUrl.equals("")) {
			ModulePageLayout.getImageLoader(layout).displayImage(this.context, 
				ApiClient.resizeUrl(context, imageUrl, 
						this.itemSize, this.imageHeight), 
					holder.imageView, ModulePageLayout.getDefaultImage(layout), 
						this.itemSize, this.imageHeight, null, 0);
		} else {
			holder.imageView.setTag(null);
			holder.imageView.setImageDrawable(null);
		}
		
		// Title text is refreshed only for types 0 and 1, and an empty title hides the label for
		// that bind.
		if(layoutType <= 1 && !config.hideTitle) {
			if(!item.title.equals("")) {
				holder.titleView.setVisibility(View.VISIBLE);
				holder.titleView.setText(Html.fromHtml(item.title));
			} else {
				holder.titleView.setVisibility(View.GONE);
			}
		}
				
		return convertView;
	}
}
