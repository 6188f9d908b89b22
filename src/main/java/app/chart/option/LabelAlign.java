package app.chart.option;

/**
 * The edge that value labels are written along.
 */
public enum LabelAlign {
    LEFT, RIGHT
}
