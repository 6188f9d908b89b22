/*
 * Quote row whose fields have getters but no setters, so each instance keeps whatever its
 * constructor filled. The three constructors fill different subsets: a listing of code, name and
 * kind; bid and ask with their sizes; or code with start, end, open, high and low. Every other
 * field stays null.
 */
package model;

public class QuoteRecord extends BaseModel {
    private String code;
    private String name;
    private String start;
    private String end;
    private String open;
    private String high;
    private String low;
    private String bid;
    private String ask;
    private String bidSize;
    private String askSize;
    private String kind;

    /**
     * Listing shape, in which all price fields stay null.
     */
    public QuoteRecord(String code, String name, String kind) {
        this.code = code;
        this.name = name;
        this.kind = kind;
    }

    /**
     * Four strings, so overload resolution tells it apart from the three-string listing form by
     * arity alone.
     */
    public QuoteRecord(String bid, String ask, String bidSize, String askSize) {
        this.bid = bid;
        this.ask = ask;
        this.bidSize = bidSize;
        this.askSize = askSize;
    }

    /**
     * Six-string form, in which name, kind and the bid and ask fields stay null.
     */
    public QuoteRecord(String code, String start, String end, String open, String high, String low) {
        this.code = code;
        this.start = start;
        this.end = end;
        this.open = open;
        this.high = high;
        this.low = low;
    }

    public String getKind() {
        return kind;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getStart() {
        return start;
    }

    public String getBid() {
        return bid;
    }

    public String getEnd() {
        return end;
    }

    public String getAsk() {
        return ask;
    }

    public String getOpen() {
        return open;
    }

    public String getBidSize() {
        return bidSize;
    }

    public String getHigh() {
        return high;
    }

    public String getAskSize() {
        return askSize;
    }

    public String getLow() {
        return low;
    }
}
