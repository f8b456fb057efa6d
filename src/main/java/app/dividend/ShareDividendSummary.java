/*
 * Holds a share, its type and a total taken from the currentPrice argument.
 */
package app.dividend;

public class ShareDividendSummary {
    public String share;
    public String type;
    public Double total;

    public ShareDividendSummary(String share, String type, String date, Double dividend, Double originalPrice, Double quantity, Double currentPrice) {
        this.share = share;
        this.type = type;
        this.total = currentPrice;
    }
}
