package unnamed;

/**
 * The answer to a posted comment: its status and the comment as stored.
 */
public final class DetailEntry {
	public StatusInfo status;
	public CommentItem comment;

	public DetailEntry(JsonNode node) {
		status = new StatusInfo(node.getObject("StatusInfo"));
		comment = new CommentItem(node.getObject("comment"));
	}
}
