package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.ralrotra.client3240662.view.ModulePageView;

/**
 * Handles a choice from a list of result items followed by one trailing entry.
 */
public final class ModuleItemClickListener implements DialogInterface.OnClickListener {
    
    private ModulePageView view;
    private StatusInfo result;
    private Context context;
    private CharSequence[] items;
    
    public ModuleItemClickListener(ModulePageView view, StatusInfo result,
    		Context context,CharSequence[] items) {
    	this.view=view;
    	this.result=result;
    	this.context=context;
    	this.items=items;
    }
    
    public final void onClick(DialogInterface dialog, int which) {
        // With 5 items, indexes 0 to 4 open an item and index 5 loads the next page unless this
        // was the last page; any other index does nothing.
        if (which < result.items.size())
            DialogHelper.openAction(context, (ActionItem) result.items.get(which), null);
        else if ((which == result.items.size()) && (!result.isLastPage))
            // the entry after the items loads the next page
            new Thread(ModulePageView.getLoadTask(view)).start();
    }
}
