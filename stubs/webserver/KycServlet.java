/*
 * Stand-in for the broker's account-opening servlet, part of the web server stand-in (WebServer).
 * The app posts a form with an action and reads only the status: 200 goes on, 404 refuses.
 * Customers and BCA accounts come from kyc.txt; OTPs sent and registrations taken are kept while
 * the server runs. The SMS gateway is not rebuilt: an OTP is printed and kept for otpSentTo.
 */
package webserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.File;
import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

class KycServlet implements HttpHandler {
    private final Set<String> emails = new HashSet<>();
    private final Set<String> phones = new HashSet<>();
    /** BCA account number to the name on the account. */
    private final Map<String, String> bcaAccounts = new HashMap<>();
    /** Phone to the OTP last sent to it. */
    private final Map<String, String> otps = new HashMap<>();
    private final List<Map<String, String>> registrations = new ArrayList<>();
    private final Random random = new SecureRandom();

    KycServlet(File data) throws IOException {
        for (String line : WebServer.lines(data)) {
            String[] f = line.split("\\|");
            if (f[0].equals("customer")) {
                emails.add(f[1].toLowerCase());
                phones.add(f[2]);
            } else if (f[0].equals("bca")) {
                bcaAccounts.put(f[1], f[2]);
            }
        }
    }

    @Override
    public synchronized void handle(HttpExchange ex) throws IOException {
        Map<String, String> form = form(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        String action = form.getOrDefault("action", "");
        int status;
        switch (action) {
            case "sms_otp":
                status = smsOtp(form.get("phone"), form.get("email"));
                break;
            case "validate_otp":
                String otp = form.get("otp");
                status = otp != null && otp.equals(otps.get(form.get("phone"))) ? 200 : 404;
                if (status == 200) otps.remove(form.get("phone"));
                break;
            case "validate_dukcapil":
                status = validKtp(form.get("noktp")) && !blank(form.get("nama")) ? 200 : 404;
                break;
            case "validate_bca":
                String name = bcaAccounts.get(form.getOrDefault("norek", "").trim());
                status = name != null && sameName(name, form.get("nama")) ? 200 : 404;
                break;
            case "register_online":
                status = register(form);
                break;
            default:
                status = 400;
        }
        WebServer.send(ex, status, status == 200 ? "OK\n" : "Refused\n");
    }

    synchronized String otpSentTo(String phone) {
        return otps.get(phone);
    }

    synchronized Map<String, String> registration(String email) {
        return registrations.stream().filter(r -> r.get("email").equalsIgnoreCase(email)).findFirst().orElse(null);
    }

    /** Refuses an email or phone already registered; else sends a new six-digit OTP to the phone. */
    private int smsOtp(String phone, String email) {
        if (blank(phone) || registered(email, phone)) return 404;
        String otp = String.format("%06d", random.nextInt(1000000));
        otps.put(phone, otp);
        System.out.println("[webserver] SMS to " + phone + ": your OTP is " + otp);
        return 200;
    }

    private int register(Map<String, String> form) {
        String email = form.get("email"), phone = form.get("phone_number");
        if (blank(email) || blank(phone) || registered(email, phone)) return 404;
        emails.add(email.toLowerCase());
        phones.add(phone);
        registrations.add(form);
        System.out.println("[webserver] registration " + registrations.size() + " stored for " + email);
        return 200;
    }

    private boolean registered(String email, String phone) {
        return (email != null && emails.contains(email.toLowerCase())) || phones.contains(phone);
    }

    /**
     * An ID-card number (NIK) has 16 digits: province (11 or above), regency and district (not 00),
     * day of birth (plus 40 for women), month, year, and a serial that is not 0000.
     */
    static boolean validKtp(String nik) {
        if (nik == null || !nik.matches("\\d{16}")) return false;
        int day = Integer.parseInt(nik.substring(6, 8));
        int month = Integer.parseInt(nik.substring(8, 10));
        if (day > 40) day -= 40;
        return Integer.parseInt(nik.substring(0, 2)) >= 11 && !nik.startsWith("00", 2) && !nik.startsWith("00", 4)
                && month >= 1 && month <= 12 && day >= 1 && day <= YearMonth.of(2000, month).lengthOfMonth()
                && !nik.endsWith("0000");
    }

    private static boolean sameName(String a, String b) {
        return b != null && a.trim().replaceAll("\\s+", " ").equalsIgnoreCase(b.trim().replaceAll("\\s+", " "));
    }

    private static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    /** Some steps send their values without URL encoding; those are kept as sent. */
    private static Map<String, String> form(String body) {
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) form.put(decode(pair.substring(0, eq)), decode(pair.substring(eq + 1)));
        }
        return form;
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return s;
        }
    }
}
