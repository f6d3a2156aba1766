package unnamed;

/**
 * A pushed notice: its ids, its text, and what it belongs to.
 */
public final class ZhuiNoticeInfo {
	/**
	 * A plain holder: all fields stay at zero or null until set.
	 */
	public int scid;
	public int softId;
	public long newLastId;
	public String newContent;
	public int zhuiType;
	public int zhuiId;
}
