/*
 * A serializable holder of one public title string, set by its constructor.
 */
package unnamed;

import java.io.Serializable;

/**
 * The shown article's title.
 */
public final class PageInfo implements Serializable {
	public String title;

	public PageInfo(String title) {
		this.title = title;
	}
}
