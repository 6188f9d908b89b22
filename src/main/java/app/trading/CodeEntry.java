package app.trading;

/**
 * name and code stay null until assigned, so readers must handle null.
 */
public class CodeEntry {
    public String name = null;
    public String code = null;
    public char sellable = 'X';
    public int secType = 2;
}
