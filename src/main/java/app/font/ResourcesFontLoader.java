/*
 * Loads a Typeface for a font resource id. getFont returns null for a restricted context;
 * otherwise it resolves the resource value, and tryLoadFont checks the typeface cache before
 * building the typeface from either a font-family XML (through FontXmlParser) or a font file.
 * loadFontResource turns any null result into Resources.NotFoundException.
 */
package app.font;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.util.TypedValue;
import android.widget.TextView;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParserException;

import typeface.TypefaceCache;

/**
 * Helper for accessing features in {@link Resources}.
 */
public final class ResourcesFontLoader {

    public static Drawable getDrawableCompat(Resources res, int id, Resources.Theme theme) {
        return res.getDrawable(id, theme);
    }

    public static Typeface getFont(Context context, int id, TypedValue value, int style, TextView targetView) {
        if (context.isRestricted()) {
            return null;
        }
        return loadFontResource(context, id, value, style, targetView);
    }

    private static Typeface loadFontResource(Context context, int id, TypedValue value, int style, TextView targetView) {
        final Resources resources = context.getResources();
        // The resolved value's string holds the resource's file path, which tryLoadFont uses to
        // choose between XML and font-file loading.
        resources.getValue(id, value, true);
        Typeface typeface = tryLoadFont(context, resources, value, id, style, targetView);
        if (typeface == null) {
            throw new Resources.NotFoundException(
                    "Font resource ID #0x" + Integer.toHexString(id));
        }
        return typeface;
    }

    private static Typeface tryLoadFont(Context context, Resources resources, TypedValue value, int id, int style, TextView targetView) {
        final CharSequence file = value.string;

        if (file == null) {
            throw new Resources.NotFoundException("Resource \"" + resources.getResourceName(id) + "\" ("
                    + Integer.toHexString(id) + ") is not a Font: " + value);
        }

        final String path = file.toString();
        // A path outside res/ gives null, which loadFontResource reports as not found.
        if (!path.startsWith("res/")) {
            return null;
        }

        // A cache hit for this resources, id and style skips all parsing.
        Typeface typeface = TypefaceCache.findFromCache(resources, id, style);
        if (typeface != null) {
            return typeface;
        }

        try {
            // The extension test ignores case, so .XML also goes to the family parser, and the
            // finally block closes the parser on every path.
            if (path.toLowerCase().endsWith(".xml")) {
                XmlResourceParser rp = resources.getXml(id);
                try {
                    FontXmlParser.FontFamilyResult fontFamily = FontXmlParser.parseFontFamilyDocument(rp, resources);
                    if (fontFamily == null) {
                        Log.e("ResourcesCompat", "Failed to find font-family tag");
                        return null;
                    }
                    return TypefaceCache.createFromFontFamily(context, fontFamily, resources, id, style, targetView);
                } finally {
                    rp.close();
                }
            }
            return TypefaceCache.createFromFontFile(context, resources, id, path, style);
        } catch (XmlPullParserException e) {
            Log.e("ResourcesCompat", "Failed to parse xml resource " + path, e);
        } catch (IOException e) {
            Log.e("ResourcesCompat", "Failed to read xml resource " + path, e);
        }
        return null;
    }
}
