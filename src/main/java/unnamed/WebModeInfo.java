package unnamed;

import java.io.Serializable;

/**
 * How a web-mode item shows its page: its link, and the bits of its UI control (1 full screen,
 * 2 landscape, 4 portrait, 8 the bar's controls, 16 the bar hides on touch).
 */
public final class WebModeInfo implements Serializable {
	public String link;
	public boolean fullScreen;
	public boolean landscape;
	public boolean portrait;
	public boolean showControls;
	public boolean autoHideToolbar;

	public WebModeInfo(ActionItem item) {
		link = item.sourceId;
		// Each flag tests its own bit, so they combine. For example, uiControl 9 gives full screen
		// with the bar's controls.
		fullScreen = (item.uiControl & 1) != 0;
		landscape = (item.uiControl & 2) != 0;
		portrait = (item.uiControl & 4) != 0;
		showControls = (item.uiControl & 8) != 0;
		autoHideToolbar = (item.uiControl & 16) != 0;
	}
}
