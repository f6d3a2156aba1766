/*
 * Shows the image at the SourceID address in a full-screen web view, with page-load progress in
 * the title bar, a controls bar with toggle and close buttons, and a two-row action list. The
 * buttons and the list are wired to listeners given this activity. Touches on the root and on the
 * web view go to their own listeners, and getSourceId lets those helpers read the address.
 */
package cn.ralrotra.client3240662;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.webkit.WebView;
import android.widget.ListView;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.ImageViewerCloseClickListener;
import unnamed.ControlsClickListener;
import unnamed.ErrorWebViewClient;
import unnamed.ImageViewerFocusTouchListener;
import unnamed.ImageViewerHelper;
import unnamed.ImageViewerTouchListener;
import unnamed.ListItemAdapter;
import unnamed.ProgressChromeClient;

/**
 * The full image in a web view, with a bar to close it and to show its actions: back to the
 * home screen, and the image's own action.
 */
public class ImageViewerActivity extends Activity
{
  /**
   * Wraps the controls bar and the action list for the listeners.
   */
  public ImageViewerHelper helper;
  private String sourceId;

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    MyApplication.instance.addActivity(this);
    // Must come before setContentView, since the platform rejects window features requested after
    // the content is set.
    requestWindowFeature(Window.FEATURE_PROGRESS);
    setContentView(R.layout.image_viewer);
    this.sourceId = getIntent().getStringExtra("SourceID");
    this.helper = new ImageViewerHelper(findViewById(R.id.viewer_controls), findViewById(R.id.viewer_actions));
    findViewById(R.id.viewer_root).setOnTouchListener(new ImageViewerTouchListener(this));
    findViewById(R.id.viewer_close).setOnClickListener(new ImageViewerCloseClickListener(this));
    findViewById(R.id.viewer_toggle).setOnClickListener(new ControlsClickListener(this));

    ArrayList rows = new ArrayList();
    // Builds rows of types 100 and 105 only, because the loop stops when type reaches 110.
    for (int type = 100; type <= 105; type += 5) {
      ActionItem row = new ActionItem();
      row.type = type;
      rows.add(row);
    }
    ((ListView)findViewById(R.id.viewer_actions)).setAdapter(new ListItemAdapter(this, this, rows));

    WebView web = (WebView)findViewById(R.id.viewer_web);
    web.setWebViewClient(new ErrorWebViewClient(this));
    web.setWebChromeClient(new ProgressChromeClient(this));
    web.setOnTouchListener(new ImageViewerFocusTouchListener(this));
    // The SourceID extra is loaded as the page's address; errors and progress go to the two
    // clients set above.
    web.loadUrl(this.sourceId);
  }

  public static String getSourceId(ImageViewerActivity activity)
  {
    return activity.sourceId;
  }
}
