/* Stand-in for Nachos (com.hootsuite.nachos): a text field that turns typed words into chips when a terminator character is typed. */
package com.hootsuite.nachos;

import android.content.Context;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.MultiAutoCompleteTextView;

import androidx.appcompat.widget.AppCompatMultiAutoCompleteTextView;

import com.hootsuite.nachos.chip.Chip;
import com.hootsuite.nachos.chip.ChipSpan;
import com.hootsuite.nachos.validator.IllegalCharacterIdentifier;
import com.hootsuite.nachos.validator.NachoValidator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Words become chips when a terminator is typed: with behaviour 0 every word, with 1 the word at
 * the terminator, with 2 the words before it. Illegal characters are dropped as they are typed.
 * Deleting part of a chip removes the whole chip. With editing on touch, a touched chip turns back
 * into text at the end for editing.
 */
public class NachoTextView extends AppCompatMultiAutoCompleteTextView {
    public interface OnChipClickListener {
        void onChipClick(Chip chip, MotionEvent event);
    }

    public interface OnChipRemoveListener {
        void onChipRemoved(Chip chip);
    }

    private static final int BEHAVIOR_CHIPIFY_ALL = 0;
    private static final int BEHAVIOR_CHIPIFY_CURRENT_TOKEN = 1;

    private final Map<Character, Integer> chipTerminators = new LinkedHashMap<>();
    private IllegalCharacterIdentifier illegalCharacterIdentifier;
    private NachoValidator nachoValidator;
    private OnChipClickListener onChipClickListener;
    private OnChipRemoveListener onChipRemoveListener;
    private boolean editChipOnTouch;
    private boolean moveChipToEnd;
    private boolean chipifyUnterminatedTokens;
    private final List<ChipSpan> touchedByEdit = new ArrayList<>();
    private boolean editing;

    public NachoTextView(Context context) {
        this(context, null);
    }

