/*
 * Replacement for the support library's typeface helper that app/font/ResourcesFontLoader calls
 * under this name; it hands on to android.support.v4.graphics.TypefaceCompat.
 */
package typeface;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.support.v4.content.res.FontResourcesParserCompat.FamilyResourceEntry;
import android.support.v4.content.res.FontResourcesParserCompat.FontFamilyFilesResourceEntry;
import android.support.v4.content.res.FontResourcesParserCompat.FontFileResourceEntry;
import android.support.v4.content.res.FontResourcesParserCompat.ProviderResourceEntry;
import android.support.v4.graphics.TypefaceCompat;
import android.widget.TextView;

import app.font.FontXmlParser;

public final class TypefaceCache {

    private TypefaceCache() {
    }

    public static Typeface findFromCache(Resources resources, int id, int style) {
        return TypefaceCompat.findFromCache(resources, id, style);
    }

    public static Typeface createFromFontFile(Context context, Resources resources, int id, String path, int style) {
        return TypefaceCompat.createFromResourcesFontFile(context, resources, id, path, style);
    }

    /** A family for a text view (targetView set) is fetched as the layout asks; else it blocks. */
    public static Typeface createFromFontFamily(Context context, FontXmlParser.FontFamilyResult family,
            Resources resources, int id, int style, TextView targetView) {
        FamilyResourceEntry entry;
        if (family instanceof FontXmlParser.ProviderFamilyResult) {
            FontXmlParser.ProviderFamilyResult provider = (FontXmlParser.ProviderFamilyResult) family;
            // The parser keeps the fetch strategy in "weight".
            entry = new ProviderResourceEntry(provider.getRequest(), provider.getWeight(), provider.getTimeoutMillis());
        } else {
            FontXmlParser.FontEntry[] fonts = ((FontXmlParser.FontFamilyFonts) family).getFonts();
            FontFileResourceEntry[] files = new FontFileResourceEntry[fonts.length];
            for (int i = 0; i < fonts.length; i++) {
                // The parser keeps the font file's resource id in "ttcIndex".
                files[i] = new FontFileResourceEntry(fonts[i].getPath(), fonts[i].getWeight(), fonts[i].isItalic(),
                        null, 0, fonts[i].getTtcIndex());
            }
            entry = new FontFamilyFilesResourceEntry(files);
        }
        return TypefaceCompat.createFromResourcesFamilyXml(context, entry, resources, id, style, null, null,
                targetView != null);
    }
}
