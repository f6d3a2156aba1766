/*
 * Feeds ModuleItem rows of R.layout.text_view, each with an optional image, title and summary
 * shown as plain text. getView reuses a row whose tag holds a TextHolder and otherwise inflates
 * one and caches its views. On each bind it shows or hides each part according to whether its
 * content is empty. It colors the title with config.textColor and the summary with
 * config.selectedColor.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client3240662.component.ModulePageLayout;

import java.util.ArrayList;
import cn.ralrotra.client3240662.R;

public final class TextListAdapter extends BaseAdapter {
	private Context context;
	private ArrayList items;
	private LayoutInflater inflater;
	private ModuleConfig config;
	private int imageSize;
	private ModulePageLayout layout;
	
	public TextListAdapter(ModulePageLayout layout, 
			Context context, ArrayList items, ModuleConfig config) {
		this.layout = layout;
		this.context = context;
		this.items = items;
		this.inflater = (LayoutInflater)this.context.getSystemService(
				Context.LAYOUT_INFLATER_SERVICE);
		this.config = config;
		// 1, 2 and 3 map to 32, 64 and 96 dip, and anything else to 96 dip. Only the image URL and
		// the loader get this size; the image view's layout params stay as inflated.
		switch(this.config.imageSize) {
			case 1: this.imageSize = MobiTool.dipToPx(this.context, 32.0F); break;
			case 2: this.imageSize = MobiTool.dipToPx(this.context, 64.0F); break;
			case 3: this.imageSize = MobiTool.dipToPx(this.context, 96.0F); break;
			default: this.imageSize = MobiTool.dipToPx(this.context, 96.0F);
		}
	}

	@Override
	public final int getCount() {
		return this.items.size();
	}

	@Override
	public final Object getItem(int pos) {
		return this.items.get(pos);
	}

	@Override
	public final long getItemId(int id) {
		return id;
	}

	@Override
	public final View getView(int pos, View view, ViewGroup parent) {
		ModuleItem item = (ModuleItem)items.get(pos);
		TextHolder holder;
		if(view == null || view.getTag() == null) {
			holder = new TextHolder(this);
			view = inflater.inflate(R.layout.text_view, null);
			holder.titleView = (TextView)view.findViewById(R.id.title);
			holder.summaryView = (TextView)view.findViewById(
					R.id.summary);
			holder.imageView = (ImageView)view.findViewById(
					R.id.image);
			view.setTag(holder);
		} else {
			holder = (TextHolder)view.getTag();
		}
		
		// item.image is compared without a null check, while title and summary below also accept
		// null.
		if(!item.image.equals("")) {
			holder.imageView.setVisibility(View.VISIBLE);
			ModulePageLayout.getImageLoader(layout).displayImage(this.context, 
				ApiClient.buildImageUrlForWidth(this.context, 
						item.image, this.imageSize), holder.imageView, 
							ModulePageLayout.getDefaultImage(layout), this.imageSize, 
								0, null, 0);
		} else {
			holder.imageView.setVisibility(View.GONE);
		}
		
		if(item.title == null || item.title.equals("")) {
			holder.titleView.setVisibility(View.GONE);
		} else {
			holder.titleView.setVisibility(View.VISIBLE);
			// Unlike ArticleListAdapter, the text is set as it is, without HTML parsing.
			holder.titleView.setText(item.title);
			holder.titleView.setTextColor(this.config.textColor);
		}
		
		if(item.summary == null || item.summary.equals("")) {
			holder.summaryView.setVisibility(View.GONE);
		} else {
			holder.summaryView.setVisibility(View.VISIBLE);
			holder.summaryView.setText(item.summary);
			holder.summaryView.setTextColor(this.config.selectedColor);
		}
		
		return view;
	}
}
