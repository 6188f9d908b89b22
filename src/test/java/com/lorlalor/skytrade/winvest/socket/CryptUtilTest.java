/*
 * Checks CryptUtil in both directions. encrypt must give uppercase hex that differs on every call
 * yet decrypts back to the input. decryptEncx must turn encrypted hex of zlib-compressed bytes
 * back into the original text.
 */
package com.lorlalor.skytrade.winvest.socket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.util.zip.DeflaterOutputStream;

import org.junit.Test;

public class CryptUtilTest {
    private static final String LOGIN = "<req _type='changepassword' _data='old|new' />\n";

    @Test
    public void encryptFitsInAQuotedValueAndComesBack() throws Exception {
        String wire = CryptUtil.encrypt(LOGIN);
        assertTrue(wire, wire.matches("[0-9A-F]+"));
        assertNotEquals(wire, CryptUtil.encrypt(LOGIN)); // a fresh IV each time
        assertEquals(LOGIN, CryptUtil.decrypt(wire));
    }

    @Test
    public void encxCarriesZlibText() throws Exception {
        ByteArrayOutputStream zip = new ByteArrayOutputStream();
        try (DeflaterOutputStream out = new DeflaterOutputStream(zip)) {
            out.write(LOGIN.getBytes("UTF-8"));
        }
        StringBuilder hex = new StringBuilder();
        // Lowercase hex of the zlib stream is what gets encrypted here, so decryptEncx must accept
        // that form.
        for (byte b : zip.toByteArray()) hex.append(String.format("%02x", b));
        assertEquals(LOGIN, CryptUtil.decryptEncx(CryptUtil.encrypt(hex.toString())));
    }
}
