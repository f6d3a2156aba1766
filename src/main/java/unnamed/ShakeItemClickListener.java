/*
 * Click handler that opens the first item of the shake view's current result through DialogHelper,
 * reaching the view through the holder.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3240662.view.CShakeView;

final class ShakeItemClickListener implements View.OnClickListener {
	private ShakeViewHolder holder;

	ShakeItemClickListener(ShakeViewHolder _holder) {
		this.holder = _holder;
	}

	@Override
	public final void onClick(View view) {
		DialogHelper.openAction(CShakeView.getContext(holder.view), (ActionItem) CShakeView.getShakeResult(holder.view).items.get(0), null);
	}
}
