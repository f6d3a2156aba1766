package unnamed;

/**
 * The answer to a posted comment: its status and the comment as stored.
 */
public final class DetailEntry {
	public ActionResult2 status;
	public CommentItem comment;

	public DetailEntry(JsonNode node) {
		status = new ActionResult2(node.getObject("StatusInfo"));
		comment = new CommentItem(node.getObject("comment"));
	}
}
