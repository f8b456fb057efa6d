/*
 * Mutable row of dividend_table. id is not set by the constructor, so it stays null until
 * assigned.
 */
package app.dividend;

public class DividendRecord {
    public Integer id;
    public String share;
    public String type;
    public String date;
    public Double dividend;

    public DividendRecord(String share, String type, String date, Double dividend) {
        this.share = share;
        this.type = type;
        this.date = date;
        this.dividend = dividend;
    }
}
