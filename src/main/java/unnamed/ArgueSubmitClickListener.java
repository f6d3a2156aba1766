/*
 * Shows the activity's progress dialog, then runs the argue submission in an ArgueSubmitTask on a
 * new thread, which keeps the network request off the UI thread.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3240662.WeShopArgueActivity;

public final class ArgueSubmitClickListener
  implements View.OnClickListener
{
  final WeShopArgueActivity activity;

  public ArgueSubmitClickListener(WeShopArgueActivity paramWeShopArgueActivity)
  {
    this.activity = paramWeShopArgueActivity;
  }

  public final void onClick(View paramView)
  {
    WeShopArgueActivity.getProgressDialog(activity).show();
    new Thread(new ArgueSubmitTask(this)).start();
  }
}
