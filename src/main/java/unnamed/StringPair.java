package unnamed;

import cn.ralrotra.client3240662.view.ActionView;

public final class StringPair {

    public String first;
    public String second;

    /**
     * The view argument is not stored; only the two strings are kept.
     */
    public StringPair(ActionView view, String first, String second) {
        this.first = first;
        this.second = second;
    }
}
