/*
 * show() puts the item's title on the card, which starts hidden, and makes it visible. The card's
 * click listener gets this holder, which keeps the view in a package-visible field.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import cn.ralrotra.client3240662.view.CShakeView;

/**
 * The card of what a shake found: its title, which a tap opens.
 */
public final class ShakeViewHolder {
	final CShakeView view;
	public final TextView card;

	public ShakeViewHolder(CShakeView view) {
		this.view = view;
		this.card = new TextView(view.getContext());
		this.card.setTextSize(20);
		this.card.setTextColor(0xff1f4e8c);
		// setPadding takes raw pixels, so this padding does not scale with screen density.
		this.card.setPadding(12, 24, 12, 24);
		this.card.setVisibility(View.GONE);
		this.card.setOnClickListener(new ShakeItemClickListener(this));
	}

	public void show(ActionItem item) {
		card.setText(item.title);
		card.setVisibility(View.VISIBLE);
	}
}
