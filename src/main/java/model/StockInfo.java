/*
 * Stock description whose name is fixed at construction. Board, sector and symbol start null and
 * are filled afterwards through their setters, each read back by a matching getter.
 */
package model;

public class StockInfo extends BaseModel {
    private String exchange;
    private String symbol;
    private String board;
    private String sector;
    private String name;

    public StockInfo(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public String getBoard() {
        return board;
    }

    public String getSector() {
        return sector;
    }

    public String getExchange() {
        return exchange;
    }

    public String getSymbol() {
        return symbol;
    }

    public void setBoard(String board) {
        this.board = board;
    }

    public void setSector(String sector) {
        this.sector = sector;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }
}
