package app.trading;

/**
 * Fixed codes and lists the trading screens share. BUY and SELL are the side characters of the
 * order, trade and order-list packets, where the server writes 'B' and 'S'.
 */
public class OrderSide {
    public static final char BUY = 'B';
    public static final char SELL = 'S';
    // Open-order rows of this side are shown active; the others are locked.
    public static final char ACTIVE_SIDE = BUY;

    /**
     * Index codes, five per permission character of a stock's raw code: position / 5 picks the
     * character (raw-code index 5 + group) and position % 5 the index it grants.
     */
    public static final String[] PERMISSIONS = {
            "LQ45", "IDX30", "JII", "KOMPAS100", "BISNIS-27",
            "PEFINDO25", "SRI-KEHATI", "SMINFRA18", "MBX", "DBX",
            "INFOBANK15", "IDX80", "IDXV30", "IDXG30", "IDXHIDIV20",
            "IDXBUMN20", "ISSI", "JII70", "IDXSMC-LIQ", "IDXSMC-COM",
            "IDXQ30", "INVESTOR33", "I-GRADE", "ESGSKEHATI", "ESGQKEHATI"
    };

    /**
     * Characters 4 and 5 of a sector code are two membership digits (0-3). Digit 4 adds 1 for
     * JII and 2 for LQ45, digit 5 adds 1 for KOMPAS100 and 2 for BISNIS-27. Each group lists the
     * pairs that include its index.
     */
    public static final String[] FIRST_GROUP = {"10", "11", "12", "13", "30", "31", "32", "33"};
    public static final String[] SECOND_GROUP = {"20", "21", "22", "23", "30", "31", "32", "33"};
    public static final String[] THIRD_GROUP = {"01", "11", "21", "31", "03", "13", "23", "33"};
    public static final String[] FOURTH_GROUP = {"02", "12", "22", "32", "03", "13", "23", "33"};

    // Default indicator periods, three each, as the chart settings screen shows them.
    public static final String[] maDefaults = {"5", "10", "20"};
    public static final String[] macdDefaults = {"12", "26", "9"};
    public static final String[] rsiDefaults = {"6", "12", "24"};
    public static final String[] stochDefaults = {"9", "3", "3"};

    /**
     * Regional index and currency codes of the world index screen. Its update loop looks at both
     * lists at the same position, so they keep the same length.
     */
    public static final String[] WORLD_INDICES = {
            "-DJIA", "-SPX", "-N225", "-HSI", "-STI", "-KLSE",
            "-KOSPI", "-SHCI", "-FTSE", "-GDAXI", "-CAC40"
    };
    public static final String[] CURRENCIES = {
            "USD-IDR", "EUR-IDR", "GBP-IDR", "AUD-IDR", "HKD-IDR", "JPY-IDR",
            "KRW-IDR", "NZD-IDR", "SGD-IDR", "MYR-IDR", "CNY-IDR"
    };

    // The ri feeds subscribed for that screen.
    public static final String[] foreignIndexes = WORLD_INDICES;
    public static final String[] foreignIndexesExtra = CURRENCIES;
}
