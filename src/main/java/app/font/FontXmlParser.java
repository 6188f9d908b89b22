/*
 * Reads a font-family XML resource with an XmlPullParser and turns it into either a
 * downloadable-font request or a list of local font entries. parseFontFamilyDocument advances to
 * the first start tag and parseRootElement checks it. parseProviderFamily then picks the form from
 * the family's attributes, calling parseFontElement for each font child and loadCertificateArrays
 * for the provider certificates. skipElement steps over unwanted subtrees, and each parsing step
 * returns with the parser on the end tag of what it consumed.
 */
package app.font;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.support.v4.provider.FontRequest;
import android.util.AttributeSet;
import android.util.Base64;
import android.util.Xml;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import styleable.FontAttributes;

/**
 * Helper class to parse the font XML file.
 */
public class FontXmlParser {

    /**
     * This is the marker type that ProviderFamilyResult and FontFamilyFonts both implement, so
     * callers must test for the concrete class.
     */
    public interface FontFamilyResult {}

    /**
     * Parses a font family. Returns either a {@link ProviderFamilyResult} or a
     * {@link FontFamilyFonts}, depending on the type of family, or null if the family has no fonts.
     */
    public static FontXmlParser.FontFamilyResult parseFontFamilyDocument(
            XmlPullParser parser, Resources resources)
            throws XmlPullParserException, IOException {
        int type;
        // Skips events before the first element; if the document ends first, the check below
        // throws.
        while ((type = parser.next()) != XmlPullParser.START_TAG && type != XmlPullParser.END_DOCUMENT) {
            // Empty loop until start tag or end of document
        }

        if (type != XmlPullParser.START_TAG) {
            throw new XmlPullParserException("No start tag found");
        }
        return parseRootElement(parser, resources);
    }

    /**
     * Used to load the cert sets.
     */
    public static List<List<byte[]>> loadCertificateArrays(Resources resources, int resourceId) {
        List<List<byte[]>> result = null;
        // A resource id of 0, or an empty array, yields an empty list rather than null.
        if (resourceId != 0) {
            TypedArray array = resources.obtainTypedArray(resourceId);
            if (array.length() > 0) {
                result = new ArrayList<>();
                // If the first item is itself a resource id, the array is read as a list of string
                // arrays, each one certificate set. Otherwise the array is one set of Base64
                // strings.
                if (array.getResourceId(0, 0) != 0) {
                    for (int i = 0; i < array.length(); i++) {
                        int id = array.getResourceId(i, 0);
                        String[] certs = resources.getStringArray(id);
                        List<byte[]> cert = decodeCertificates(certs);
                        result.add(cert);
                    }
                } else {
                    // The array itself holds a single set of certificates.
                    String[] certs = resources.getStringArray(resourceId);
                    List<byte[]> cert = decodeCertificates(certs);
                    result.add(cert);
                }
            }
            array.recycle();
        }
        return result == null ? Collections.emptyList() : result;
    }

    private static FontXmlParser.FontFamilyResult parseRootElement(XmlPullParser parser, Resources resources)
            throws IOException, XmlPullParserException {
        // require throws unless the parser is on a font-family start tag.
        parser.require(XmlPullParser.START_TAG, null, "font-family");
        final String tag = parser.getName();
        if (tag.equals("font-family")) {
            return parseProviderFamily(parser, resources);
        }
        skipElement(parser);
        return null;
    }

    private static FontXmlParser.FontFamilyResult parseProviderFamily(XmlPullParser parser, Resources resources)
            throws IOException, XmlPullParserException {
        AttributeSet attributeSet = Xml.asAttributeSet(parser);
        TypedArray array = resources.obtainAttributes(attributeSet, FontAttributes.FAMILY);
        String authority = array.getString(FontAttributes.FAMILY_AUTHORITY);
        String providerPackage = array.getString(FontAttributes.FAMILY_PACKAGE);
        String query = array.getString(FontAttributes.FAMILY_QUERY);
        int certsId = array.getResourceId(FontAttributes.FAMILY_CERTS, 0);
        // The strategy defaults to 1 and the timeout to 500 ms when their attributes are missing.
        // The strategy is passed as ProviderFamilyResult's second constructor argument.
        int strategy = array.getInteger(FontAttributes.FAMILY_STRATEGY, 1);
        int timeoutMs = array.getInteger(FontAttributes.FAMILY_TIMEOUT, 500);
        array.recycle();
        // Authority, package and query must all be present for a provider family, and its child
        // elements are then skipped. Otherwise the children are scanned for font elements and
        // other tags are skipped.
        if (authority != null && providerPackage != null && query != null) {
            while (parser.next() != XmlPullParser.END_TAG) {
                skipElement(parser);
            }

            List<List<byte[]>> certs = loadCertificateArrays(resources, certsId);
            return new ProviderFamilyResult(
                    new FontRequest(authority, providerPackage, query, certs),
                    strategy, timeoutMs);
        } else {
            List<FontXmlParser.FontEntry> fonts = new ArrayList<>();
            while (parser.next() != XmlPullParser.END_TAG) {
                // Text and other non-tag events between children are ignored.
                if (parser.getEventType() != XmlPullParser.START_TAG) {
                    continue;
                }
                final String tag = parser.getName();
                if (tag.equals("font")) {
                    fonts.add(parseFontElement(parser, resources));
                } else {
                    skipElement(parser);
                }
            }
            // A local family with no font children returns null, which ResourcesFontLoader logs
            // before returning null itself.
            if (fonts.isEmpty()) {
                // The font family has no font elements.
                return null;
            } else {
                return new FontFamilyFonts(fonts.toArray(new FontXmlParser.FontEntry[0]));
            }
        }
    }

