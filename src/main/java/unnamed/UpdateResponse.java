package unnamed;

/**
 * The server's latest version, its notes and where to download it.
 */
public final class UpdateResponse {
	public StatusInfo status;
	public String latestVersion;
	public String updateNotes;
	public String downloadUrl;

	public UpdateResponse(JsonNode node) {
		// The status comes from the StatusInfo node, and the rest from top-level keys.
		status = new StatusInfo(node.getObject("StatusInfo"));
		latestVersion = node.optString("latestVersion");
		updateNotes = node.optString("updateNotes");
		downloadUrl = node.optString("downloadUrl");
	}
}
