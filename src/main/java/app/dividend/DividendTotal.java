/*
 * Holds the summed dividend read from a totals query row.
 */
package app.dividend;

public class DividendTotal {
    public Double totalDividend;

    public DividendTotal(String share, String type, String date, Double dividend, Double totalDividend) {
        this.totalDividend = totalDividend;
    }
}
