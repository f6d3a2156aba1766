/*
 * Builds a page natively. render clears the layout and walks the page's modules in order, adding a
 * title cell when the title is non-empty and then views chosen by the module's type. An unknown
 * type adds only the title. Entries of types 2 to 7 open their item's action through
 * DialogHelper.openAction, using click listeners on single views and item-click listeners on the
 * text list and gallery. The adapters and item views are constructed with this layout as first
 * argument, and the static accessors expose its image loader, default bitmap, colour scheme,
 * content width and colour-style lookup.
 */
package cn.ralrotra.client3240662.component;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import cn.ralrotra.client3240662.BaseActivity;
import cn.ralrotra.client3240662.R;

import unnamed.ArticleListAdapter;
import unnamed.ColorScheme;
import unnamed.DialogHelper;
import unnamed.DynamicItemView;
import unnamed.EditTextItemView;
import unnamed.GalleryPageView;
import unnamed.GridImageAdapter;
import unnamed.ImageLoader;
import unnamed.ListItemView;
import unnamed.ModuleConfig;
import unnamed.ModuleItem;
import unnamed.ModulePage;
import unnamed.RollerItemView;
import unnamed.SimpleTextCell;
import unnamed.SingleImageItemView;
import unnamed.TextCellView;
import unnamed.TextListAdapter;

/**
 * The native layout of a module page whose server data has no HTML: each module in turn, drawn
 * by its kind (1 article list, 2 image grid, 3 text list, 4 text cells, 5 single image, 6
 * gallery, 7 roller, 8 edit text, 9 a layout the server names). A tap on an entry opens its
 * action.
 */
public class ModulePageLayout extends LinearLayout {
	// Background and font colour of colour styles 0 to 9; 8 and 9 add stripes over white.
	private static final int[] BACKGROUNDS = { 0, 0xffffffff, 0xfff2f2f2, 0xffe8f0fb, 0xffe9f6ea, 0xfffdf6dc, 0xff555555, 0xff1f4e8c, 0xffffffff, 0xffffffff };
	/**
	 * Indexed by the same colour style as BACKGROUNDS, so the two arrays must keep the same length
	 * and order.
	 */
	private static final int[] FONTS = { 0xff222222, 0xff222222, 0xff222222, 0xff1f3a5f, 0xff1f4d25, 0xff5a4a12, 0xffffffff, 0xffffffff, 0xff222222, 0xff222222 };

	private ColorScheme colorScheme = new ColorScheme();
	private ImageLoader imageLoader;
	private Bitmap defaultImage;
	/**
	 * Both lists start empty, and this class only hands them out through their getters.
	 */
	private List galleryTouchStates = new ArrayList();
	private List galleryFlags = new ArrayList();

	public ModulePageLayout(Context context) {
		super(context);
		setOrientation(VERTICAL);
		// The 10-pixel side padding is why getContentWidth subtracts 20.
		setPadding(10, 10, 10, 10);
		this.imageLoader = new ImageLoader(context);
		// Decoded once and shared as the placeholder for every image this layout loads.
		this.defaultImage = BitmapFactory.decodeResource(getResources(), R.drawable.pic_default);
	}

