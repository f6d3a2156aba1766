/*
 * Footer shown under an XListView. It inflates the xlist_footer layout and keeps references to its
 * content area, progress view and hint text. The content area can be collapsed to zero height or
 * expanded, and its bottom margin can be read and set. setFooterState switches which of the
 * progress and hint views are visible and what the hint says.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client3240662.R;
import cn.ralrotra.client3240662.component.XListView;

public final class XListFooterView extends LinearLayout {

    private Context context;

    private View footer;

    private View loadingIndicator;

    private TextView statusText;

    public XListFooterView(XListView listView, Context context) {
        super(context);
        this.context = context;
        LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(this.context)
                .inflate(R.layout.xlist_footer, null);
        addView(linearLayout);
        // These params replace the defaults that addView gave the inflated root, making it full
        // width with its height wrapping its content.
        linearLayout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        this.footer = linearLayout.findViewById(R.id.xlist_footer_content);
        this.loadingIndicator = linearLayout.findViewById(R.id.xlist_footer_progress);
        this.statusText = ((TextView) linearLayout.findViewById(R.id.xlist_footer_hint));
    }

    /**
     * Collapsing sets only the content's height to 0. Its margins stay, so getBottomMargin still
     * returns the last margin set.
     */
    public final void collapse() {
        LayoutParams params = (LinearLayout.LayoutParams) this.footer.getLayoutParams();
        params.height = 0;
        this.footer.setLayoutParams(params);
    }

    public final void expand() {
        LayoutParams params = (LinearLayout.LayoutParams) this.footer.getLayoutParams();
        // WRAP_CONTENT restores the footer's natural height.
        params.height = LayoutParams.WRAP_CONTENT;
        this.footer.setLayoutParams(params);
    }

    public final int getBottomMargin() {
        return ((LinearLayout.LayoutParams) this.footer.getLayoutParams()).bottomMargin;
    }

    public final void setBottomMargin(int margin) {
        // Negative margins are ignored, so 0 is the smallest margin that can be set; for example,
        // -5 leaves the current margin unchanged.
        if (margin < 0) {
            return;
        }
        LayoutParams params = (LinearLayout.LayoutParams) this.footer
                .getLayoutParams();
        params.bottomMargin = margin;
        this.footer.setLayoutParams(params);
    }

    public final void setFooterState(int state) {
        // Both views start as INVISIBLE; each state then shows only what it needs.
        this.statusText.setVisibility(View.INVISIBLE);
        this.loadingIndicator.setVisibility(View.INVISIBLE);
        // State 1 shows one message, state 2 shows the indicator together with the text, and state
        // 0 collapses both views as GONE. Any other value shows a different message.
        if (state == 1) {
            this.statusText.setVisibility(View.VISIBLE);
            this.statusText.setText(R.string.xlist_release);
        } else if (state == 2) {
            this.loadingIndicator.setVisibility(View.VISIBLE);
            this.statusText.setVisibility(View.VISIBLE);
        } else if (state == 0) {
            this.statusText.setVisibility(View.GONE);
            this.loadingIndicator.setVisibility(View.GONE);
        } else {
            this.statusText.setVisibility(View.VISIBLE);
            this.statusText.setText(R.string.xlist_more);
        }
    }
}
