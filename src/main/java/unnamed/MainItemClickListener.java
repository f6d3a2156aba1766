/*
 * Opens the action group at the clicked position, but only when the click comes from a list other
 * than the activity's grid view. A group with several items opens its first item together with an
 * InnerItem wrapping the whole group, and a single-item group opens that item alone. Empty groups
 * and positions past the group count do nothing.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.ralrotra.client3240662.main;

public final class MainItemClickListener implements android.widget.AdapterView.OnItemClickListener
{
    public MainItemClickListener(main activity)
    {
        this.activity = activity;
    }

    public final void onItemClick(AdapterView parent, View view, int position, long id)
    {
        if(parent != main.getGridView(activity) && main.getAppData(activity).groups.size() > position)
        {
            if(((ActionGroup)main.getAppData(activity).groups.get(position)).items.size() > 1)
            {
                InnerItem innerItem = new InnerItem(true, (ActionGroup)main.getAppData(activity).groups.get(position), null);
                DialogHelper.openAction(activity, (ActionItem)((ActionGroup)main.getAppData(activity).groups.get(position)).items.get(0), innerItem);
                return;
            }
            if(((ActionGroup)main.getAppData(activity).groups.get(position)).items.size() == 1)
            {
                DialogHelper.openAction(activity, (ActionItem)((ActionGroup)main.getAppData(activity).groups.get(position)).items.get(0), null);
                return;
            }
        }
    }

    private main activity;
}