    private static FontXmlParser.FontEntry parseFontElement(XmlPullParser parser, Resources resources)
            throws IOException, XmlPullParserException {

        AttributeSet attributeSet = Xml.asAttributeSet(parser);
        TypedArray array = resources.obtainAttributes(attributeSet, FontAttributes.FONT);
        // The weight defaults to 400; a style value of 1 means italic and any other value means
        // upright.
        int weight = array.getInt(FontAttributes.FONT_WEIGHT, 400);

        int italic = array.getInt(FontAttributes.FONT_STYLE, 0);
        boolean isItalic = 1 == italic;
        // The file attribute is read twice: as a resource id, stored as the entry's ttcIndex, and
        // as a string, used for the path.
        int index = array.getResourceId(FontAttributes.FONT_FILE, 0);
        String fileName = array.getString(FontAttributes.FONT_FILE);
        array.recycle();
        // Skip the rest elements.
        while (parser.next() != XmlPullParser.END_TAG) {
            skipElement(parser);
        }
        return new FontXmlParser.FontEntry(fileName, weight, isItalic, index);
    }

    private static void skipElement(XmlPullParser parser) throws IOException, XmlPullParserException {
        // This depth counter starts at 1 for the start tag the parser is on. It returns once the
        // matching end tag brings the count to 0, so nested children are skipped as well.
        int lavel = 1;
        while (lavel > 0) {
            int next = parser.next();
            if (next == XmlPullParser.START_TAG) {
                lavel++;
            } else if (next == XmlPullParser.END_TAG) {
                lavel--;
            }
        }
    }

    private static List<byte[]> decodeCertificates(String[] certs) {
        List<byte[]> result = new ArrayList<>();
        for (String cert : certs) {
            // Base64.decode throws IllegalArgumentException on malformed input, and the exception
            // propagates out of loadCertificateArrays.
            byte[] raw = Base64.decode(cert, Base64.DEFAULT);
            result.add(raw);
        }
        return result;
    }


    /**
     * A family with downloadable fonts.
     */
    public static final class ProviderFamilyResult implements FontXmlParser.FontFamilyResult {
        private final FontRequest request;
        private final int weight;
        private final int timeoutMillis;

        public ProviderFamilyResult(FontRequest request, int weight, int timeoutMillis) {
            this.request = request;
            this.weight = weight;
            this.timeoutMillis = timeoutMillis;
        }

        public int getWeight() {
            return weight;
        }

        public FontRequest getRequest() {
            return request;
        }

        public int getTimeoutMillis() {
            return timeoutMillis;
        }
    }

    /**
     * A family with fonts given in the XML file.
     */
    public static final class FontFamilyFonts implements FontFamilyResult {
        private final FontXmlParser.FontEntry[] fonts;

        public FontFamilyFonts(FontXmlParser.FontEntry[] fonts) {
            this.fonts = fonts;
        }

        public FontXmlParser.FontEntry[] getFonts() {
            return fonts;
        }
    }

    /**
     * Represents a font entry.
     */
    public static final class FontEntry {
        private final String path;
        private int weight;
        private boolean italic;
        /**
         * getTtcIndex returns this value, which parseFontElement fills from the file attribute's
         * resource id.
         */
        private int ttcIndex;

        public FontEntry(String path, int weight, boolean isItalic, int ttcIndex) {
            this.path = path;
            this.weight = weight;
            this.italic = isItalic;
            this.ttcIndex = ttcIndex;
        }

        public String getPath() {
            return path;
        }

        public int getTtcIndex() {
            return ttcIndex;
        }

        public int getWeight() {
            return weight;
        }

        public boolean isItalic() {
            return italic;
        }
    }
}
