/*
 * Handles a choice in the person menu dialog. An index below the menu item count opens that
 * ActionItem through DialogHelper. The index right after them starts the detail view's load-more
 * task on a new thread, but only while more pages remain. With 3 items, index 3 loads more.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.ralrotra.client3240662.view.PersonDetailPageView;

public final class PersonMenuClickListener implements DialogInterface.OnClickListener {
	private PersonDetailPageView detailView;
	private Context context;
	private StatusInfo menuInfo;
	private CharSequence[] items;
	
	public PersonMenuClickListener(PersonDetailPageView pDetailView, StatusInfo pInfo, Context pContext, CharSequence[] pItems) {
		detailView = pDetailView;
		menuInfo = pInfo;
		context = pContext;
		items = pItems;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int item) {
		// 先按照菜单，如果不是菜单，再按照更多
		if (item < menuInfo.items.size()) {
			DialogHelper.openAction(context, (ActionItem) menuInfo.items.get(item), null);
    	} else if (item == menuInfo.items.size() && !menuInfo.isLastPage) {		/*点击更多*/
    		new Thread(PersonDetailPageView.getLoadMoreTask(detailView)).start();
    	} else {
    		CharSequence[] menuItems = items;
    	}
	}
}
