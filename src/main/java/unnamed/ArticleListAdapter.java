/*
 * Binds a list of ModuleItem entries into article rows, each with an optional square image, an
 * HTML-rendered title, an optional summary and an optional footer. getView inflates
 * R.layout.article_view only when no reusable row is given, caches the child views in an
 * ArticleHolder kept as the view tag, and applies the config's font color and divider at that
 * point. Each bind then refreshes the stripe color, the content and the visibility of each part.
 * It also attaches a fresh ArticleTouchListener and ArticleClickListener for the row's current
 * position and item.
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

public final class ArticleListAdapter extends BaseAdapter {
	Context context;
	private ArrayList items;
	private LayoutInflater inflater;
	/**
	 * Also read by ArticleTouchListener, which uses colorStyle to restore a row's colors after a
	 * press.
	 */
	ModuleConfig config;
	private int imageSize;
	/**
	 * Also read by ArticleTouchListener; it supplies the color scheme, image loader and default
	 * image.
	 */
	final ModulePageLayout layout;
	
	public ArticleListAdapter(ModulePageLayout layout, 
			Context context, ArrayList items, ModuleConfig config) {
		this.layout = layout;
		this.items = items;
		this.context = context;
		this.inflater = (LayoutInflater)this.context.getSystemService(
				Context.LAYOUT_INFLATER_SERVICE);
		this.config = config;
		// imageSize 1, 2 and 3 map to 32, 64 and 96 dip, and any other value, 0 included, falls
		// back to 96 dip; the pixel result becomes both the width and the height of the row image.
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
		// Items must be ModuleItem instances whose image string is non-null, since it is compared
		// below without a null check.
		ModuleItem item = (ModuleItem)this.items.get(pos);
		ArticleHolder holder;
		// Colors and dividers are applied only on inflation; the stripe follows the position on
		// every bind.
		if(view == null || view.getTag() == null) {
			view = inflater.inflate(R.layout.article_view, null);
			holder = new ArticleHolder(this, (byte) 0);
			holder.titleView = (TextView)view.findViewById(R.id.article_title);
			holder.imageView = (ImageView)view.findViewById(R.id.article_image);
			holder.footerView = (TextView)view.findViewById(R.id.footer);
			holder.summaryView = (TextView)view.findViewById(R.id.article_summary);
			int fontColor = 
					ModulePageLayout.applyColorStyle(this.layout, view, config.colorStyle);
			
			holder.titleView.setTextColor(fontColor);
			holder.summaryView.setTextColor(fontColor);
			holder.footerView.setTextColor(fontColor);
			
			// borderStyle 0 leaves the divider as inflated, 1 uses the primary divider color and
			// any other nonzero value uses the secondary one.
			if(config.borderStyle != 0) {
				holder.divider =  view.findViewById(R.id.divider);
				holder.divider.setVisibility(View.VISIBLE);
				if(config.borderStyle == 1) {
					holder.divider.setBackgroundColor(
							ModulePageLayout.getColorScheme(this.layout).primaryDividerColor);
				} else {
					holder.divider.setBackgroundColor(
							ModulePageLayout.getColorScheme(this.layout).secondaryDividerColor);
				}
			}
			view.setTag(holder);
		} else {
			holder = (ArticleHolder)view.getTag();
		}
		// styles 8 and 9 alternate the row background
		if(config.colorStyle > 7) {
			if(config.colorStyle == 8) {
				// Example: position 4 gets the even stripe and position 5 the odd one; recomputing
				// this on every bind stops a recycled row from keeping its old position's color.
				if(pos % 2 == 0) {
					view.setBackgroundColor(
						ModulePageLayout.getColorScheme(this.layout).stripeColorEven);
				} else {
					view.setBackgroundColor(
							ModulePageLayout.getColorScheme(this.layout).stripeColorOdd);
				}
			} else if(config.colorStyle == 9) {
				if(pos % 2 == 0) {
					view.setBackgroundColor(
							ModulePageLayout.getColorScheme(this.layout).rowColorEven);
				} else {
					view.setBackgroundColor(
							ModulePageLayout.getColorScheme(this.layout).rowColorOdd);
				}
			}
		}
		
		if(!item.image.equals("")) {
			holder.imageView.setVisibility(View.VISIBLE);
			// Width and height are written into the existing layout params, so the image is
			// square; the loader gets the width and a height of 0.
			holder.imageView.getLayoutParams().width = this.imageSize;
			holder.imageView.getLayoutParams().height = this.imageSize;
			ModulePageLayout.getImageLoader(this.layout).displayImage(this.context, 
				ApiClient.buildImageUrlForWidth(this.context, 
						item.image, this.imageSize), holder.imageView, 
							ModulePageLayout.getDefaultImage(layout), this.imageSize, 0, 
								null, 0);
		} else {
			holder.imageView.setVisibility(View.GONE);
		}
		
		holder.titleView.setVisibility(View.VISIBLE);
		holder.titleView.setText(Html.fromHtml(item.title));
		
		// With no summary the title keeps at least two lines so rows stay a similar height.
		if(item.summary == null || item.summary.equals("")) {
			holder.titleView.setMinLines(2);
			holder.summaryView.setVisibility(View.GONE);
		} else {
			holder.titleView.setMinLines(0);
			holder.summaryView.setText(Html.fromHtml(item.summary));
			holder.summaryView.setVisibility(View.VISIBLE);
		}
		
		if(item.footer == null || item.footer.equals("")) {
			holder.footerView.setVisibility(View.GONE);
		} else {
			holder.footerView.setText(Html.fromHtml(item.footer));
			holder.footerView.setVisibility(View.VISIBLE);
		}
		view.setClickable(true);
		// Each bind creates a new listener that captures the current position, so after recycling
		// the press handler restores the stripe for the right row.
		view.setOnTouchListener(new ArticleTouchListener(this, pos));
		view.setOnClickListener(new ArticleClickListener(this, item));
		return view;
	}
}
