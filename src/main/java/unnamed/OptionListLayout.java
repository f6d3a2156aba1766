/*
 * Inflates option_list into itself, gives the found ListView to the activity with a one-pixel
 * divider, then calls setupList.
 */
package unnamed;

import android.content.Context;
import android.widget.ListView;
import android.widget.RelativeLayout;

import cn.ralrotra.client3240662.OptionListActivity;
import cn.ralrotra.client3240662.R;

public final class OptionListLayout extends RelativeLayout
{
  public OptionListLayout(OptionListActivity paramOptionListActivity, Context paramContext)
  {
    super(paramContext);
    inflate(paramContext, R.layout.option_list, this);
    // listView must be set before setupList runs, and OptionListAdapter.getView reads it again
    // later.
    paramOptionListActivity.listView = ((ListView)findViewById(R.id.option_list_view));
    paramOptionListActivity.listView.setDividerHeight(1);
    OptionListActivity.setupList(paramOptionListActivity);
  }
}
