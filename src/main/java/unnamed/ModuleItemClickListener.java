/*
 * Maps a click in a list dialog to a StatusInfo's action items. An index inside the item list
 * opens that action. The index just past the list loads the next page on a new thread, unless the
 * result is the last page.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.ralrotra.client3240662.view.ModulePageView;

public final class ModuleItemClickListener implements DialogInterface.OnClickListener {
    
    private ModulePageView view;
    private StatusInfo result;
    private Context context;
    private CharSequence[] items;
    
    public ModuleItemClickListener(ModulePageView paramModulePageView, StatusInfo paramActionResult,
    		Context paramContext,CharSequence[] paramArrayOfCharSequence) {
    	this.view=paramModulePageView;
    	this.result=paramActionResult;
    	this.context=paramContext;
    	this.items=paramArrayOfCharSequence;
    }
    
    public final void onClick(DialogInterface paramDialogInterface, int paramInt) {
        // Example with 3 items on a page that is not the last: indexes 0 to 2 open actions, index
        // 3 starts the load task, and any higher index does nothing. On the last page, index 3
        // also does nothing.
        if (paramInt < result.items.size())
            DialogHelper.openAction(context, (ActionItem) result.items.get(paramInt), null);
        else if ((paramInt == result.items.size()) && (!result.isLastPage))
            // the entry after the items loads the next page
            new Thread(ModulePageView.getLoadTask(view)).start();
        else {
            CharSequence[] items = this.items;
        }
    }
}
