/*
 * Pairs a code and a name as public strings, both null until set.
 */
package app.trading;

public class TextPair {
    public String code = null;
    public String name = null;
}
