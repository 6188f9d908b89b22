/*
 * Stand-in for the broker's web servers, which can't be had here. One HTTPS server on 127.0.0.1
 * answers every host name the app fetches from, with the data files in this folder:
 *   /daily.txt            today's signals (signals.txt), each row in both line layouts the screens parse
 *   /foreign.txt          world indices, currencies and commodities (foreign.txt)
 *   /users/check/<UID>    "true" when the user is listed in signal-users.txt, else "false"
 *   /servlets/KycServlet  the account-opening steps (KycServlet, data in kyc.txt)
 * The app's URLs stay as written (port 443, host names of the broker): start() also opens an HTTPS
 * proxy on 127.0.0.1 and points the JVM at it (https.proxyHost, https.proxyPort). The proxy tunnels
 * only the host names below, and only to the server above, so no fetch leaves the machine and no
 * privileged port is needed. At the first start keytool makes a self-signed key pair naming every
 * host, in the file that webserver.keystore names (the pom sets it), and the JVM's HTTPS fetches are
 * set to trust it, so the app's default certificate and host name checks pass.
 */
package webserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

public class WebServer {
    /** Every host name the app fetches from. */
    static final List<String> HOSTS = Arrays.asList(
            "www.broker.example", "broker.example", "www.brokerage.example", "www.signal-feed.example",
            "signal-api.example", "oa.broker.example", "oa.brokerage.example", "api.broker.example",
            "registration.broker.example", "account.broker.example");

    private static HttpsServer server;
    private static ServerSocket proxy;
    private static KycServlet kyc;

    public static void main(String[] args) throws Exception {
        start();
        System.out.println("[webserver] serving " + HOSTS + " through the proxy on 127.0.0.1:" + proxy.getLocalPort());
    }

    /** Starts the server and the proxy once, and points the JVM's HTTPS fetches at the proxy. */
    public static synchronized void start() throws Exception {
        if (server != null) return;
        File data = new File(System.getProperty("webserver.data", "stubs/webserver"));
        char[] password = "changeit".toCharArray();
        KeyStore store = keyStore(password);
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(store, password);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(keys.getKeyManagers(), null, null);
        TrustManagerFactory trust = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        trust.init(store);
        SSLContext trusting = SSLContext.getInstance("TLS");
        trusting.init(null, trust.getTrustManagers(), null);
        HttpsURLConnection.setDefaultSSLSocketFactory(trusting.getSocketFactory());

        kyc = new KycServlet(new File(data, "kyc.txt"));
        server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.createContext("/daily.txt", ex -> send(ex, 200, daily(new File(data, "signals.txt"))));
        server.createContext("/foreign.txt", ex -> send(ex, 200, read(new File(data, "foreign.txt"))));
        server.createContext("/users/check/", ex -> {
            String uid = ex.getRequestURI().getPath().substring("/users/check/".length());
            boolean listed = lines(new File(data, "signal-users.txt")).stream().anyMatch(uid::equalsIgnoreCase);
            send(ex, 200, String.valueOf(listed));
        });
        server.createContext("/servlets/KycServlet", kyc);
        server.setExecutor(Executors.newCachedThreadPool(WebServer::daemon));
        server.start();

        proxy = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        daemon(() -> {
            while (!proxy.isClosed()) {
                try {
                    Socket client = proxy.accept();
                    daemon(() -> tunnel(client)).start();
                } catch (IOException e) {
                    // closed by stop()
                }
            }
        }).start();
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", String.valueOf(proxy.getLocalPort()));
    }

