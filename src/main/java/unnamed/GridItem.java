package unnamed;

import java.util.ArrayList;

/**
 * A picture of the grid, with the actions it opens.
 */
public final class GridItem {
	public String imageUrl;
	public String title;
	public ArrayList actions = new ArrayList();

	GridItem(PrimaryEntry entry) {
		imageUrl = entry.image;
		title = entry.title;
		actions.add(entry.action);
	}
}
