/*
 * Hands the article to an app the user picks in the system chooser, then finishes at once, so the
 * activity shows nothing of its own.
 */
package cn.ralrotra.client3240662;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import unnamed.ActionItem;
import unnamed.UrlBuilder;

/**
 * Shares an article's title and link through the system's send intent.
 */
public class ShareActivity extends Activity
{
  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    ActionItem item = (ActionItem)getIntent().getSerializableExtra("ActionItem");
    String title = getIntent().getStringExtra("Title");
    Intent send = new Intent(Intent.ACTION_SEND);
    send.setType("text/plain");
    send.putExtra(Intent.EXTRA_SUBJECT, title);
    // The text is the title, a space and the article link built from the item's host type and
    // action id; both extras must be present.
    send.putExtra(Intent.EXTRA_TEXT, title + " " + UrlBuilder.getBaseUrl(this, item.hostType) + "/content/View?ID=" + item.actionId);
    startActivity(Intent.createChooser(send, title));
    finish();
  }
}