    public static synchronized void stop() {
        if (server == null) return;
        System.clearProperty("https.proxyHost");
        System.clearProperty("https.proxyPort");
        try {
            proxy.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        server.stop(0);
        server = null;
    }

    /** The OTP last sent by SMS to this phone, or null; the stand-in's SMS inbox. */
    public static String otpSentTo(String phone) {
        return kyc.otpSentTo(phone);
    }

    /** The registration taken for this email, as the form the app posted, or null. */
    public static Map<String, String> registration(String email) {
        return kyc.registration(email);
    }

    /** Loads the key pair, made by keytool at the first start. */
    private static KeyStore keyStore(char[] password) throws Exception {
        File file = new File(System.getProperty("webserver.keystore", "target/webserver.p12"));
        if (!file.exists()) {
            file.getAbsoluteFile().getParentFile().mkdirs();
            String san = "SAN=dns:" + String.join(",dns:", HOSTS);
            Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair",
                    "-alias", "webserver", "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650",
                    "-dname", "CN=" + HOSTS.get(0), "-ext", san, "-storetype", "PKCS12",
                    "-keystore", file.getPath(), "-storepass", new String(password)).inheritIO().start();
            if (keytool.waitFor() != 0) throw new IOException("keytool failed to make " + file);
        }
        KeyStore store = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(file)) {
            store.load(in, password);
        }
        return store;
    }

    /**
     * Each row of signals.txt (code|time|signal|trend|stop loss|take profit|short|entry|power|atr|long)
     * becomes two lines dated today: "signal|trend|stop loss|take profit|code|entry|date time" for
     * the running lists and the library, and "code|HH:mm|code|signal|trend|..." for the stock's signal
     * panel and the portfolio, whose price fields follow the signal: BUY "sl|tp|short|entry|power|atr|long",
     * SELL "atr|long|short|entry|sl|tp|power", others "power|atr|long".
     */
    static String daily(File signals) throws IOException {
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        StringBuilder out = new StringBuilder();
        for (String line : lines(signals)) {
            String[] f = line.split("\\|");
            String code = f[0], time = f[1], signal = f[2], trend = f[3];
            String sl = f[4], tp = f[5], shortPrice = f[6], entry = f[7], power = f[8], atr = f[9], longPrice = f[10];
            out.append(String.join("|", signal, trend, sl, tp, code, entry, today + " " + time)).append('\n');
            String prices = signal.equals("BUY") ? String.join("|", sl, tp, shortPrice, entry, power, atr, longPrice)
                    : signal.equals("SELL") ? String.join("|", atr, longPrice, shortPrice, entry, sl, tp, power)
                    : String.join("|", power, atr, longPrice);
            out.append(String.join("|", code, time.substring(0, 5), code, signal, trend, prices)).append('\n');
        }
        return out.toString();
    }

    /** The file's lines, without blank ones and '#' comments. */
    static List<String> lines(File file) throws IOException {
        List<String> lines = new ArrayList<>();
        for (String line : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)) {
            if (!line.trim().isEmpty() && !line.startsWith("#")) lines.add(line.trim());
        }
        return lines;
    }

    private static String read(File file) throws IOException {
        return String.join("\n", lines(file)) + "\n";
    }

    static void send(HttpExchange ex, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Answers one "CONNECT host:443" to the proxy: a known host is piped to the server, others refused. */
    private static void tunnel(Socket client) {
        try (Socket c = client) {
            InputStream in = c.getInputStream();
            StringBuilder head = new StringBuilder();
            while (!head.toString().endsWith("\r\n\r\n")) {
                int b = in.read();
                if (b < 0) return;
                head.append((char) b);
            }
            String[] request = head.toString().split(" ");
            String target = request.length > 1 ? request[1] : "";
            if (!request[0].equals("CONNECT") || !target.endsWith(":443")
                    || !HOSTS.contains(target.substring(0, target.length() - 4).toLowerCase())) {
                c.getOutputStream().write("HTTP/1.1 403 Forbidden\r\nContent-Length: 0\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
                return;
            }
            try (Socket s = new Socket(InetAddress.getLoopbackAddress(), server.getAddress().getPort())) {
                c.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
                Thread up = daemon(() -> pipe(in, s));
                up.start();
                pipe(s.getInputStream(), c);
                up.join();
            }
        } catch (Exception e) {
            // the app or the server closed the connection
        }
    }

    private static void pipe(InputStream from, Socket to) {
        try {
            from.transferTo(to.getOutputStream());
            to.shutdownOutput();
        } catch (IOException e) {
            // the other side closed first
        }
    }

    private static Thread daemon(Runnable job) {
        Thread t = new Thread(job, "webserver");
        t.setDaemon(true);
        return t;
    }
}
