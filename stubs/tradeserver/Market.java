/*
 * Stand-in for the broker's trading server (part 2 of 2), which cannot be had: the market it keeps.
 * Loads its users, accounts, stocks, prices, history, resting orders, news and corporate actions
 * from market.txt, matches the orders the app sends against the book, and computes every list,
 * summary and portfolio from that state. Prices are rupiah; a lot is 100 shares.
 */
package tradeserver;

import java.io.File;
import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.function.ToDoubleFunction;

final class Market {
    static final DateTimeFormatter DMY = DateTimeFormatter.ofPattern("dd/MM/yyyy");
    static final DateTimeFormatter YMD = DateTimeFormatter.ofPattern("yyyyMMdd");
    static final DateTimeFormatter HMS = DateTimeFormatter.ofPattern("HH:mm:ss");
    static final DateTimeFormatter SETTLE = DateTimeFormatter.ofPattern("d/M/yyyy");

    static final class User { String login, password, pin, type; boolean trading; final List<Account> accounts = new ArrayList<>(); }
    static final class Account { String id, name, type, bankNo, bank, investor; User user; double cash, buyFee, sellFee; final Map<String, double[]> holdings = new TreeMap<>(); }
    static final class Stock {
        String code, name, sectorCode, rawCode; long listed; double haircut, prev, open, high, low, last, value; long volume, freq;
        final List<Order> bids = new ArrayList<>(), offers = new ArrayList<>();
        /** date to {open, high, low, close, shares, value, foreign buy shares, value, foreign sell shares, value} */
        final TreeMap<LocalDate, double[]> days = new TreeMap<>();
    }
    static final class Order { String id, board = "0RG", broker, investor, time; LocalDate date; Account acc; Stock stock; char side, status = '0'; double price, matchedValue; long lots, left, matched; Standing link; }
    /** date is null for today's trades. */
    static final class Trade { String id, time, buyBroker, sellBroker, buyInv, sellInv; LocalDate date; Stock stock; double price; long lots; Order buy, sell; }
    /** An advanced (triggered) or GTC order: 1 Working, 2 Rejected, 3 Sent, 4 Withdrawn, 5 Matched. */
    static final class Standing { String id, expiry; boolean gtc; LocalDate date; Account acc; Stock stock; char side, tside, teq; double price, tvalue; long lots; int status = 1; Order order; }
    static final class Withdrawal { String id, date; Account acc; long amount; int status = 1; }
    static final class Index { String code; double prev; final List<Stock> members = new ArrayList<>(); }

    final LocalDate today = LocalDate.now();
    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, Account> accounts = new LinkedHashMap<>();
    final Map<String, Stock> stocks = new TreeMap<>();
    final Map<String, String[]> brokers = new LinkedHashMap<>();
    final Map<String, Index> indices = new LinkedHashMap<>();
    final Map<String, double[]> world = new LinkedHashMap<>();
    final List<String[]> sectors = new ArrayList<>(), news = new ArrayList<>(), actions = new ArrayList<>();
    final List<Order> orders = new ArrayList<>();
    final List<Trade> trades = new ArrayList<>();
    /** The accounts' trades of earlier days, for the historical trade list. */
    final List<Trade> past = new ArrayList<>();
    final List<Standing> standing = new ArrayList<>();
    final List<Withdrawal> withdrawals = new ArrayList<>();
    /** What changed since the server last pushed updates. */
    final Set<Stock> touched = new HashSet<>();
    final List<Trade> fresh = new ArrayList<>();
    private String house;
    private int seq;

