package tradeserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.trading.ConnectionListener;
import app.trading.PayloadDecoder;
import app.trading.TradeClient;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** The app's own TradeClient against the stand-in trading server, the way the screens drive it. */
public class TradeServerTest implements ConnectionListener {
    private final BlockingQueue<String> packets = new LinkedBlockingQueue<>();
    private TradeClient client;

    public void setConnected(boolean status) {}
    public void gotDisconnected() {}
    public void forceLogout() {}
    public void receivedPacket(String packet) { packets.add(packet); }

    @Before
    public void connect() throws Exception {
        System.setProperty("trade.server", "127.0.0.1:" + TradeServer.start(0));
        client = TradeClient.recreateInstance();
        for (int i = 0; i < 50 && !client.isConnected(); i++) Thread.sleep(100);
        Thread.sleep(300); // the writer starts just after the connected flag is set
    }

    @After
    public void stop() {
        client.logout();
        TradeServer.stop();
    }

    /** The next packet with this tag, skipping the others. */
    private String next(String tag) throws InterruptedException {
        for (String p; (p = packets.poll(5, TimeUnit.SECONDS)) != null; ) if (p.startsWith("<" + tag + " ")) return p;
        throw new AssertionError("no <" + tag + ">");
    }

    private static String data(String packet) {
        return PayloadDecoder.extractValue(packet, " _data=");
    }

    private String portfolio() throws InterruptedException {
        client.sendPortfolio(this, "ACC01");
        return data(next("portfolio"));
    }

    @Test
    public void loginChecksThePasswordAndEndsWithTheAccounts() throws Exception {
        client.login(this, "demo", "wrong");
        assertEquals("false|Invalid user id or password", data(next("login")));
        client.login(this, "demo", "demo123");
        assertTrue(data(next("login")).startsWith("true"));
        client.requestAll(this);
        client.requestHaircut(this);
        assertTrue(data(next("stock")).contains("TLKM:Telkom Indonesia Tbk:"));
        next("haircut");
        assertTrue(data(next("account")).startsWith("OnlineUser|ACC01:Demo Investor:"));
    }

    @Test
    public void aBuyAcrossTheBestOfferFillsAndMovesHoldingsCashAndQuotes() throws Exception {
        client.login(this, "demo", "demo123");
        next("login");
        client.sendBuy(this, "ACC01", "TLKM", 3430, 10);
        assertEquals("4", PayloadDecoder.extractValue(next("buy"), " _status=")); // no trading PIN yet
        client.sendLoginTrading(this, "000000");
        assertEquals("Invalid PIN", data(next("logintrading")));
        client.sendLoginTrading(this, "123456");
        assertEquals("Login Trading OK", data(next("logintrading")));

        client.subscribeQt("TLKM", this);
        next("qt");
        double cash = Double.parseDouble(portfolio().split(":")[7]);
        client.sendBuy(this, "ACC01", "TLKM", 3420, 10);
        assertEquals("0", PayloadDecoder.extractValue(next("buy"), " _status="));
        assertEquals("3410", PayloadDecoder.extractValue(next("qt"), " _l=")); // filled at the best offer
        String after = portfolio();
        assertTrue(after, after.contains("|ACC01:TLKM:3355:2000:0.5:3410:2000|"));
        assertEquals(cash - 3410 * 1000 * 1.0015, Double.parseDouble(after.split(":")[7]), 1);

        client.sendSell(this, "ACC01", "TLKM", 3300, 25);
        assertEquals("3", PayloadDecoder.extractValue(next("sell"), " _status=")); // 2500 shares, 2000 held
    }
}
