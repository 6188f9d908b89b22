package com.lorlalor.skytrade.winvest.socket;

import app.trading.PayloadDecoder;

import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The cipher of the "<encrypt " and "<encx " packets: AES/CBC/PKCS5Padding under a key the client
 * and the trading server share. A fresh random IV goes in front of the ciphertext and the whole is
 * written as upper-case hex, so the text fits inside a quoted packet value: no quote, space or line
 * break. An encx payload is the same cipher over the hex of zlib data, the form "<multi " uses.
 */
public class CryptUtil {
    private static final SecretKeySpec KEY = new SecretKeySpec("SkyTradeWinvest1".getBytes(), "AES");
    private static final SecureRandom RANDOM = new SecureRandom();

    public static String encrypt(String plain) throws Exception {
        byte[] iv = new byte[16];
        RANDOM.nextBytes(iv);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, KEY, new IvParameterSpec(iv));
        byte[] body = cipher.doFinal(plain.getBytes("UTF-8"));
        StringBuilder sb = new StringBuilder();
        for (byte b : iv) sb.append(String.format("%02X", b));
        for (byte b : body) sb.append(String.format("%02X", b));
        return sb.toString();
    }

    public static String decrypt(String hex) throws Exception {
        byte[] all = PayloadDecoder.hexToBytes(hex);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, KEY, new IvParameterSpec(all, 0, 16));
        return new String(cipher.doFinal(all, 16, all.length - 16), "UTF-8");
    }

    public static String decryptEncx(String hex) throws Exception {
        return PayloadDecoder.inflate(decrypt(hex));
    }
}
