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

    public XListFooterView(XListView listView, Context paramContext) {
        super(paramContext);
        this.context = paramContext;
        // The inflated layout is wrapped in this LinearLayout so that the inner footer's own
        // layout params can be resized.
        LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(this.context)
                .inflate(R.layout.xlist_footer, null);
        addView(linearLayout);
        // The footer fills the parent's width and wraps its content in height.
        linearLayout.setLayoutParams(new LayoutParams(-1, -2));
        this.footer = linearLayout.findViewById(R.id.xlist_footer_content);
        this.loadingIndicator = linearLayout.findViewById(R.id.xlist_footer_progress);
        this.statusText = ((TextView) linearLayout.findViewById(R.id.xlist_footer_hint));
    }

    /**
     * A height of 0 hides the footer without removing it from the layout.
     */
    public final void collapse() {
        LayoutParams linear = (LinearLayout.LayoutParams) this.footer.getLayoutParams();
        linear.height = 0;
        this.footer.setLayoutParams(linear);
    }

    public final void expand() {
        LayoutParams linear = (LinearLayout.LayoutParams) this.footer.getLayoutParams();
        // -2 is WRAP_CONTENT, which restores the footer's natural height.
        linear.height = -2;
        this.footer.setLayoutParams(linear);
    }

    public final int getBottomMargin() {
        return ((LinearLayout.LayoutParams) this.footer.getLayoutParams()).bottomMargin;
    }

    public final void setBottomMargin(int paramInt) {
        // Negative margins are ignored, so the footer is never pulled upward.
        if (paramInt < 0) {
            return;
        }
        LayoutParams linear = (LinearLayout.LayoutParams) this.footer
                .getLayoutParams();
        linear.bottomMargin = paramInt;
        this.footer.setLayoutParams(linear);
    }

    public final void setFooterState(int paramInt) {
        // Both views start as INVISIBLE (4); each state then shows only what it needs.
        this.statusText.setVisibility(4);
        this.loadingIndicator.setVisibility(4);
        // State 1 shows one message, state 2 shows the indicator together with the text, and state
        // 0 collapses both views as GONE (8). Any other value shows a different message.
        if (paramInt == 1) {
            this.statusText.setVisibility(0);
            this.statusText.setText(R.string.xlist_release);
        } else if (paramInt == 2) {
            this.loadingIndicator.setVisibility(0);
            this.statusText.setVisibility(0);
        } else if (paramInt == 0) {
            this.statusText.setVisibility(8);
            this.loadingIndicator.setVisibility(8);
        } else {
            this.statusText.setVisibility(0);
            this.statusText.setText(R.string.xlist_more);
        }
    }
}
