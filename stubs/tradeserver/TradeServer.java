/*
 * Stand-in for the broker's trading server (part 1 of 2), which cannot be had: the TCP side. It
 * listens on 127.0.0.1 only and speaks the app's line protocol (one <tag _key='value' /> a
 * line, <encrypt> unwrapped with CryptUtil): login, reference data, trading PIN, password and
 * PIN changes, reg/unreg market-data pushes, sum summaries, charts, news, orders and account lists.
 * Every reply is computed from the Market loaded from stubs/tradeserver/market.txt.
 * Start it with start(port) (tests, the start) or main and point the app at it with
 * -Dtrade.server=127.0.0.1:PORT.
 */
package tradeserver;

import app.trading.PayloadDecoder;
import com.lorlalor.skytrade.winvest.socket.CryptUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class TradeServer {
    private static final Pattern ATTR = Pattern.compile("_(\\w+)=\"([^\"]*)\"");
    private static final List<Session> sessions = new CopyOnWriteArrayList<>();
    private static ServerSocket server;
    private static Market market;

    /** Loads a fresh market and listens on 127.0.0.1:port (0 picks a free port); returns the port. */
    public static synchronized int start(int port) throws IOException {
        stop();
        market = new Market(new File("stubs/tradeserver/market.txt"));
        final ServerSocket listening = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        server = listening;
        Thread accept = new Thread(() -> {
            try {
                while (true) new Session(listening.accept()).start();
            } catch (IOException closed) {
            }
        }, "trade-server");
        accept.setDaemon(true);
        accept.start();
        return listening.getLocalPort();
    }

    public static synchronized void stop() {
        try {
            if (server != null) server.close();
        } catch (IOException ignored) {
        }
        server = null;
        for (Session s : sessions) s.close();
        sessions.clear();
    }

    public static void main(String[] args) throws Exception {
        int port = start(args.length > 0 ? Integer.parseInt(args[0]) : 2255);
        System.out.println("Stand-in trading server on 127.0.0.1:" + port + " (app: -Dtrade.server=127.0.0.1:" + port + ")");
        Thread.currentThread().join();
    }

    /** One client connection: a reader thread that handles its lines, and a writer thread. */
    private static final class Session extends Thread {
        private final Socket socket;
        private final BlockingQueue<String> out = new LinkedBlockingQueue<>();
        private final Map<String, Set<String>> subscribed = new HashMap<>();
        private Market.User user;
        private boolean accountDue, tapeSent;

        Session(Socket socket) {
            super("trade-session");
            this.socket = socket;
            setDaemon(true);
            sessions.add(this);
            for (String type : new String[] {"qt", "ob", "tb", "in", "ri", "rt"}) subscribed.put(type, new HashSet<>());
        }

        @Override
        public void run() {
            Thread writer = new Thread(() -> {
                try (OutputStream os = socket.getOutputStream()) {
                    while (true) {
                        os.write((out.take() + "\n").getBytes(StandardCharsets.UTF_8));
                        os.flush();
                    }
                } catch (Exception ended) {
                }
            }, "trade-writer");
            writer.setDaemon(true);
            writer.start();
            try (BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8))) {
                for (String line; (line = in.readLine()) != null; ) {
                    synchronized (TradeServer.class) {
                        if (market == null) break;
                        try {
                            handle(line.trim());
                        } catch (Exception e) {
                            System.err.println("trade server: " + e + " on " + line);
                        }
                        push();
                    }
                }
            } catch (IOException ended) {
            } finally {
                writer.interrupt();
                close();
            }
        }

        void close() {
            sessions.remove(this);
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }

        private void send(String tag, String data) {
            out.add("<" + tag + " _data='" + data + "' />");
        }

        private void handle(String line) throws Exception {
            if (line.startsWith("<encrypt ")) line = CryptUtil.decrypt(PayloadDecoder.extractValue(line, " _data=")).trim();
            if (!line.startsWith("<") || line.indexOf(' ') < 0) return;
            String tag = line.substring(1, line.indexOf(' '));
            String type = PayloadDecoder.extractValue(line, " _type=");
            String data = PayloadDecoder.extractValue(line, " _data=");
            if (tag.equals("ping")) out.add("<ping />");
            else if (tag.equals("reg") || tag.equals("unreg")) subscribe(tag.equals("reg"), type, PayloadDecoder.extractValue(line, " _stock="));
            else if (tag.equals("sum") && (data = market.summary(type, data)) != null) send(type, data);
            else if (tag.equals("req")) request(type, data == null ? "" : data);
        }

        private void subscribe(boolean reg, String type, String code) {
            Set<String> set = subscribed.get(type);
            if (set == null) return;
            code = code == null ? "" : code.endsWith(".RG") ? code.substring(0, code.length() - 3) : code;
            if (!reg) {
                set.remove(code);
                return;
            }
            set.add(code);
            Market.Stock s = market.stocks.get(code);
            if (type.equals("qt") && s != null) out.add(market.qt(s));
            if (type.equals("ob") && s != null) out.add(market.ob(s));
            if (type.equals("tb") && s != null) out.add(market.tb(s));
            if (type.equals("in") && market.indices.containsKey(code)) out.add(market.in(market.indices.get(code)));
            if (type.equals("ri") && market.world.containsKey(code)) out.add(market.ri(code));
            // The day's recent tape goes out at the first registration only; after a stop only new trades follow.
            if (type.equals("rt") && !tapeSent && (tapeSent = true)) for (Market.Trade t : market.trades.subList(Math.max(0, market.trades.size() - 20), market.trades.size())) out.add(market.rt(t));
        }

        private void request(String type, String data) {
            String[] f = data.split("\\|", -1);
            Market.Account acc = market.accounts.get(f[0]);
            switch (type) {
                case "login": {
                    Market.User u = market.users.get(f[0]);
                    if (u != null && f.length > 1 && u.password.equals(f[1])) {
                        user = u;
                        u.trading = false;
                        send("login", "true|Welcome " + u.login);
                    } else {
                        send("login", "false|Invalid user id or password");
                    }
                    break;
                }
                case "all": {
                    send("stock", market.stockList());
                    StringBuilder brokers = new StringBuilder(), sectors = new StringBuilder();
                    for (String[] b : market.brokers.values()) brokers.append(b[1]).append(':').append(b[2]).append(':').append(b[3]).append('|');
                    for (String[] s : market.sectors) sectors.append(s[1]).append(':').append(s[2]).append('|');
                    send("broker", brokers.toString());
                    send("sector", sectors.toString());
                    send("indices", String.join("|", market.indices.keySet()) + "|");
                    accountDue = user != null;
                    break;
                }
                case "haircut": {
                    StringBuilder sb = new StringBuilder();
                    for (Market.Stock s : market.stocks.values()) sb.append(s.code).append(':').append(s.haircut).append(':').append(s.haircut).append('|');
                    send("haircut", sb.toString());
                    // <account> goes last: it ends the app's log-in.
                    if (accountDue) send("account", market.accountList(user));
                    accountDue = false;
                    break;
                }
                case "logintrading": {
                    boolean ok = user != null && user.pin.equals(data);
                    if (ok) user.trading = true;
                    send("logintrading", ok ? "Login Trading OK" : "Invalid PIN");
                    break;
                }
                case "changepassword": case "changepin": {
                    boolean pin = type.equals("changepin");
                    boolean ok = user != null && f.length == 2 && !f[1].isEmpty() && f[0].equals(pin ? user.pin : user.password);
                    if (ok && pin) user.pin = f[1];
                    else if (ok) user.password = f[1];
                    send(type, (pin ? "PIN" : "Password") + (ok ? " changed successfully" : " not changed: the old one is wrong"));
                    break;
                }
                case "order": {
                    Map<String, String> attrs = new HashMap<>();
                    for (Matcher m = ATTR.matcher(data); m.find(); ) attrs.put(m.group(1), m.group(2));
                    String name = data.substring(1, Math.max(1, data.indexOf(' ')));
                    out.add("<" + name + " _status='" + market.order(name, attrs) + "' />");
                    break;
                }
                case "portfolio": send(type, market.portfolio(acc)); break;
                case "orderlist": send(type, market.orderList(data, false)); break;
                case "searchorder": send(type, market.orderList(data, true)); break;
                case "tradelist": send(type, acc == null ? "" : market.tradeList(List.of(acc), false, null, null)); break;
                case "historicaltradelist": {
                    Market.User u = market.users.containsKey(f[0]) ? market.users.get(f[0]) : user;
                    send(type, u == null ? "" : market.tradeList(u.accounts, true, Market.date(f.length > 1 ? f[1] : ""), Market.date(f.length > 2 ? f[2] : "")));
                    break;
                }
                case "aorderlist": case "gtcorderlist": send(type, acc == null ? "" : market.standingList(acc, type.equals("gtcorderlist"))); break;
                case "fundwithdrawal": send(type, String.valueOf(market.withdraw(data))); break;
                case "fundwithdrawallist": send(type, market.withdrawalList(data)); break;
                case "loadchart": send(type, market.loadChart(f[0])); break;
                case "news": send(type, market.news(data)); break;
                default:
                    if (type.startsWith("iqplus")) send(type, market.corporateActions(type.substring(6), data));
            }
        }

        /** Sends every session the updates its subscriptions ask for after what this line changed. */
        private void push() {
            for (Session s : sessions) {
                for (Market.Stock st : market.touched) {
                    if (s.subscribed.get("qt").contains(st.code)) s.out.add(market.qt(st));
                    if (s.subscribed.get("ob").contains(st.code)) s.out.add(market.ob(st));
                    if (s.subscribed.get("tb").contains(st.code)) s.out.add(market.tb(st));
                }
                for (String code : s.subscribed.get("in")) {
                    Market.Index x = market.indices.get(code);
                    if (x != null && market.fresh.stream().anyMatch(t -> x.members.contains(t.stock))) s.out.add(market.in(x));
                }
                if (!s.subscribed.get("rt").isEmpty()) for (Market.Trade t : market.fresh) s.out.add(market.rt(t));
            }
            market.touched.clear();
            market.fresh.clear();
        }
    }
}
