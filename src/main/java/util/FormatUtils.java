package util;

/**
 * Arithmetic and text helpers shared by the screens.
 */
public final class FormatUtils {

    public static Double add(Double value, Double total) {
        return value + total;
    }

    public static Double multiply(Double first, Double second) {
        return first * second;
    }

    public static StringBuilder startBuilder(String start) {
        return new StringBuilder(start);
    }
}