    public NachoTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The tokenizer is fixed in this stub. The library's view lets callers choose their own
        // through setChipTokenizer, which this stub does not offer.
        setTokenizer(new ChipTokenizer());
        addTextChangedListener(new TextWatcher() {
            private int start;
            private int count;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                this.start = start;
                this.count = after;
                if (editing || count == 0 || !(s instanceof Spanned)) {
                    return;
                }
                touchedByEdit.addAll(Arrays.asList(((Spanned) s).getSpans(start, start + count, ChipSpan.class)));
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (editing) {
                    return;
                }
                editing = true;
                try {
                    onEdited(s, start, count);
                } finally {
                    editing = false;
                }
            }
        });
    }

    public void addChipTerminator(char character, int behavior) {
        chipTerminators.put(character, behavior);
    }

    public void setIllegalCharacterIdentifier(IllegalCharacterIdentifier illegalCharacterIdentifier) {
        this.illegalCharacterIdentifier = illegalCharacterIdentifier;
    }

    public void setNachoValidator(NachoValidator nachoValidator) {
        this.nachoValidator = nachoValidator;
    }

    public void enableEditChipOnTouch(boolean moveChipToEnd, boolean chipifyUnterminatedTokens) {
        this.editChipOnTouch = true;
        this.moveChipToEnd = moveChipToEnd;
        this.chipifyUnterminatedTokens = chipifyUnterminatedTokens;
    }

    public void setOnChipClickListener(OnChipClickListener onChipClickListener) {
        this.onChipClickListener = onChipClickListener;
    }

    public void setOnChipRemoveListener(OnChipRemoveListener onChipRemoveListener) {
        this.onChipRemoveListener = onChipRemoveListener;
    }

    /** The chips' texts, in order. */
    public List<String> getChipValues() {
        List<String> values = new ArrayList<>();
        for (ChipSpan chip : chips(getText())) {
            values.add(chip.getText().toString());
        }
        return values;
    }

    /** Shows these values as chips. */
    public void setText(List<String> chipValues) {
        SpannableStringBuilder text = new SpannableStringBuilder();
        if (chipValues != null) {
            for (String value : chipValues) {
                appendChip(text, value);
            }
        }
        setText(text);
    }

    @Override
    public void performValidation() {
        Editable text = getText();
        if (nachoValidator != null && !nachoValidator.isValid(text)) {
            setText(nachoValidator.fixText(text));
            setSelection(getText().length());
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            int offset = getOffsetForPosition(event.getX(), event.getY());
            Editable text = getText();
            for (ChipSpan chip : chips(text)) {
                if (offset >= text.getSpanStart(chip) && offset < text.getSpanEnd(chip)) {
                    if (onChipClickListener != null) {
                        onChipClickListener.onChipClick(chip, event);
                    }
                    if (editChipOnTouch) {
                        editChip(chip);
                    }
                    return true;
                }
            }
        }
        return super.onTouchEvent(event);
    }

    private void editChip(ChipSpan chip) {
        Editable text = getText();
        editing = true;
        try {
            if (chipifyUnterminatedTokens) {
                chipifyAll(text);
            }
            int start = text.getSpanStart(chip);
            int end = text.getSpanEnd(chip);
            text.removeSpan(chip);
            if (moveChipToEnd) {
                CharSequence word = text.subSequence(start, end).toString();
                text.delete(start, end);
                text.append(word);
            }
        } finally {
            editing = false;
        }
        setSelection(text.length());
    }

    private void onEdited(Editable text, int start, int count) {
        for (ChipSpan chip : touchedByEdit) {
            int chipStart = text.getSpanStart(chip);
            if (chipStart < 0) {
                continue;
            }
            int chipEnd = text.getSpanEnd(chip);
            if (text.subSequence(chipStart, chipEnd).toString().contentEquals(chip.getText())) {
                continue;
            }
            text.removeSpan(chip);
            text.delete(chipStart, chipEnd);
            if (onChipRemoveListener != null) {
                onChipRemoveListener.onChipRemoved(chip);
            }
        }
        touchedByEdit.clear();
        int end = Math.min(text.length(), start + count);
        Integer behavior = null;
        int at = -1;
        for (int i = end - 1; i >= start; i--) {
            char c = text.charAt(i);
            Integer terminator = chipTerminators.get(c);
            if (terminator == null && (illegalCharacterIdentifier == null || !illegalCharacterIdentifier.isCharacterIllegal(c))) {
                continue;
            }
            text.delete(i, i + 1);
            if (behavior != null) {
                at--;
            } else if (terminator != null) {
                behavior = terminator;
                at = i;
            }
        }
        if (behavior == null) {
            return;
        }
        if (behavior == BEHAVIOR_CHIPIFY_ALL) {
            chipifyAll(text);
        } else if (behavior == BEHAVIOR_CHIPIFY_CURRENT_TOKEN) {
            chipifyRanges(text, unchipifiedRanges(text), at, at);
        } else {
            chipifyRanges(text, unchipifiedRanges(text), 0, at);
        }
    }

    private static List<ChipSpan> chips(Spanned text) {
        ChipSpan[] chips = text.getSpans(0, text.length(), ChipSpan.class);
        Arrays.sort(chips, (a, b) -> text.getSpanStart(a) - text.getSpanStart(b));
        return Arrays.asList(chips);
    }

    private static void appendChip(SpannableStringBuilder text, String value) {
        int start = text.length();
        text.append(value);
        text.setSpan(new ChipSpan(value), start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /** The [start, end) ranges of the words that are not chips yet. */
    public static List<int[]> unchipifiedRanges(Spanned text) {
        List<int[]> ranges = new ArrayList<>();
        int i = 0;
        while (i < text.length()) {
            ChipSpan[] here = text.getSpans(i, i + 1, ChipSpan.class);
            if (here.length > 0) {
                i = text.getSpanEnd(here[0]);
            } else if (Character.isWhitespace(text.charAt(i))) {
                i++;
            } else {
                int start = i;
                while (i < text.length() && !Character.isWhitespace(text.charAt(i)) && text.getSpans(i, i + 1, ChipSpan.class).length == 0) {
                    i++;
                }
                ranges.add(new int[]{start, i});
            }
        }
        return ranges;
    }

    /** Turns every word that is not a chip yet into one. */
    public static void chipifyAll(Editable text) {
        chipifyRanges(text, unchipifiedRanges(text), 0, text.length());
    }

    /** Chipifies the words touching [from, to]; whitespace between chips is dropped. */
    private static void chipifyRanges(Editable text, List<int[]> ranges, int from, int to) {
        for (int r = ranges.size() - 1; r >= 0; r--) {
            int[] range = ranges.get(r);
            if (range[1] < from || range[0] > to) {
                continue;
            }
            String word = text.subSequence(range[0], range[1]).toString();
            text.setSpan(new ChipSpan(word), range[0], range[1], Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            int spaceEnd = range[1];
            while (spaceEnd < text.length() && text.charAt(spaceEnd) == ' ') {
                spaceEnd++;
            }
            text.delete(range[1], spaceEnd);
        }
    }

    /** The word being typed runs from the last chip to the cursor; a picked suggestion ends with the first terminator. */
    private final class ChipTokenizer implements MultiAutoCompleteTextView.Tokenizer {
        @Override
        public int findTokenStart(CharSequence text, int cursor) {
            int start = cursor;
            while (start > 0 && !Character.isWhitespace(text.charAt(start - 1))
                    && !(text instanceof Spanned && ((Spanned) text).getSpans(start - 1, start, ChipSpan.class).length > 0)) {
                start--;
            }
            return start;
        }

        @Override
        public int findTokenEnd(CharSequence text, int cursor) {
            int end = cursor;
            while (end < text.length() && !Character.isWhitespace(text.charAt(end))) {
                end++;
            }
            return end;
        }

        @Override
        public CharSequence terminateToken(CharSequence text) {
            if (chipTerminators.isEmpty()) {
                return text;
            }
            return text + String.valueOf(chipTerminators.keySet().iterator().next());
        }
    }
}
