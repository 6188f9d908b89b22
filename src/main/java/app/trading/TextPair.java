package app.trading;

public class TextPair {
    /**
     * Both fields start as null, so every reader must handle an unset value.
     */
    public String first = null;
    public String second = null;
}
