package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * One picture album of the device: its name, its pictures' media ids and whether each one is
 * selected. Entry 0 of both lists stands for the camera cell.
 */
public final class AlbumGroup {
	public String name;
	public List imageIds = new ArrayList();
	/**
	 * Kept parallel to imageIds: entry i tells whether picture i is selected.
	 */
	public List checked = new ArrayList();
}
