/*
 * Mutable order row of string and int fields, with a getter and a setter for each. The five
 * constructors fill different subsets, chosen by argument count and types. Any field a constructor
 * skips stays null or zero until its setter runs, and volume, total and count are set only through
 * setters.
 */
package model;

public class OrderDetail extends BaseModel {
    private String account;
    private String title;
    private String name;
    private String code;
    private String date;
    private String status;
    private String note;
    private int quantity;
    private int volume;
    private int total;
    private int count;

    public OrderDetail() {
    }

    /**
     * Sets only account and name; every other field keeps its default.
     */
    public OrderDetail(String account, String name) {
        this.account = account;
        this.name = name;
    }

    /**
     * The trailing int picks this overload over the two-string one; it fills title, note and
     * quantity.
     */
    public OrderDetail(String title, String note, int quantity) {
        this.title = title;
        this.note = note;
        this.quantity = quantity;
    }

    /**
     * Four strings, taken in the order code, name, date, note.
     */
    public OrderDetail(String code, String name, String date, String note) {
        this.code = code;
        this.name = name;
        this.date = date;
        this.note = note;
    }

    /**
     * Fills status and name only.
     */
    public OrderDetail(boolean active, String status, String name) {
        this.status = status;
        this.name = name;
    }

    public String getDate() {
        return date;
    }

    public String getStatus() {
        return status;
    }

    public int getQuantity() {
        return quantity;
    }

    public String getNote() {
        return note;
    }

    public int getCount() {
        return count;
    }

    public int getTotal() {
        return total;
    }

    public int getVolume() {
        return volume;
    }

    public String getCode() {
        return code;
    }

    public String getAccount() {
        return account;
    }

    public String getTitle() {
        return title;
    }

    public String getName() {
        return name;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setVolume(int volume) {
        this.volume = volume;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setName(String name) {
        this.name = name;
    }
}
