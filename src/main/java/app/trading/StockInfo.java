package app.trading;

/**
 * One stock of the stock master list, filled field by field from a stock packet record. The
 * numbered columns keep the record's field positions.
 */
public class StockInfo {
    public String code;
    public String name;
    public String column2;
    public String column3;
    public String column4;
    public double column5;
    public double column6;
    public long column7;
    public long column8;
    public long column9;
    // Character 3 is the sector, 4 and 5 the index memberships, 7 the board.
    public String sectorCode;
    public double column11;
    public String rawCode;
    public double lastPrice;
    public double previousPrice;
}
