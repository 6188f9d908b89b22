package webserver;

import static org.junit.Assert.assertEquals;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

import org.junit.BeforeClass;
import org.junit.Test;

/** The account-opening servlet's rules, posted the way the opening-account screens post them. */
public class KycServletTest {
    @BeforeClass
    public static void startServer() throws Exception {
        WebServer.start();
    }

    private static int post(String host, String body) throws IOException {
        HttpsURLConnection c = (HttpsURLConnection) new URL("https://" + host + "/servlets/KycServlet").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        try (Writer out = new OutputStreamWriter(c.getOutputStream())) {
            out.write("token=YOUR_KYC_TOKEN&action=" + body);
        }
        return c.getResponseCode();
    }

    @Test
    public void otpIsSentOnlyToNewContactsAndMustMatch() throws IOException {
        assertEquals(404, post("oa.broker.example", "sms_otp&phone=081234567890&email=new%40mail.example"));
        assertEquals(404, post("oa.broker.example", "sms_otp&phone=0811000001&email=Siti.Rahma%40mail.example"));
        assertEquals(200, post("account.broker.example", "sms_otp&phone=0811000001&email=new%40mail.example"));
        String otp = WebServer.otpSentTo("0811000001");
        String wrong = otp.equals("000000") ? "000001" : "000000";
        assertEquals(404, post("account.broker.example", "validate_otp&phone=0811000001&otp=" + wrong));
        assertEquals(404, post("account.broker.example", "validate_otp&phone=0811000002&otp=" + otp));
        assertEquals(200, post("account.broker.example", "validate_otp&phone=0811000001&otp=" + otp));
    }

    @Test
    public void registrationIsStoredAndADuplicateRefused() throws IOException {
        String form = "register_online&email=dewi@mail.example&id_name=DEWI LESTARI&phone_code=62&phone_number=0811000003";
        assertEquals(200, post("oa.brokerage.example", form));
        assertEquals(404, post("registration.broker.example", form));
        assertEquals(404, post("oa.broker.example", "sms_otp&phone=0811000009&email=dewi%40mail.example"));
    }

    @Test
    public void dukcapilChecksTheIdCardNumber() throws IOException {
        assertEquals(200, post("api.broker.example", "validate_dukcapil&noktp=3174051204900003&nama=BUDI+SANTOSO"));
        assertEquals(200, post("api.broker.example", "validate_dukcapil&noktp=3174055204900003&nama=SITI+RAHMA"));
        assertEquals(404, post("api.broker.example", "validate_dukcapil&noktp=317405120490003&nama=BUDI"));
        assertEquals(404, post("api.broker.example", "validate_dukcapil&noktp=3174053002900003&nama=BUDI"));
        assertEquals(404, post("api.broker.example", "validate_dukcapil&noktp=3174051213900003&nama=BUDI"));
        assertEquals(404, post("api.broker.example", "validate_dukcapil&noktp=3174051204900000&nama=BUDI"));
        assertEquals(404, post("api.broker.example", "validate_dukcapil&noktp=3174051204900003&nama="));
    }

    @Test
    public void bcaAccountMustMatchItsName() throws IOException {
        assertEquals(200, post("oa.broker.example", "validate_bca&norek=0123456789&nama=budi  santoso"));
        assertEquals(404, post("oa.broker.example", "validate_bca&norek=0123456789&nama=SITI RAHMA"));
        assertEquals(404, post("oa.broker.example", "validate_bca&norek=0123456780&nama=BUDI SANTOSO"));
    }
}
