/*
 * Mutable holder for two strings, first and second, set by the constructor.
 */
package unnamed;

import cn.ralrotra.client3240662.view.ActionView;

public final class StringPair {

    public String first;
    public String second;

    public StringPair(ActionView aview, String f, String s) {
        first = f;
        second = s;
    }
}
