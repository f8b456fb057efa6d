package app.dividend;

/**
 * Declares no methods, so implementing it needs no extra code.
 */
public interface ShareDao {
}
