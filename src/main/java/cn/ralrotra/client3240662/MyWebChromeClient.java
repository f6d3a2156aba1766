package cn.ralrotra.client3240662;

import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;

/**
 * The base of the app's chrome clients: the file chooser calls of older web views, which its
 * subclasses answer, and the client it stands in for.
 */
public class MyWebChromeClient extends WebChromeClient
{
  /**
   * Only stored here. The three overloads below do nothing here, and subclasses answer the ones
   * they need.
   */
  protected WebChromeClient wrapped;

  public MyWebChromeClient(WebChromeClient wrapped)
  {
    this.wrapped = wrapped;
  }

  public void openFileChooser(ValueCallback uploadMsg, String acceptType, String capture)
  {
  }

  public void openFileChooser(ValueCallback uploadMsg, String acceptType)
  {
  }

  public void openFileChooser(ValueCallback uploadMsg)
  {
  }
}
