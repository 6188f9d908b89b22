package app.trading;

/**
 * Mutable holder; code, label and alias stay null until assigned, so readers must handle
 * null.
 */
public class ShapeParams {
    public String code = null;
    public String label = null;
    public String alias = null;

    public double lastPrice = 0.25;
    public double previousPrice = 0.35;

    public String type = "C";
    public String sector = "-";

    public double column6 = 1.0;
    public double column7 = 1.0;
    public double column8 = 0.0;
    public double column10 = 0.0;
    public double column11 = 0.0;

    /**
     * The int columns and column12 start at zero until set.
     */
    public int column13 = 0;
    public int column14 = 0;
    public double column12 = 0.0;

    public String column15 = "-";
    public String column16 = "-";
    public String column17 = "-";
    public String column18 = "-";
    public String column19 = "-";
    public String column20 = "-";
    public String board = "-";
}
