/*
 * Click handler that starts LocalSettingsActivity from the adapter's activity; the clicked view
 * itself is not used.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3240662.LocalSettingsActivity;

final class OpenSettingsClickListener
  implements View.OnClickListener
{
  private OptionListAdapter adapter;

  OpenSettingsClickListener(OptionListAdapter holder)
  {
    this.adapter = holder;
  }

  @Override
  public final void onClick(View view)
  {
    Intent intent = new Intent(this.adapter.activity, LocalSettingsActivity.class);
    this.adapter.activity.startActivity(intent);
  }
}
