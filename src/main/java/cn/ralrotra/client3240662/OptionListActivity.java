package cn.ralrotra.client3240662;

import android.app.Activity;

/**
 * The options list that the home grid's last cell opens.
 */
public class OptionListActivity extends Activity
{
}
