package unnamed;

/**
 * Checks a provider's answer ("resultStatus={code};memo={…};result={order}") against the key
 * that the server gave with the order.
 */
public final class PayResultParser {
	private String result;

	public PayResultParser(String result) {
		this.result = result;
	}

	/** 1 when the answer's order does not carry the key, so it is not this order's answer; else 0. */
	public int verify(String key) {
		// Example: key "k1" gives 0 only when the answer contains "key=k1}"; an empty key always
		// gives 1.
		return key.length() > 0 && this.result.contains("key=" + key + "}") ? 0 : 1;
	}
}
