/*
 * Replacement for the support library's font attribute indexes that app/font/FontXmlParser reads
 * under this name; they point at support-compat's R.styleable.
 */
package styleable;

import android.support.compat.R;

public final class FontAttributes {
    public static final int[] FAMILY = R.styleable.FontFamily;
    public static final int FAMILY_AUTHORITY = R.styleable.FontFamily_fontProviderAuthority;
    public static final int FAMILY_PACKAGE = R.styleable.FontFamily_fontProviderPackage;
    public static final int FAMILY_QUERY = R.styleable.FontFamily_fontProviderQuery;
    public static final int FAMILY_CERTS = R.styleable.FontFamily_fontProviderCerts;
    public static final int FAMILY_STRATEGY = R.styleable.FontFamily_fontProviderFetchStrategy;
    public static final int FAMILY_TIMEOUT = R.styleable.FontFamily_fontProviderFetchTimeout;

    public static final int[] FONT = R.styleable.FontFamilyFont;
    public static final int FONT_WEIGHT = R.styleable.FontFamilyFont_fontWeight;
    public static final int FONT_STYLE = R.styleable.FontFamilyFont_fontStyle;
    public static final int FONT_FILE = R.styleable.FontFamilyFont_font;

    private FontAttributes() {
    }
}
