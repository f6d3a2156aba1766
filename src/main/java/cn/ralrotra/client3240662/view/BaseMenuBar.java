/*
 * Builds a side panel that holds a full-size list and stays hidden until toggle slides it in from
 * the left edge or back out. toggle only starts the 300 ms slide. It never changes the open or
 * animating state itself; the static setters let the open and close animation listeners, which are
 * given this bar, record both. The callback and image loader are kept for other code, reached
 * through the static getters.
 */
package cn.ralrotra.client3240662.view;

import android.app.Activity;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.ImageLoader;
import unnamed.MenuBarCloseAnimListener;
import unnamed.MenuBarOpenAnimListener;
import unnamed.MenuItemAdapter;

/**
 * The side menu of a screen: home, the given actions, refresh and options, sliding in from the
 * left and out again.
 */
public class BaseMenuBar extends LinearLayout {

	/** What the menu's refresh row does for the screen that holds it. */
	public interface Callback {
		void onRefresh();
	}

	/**
	 * Stored and handed out by getCallback; the bar never calls it itself.
	 */
	private Callback callback;
	private ImageLoader imageLoader;
	private ListView list;
	private boolean opened = false;
	private boolean animating = false;

	public BaseMenuBar(Activity activity, Callback callback) {
		super(activity);
		this.callback = callback;
		this.imageLoader = new ImageLoader(activity);
		this.list = new ListView(activity);
		addView(this.list, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		setBackgroundColor(0xfff0f0f0);
		// Starting GONE means the panel takes no space and draws nothing until the first toggle.
		setVisibility(GONE);
	}

	/** Rows: home (100), the given actions, refresh (102) and options (101). */
	public void setItems(Activity activity, ArrayList items, String title) {
		// A null items list leaves only the three fixed rows. The items are added as given,
		// duplicates included. Each call installs a new adapter, so rows from an earlier call are
		// dropped.
		ArrayList rows = new ArrayList();
		rows.add(row(100));
		if (items != null)
			rows.addAll(items);
		rows.add(row(102));
		rows.add(row(101));
		this.list.setAdapter(new MenuItemAdapter(this, activity, rows, title));
	}

	/**
	 * Only the type is set; every other field keeps its default.
	 */
	private static ActionItem row(int type) {
		ActionItem item = new ActionItem();
		item.type = type;
		return item;
	}

	public void toggle() {
		// While a slide runs, taps are ignored, so a second animation can't start halfway. The
		// flag only changes through setAnimating.
		if (this.animating)
			return;
		// The bar must be visible for the slide-in to be drawn. On closing it stays visible until
		// setOpened(false) hides it.
		setVisibility(VISIBLE);
		// Before the first layout the width is 0, so the screen width is used instead; on a
		// 1080-pixel screen the menu slides from -1080 to 0.
		int width = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
		TranslateAnimation slide = this.opened ? new TranslateAnimation(0, -width, 0, 0) : new TranslateAnimation(-width, 0, 0, 0);
		slide.setDuration(300L);
		slide.setAnimationListener(this.opened ? new MenuBarCloseAnimListener(this) : new MenuBarOpenAnimListener(this));
		startAnimation(slide);
	}

	public static boolean isOpened(BaseMenuBar bar) {
		return bar.opened;
	}

	/**
	 * Visibility follows the flag, so a closed menu is GONE rather than just off screen.
	 */
	public static void setOpened(BaseMenuBar bar, boolean opened) {
		bar.opened = opened;
		bar.setVisibility(opened ? VISIBLE : GONE);
	}

	public static void setAnimating(BaseMenuBar bar, boolean animating) {
		bar.animating = animating;
	}

	public static Callback getCallback(BaseMenuBar bar) {
		return bar.callback;
	}

	public static ImageLoader getImageLoader(BaseMenuBar bar) {
		return bar.imageLoader;
	}
}
