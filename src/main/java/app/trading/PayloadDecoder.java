package app.trading;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.zip.InflaterInputStream;

/**
 * Decodes hex, inflates zlib and returns UTF-8 text. Bad hex, a null argument and a broken stream
 * all end in the same null, so a caller cannot tell the failures apart.
 */
public class PayloadDecoder {
    // Decodes a hex string and inflates the zlib data into UTF-8 text; null on any failure.
    public static String inflate(String hex) {
        try {
            byte[] bytesFromHex = hexToBytes(hex);
            try (InputStream inflaterInputStream = new InflaterInputStream(new ByteArrayInputStream(bytesFromHex))) {
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                while (true) {
                    int read = inflaterInputStream.read(buffer);
                    if (read > 0) {
                        byteArrayOutputStream.write(buffer, 0, read);
                    } else {
                        // Bytes are turned into text only after the whole stream has been read, so a
                        // multi-byte UTF-8 character split across two 8192-byte reads still decodes
                        // whole.
                        return new String(byteArrayOutputStream.toByteArray(), "UTF-8");
                    }
                }
            }
        } catch (Exception e) {
            return null;
        }
    }

    // Returns the text after the key and one separator character, up to the next single quote.
    public static String extractValue(String text, String key) {
        try {
            int indexOf = text.indexOf(key);
            // A missing key gives null. A missing closing
            // quote throws inside substring and also gives null. Example: text "a k:v'" with key
            // "k" finds k at 2, starts at 4 and ends at the quote at 5, giving "v".
            return indexOf >= 0 ? text.substring(indexOf + key.length() + 1, text.indexOf('\'', key.length() + indexOf + 1)) : null;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Two hex digits make one byte, so "1f" gives (1 << 4) + 15 = 31. An odd length throws on the
     * last charAt. A non-hex character gives -1 from Character.digit and yields a wrong byte
     * without any error.
     */
    public static byte[] hexToBytes(String hex) {
        int length = hex.length();
        byte[] bytes = new byte[length / 2];
        for (int i = 0; i < length; i += 2) {
            bytes[i / 2] = (byte) ((Character.digit(hex.charAt(i), 16) << 4) + Character.digit(hex.charAt(i + 1), 16));
        }
        return bytes;
    }
}
