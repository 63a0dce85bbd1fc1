/*
 * Static constants for the application name, revision and titles. The class-load block builds
 * `FULL_NAME` from the revision's first dot-separated token and copies it into `BASE_TITLE`.
 */
package obvalio.gui;

import java.util.StringTokenizer;

public class Version 
{
    public static final String APP_NAME = "ObvaLio";
    
    public static final String FULL_NAME;
    
    public static final String BITS = is64Bit() ? "x64" : "x86";
    
    /**
     * The product revision.
     */
    public static final String REVISION = "2026.1.0630";
    
    public static final String BASE_TITLE;
    
    public static final String LM_VERSION = "2022.07";
    
    static {
    	StringTokenizer tokenizer = new StringTokenizer(REVISION, ".");
    	// Checked only when assertions are enabled; otherwise a revision with no dot still works,
    	// because the whole string becomes the token.
    	assert tokenizer.countTokens() >= 2;
    	
    	// The first dot-separated token is the year, so "2026.1.0630" gives FULL_NAME "ObvaLio
    	// 2026 x64" on a 64-bit JVM.
    	String year = tokenizer.nextToken();
    	FULL_NAME = String.format("%s %s%s", APP_NAME, year, is64Bit() ? " x64" : "");
    	
    	BASE_TITLE = FULL_NAME;
    }
    
    public static boolean is64Bit() {
    	String value = System.getProperty("sun.arch.data.model", null);
    	
    	// When the data-model property is absent, any VM name containing "64" counts as 64-bit.
    	if (value == null) {
    		value = System.getProperty("java.vm.name");
    		return value.toLowerCase().indexOf("64") >= 0;
    	}
    	
    	return value.equals("64");
    }
}
