/* Stand-in for the 10bis credit-card input (com.tenbis.library): a compact card number / expiry / CVV input that checks what is typed and reports it to its listeners. */
package com.tenbis.library.consts;

public enum CardType {
    VISA, MASTERCARD, AMEX, UNKNOWN;

    /** The scheme a card number belongs to, from its leading digits. */
    public static CardType fromNumber(String digits) {
        if (digits.startsWith("4")) {
            return VISA;
        }
        if (digits.startsWith("34") || digits.startsWith("37")) {
            return AMEX;
        }
        if (digits.length() >= 2) {
            int two = Integer.parseInt(digits.substring(0, 2));
            if (two >= 51 && two <= 55) {
                return MASTERCARD;
            }
        }
        if (digits.length() >= 4) {
            int four = Integer.parseInt(digits.substring(0, 4));
            if (four >= 2221 && four <= 2720) {
                return MASTERCARD;
            }
        }
        return UNKNOWN;
    }
}
