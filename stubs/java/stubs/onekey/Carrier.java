package stubs.onekey;

/**
 * Shared by the one-key login stand-ins (Shanyan, China Mobile, and the unicom/telecom gateway):
 * what the phone's carrier would answer. A run or test sets the masked number and the carrier
 * token with {@link #set}; with none set the carrier answers that no SIM can be used.
 */
public class Carrier {
    public static String maskedNumber;
    public static String token;

    public static void set(String maskedNumber, String token) {
        Carrier.maskedNumber = maskedNumber;
        Carrier.token = token;
    }

    public static boolean available() {
        return maskedNumber != null && token != null;
    }
}
