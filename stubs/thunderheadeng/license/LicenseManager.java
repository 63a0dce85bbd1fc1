package thunderheadeng.license;

/** Stands in for the maker's licence client: asks the licence server for a product's licence. */
public abstract class LicenseManager {
	private final String d_answer;

	protected LicenseManager(String product, String version) {
		d_answer = LicenseServer.request(product, version);
	}

	/** The server's answer: why it refused the licence. */
	public String getAnswer() {
		return d_answer;
	}

	public abstract String getDescription();
}
