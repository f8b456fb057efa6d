package app.dividend;

/**
 * One share_table row. The constructor leaves id null; only rows read back get an id.
 */
public class ShareEntity {
    public Integer id;
    public String share;
    public String type;
    public String status;
    public Double originalPrice;
    public Double quantity;
    public Double currentPrice;

    public ShareEntity(String share, String type, String status, Double originalPrice, Double quantity, Double currentPrice) {
        this.share = share;
        this.type = type;
        this.status = status;
        this.originalPrice = originalPrice;
        this.quantity = quantity;
        this.currentPrice = currentPrice;
    }
}
