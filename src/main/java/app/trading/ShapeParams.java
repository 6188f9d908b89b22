package app.trading;

/**
 * Mutable holder; code, label and description stay null until assigned, so readers must handle
 * null.
 */
public class ShapeParams {
    public String code = null;
    public String label = null;
    public String description = null;

    public double alpha = 0.25;
    public double beta = 0.35;

    public String shape = "C";
    public String separator = "-";

    public double scaleX = 1.0;
    public double scaleY = 1.0;
    public double offsetX = 0.0;
    public double offsetY = 0.0;
    public double rotation = 0.0;

    /**
     * Counts and weight start at zero until set.
     */
    public int steps = 0;
    public int repeatCount = 0;
    public double weight = 0.0;

    public String unitA = "-";
    public String unitB = "-";
    public String unitC = "-";
    public String unitD = "-";
    public String unitE = "-";
    public String unitF = "-";
    public String unitG = "-";
}
