package tradeserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.trading.PayloadDecoder;
import com.lorlalor.skytrade.winvest.socket.CryptUtil;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** The app's packets, as TradeClient writes them, against the stand-in trading server. */
public class TradeServerTest {
    private Socket socket;
    private BufferedReader in;

    @Before
    public void connect() throws Exception {
        socket = new Socket("127.0.0.1", TradeServer.start(0));
        socket.setSoTimeout(5000);
        in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
    }

    @After
    public void stop() throws Exception {
        socket.close();
        TradeServer.stop();
    }

    private void send(String packet) throws Exception {
        OutputStream out = socket.getOutputStream();
        out.write((packet + "\n").getBytes(StandardCharsets.UTF_8));
        out.flush();
    }

    private void sendEncrypted(String packet) throws Exception {
        send("<encrypt _data='" + CryptUtil.encrypt(packet) + "' />");
    }

    /** The _data of the next packet with this tag, skipping pushes. */
    private String next(String tag) throws Exception {
        for (String line; (line = in.readLine()) != null; ) {
            if (line.startsWith("<" + tag + " ")) return line;
        }
        throw new AssertionError("no <" + tag + ">");
    }

    private static String data(String packet) {
        return PayloadDecoder.extractValue(packet, " _data=");
    }

    private String position(String stock) throws Exception {
        send("<req _type='portfolio' _data='ACC01' />");
        for (String record : data(next("portfolio")).split("\\|")) if (record.startsWith("ACC01:" + stock + ":")) return record;
        return "";
    }

    @Test
    public void loginChecksThePasswordAndEndsWithTheAccounts() throws Exception {
        sendEncrypted("<req _type='login' _data='demo|wrong|[0242AC110002]' _time='1718000000000' />");
        assertEquals("false|Invalid user id or password", data(next("login")));
        sendEncrypted("<req _type='login' _data='demo|demo123|[0242AC110002]' _time='1718000000000' />");
        assertTrue(data(next("login")).startsWith("true"));
        send("<req _type='all' />");
        send("<req _type='haircut' />");
        assertTrue(data(next("stock")).contains("TLKM:Telkom Indonesia Tbk:"));
        next("haircut");
        assertTrue(data(next("account")).startsWith("OnlineUser|ACC01:Demo Investor:"));
    }

    @Test
    public void aBuyAcrossTheBestOfferFillsAndMovesHoldingsCashAndQuotes() throws Exception {
        sendEncrypted("<req _type='login' _data='demo|demo123|' _time='1' />");
        next("login");
        String order = "<req _type='order' _data='<buy  _source=\"D\" _board=\"0RG\" _expiry=\"0\" _acc=\"ACC01\" _stock=\"TLKM\" _price=\"3420\" _volume=\"10\" />'  />";
        send(order);
        assertEquals("<buy _status='4' />", next("buy")); // no trading PIN yet
        sendEncrypted("<req _type='logintrading' _data='000000' _time='1' />");
        assertEquals("Invalid PIN", data(next("logintrading")));
        sendEncrypted("<req _type='logintrading' _data='123456' _time='1' />");
        assertEquals("Login Trading OK", data(next("logintrading")));

        send("<reg _type='qt' _stock='TLKM.RG' />");
        next("qt");
        send("<req _type='portfolio' _data='ACC01' />");
        double cash = Double.parseDouble(data(next("portfolio")).split(":")[3]);
        send(order);
        assertEquals("<buy _status='0' />", next("buy"));
        String qt = next("qt");
        assertEquals("3410", PayloadDecoder.extractValue(qt, " _l=")); // filled at the best offer, not at 3420
        assertEquals("ACC01:TLKM:3355:2000:0.5:3410:2000", position("TLKM"));
        send("<req _type='portfolio' _data='ACC01' />");
        assertEquals(cash - 3410 * 1000 * 1.0015, Double.parseDouble(data(next("portfolio")).split(":")[3]), 1);

        send(order.replace("buy ", "sell ").replace("3420", "3300").replace("\"10\"", "\"25\""));
        assertEquals("<sell _status='3' />", next("sell")); // 2500 shares, 2000 held
    }
}
