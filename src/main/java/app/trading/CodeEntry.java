package app.trading;

/**
 * name and value stay null until assigned, so readers must handle null.
 */
public class CodeEntry {
    public String name = null;
    public String value = null;
    public char marker = 'X';
    public int level = 2;
}