    Market(File file) throws IOException {
        for (String line : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)) {
            if (line.isEmpty() || line.startsWith("#")) continue;
            String[] f = line.split("\\|");
            switch (f[0]) {
                case "user": { User u = new User(); u.login = f[1]; u.password = f[2]; u.pin = f[3]; u.type = f[4]; users.put(u.login, u); break; }
                case "account": {
                    Account a = new Account(); a.id = f[1]; a.user = users.get(f[2]); a.name = f[3]; a.type = f[4]; a.cash = num(f[5]);
                    a.buyFee = num(f[6]); a.sellFee = num(f[7]); a.bankNo = f[8]; a.bank = f[9]; a.investor = f[10];
                    a.user.accounts.add(a); accounts.put(a.id, a); break;
                }
                case "holding": accounts.get(f[1]).holdings.put(f[2], new double[] {num(f[3]), num(f[4])}); break;
                case "broker": brokers.put(f[1], f); if (house == null) house = f[1]; break;
                case "sector": sectors.add(f); break;
                case "stock": {
                    Stock s = new Stock(); s.code = f[1]; s.name = f[2]; s.sectorCode = f[3]; s.rawCode = f[4]; s.listed = Long.parseLong(f[5]); s.haircut = num(f[6]);
                    stocks.put(s.code, s); break;
                }
                case "day": {
                    Stock s = stocks.get(f[1]);
                    double close = num(f[6]), shares = num(f[7]);
                    s.days.put(tradingDaysAgo(Integer.parseInt(f[2])), new double[] {num(f[3]), num(f[4]), num(f[5]), close, shares,
                            Math.rint(shares * (num(f[4]) + num(f[5]) + close) / 3), num(f[8]), num(f[8]) * close, num(f[9]), num(f[9]) * close});
                    s.prev = close; break;
                }
                case "book": {
                    Order o = new Order(); o.id = "M" + ++seq; o.stock = stocks.get(f[1]); o.side = f[2].charAt(0); o.price = num(f[3]);
                    o.lots = o.left = Long.parseLong(f[4]); o.broker = f[5]; o.investor = f[6]; o.date = today; o.time = "08:45:00";
                    insert(o); break;
                }
                case "trade": {
                    Trade t = new Trade(); t.time = f[1]; t.stock = stocks.get(f[2]); t.price = num(f[3]); t.lots = Long.parseLong(f[4]);
                    t.buyBroker = f[5]; t.sellBroker = f[6]; t.buyInv = f[7]; t.sellInv = f[8]; tape(t); break;
                }
                case "fill": {
                    Order o = new Order(); o.acc = accounts.get(f[1]); o.side = f[4].charAt(0); o.stock = stocks.get(f[5]);
                    Trade t = new Trade(); t.id = "F" + ++seq; t.date = tradingDaysAgo(Integer.parseInt(f[2])); t.time = f[3]; t.stock = o.stock;
                    t.lots = Long.parseLong(f[6]); t.price = num(f[7]);
                    if (o.side == 'B') t.buy = o; else t.sell = o;
                    past.add(t); break;
                }
                case "index": {
                    Index x = new Index(); x.code = f[1]; x.prev = num(f[2]);
                    for (Stock s : stocks.values()) if (f[3].equals("*") || Arrays.asList(f[3].split(",")).contains(s.code)) x.members.add(s);
                    indices.put(x.code, x); break;
                }
                case "world": world.put(f[1], new double[] {num(f[2]), num(f[3])}); break;
                case "news": news.add(f); break;
                case "ca": actions.add(f); break;
                default: throw new IOException("unknown record: " + line);
            }
        }
        fresh.clear();
    }

    private LocalDate tradingDaysAgo(int n) {
        LocalDate d = today;
        while (n > 0) {
            d = d.minusDays(1);
            if (d.getDayOfWeek() != DayOfWeek.SATURDAY && d.getDayOfWeek() != DayOfWeek.SUNDAY) n--;
        }
        return d;
    }

    static double num(String s) {
        try { return Double.parseDouble(s.trim()); } catch (Exception e) { return 0; }
    }

    /** Whole numbers without a decimal point, others with two decimals. */
    static String n(double d) {
        return d == Math.rint(d) ? String.valueOf((long) d) : String.format(Locale.US, "%.2f", d);
    }

    static String now() { return LocalTime.now().format(HMS); }

    static boolean open(Order o) { return o.status == '0' || o.status == '1'; }

    // ---------------------------------------------------------------- orders and matching

    double pendingWithdrawals(Account a) {
        double sum = 0;
        for (Withdrawal w : withdrawals) if (w.acc == a && w.status == 1) sum += w.amount;
        return sum;
    }

    double reserved(Order o) { return o.left * 100 * o.price * (1 + o.acc.buyFee); }

    double buyingPower(Account a) {
        double bp = a.cash - pendingWithdrawals(a);
        for (Order o : orders) if (o.acc == a && o.side == 'B' && open(o)) bp -= reserved(o);
        return bp;
    }

    long sellable(Account a, Stock s) {
        double[] h = a.holdings.get(s.code);
        long n = h == null ? 0 : (long) h[0];
        for (Order o : orders) if (o.acc == a && o.stock == s && o.side == 'S' && open(o)) n -= o.left * 100;
        return n;
    }

    /** The status an order would get: 0 accepted, else the reason (see MarketData.getOrderResultMessage). */
    int check(Account a, Stock s, char side, double price, long lots, Order old) {
        if (a == null) return 7;
        if (!a.user.trading) return 4;
        if (s == null) return 12;
        if (price <= 0) return 9;
        if (lots <= 0) return 8;
        if (side == 'B') return lots * 100 * price * (1 + a.buyFee) > buyingPower(a) + (old == null ? 0 : reserved(old)) ? 2 : 0;
        return lots * 100 > sellable(a, s) + (old == null ? 0 : old.left * 100) ? 3 : 0;
    }

    /** Handles one order packet, named by its tag, and returns its status. */
    int order(String tag, Map<String, String> a) {
        Account acc = accounts.get(a.get("acc"));
        Stock s = stocks.get(a.getOrDefault("stock", ""));
        double price = num(a.get("price"));
        long lots = (long) num(a.get("volume"));
        char side = tag.endsWith("buy") ? 'B' : 'S';
        switch (tag) {
            case "buy": case "sell": {
                int status = submit(acc, s, side, price, lots, a.get("board"), null);
                trigger();
                return status;
            }
            case "abuy": case "asell": case "gtcbuy": case "gtcsell": {
                int status = check(acc, s, side, price, lots, null);
                if (status != 0) return status;
                Standing c = new Standing();
                c.id = (tag.startsWith("gtc") ? "G" : "A") + ++seq; c.gtc = tag.startsWith("gtc"); c.date = today; c.acc = acc; c.stock = s;
                c.side = side; c.price = price; c.lots = lots; c.expiry = a.get("expiry");
                c.tside = a.getOrDefault("tside", "L").charAt(0); c.teq = a.getOrDefault("tequation", "=").charAt(0); c.tvalue = num(a.get("tvalue"));
                standing.add(c);
                if (c.gtc) submit(acc, s, side, price, lots, a.get("board"), c);
                trigger();
                return 0;
            }
            case "amend": {
                Order o = findOrder(a.get("orderno"));
                if (o == null || !open(o) || o.acc == null) return 10;
                int status = check(o.acc, o.stock, o.side, price, lots - o.matched, o);
                if (status != 0) return status;
                (o.side == 'B' ? o.stock.bids : o.stock.offers).remove(o);
                o.price = price; o.lots = lots; o.left = lots - o.matched;
                match(o);
                trigger();
                return 0;
            }
            case "withdraw": {
                Order o = findOrder(a.get("orderno"));
                if (o == null || !open(o) || o.acc == null) return 10;
                cancel(o);
                return 0;
            }
            case "awithdraw": case "gtcwithdraw":
                for (Standing c : standing) {
                    if (c.id.equals(a.get("orderno")) && c.status == 1) {
                        c.status = 4;
                        if (c.order != null && open(c.order)) cancel(c.order);
                        return 0;
                    }
                }
                return 10;
            default: return 1;
        }
    }

    private Order findOrder(String id) {
        for (Order o : orders) if (o.id.equals(id)) return o;
        return null;
    }

    private void cancel(Order o) {
        o.status = '4';
        (o.side == 'B' ? o.stock.bids : o.stock.offers).remove(o);
        touched.add(o.stock);
    }

    int submit(Account acc, Stock s, char side, double price, long lots, String board, Standing link) {
        int status = check(acc, s, side, price, lots, null);
        if (status != 0) return status;
        Order o = new Order();
        o.id = "O" + ++seq; o.acc = acc; o.broker = house; o.investor = acc.investor; o.stock = s; o.side = side; o.price = price;
        o.lots = o.left = lots; o.board = board == null ? "0RG" : board; o.date = today; o.time = now(); o.link = link;
        if (link != null) link.order = o;
        orders.add(o);
        match(o);
        return 0;
    }

    /** Fills the order against the best opposite prices it reaches, then rests the rest in the book. */
    private void match(Order o) {
        List<Order> other = o.side == 'B' ? o.stock.offers : o.stock.bids;
        while (o.left > 0 && !other.isEmpty()) {
            Order r = other.get(0);
            if (o.side == 'B' ? r.price > o.price : r.price < o.price) break;
            long lots = Math.min(o.left, r.left);
            if (o.side == 'B') fill(o, r, r.price, lots); else fill(r, o, r.price, lots);
            if (r.left == 0) other.remove(0);
        }
        if (o.left > 0) insert(o);
        touched.add(o.stock);
    }

    private void insert(Order o) {
        List<Order> book = o.side == 'B' ? o.stock.bids : o.stock.offers;
        int i = 0;
        while (i < book.size() && (o.side == 'B' ? book.get(i).price >= o.price : book.get(i).price <= o.price)) i++;
        book.add(i, o);
    }

    private void fill(Order buy, Order sell, double price, long lots) {
        Trade t = new Trade();
        t.time = now(); t.stock = buy.stock; t.price = price; t.lots = lots; t.buy = buy; t.sell = sell;
        t.buyBroker = buy.broker; t.sellBroker = sell.broker; t.buyInv = buy.investor; t.sellInv = sell.investor;
        tape(t);
        double value = price * lots * 100;
        for (Order o : new Order[] {buy, sell}) {
            o.left -= lots; o.matched += lots; o.matchedValue += value;
            o.status = o.left == 0 ? '2' : '1';
            if (o.link != null && o.link.gtc && o.left == 0) o.link.status = 5;
        }
        if (buy.acc != null) {
            double[] h = buy.acc.holdings.computeIfAbsent(t.stock.code, k -> new double[2]);
            h[1] = (h[1] * h[0] + value) / (h[0] + lots * 100);
            h[0] += lots * 100;
            buy.acc.cash -= value * (1 + buy.acc.buyFee);
        }
        if (sell.acc != null) {
            double[] h = sell.acc.holdings.get(t.stock.code);
            h[0] -= lots * 100;
            if (h[0] <= 0) sell.acc.holdings.remove(t.stock.code);
            sell.acc.cash += value * (1 - sell.acc.sellFee);
        }
    }

    /** Books a trade on the day's tape and the stock's open, high, low, last, volume and value. */
    private void tape(Trade t) {
        Stock s = t.stock;
        t.id = "T" + ++seq;
        if (s.freq == 0) s.open = s.high = s.low = t.price;
        s.high = Math.max(s.high, t.price);
        s.low = Math.min(s.low, t.price);
        s.last = t.price;
        s.volume += t.lots * 100;
        s.value += t.price * t.lots * 100;
        s.freq++;
        trades.add(t);
        fresh.add(t);
        touched.add(s);
    }

    /** Sends the advanced orders whose trigger the market now meets, until none is left to send. */
    private void trigger() {
        for (boolean fired = true; fired; ) {
            fired = false;
            for (Standing c : new ArrayList<>(standing)) {
                if (c.gtc || c.status != 1) continue;
                double v = c.tside == 'B' ? best(c.stock.bids) : c.tside == 'A' ? best(c.stock.offers) : lastOrPrev(c.stock);
                if (v > 0 && (c.teq == '>' ? v > c.tvalue : c.teq == '<' ? v < c.tvalue : v == c.tvalue)) {
                    c.status = 3;
                    if (submit(c.acc, c.stock, c.side, c.price, c.lots, "0RG", c) != 0) c.status = 2;
                    fired = true;
                }
            }
        }
    }

    private static double best(List<Order> book) { return book.isEmpty() ? 0 : book.get(0).price; }

    static double lastOrPrev(Stock s) { return s.freq == 0 ? s.prev : s.last; }

    // ---------------------------------------------------------------- market data

    /** Price levels of one side of the book: price|shares|orders|orders, best first. */
    static List<String> levels(List<Order> book) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < book.size(); ) {
            double price = book.get(i).price;
            long shares = 0, count = 0;
            for (; i < book.size() && book.get(i).price == price; i++, count++) shares += book.get(i).left * 100;
            out.add(n(price) + "|" + shares + "|" + count + "|" + count);
        }
        return out;
    }

    static String top(List<Order> book) {
        List<String> l = levels(book);
        return l.isEmpty() ? "0|0" : l.get(0).substring(0, l.get(0).indexOf('|', l.get(0).indexOf('|') + 1));
    }

    String qt(Stock s) {
        return "<qt _s='" + s.code + "' _p='" + n(s.prev) + "' _l='" + n(s.last) + "' _op='" + n(s.open) + "' _hi='" + n(s.high)
                + "' _lo='" + n(s.low) + "' _i='" + s.freq + "|" + s.volume + "|" + n(s.value) + "' _bb='" + top(s.bids)
                + "' _bo='" + top(s.offers) + "' _tt='0|0' />";
    }

    String ob(Stock s) {
        StringBuilder sb = new StringBuilder("<ob _s='" + s.code + "' _p='" + n(s.prev) + "'");
        List<String> b = levels(s.bids), o = levels(s.offers);
        for (int i = 0; i < 10; i++) {
            if (i < b.size()) sb.append(" _b").append(i).append("='").append(b.get(i)).append('\'');
            if (i < o.size()) sb.append(" _o").append(i).append("='").append(o.get(i)).append('\'');
        }
        return sb.append(" />").toString();
    }

    /** Today's trades of a stock by price, highest first: price|shares|trades. */
    String tb(Stock s) {
        TreeMap<Double, long[]> byPrice = new TreeMap<>();
        for (Trade t : trades) {
            if (t.stock != s) continue;
            long[] v = byPrice.computeIfAbsent(t.price, k -> new long[2]);
            v[0] += t.lots * 100; v[1]++;
        }
        StringBuilder sb = new StringBuilder("<tb _s='" + s.code + "' _p='" + n(s.prev) + "'");
        int i = 0;
        for (Map.Entry<Double, long[]> e : byPrice.descendingMap().entrySet()) {
            if (i < 50) sb.append(" _b").append(i++).append("='").append(n(e.getKey())).append('|').append(e.getValue()[0]).append('|').append(e.getValue()[1]).append('\'');
        }
        return sb.append(" />").toString();
    }

    String rt(Trade t) {
        return "<rt _s='" + t.stock.code + "|" + t.time + "|" + n(t.price) + "|" + t.lots + "|" + n(t.stock.prev) + "' />";
    }

    String ri(String code) {
        double[] w = world.get(code);
        return "<ri _c='" + code + "' _p='" + n(w[0]) + "' _l='" + n(w[1]) + "' _t='" + now() + "' />";
    }

    /** An index moves with its members' market value: prev × value at these prices / value at yesterday's closes. */
    static double indexAt(Index x, ToDoubleFunction<Stock> price) {
        double now = 0, base = 0;
        for (Stock s : x.members) { now += price.applyAsDouble(s) * s.listed; base += s.prev * s.listed; }
        return Math.round(x.prev * now / base * 100) / 100.0;
    }

    String in(Index x) {
        long up = 0, down = 0, same = 0, none = 0, volume = 0;
        double value = 0;
        for (Stock s : x.members) {
            if (s.freq == 0) none++; else if (s.last > s.prev) up++; else if (s.last < s.prev) down++; else same++;
            volume += s.volume; value += s.value;
        }
        return "<in _c='" + x.code + "' _t='" + now() + "' _p='" + n(x.prev) + "' _l='" + n(indexAt(x, Market::lastOrPrev))
                + "' _o='" + n(indexAt(x, s -> s.freq == 0 ? s.prev : s.open)) + "' _hi='" + n(indexAt(x, s -> s.freq == 0 ? s.prev : s.high))
                + "' _lo='" + n(indexAt(x, s -> s.freq == 0 ? s.prev : s.low)) + "' _to='0|" + volume + "|" + n(value)
                + "' _i='" + up + "|" + down + "|" + same + "|" + none + "|0' />";
    }

    /** The stock's daily rows: the history, and today once it has traded. */
    TreeMap<LocalDate, double[]> daily(Stock s) {
        TreeMap<LocalDate, double[]> out = new TreeMap<>(s.days);
        if (s.freq == 0) return out;
        double[] d = {s.open, s.high, s.low, s.last, s.volume, s.value, 0, 0, 0, 0};
        for (Trade t : trades) {
            if (t.stock != s) continue;
            if ("F".equals(t.buyInv)) { d[6] += t.lots * 100; d[7] += t.lots * 100 * t.price; }
            if ("F".equals(t.sellInv)) { d[8] += t.lots * 100; d[9] += t.lots * 100 * t.price; }
        }
        out.put(today, d);
        return out;
    }

    /** The daily rows of a stock, or of an index (its value at the members' open, high, low and close, their volume and value); null for neither. */
    TreeMap<LocalDate, double[]> daily(String code) {
        if (stocks.containsKey(code)) return daily(stocks.get(code));
        Index x = indices.get(code);
        if (x == null) return null;
        TreeMap<LocalDate, double[]> out = new TreeMap<>();
        for (Stock m : x.members) {
            for (Map.Entry<LocalDate, double[]> e : daily(m).entrySet()) {
                double[] d = out.computeIfAbsent(e.getKey(), k -> new double[6]);
                d[4] += e.getValue()[4]; d[5] += e.getValue()[5];
            }
        }
        for (Map.Entry<LocalDate, double[]> e : out.entrySet()) {
            for (int k = 0; k < 4; k++) {
                final int field = k;
                e.getValue()[k] = indexAt(x, m -> daily(m).getOrDefault(e.getKey(), new double[] {m.prev, m.prev, m.prev, m.prev})[field]);
            }
        }
        return out;
    }

    String loadChart(String code) {
        StringBuilder sb = new StringBuilder(code).append('|');
        TreeMap<LocalDate, double[]> rows = daily(code);
        if (rows == null) return sb.toString();
        for (Map.Entry<LocalDate, double[]> e : rows.entrySet()) {
            double[] d = e.getValue();
            sb.append(e.getKey().format(YMD)).append(',').append(n(d[0])).append(',').append(n(d[1])).append(',')
                    .append(n(d[2])).append(',').append(n(d[3])).append(',').append(n(d[4])).append('|');
        }
        return sb.toString();
    }

    // ---------------------------------------------------------------- summaries

    static LocalDate date(String s) {
        try { return LocalDate.parse(s.trim(), DMY); } catch (Exception e) { return null; }
    }

    /** Each broker's buys and sells today, of one stock or (stock null) of all: {buy trades, lots, value, sell trades, lots, value}. */
    Map<String, double[]> brokerTotals(Stock stock) {
        Map<String, double[]> out = new TreeMap<>();
        for (Trade t : trades) {
            if (stock != null && t.stock != stock) continue;
            double value = t.price * t.lots * 100;
            double[] b = out.computeIfAbsent(t.buyBroker, k -> new double[6]), s = out.computeIfAbsent(t.sellBroker, k -> new double[6]);
            b[0]++; b[1] += t.lots; b[2] += value;
            s[3]++; s[4] += t.lots; s[5] += value;
        }
        return out;
    }

    String brokerName(String code) { return brokers.containsKey(code) ? brokers.get(code)[2] : code; }

    /** The _data of a sum reply, or null for a type this server does not know. */
    String summary(String type, String data) {
        String[] f = (data == null ? "" : data).split("\\|", -1);
        StringBuilder sb = new StringBuilder();
        switch (type) {
            case "srs": {
                LocalDate d = date(f[0]);
                for (Stock s : stocks.values()) {
                    TreeMap<LocalDate, double[]> days = daily(s);
                    double[] v = days.get(d);
                    if (v == null) continue;
                    Map.Entry<LocalDate, double[]> before = days.lowerEntry(d);
                    sb.append(s.code).append('#').append(n(before == null ? v[0] : before.getValue()[3]));
                    for (int k = 0; k < 5; k++) sb.append('#').append(n(v[k]));
                    sb.append('#').append(d.equals(today) ? s.freq : 0).append('#').append(n(v[5])).append('|');
                }
                return sb.toString();
            }
            case "sss": case "tds": {
                Stock s = stocks.get(f[0]);
                if (s == null) return "";
                if (type.equals("tds")) sb.append(n(s.prev)).append('|');
                if (!today.equals(date(f.length > 1 ? f[1] : ""))) return sb.toString();
                if (type.equals("tds")) {
                    for (Trade t : trades) {
                        if (t.stock == s) sb.append(s.code).append('#').append(t.time.replace(":", "")).append('#').append(n(t.price)).append('#')
                                .append(t.lots).append('#').append(t.buyBroker).append(t.buyInv).append('#').append(t.sellBroker).append(t.sellInv).append('|');
                    }
                    return sb.toString();
                }
                for (Map.Entry<String, double[]> e : brokerTotals(s).entrySet()) {
                    double[] v = e.getValue();
                    sb.append(e.getKey()).append('#').append(brokerName(e.getKey())).append('#').append(n(v[2])).append('#').append(n(v[1]))
                            .append('#').append(n(v[5])).append('#').append(n(v[4])).append('#').append(n(v[2] - v[5])).append('#').append(n(v[1] - v[4])).append('|');
                }
                return sb.toString();
            }
            case "brs": {
                if (!today.equals(date(f[0]))) return "";
                List<Map.Entry<String, double[]>> rows = new ArrayList<>(brokerTotals(null).entrySet());
                rows.sort((a, b) -> Double.compare(b.getValue()[2] + b.getValue()[5], a.getValue()[2] + a.getValue()[5]));
                for (Map.Entry<String, double[]> e : rows) {
                    sb.append(e.getKey()).append('#').append(brokerName(e.getKey()));
                    for (double v : e.getValue()) sb.append('#').append(n(v));
                    sb.append('|');
                }
                return sb.toString();
            }
            case "hps": {
                TreeMap<LocalDate, double[]> rows = daily(f[0]);
                if (rows == null) return "";
                double prev = 0;
                for (Map.Entry<LocalDate, double[]> e : rows.entrySet()) {
                    double[] v = e.getValue();
                    sb.append(e.getKey().format(YMD)).append('#').append(n(v[0])).append('#').append(n(v[1])).append('#').append(n(v[2]))
                            .append('#').append(n(prev == 0 ? v[0] : prev)).append('#').append(n(v[3])).append('#').append(n(Math.rint(v[5] / v[4])))
                            .append('#').append(n(v[4])).append('#').append(n(v[5])).append('|');
                    prev = v[3];
                }
                return sb.toString();
            }
            case "dss": {
                Stock s = stocks.get(f[0]);
                LocalDate from = date(f.length > 1 ? f[1] : ""), to = date(f.length > 2 ? f[2] : "");
                if (s == null || from == null || to == null) return "";
                for (Map.Entry<LocalDate, double[]> e : daily(s).subMap(from, true, to, true).entrySet()) {
                    double[] v = e.getValue();
                    sb.append(s.code).append('#').append(e.getKey().format(DMY));
                    for (int k = 0; k < 6; k++) sb.append('#').append(n(v[k]));
                    sb.append("#0#0#0#0#").append(n(v[6])).append('#').append(n(v[7])).append("#0#").append(n(v[8])).append('#').append(n(v[9])).append('|');
                }
                return sb.toString();
            }
            case "fas": {
                LocalDate from = date(f[0]), to = date(f.length > 1 ? f[1] : "");
                if (from == null || to == null) return "";
                for (Stock s : stocks.values()) {
                    double[] sum = new double[10];
                    for (double[] v : daily(s).subMap(from, true, to, true).values()) for (int k = 6; k < 10; k++) sum[k] += v[k];
                    if (sum[6] + sum[8] == 0) continue;
                    sb.append(s.code).append('#').append(s.name).append('#').append(n(sum[6] / 100)).append('#').append(n(sum[6])).append('#').append(n(sum[7]))
                            .append('#').append(n(sum[8] / 100)).append('#').append(n(sum[8])).append('#').append(n(sum[9])).append('|');
                }
                return sb.toString();
            }
            default: return null;
        }
    }

    // ---------------------------------------------------------------- reference data, lists, portfolio

    String stockList() {
        StringBuilder sb = new StringBuilder();
        for (Stock s : stocks.values()) {
            sb.append(s.code).append(':').append(s.name).append(":RG:IDR:ORDI:100:").append(n(s.prev)).append(":100:0:0:")
                    .append(s.sectorCode).append(':').append(s.haircut).append(':').append(s.rawCode).append('|');
        }
        return sb.toString();
    }

    String accountList(User u) {
        StringBuilder sb = new StringBuilder(u.type).append('|');
        for (Account a : u.accounts) {
            sb.append(a.id).append(':').append(a.name).append(":-:").append(a.buyFee).append(':').append(a.sellFee).append(':').append(a.type)
                    .append(":0:0:0:-:0:0:0:0:0:-:-:-:-:-:").append(a.bankNo).append(':').append(a.bank).append('|');
        }
        return sb.toString();
    }

    /** The screens read 7 as the lots left, 8 as the lots done, 16 as the lots ordered (their Qty, Done Qty and Rest Qty columns). */
    String orderRow(Order o) {
        return o.acc.id + "#" + o.date.format(DMY) + "#" + o.time + "#" + o.board + "#" + o.side + "#" + o.stock.code + "#" + n(o.price)
                + "#" + o.left + "#" + o.matched + "#" + o.status + "#-#" + o.id + "#" + o.id + "#-#-#-#" + o.lots + "#"
                + n(o.matched == 0 ? 0 : Math.rint(o.matchedValue / o.matched / 100)) + "|";
    }

    /** orderlist: account|stock|status (X all)|side (A all)|…; searchorder: field#=#value,value|… */
    String orderList(String data, boolean search) {
        Map<String, String> want = new LinkedHashMap<>();
        String[] f = data.split("\\|", -1);
        if (search) {
            for (String c : f) if (c.split("#").length == 3) want.put(c.split("#")[0], "," + c.split("#")[2] + ",");
        } else {
            want.put("account", "," + f[0] + ",");
            if (f.length > 1 && !f[1].isEmpty()) want.put("stock", "," + f[1] + ",");
            if (f.length > 2 && !f[2].equals("X")) want.put("status", "," + f[2] + ",");
            if (f.length > 3 && !f[3].equals("A")) want.put("side", "," + f[3] + ",");
        }
        StringBuilder sb = new StringBuilder();
        for (Order o : orders) {
            Map<String, String> has = Map.of("account", o.acc.id, "stock", o.stock.code, "status", "" + o.status, "side", "" + o.side, "board", o.board);
            boolean ok = true;
            for (Map.Entry<String, String> w : want.entrySet()) ok &= !has.containsKey(w.getKey()) || w.getValue().contains("," + has.get(w.getKey()) + ",");
            if (ok) sb.append(orderRow(o));
        }
        return sb.toString();
    }

    /** Rows of trades where one of the accounts bought or sold. */
    String tradeList(List<Account> of, boolean history, LocalDate from, LocalDate to) {
        StringBuilder sb = new StringBuilder();
        List<Trade> all = new ArrayList<>(history ? past : List.of());
        all.addAll(trades);
        for (Trade t : all) {
            LocalDate d = t.date == null ? today : t.date;
            if (from != null && d.isBefore(from) || to != null && d.isAfter(to)) continue;
            for (Order o : new Order[] {t.buy, t.sell}) {
                if (o == null || o.acc == null || !of.contains(o.acc)) continue;
                if (history) sb.append(o.acc.id).append('#').append(d.format(DMY)).append('#').append(t.time).append('#').append(t.id)
                        .append("#2#").append(o.side).append('#').append(t.stock.code).append('#').append(t.lots).append('#').append(n(t.price)).append('|');
                else sb.append(o.acc.id).append('#').append(today.format(DMY)).append('#').append(t.time).append('#').append(o.id).append('#')
                        .append(o.board).append('#').append(o.side).append('#').append(t.stock.code).append('#').append(n(t.price)).append('#')
                        .append(t.lots).append("#-#-#").append(t.id).append('|');
            }
        }
        return sb.toString();
    }

    String standingList(Account a, boolean gtc) {
        StringBuilder sb = new StringBuilder();
        for (Standing c : standing) {
            if (c.acc != a || c.gtc != gtc) continue;
            String head = a.id + "#" + c.id + "#" + (gtc ? c.date.format(DMY) : c.id) + "#" + c.side + "#" + c.stock.code + "#" + n(c.price) + "#" + c.lots + "#";
            if (gtc) sb.append(head).append("-#").append(c.status).append('#').append(a.id).append('#').append(c.id).append('#')
                    .append(c.order == null ? "-" : c.order.id).append('#').append(c.expiry).append("#0|");
            else sb.append(head).append(c.status).append('#').append(c.tside).append('#').append(c.teq).append('#').append(n(c.tvalue)).append('#')
                    .append(c.expiry).append('#').append(c.id).append("#-#").append(c.side == 'B' ? "Buy" : "Sell").append(" if ")
                    .append(c.tside == 'B' ? "Bid" : c.tside == 'A' ? "Offer" : "Last").append(' ').append(c.teq).append(' ').append(n(c.tvalue)).append('|');
        }
        return sb.toString();
    }

    /**
     * Totals, settlement dates, then positions. Totals: 1 net asset value, 2 buying power, 3 cash before today's
     * fills settle, 4 and 6 open buys and sells, 7 cash free to withdraw, 15 pending withdrawals (the screens take
     * them off 3 and 7), 16 and 17 today's bought and sold value, due at T+2 (the screens add the fees).
     */
    String portfolio(Account a) {
        if (a == null) return "";
        double market = 0, openBuy = 0, openSell = 0, bought = 0, sold = 0;
        StringBuilder positions = new StringBuilder();
        for (Map.Entry<String, double[]> e : a.holdings.entrySet()) {
            Stock s = stocks.get(e.getKey());
            double[] h = e.getValue();
            market += h[0] * lastOrPrev(s);
            positions.append(a.id).append(':').append(s.code).append(':').append(n(Math.rint(h[1]))).append(':').append(n(h[0])).append(':')
                    .append(s.haircut).append(':').append(n(lastOrPrev(s))).append(':').append(sellable(a, s)).append('|');
        }
        for (Order o : orders) if (o.acc == a && open(o)) { if (o.side == 'B') openBuy += o.left * 100 * o.price; else openSell += o.left * 100 * o.price; }
        for (Trade t : trades) {
            if (t.buy != null && t.buy.acc == a) bought += t.price * t.lots * 100;
            if (t.sell != null && t.sell.acc == a) sold += t.price * t.lots * 100;
        }
        double nav = a.cash + market, net = sold * (1 - a.sellFee) - bought * (1 + a.buyFee), pending = pendingWithdrawals(a);
        return a.id + ":" + n(Math.rint(nav)) + ":" + n(Math.rint(buyingPower(a))) + ":" + n(Math.rint(a.cash - net)) + ":" + n(openBuy) + ":0:" + n(openSell)
                + ":" + n(Math.rint(buyingPower(a) + pending)) + ":0:0:0:" + n(Math.rint(nav)) + ":0:0:0:" + n(pending) + ":" + n(bought) + ":" + n(sold) + "|"
                + today.format(SETTLE) + ":0:" + settle(1) + ":0:" + settle(2) + ":" + n(Math.rint(net)) + ":0:0:"
                + settle(3) + ":0:0:0|" + positions;
    }

    private String settle(int days) {
        LocalDate d = today;
        for (int n = days; n > 0; ) {
            d = d.plusDays(1);
            if (d.getDayOfWeek() != DayOfWeek.SATURDAY && d.getDayOfWeek() != DayOfWeek.SUNDAY) n--;
        }
        return d.format(SETTLE);
    }

    /** fundwithdrawal: account|amount|date, granted while the cash not bound by orders or earlier requests covers it. */
    boolean withdraw(String data) {
        String[] f = data.split("\\|");
        Account a = accounts.get(f[0]);
        long amount = (long) num(f.length > 1 ? f[1] : "");
        if (a == null || amount <= 0 || amount > buyingPower(a)) return false;
        Withdrawal w = new Withdrawal();
        w.id = "W" + ++seq; w.acc = a; w.amount = amount; w.date = f.length > 2 ? f[2] : today.format(DMY);
        withdrawals.add(w);
        return true;
    }

    String withdrawalList(String data) {
        String[] f = data.split("\\|", -1);
        LocalDate from = date(f.length > 1 ? f[1] : ""), to = date(f.length > 2 ? f[2] : "");
        StringBuilder sb = new StringBuilder();
        for (Withdrawal w : withdrawals) {
            LocalDate d = date(w.date);
            if (!w.acc.id.equals(f[0]) || d != null && (from != null && d.isBefore(from) || to != null && d.isAfter(to))) continue;
            sb.append(w.date).append('#').append(w.id).append('#').append(w.amount).append("#-#").append(w.acc.bank).append(' ')
                    .append(w.acc.bankNo).append("#-#-#").append(w.status).append('|');
        }
        return sb.toString();
    }

    /** news: type|stock; an empty stock gives every item of the type. */
    String news(String data) {
        String[] f = data.split("\\|", -1);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < news.size(); i++) {
            String[] r = news.get(i);
            if (r[1].equals(f[0]) && (f.length < 2 || f[1].isEmpty() || f[1].equals(r[2]))) sb.append(i + 1).append('#').append(r[3]).append('#').append(r[4]).append('#').append(r[5]).append('|');
        }
        return sb.toString();
    }

    /** iqplus<kind>: the records of that kind as URL-encoded XML, those of one stock when data names one. */
    String corporateActions(String kind, String data) {
        StringBuilder xml = new StringBuilder("<data>");
        for (String[] r : actions) {
            if (!r[1].equals(kind) || data != null && !data.isEmpty() && !r[2].endsWith("=" + data)) continue;
            xml.append("<record>");
            for (int i = 2; i < r.length; i++) {
                String key = r[i].substring(0, r[i].indexOf('='));
                xml.append('<').append(key).append('>').append(r[i].substring(key.length() + 1)).append("</").append(key).append('>');
            }
            xml.append("</record>");
        }
        return URLEncoder.encode(xml.append("</data>").toString(), StandardCharsets.UTF_8);
    }
}
