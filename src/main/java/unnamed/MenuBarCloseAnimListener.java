/*
 * Tracks the menu bar's closing animation. The bar is marked as animating at the start, then
 * marked closed and no longer animating when the animation ends.
 */
package unnamed;

import android.view.animation.Animation;

import cn.ralrotra.client3240662.view.BaseMenuBar;

public final class MenuBarCloseAnimListener implements Animation.AnimationListener {
    private BaseMenuBar menuBar;

    public MenuBarCloseAnimListener(BaseMenuBar menuBar) {
        this.menuBar = menuBar;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // Opened is cleared only at the end, so the bar reads as open for the whole closing
        // animation.
        BaseMenuBar.setOpened(menuBar, false);
        BaseMenuBar.setAnimating(menuBar, false);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        BaseMenuBar.setAnimating(menuBar, true);
    }
};
