/*
 * Tests for PayloadDecoder's helpers: inflating hex-encoded zlib text, null on malformed or null
 * input, pulling a quoted value that follows a key, and turning hex into bytes. deflateToHex
 * builds inflate's input, zlib bytes written as lower-case hex.
 */
package app.trading;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.DeflaterOutputStream;

import org.junit.Test;

public class PayloadDecoderTest {

    private static String deflateToHex(String text) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Closing the stream through try-with-resources finishes the deflater and writes the zlib
        // trailer before toByteArray is read.
        try (DeflaterOutputStream out = new DeflaterOutputStream(bytes)) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
        }
        StringBuilder hex = new StringBuilder();
        for (byte b : bytes.toByteArray()) hex.append(String.format("%02x", b));
        return hex.toString();
    }

    @Test
    public void inflatesHexZlibIntoTextAcrossReadBuffers() throws Exception {
        StringBuilder text = new StringBuilder();
        while (text.length() < 20000) text.append("<qt _code='BBCA' _name='Bank \u00e9\u20ac' />\n");
        assertEquals(text.toString(), PayloadDecoder.inflate(deflateToHex(text.toString())));
    }

    @Test
    public void brokenPayloadsGiveNull() {
        // Covered here: "zz" is not hex, null is null, and "789c00" is hex but no complete zlib
        // stream. In all three cases inflate returns null instead of throwing.
        assertNull(PayloadDecoder.inflate("zz"));
        assertNull(PayloadDecoder.inflate(null));
        assertNull(PayloadDecoder.inflate("789c00"));
    }

    @Test
    public void extractsTheQuotedValueAfterAKey() {
        String packet = "<qt _code='BBCA' _last='9250' _chg='-25' />";
        // The key includes its '=', and the value is what lies between the single quotes that
        // follow. A key missing from the packet gives null.
        assertEquals("BBCA", PayloadDecoder.extractValue(packet, "_code="));
        assertEquals("-25", PayloadDecoder.extractValue(packet, "_chg="));
        assertNull(PayloadDecoder.extractValue(packet, "_open="));
    }

    @Test
    public void hexDigitsPairIntoBytes() {
        // Each pair of digits becomes one byte, in either letter case: "1f" is 31, "FF" is -1 as a
        // signed byte, and "00" is 0.
        assertArrayEquals(new byte[] {31, (byte) 0xff, 0}, PayloadDecoder.hexToBytes("1fFF00"));
    }
}
