/* Stand-in for the 10bis credit-card input (com.tenbis.library): a compact card number / expiry / CVV input that checks what is typed and reports it to its listeners. */
package com.tenbis.library.views;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

import com.tenbis.library.consts.CardType;
import com.tenbis.library.listeners.OnCreditCardStateChanged;
import com.tenbis.library.models.CreditCard;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * One row: card number, expiry (MM/YY) and CVV. The number must pass the Luhn check, the expiry
 * must be a month not yet past, and the CVV must have 3 digits (4 for AMEX). Each field that turns
 * valid is reported and focus moves to the next; when all three are, the card is reported.
 */
public class CompactCreditCardInput extends LinearLayout {
    private final EditText cardNumberInput;
    private final EditText cardExpirationDateInput;
    private final EditText cardCvvNumberInput;
    private final List<OnCreditCardStateChanged> listeners = new ArrayList<>();

    private CardType cardType = CardType.UNKNOWN;
    private boolean cardNumberValid;
    private boolean cardDateValid;
    private boolean cardCvvValid;
    private int expiryMonth;
    private int expiryYear;

    public CompactCreditCardInput(Context context) {
        this(context, null);
    }

    public CompactCreditCardInput(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        cardNumberInput = addInput(context, "Card number", InputType.TYPE_CLASS_NUMBER, 19, 2f);
        cardExpirationDateInput = addInput(context, "MM/YY", InputType.TYPE_CLASS_DATETIME | InputType.TYPE_DATETIME_VARIATION_DATE, 5, 1f);
        cardCvvNumberInput = addInput(context, "CVV", InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD, 4, 1f);
        cardNumberInput.addTextChangedListener(new Watcher() {
            @Override
            public void afterTextChanged(Editable s) {
                onNumberChanged(digits(s));
            }
        });
        cardExpirationDateInput.addTextChangedListener(new Watcher() {
            @Override
            public void afterTextChanged(Editable s) {
                onDateChanged(digits(s));
            }
        });
        cardCvvNumberInput.addTextChangedListener(new Watcher() {
            @Override
            public void afterTextChanged(Editable s) {
                onCvvChanged(digits(s));
            }
        });
    }

    private EditText addInput(Context context, String hint, int inputType, int maxLength, float weight) {
        EditText input = new EditText(context);
        input.setHint(hint);
        input.setInputType(inputType);
        input.setSingleLine(true);
        input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        addView(input, new LayoutParams(0, LayoutParams.WRAP_CONTENT, weight));
        return input;
    }

    public EditText getCardNumberInput() {
        return cardNumberInput;
    }

    public EditText getCardExpirationDateInput() {
        return cardExpirationDateInput;
    }

    public EditText getCardCvvNumberInput() {
        return cardCvvNumberInput;
    }

    public boolean getCardNumberValid() {
        return cardNumberValid;
    }

    public boolean getCardDateValid() {
        return cardDateValid;
    }

    public boolean getCardCvvValid() {
        return cardCvvValid;
    }

    public void addOnCreditCardStateChangedListener(OnCreditCardStateChanged listener) {
        listeners.add(listener);
    }

    /** The listeners are dropped when the lifecycle is destroyed. */
    public void attachLifecycle(Lifecycle lifecycle) {
        lifecycle.addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) {
                listeners.clear();
            }
        });
    }

    private void onNumberChanged(String number) {
        CardType type = CardType.fromNumber(number);
        if (type != cardType) {
            cardType = type;
            for (OnCreditCardStateChanged listener : listeners) {
                listener.onCreditCardTypeFound(type);
            }
        }
        boolean wasValid = cardNumberValid;
        cardNumberValid = number.length() >= 13 && luhn(number);
        if (cardNumberValid && !wasValid) {
            for (OnCreditCardStateChanged listener : listeners) {
                listener.onCreditCardNumberValid(number);
            }
            cardExpirationDateInput.requestFocus();
        } else if (!cardNumberValid && number.length() >= 16) {
            for (OnCreditCardStateChanged listener : listeners) {
                listener.onInvalidCardTyped();
            }
        }
        onCvvChanged(digits(cardCvvNumberInput.getText()));
    }

    private void onDateChanged(String date) {
        boolean wasValid = cardDateValid;
        cardDateValid = false;
        if (date.length() == 4) {
            int month = Integer.parseInt(date.substring(0, 2));
            int year = 2000 + Integer.parseInt(date.substring(2));
            Calendar now = Calendar.getInstance();
            int thisYear = now.get(Calendar.YEAR);
            int thisMonth = now.get(Calendar.MONTH) + 1;
            if (month >= 1 && month <= 12 && (year > thisYear || (year == thisYear && month >= thisMonth))) {
                cardDateValid = true;
                expiryMonth = month;
                expiryYear = year;
            }
        }
        if (cardDateValid && !wasValid) {
            for (OnCreditCardStateChanged listener : listeners) {
                listener.onCreditCardExpirationDateValid(expiryMonth, expiryYear);
            }
            cardCvvNumberInput.requestFocus();
        }
        reportCard();
    }

    private void onCvvChanged(String cvv) {
        boolean wasValid = cardCvvValid;
        cardCvvValid = cvv.length() == (cardType == CardType.AMEX ? 4 : 3);
        if (cardCvvValid && !wasValid) {
            for (OnCreditCardStateChanged listener : listeners) {
                listener.onCreditCardCvvValid(cvv);
            }
        }
        reportCard();
    }

    private void reportCard() {
        if (!cardNumberValid || !cardDateValid || !cardCvvValid) {
            return;
        }
        CreditCard card = new CreditCard(digits(cardNumberInput.getText()), expiryMonth, expiryYear, digits(cardCvvNumberInput.getText()));
        for (OnCreditCardStateChanged listener : listeners) {
            listener.onCreditCardValid(card);
        }
    }

    private static String digits(CharSequence text) {
        return text.toString().replaceAll("[^0-9]", "");
    }

    private static boolean luhn(String number) {
        int sum = 0;
        boolean doubleIt = false;
        for (int i = number.length() - 1; i >= 0; i--) {
            int digit = number.charAt(i) - '0';
            if (doubleIt) {
                digit *= 2;
                if (digit > 9) {
                    digit -= 9;
                }
            }
            sum += digit;
            doubleIt = !doubleIt;
        }
        return sum % 10 == 0;
    }

    private abstract static class Watcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int count, int after) {
        }
    }
}
