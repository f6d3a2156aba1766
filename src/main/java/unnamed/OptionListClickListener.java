/*
 * Click handler for ItemAdapter's options cell. It starts OptionListActivity with isExtends set to
 * true and passes along whether the app data hides the account.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3240662.OptionListActivity;
import cn.ralrotra.client3240662.main;

final class OptionListClickListener implements android.view.View.OnClickListener
{
    private ItemAdapter adapter;

    OptionListClickListener(ItemAdapter kx1)
    {
        adapter = kx1;
    }

    public final void onClick(View view)
    {
        Intent intent = new Intent(adapter.activity, OptionListActivity.class);
        intent.putExtra("isExtends", true);
        intent.putExtra("HideAccount", main.getAppData(adapter.activity).hideAccount);
        adapter.activity.startActivity(intent);
    }
}
