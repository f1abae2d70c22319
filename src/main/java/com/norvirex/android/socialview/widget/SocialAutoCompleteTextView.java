/*
 * Autocomplete field whose token is the word right after an @. The tokenizer tells the base view
 * where that word starts and ends, and adds a space after the chosen name. A text watcher, active
 * only once a listener is set, passes the word typed so far after an @ to that listener, so the
 * caller can load matching people into the adapter.
 */
package com.norvirex.android.socialview.widget;

import android.content.Context;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;
import android.widget.MultiAutoCompleteTextView;

import androidx.appcompat.widget.AppCompatMultiAutoCompleteTextView;

/**
 * Text field that suggests people to mention while a word starting with @ is typed, and puts
 * the chosen name in place of the word.
 */
public class SocialAutoCompleteTextView extends AppCompatMultiAutoCompleteTextView {

    public interface OnChangedListener {
        void onChanged(SocialAutoCompleteTextView view, CharSequence text);
    }

    private OnChangedListener mentionTextChangedListener;

    public SocialAutoCompleteTextView(Context context) {
        this(context, null);
    }

    public SocialAutoCompleteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // One typed character is enough to show suggestions.
        setThreshold(1);
        setTokenizer(new MentionTokenizer());
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (mentionTextChangedListener == null) {
                    return;
                }
                int end = getSelectionEnd();
                // Example: in "hi @jo" with the cursor at 6, the token starts at 4 and the
                // listener gets "jo". In "hi jo" the start is the cursor, 5, and the char before
                // it is 'o', so there is no call. Right after a bare "@", the start equals the
                // cursor and the listener gets an empty word.
                int tokenStart = new MentionTokenizer().findTokenStart(s, end);
                if (tokenStart > 0 && s.charAt(tokenStart - 1) == '@') {
                    mentionTextChangedListener.onChanged(SocialAutoCompleteTextView.this, s.subSequence(tokenStart, end));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    public void setMentionAdapter(ArrayAdapter<?> adapter) {
        setAdapter(adapter);
    }

    public void setMentionTextChangedListener(OnChangedListener listener) {
        this.mentionTextChangedListener = listener;
    }

    /** A token is the word after an @, up to the cursor. */
    private static final class MentionTokenizer implements MultiAutoCompleteTextView.Tokenizer {
        @Override
        public int findTokenStart(CharSequence text, int cursor) {
            int i = cursor;
            while (i > 0 && text.charAt(i - 1) != '@' && !Character.isWhitespace(text.charAt(i - 1))) {
                i--;
            }
            // Walks back over non-space chars and stops at an @ or whitespace; with no @ right
            // before that point, it returns the cursor, meaning no token.
            return i > 0 && text.charAt(i - 1) == '@' ? i : cursor;
        }

        @Override
        public int findTokenEnd(CharSequence text, int cursor) {
            int i = cursor;
            // Scans forward to the next whitespace or the end, so a replacement covers the whole
            // word, even the part after the cursor.
            while (i < text.length() && !Character.isWhitespace(text.charAt(i))) {
                i++;
            }
            return i;
        }

        @Override
        public CharSequence terminateToken(CharSequence text) {
            // The trailing space ends the mention; the spans of a styled name are copied onto the
            // new text so they survive.
            if (text instanceof Spanned) {
                SpannableString span = new SpannableString(text + " ");
                android.text.TextUtils.copySpansFrom((Spanned) text, 0, text.length(), Object.class, span, 0);
                return span;
            }
            return text + " ";
        }
    }
}
