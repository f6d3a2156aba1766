package cn.ralrotra.client3240662;

/**
 * The page's "zhuievent" object; the pages call none of it yet.
 */
public class JavascriptInterface
{
  /**
   * It takes the activity but keeps nothing from it.
   */
  public JavascriptInterface(HtmlModeActivity activity)
  {
  }
}
