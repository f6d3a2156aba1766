/*
 * Holds one option row's label and the type code that OptionListAdapter maps to a click handler.
 */
package unnamed;

import cn.ralrotra.client3240662.OptionListActivity;

public final class OptionItem
{
  int type = 0;
  String text = "";

  public OptionItem(OptionListActivity activity, String text, int type)
  {
    this.text = text;
    this.type = type;
  }
}