	public void render(ModulePage page, BaseActivity activity) {
		removeAllViews();
		for (int m = 0; m < page.modules.size(); m++) {
			ModuleConfig config = (ModuleConfig)page.modules.get(m);
			ArrayList items = config.items;
			// title must be non-null, since equals is called on it.
			if (!config.title.equals("")) {
				SimpleTextCell header = new SimpleTextCell(this, activity);
				header.textView.setText(config.title);
				addView(header);
			}
			switch (config.type) {
			case 1:
				ListItemView articles = new ListItemView(this, activity);
				articles.listView.setAdapter(new ArticleListAdapter(this, activity, items, config));
				addView(articles);
				break;
			case 2:
				// Image grids are laid out as plain rows rather than an adapter view, so the
				// page's own scrolling is not nested.
				addRows(new GridImageAdapter(this, activity, items, 0, config), config.columns);
				break;
			case 3:
				ListItemView texts = new ListItemView(this, activity);
				texts.listView.setAdapter(new TextListAdapter(this, activity, items, config));
				texts.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					public void onItemClick(AdapterView parent, View view, int position, long id) {
						open((ModuleItem)parent.getItemAtPosition(position));
					}
				});
				addView(texts);
				break;
			case 4:
				// Math.max keeps the modulus at least 1, so item 0 always creates a row and row is
				// never null when used. For example, 5 items in 2 columns give rows of 2, 2 and 1;
				// 0 columns puts one cell per row.
				LinearLayout row = null;
				for (int i = 0; i < items.size(); i++) {
					if (i % Math.max(config.columns, 1) == 0)
						addView(row = new LinearLayout(activity));
					ModuleItem item = (ModuleItem)items.get(i);
					TextCellView cell = new TextCellView(this, activity, config, item.selected);
					cell.textView.setText(item.title);
					onTap(cell, item);
					row.addView(cell);
				}
				break;
			case 5:
				for (int i = 0; i < items.size(); i++) {
					SingleImageItemView single = new SingleImageItemView(this, activity);
					this.imageLoader.displayImage(activity, ((ModuleItem)items.get(i)).image, single.imageView, this.defaultImage, 0, 0, null, 0);
					onTap(single, (ModuleItem)items.get(i));
					addView(single);
				}
				break;
			case 6:
				final GalleryPageView gallery = new GalleryPageView(this, activity);
				gallery.gallery.setAdapter(new GridImageAdapter(this, activity, items, 2, config));
				// One indicator point per item, so the indicator count matches the gallery's
				// adapter.
				gallery.pointPage.setPageCount(items.size());
				gallery.gallery.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
					public void onItemSelected(AdapterView parent, View view, int position, long id) {
						// Keeps the page indicator in step with the gallery's selected item.
						gallery.selectPage(position);
					}

					public void onNothingSelected(AdapterView parent) {
					}
				});
				gallery.gallery.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					public void onItemClick(AdapterView parent, View view, int position, long id) {
						open((ModuleItem)parent.getItemAtPosition(position));
					}
				});
				addView(gallery);
				break;
			case 7:
				RollerItemView roller = new RollerItemView(this, activity);
				for (int i = 0; i < items.size(); i++) {
					TextView line = new TextView(activity);
					line.setText(((ModuleItem)items.get(i)).title);
					line.setTextColor(config.textColor);
					onTap(line, (ModuleItem)items.get(i));
					roller.roller.addView(line);
				}
				addView(roller);
				break;
			case 8:
				EditTextItemView edit = new EditTextItemView(this, activity);
				// Only the first item is used, for the title and the hint; an empty item list
				// throws IndexOutOfBoundsException here.
				edit.titleView.setText(((ModuleItem)items.get(0)).title);
				edit.editText.setHint(((ModuleItem)items.get(0)).summary);
				addView(edit);
				break;
			case 9:
				// The module's layout value goes to DynamicItemView unchanged; no tap handler is
				// added.
				addView(new DynamicItemView(this, activity, config.layout));
			}
		}
	}

	/** The adapter's views in rows of the given number of columns. */
	private void addRows(GridImageAdapter adapter, int columns) {
		LinearLayout row = null;
		for (int i = 0; i < adapter.getCount(); i++) {
			if (i % Math.max(columns, 1) == 0)
				addView(row = new LinearLayout(getContext()));
			// A null convertView makes the adapter build a new view for every cell, which is
			// needed because each cell is added to a row and kept.
			View cell = adapter.getView(i, null, row);
			onTap(cell, (ModuleItem)adapter.getItem(i));
			row.addView(cell);
		}
	}

	private void onTap(View view, final ModuleItem item) {
		view.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				open(item);
			}
		});
	}

	private void open(ModuleItem item) {
		// Every tap path in this class ends here, passing the item's action with no extra
		// argument.
		DialogHelper.openAction(getContext(), item.action, null);
	}

	/** Sets the view's background for the colour style and returns the style's font colour. */
	public static int applyColorStyle(ModulePageLayout layout, View view, int colorStyle) {
		// colorStyle must be 0 to 9; any other value throws ArrayIndexOutOfBoundsException. Style
		// 0 sets a fully transparent background.
		view.setBackgroundColor(BACKGROUNDS[colorStyle]);
		return FONTS[colorStyle];
	}

	public static ColorScheme getColorScheme(ModulePageLayout layout) {
		return layout.colorScheme;
	}

	public static int getContentWidth(ModulePageLayout layout) {
		// Screen width minus the 10-pixel padding on each side; for example, 720 pixels gives 700.
		return layout.getResources().getDisplayMetrics().widthPixels - 20;
	}

	public static ImageLoader getImageLoader(ModulePageLayout layout) {
		return layout.imageLoader;
	}

	public static Bitmap getDefaultImage(ModulePageLayout layout) {
		return layout.defaultImage;
	}

	public static List getGalleryTouchStates(ModulePageLayout layout) {
		return layout.galleryTouchStates;
	}

	public static List getGalleryFlags(ModulePageLayout layout) {
		return layout.galleryFlags;
	}
}
