package alipay;

/**
 * Stand-in for the Alipay client app, a billing service that can't be had here. It answers every
 * order as cancelled by the user (status 6001) unless a test's own call has set it to answer paid
 * (status 9000). The answer echoes the order string, as the client's does.
 */
public final class AlipayClient {
	private static boolean paid;

	/** For tests only: whether later payments are answered as paid. */
	public static void answerPaidForTest(boolean answerPaid) {
		paid = answerPaid;
	}

	public static String pay(String orderInfo) {
		return "resultStatus={" + (paid ? "9000" : "6001") + "};memo={};result={" + orderInfo + "}";
	}
}
