/* Stand-in for the 10bis credit-card input (com.tenbis.library): a compact card number / expiry / CVV input that checks what is typed and reports it to its listeners. */
package com.tenbis.library.listeners;

import com.tenbis.library.consts.CardType;
import com.tenbis.library.models.CreditCard;

public interface OnCreditCardStateChanged {
    void onCreditCardValid(CreditCard creditCard);

    void onInvalidCardTyped();

    void onCreditCardNumberValid(String creditCardNumber);

    void onCreditCardExpirationDateValid(int month, int year);

    void onCreditCardCvvValid(String cvv);

    void onCreditCardTypeFound(CardType cardType);
}
