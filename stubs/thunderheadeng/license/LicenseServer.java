package thunderheadeng.license;

/** Plain stand-in for the maker's licence server, which can't be had here: it refuses every request. */
class LicenseServer {
	static String request(String product, String version) {
		return String.format("no licence server is available to grant %s %s", product, version);
	}
}
