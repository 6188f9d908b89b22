package app.chart.option;

/**
 * Where the x marker box sits: on the top or bottom edge, or chosen from the touch position.
 */
public enum BarMode {
    TOP, BOTTOM, AUTO
}
