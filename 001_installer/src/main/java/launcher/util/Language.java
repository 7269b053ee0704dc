/*
 * Value holder for one entry of the language list, keeping only its language and region codes; the
 * English and local names passed to the constructor are discarded.
 */
package launcher.util;

/** Simple class to hold information about a specific language. */
public final class Language {
    /** Language code. */
    private String code;
    
    /** Region code. */
    private String region;
    
    /** Only the language and region codes are kept. */
    public Language(final String englishName, final String code, final String region, final String localName) {
        this.code = code;
        this.region = region;
    }
    
    /** Getters */
    public final String getCode() {
        return code;
    }
    
    /** Getters */
    public final String getRegion() {
        return region;
    }
}
