package app.chart.option;

/**
 * Where the y marker box sits: on the left or right edge, or chosen from the touch position.
 */
public enum ScaleMode {
    LEFT, RIGHT, AUTO
}
