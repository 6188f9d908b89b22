/*
 * Builds a ChartDataSet from a comma-separated list of records, each with six '|'-separated
 * fields.
 */
package app.chart;

public class ShapeParser {
    public static ChartDataSet parseShapes(String shapesString) {
        ChartDataSet chartDataSet = new ChartDataSet();
        // Each record adds one entry in input order; an empty input still gives one empty record,
        // and parsing that record throws NumberFormatException.
        for (String str : shapesString.split(",")) {
            // The '|' goes inside a character class because a bare | means alternation in a regex;
            // "1|2|3|4|5|x" yields KLineEntry(1f, 2f, 3f, 4f, 5, "x"), and a record with an empty
            // last field loses that field to split, so split[5] throws.
            String[] split = str.split("[|]");
            chartDataSet.addEntry(new KLineEntry(Float.parseFloat(split[0]), Float.parseFloat(split[1]), Float.parseFloat(split[2]), Float.parseFloat(split[3]), Integer.parseInt(split[4]), split[5]));
        }
        return chartDataSet;
    }
}
