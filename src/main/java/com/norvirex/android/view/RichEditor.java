/*
 * A rich-text editor built on EditText spans. Formatting methods attach spans either to the
 * selection (or the word around the cursor) or to the line around the cursor, and getHtml and
 * setHtml convert between those spans and HTML through the platform Html class. Undo and redo keep
 * HTML snapshots on two stacks. A text watcher takes a snapshot before each edit, and the span
 * methods push their own, since setting a span does not reach a TextWatcher.
 */
package com.norvirex.android.view;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.Html;
import android.text.Layout;
import android.text.Spannable;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.AlignmentSpan;
import android.text.style.BackgroundColorSpan;
import android.text.style.BulletSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.LeadingMarginSpan;
import android.text.style.QuoteSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.SubscriptSpan;
import android.text.style.SuperscriptSpan;
import android.text.style.URLSpan;
import android.text.style.UnderlineSpan;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatEditText;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

/**
 * Text editor that keeps its content as HTML: the formatting calls style the selected text
 * (or the paragraph the cursor is in), getHtml writes the content back out as HTML.
 */
public class RichEditor extends AppCompatEditText {

    /** The decorations a change of the selection can report. */
    public enum Type {
        BOLD, ITALIC, UNDERLINE, STRIKETHROUGH
    }

    public interface OnTextChangeListener {
        void onTextChange(String text);

        void getPlainText(String plainText);
    }

    public interface OnDecorationStateListener {
        void onStateChangeListener(String text, List<Type> types);
    }

    private OnTextChangeListener mTextChangeListener;
    private OnDecorationStateListener mDecorationStateListener;
    private final Deque<String> mUndo = new ArrayDeque<>();
    private final Deque<String> mRedo = new ArrayDeque<>();
    private boolean mRestoring;

    public RichEditor(Context context) {
        this(context, null);
    }

    public RichEditor(Context context, AttributeSet attrs) {
        super(context, attrs);
        AssetFont.apply(this, context, attrs, 0);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Takes a snapshot before every edit and drops the redo history; skipped while
                // restore sets the text, so undo and redo do not push onto their own stacks.
                if (!mRestoring) {
                    mUndo.push(getHtml());
                    mRedo.clear();
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs for every change, including undo, redo and setHtml, so the listener always
                // sees the current content.
                loadContentTextChangeListener();
            }
        });
        // A tap on the field reports the current HTML and the decorations found at the cursor.
        setOnClickListener(v -> {
            if (mDecorationStateListener != null) {
                mDecorationStateListener.onStateChangeListener(getHtml(), currentTypes());
            }
        });
    }

    public void setOnTextChangeListener(OnTextChangeListener listener) {
        mTextChangeListener = listener;
    }

    public void setOnDecorationChangeListener(OnDecorationStateListener listener) {
        mDecorationStateListener = listener;
    }

    /** Tells the text listener the current content, as HTML and as plain text. */
    public void loadContentTextChangeListener() {
        if (mTextChangeListener != null) {
            mTextChangeListener.onTextChange(getHtml());
            mTextChangeListener.getPlainText(getPlainContents());
        }
    }

    public String getHtml() {
        Editable text = getText();
        // Converts the spans back to HTML; the trim drops the whitespace that surrounds the output
        // of toHtml.
        return text == null ? "" : Html.toHtml(text, Html.TO_HTML_PARAGRAPH_LINES_CONSECUTIVE).trim();
    }

    public void setHtml(String html) {
        // Null clears the editor. The setText call goes through the text watcher, so it also
        // records an undo step unless a restore is running.
        setText(html == null ? "" : Html.fromHtml(html, Html.FROM_HTML_MODE_COMPACT));
    }

    public String getPlainContents() {
        Editable text = getText();
        return text == null ? "" : text.toString().trim();
    }

    public void setPlaceholder(String placeholder) {
        setHint(placeholder);
    }

    public void setInputEnabled(Boolean enabled) {
        boolean on = enabled != null && enabled;
        setFocusable(on);
        setFocusableInTouchMode(on);
        setCursorVisible(on);
    }

    public void setEditorHeight(int height) {
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params != null) {
            params.height = height;
            setLayoutParams(params);
        } else {
            setMinHeight(height);
        }
    }

    public void undo() {
        restore(mUndo, mRedo);
    }

    public void redo() {
        restore(mRedo, mUndo);
    }

    /**
     * Pushes the current HTML onto the other stack before loading the popped snapshot, so undo
     * followed by redo returns to the same content; an empty stack does nothing.
     */
    private void restore(Deque<String> from, Deque<String> to) {
        if (from.isEmpty()) {
            return;
        }
        to.push(getHtml());
        mRestoring = true;
        setHtml(from.pop());
        mRestoring = false;
    }

    private List<Type> currentTypes() {
        List<Type> types = new ArrayList<>();
        Editable text = getText();
        if (text == null) {
            return types;
        }
        // Checks only the spans touching the cursor position; with a selection, only its start is
        // looked at.
        int at = getSelectionStart();
        for (StyleSpan span : text.getSpans(at, at, StyleSpan.class)) {
            if (span.getStyle() == Typeface.BOLD) {
                types.add(Type.BOLD);
            } else if (span.getStyle() == Typeface.ITALIC) {
                types.add(Type.ITALIC);
            }
        }
        if (text.getSpans(at, at, UnderlineSpan.class).length > 0) {
            types.add(Type.UNDERLINE);
        }
        if (text.getSpans(at, at, StrikethroughSpan.class).length > 0) {
            types.add(Type.STRIKETHROUGH);
        }
        return types;
    }

    /** Styles the selection; with no selection, the word the cursor is in. */
    private void styleSelection(Object span) {
        Editable text = getText();
        if (text == null) {
            return;
        }
        int start = Math.min(getSelectionStart(), getSelectionEnd());
        int end = Math.max(getSelectionStart(), getSelectionEnd());
        // With no selection the range grows to the run of non-whitespace around the cursor. In
        // "good day" with the cursor after "go", start moves to 0 and end to 4, so "good" is
        // styled.
        if (start == end) {
            while (start > 0 && !Character.isWhitespace(text.charAt(start - 1))) {
                start--;
            }
            while (end < text.length() && !Character.isWhitespace(text.charAt(end))) {
                end++;
            }
        }
        // When the range is empty, as with the cursor between two spaces, nothing is styled and no
        // undo step is recorded.
        if (start < 0 || start == end) {
            return;
        }
        mUndo.push(getHtml());
        // EXCLUSIVE_INCLUSIVE makes text typed right at the end of the range take the style too.
        text.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        loadContentTextChangeListener();
    }

    /** Styles the paragraph the cursor is in. */
    private void styleParagraph(Object span) {
        Editable text = getText();
        if (text == null) {
            return;
        }
        // Walks back and forward to the nearest line breaks, so the span covers one line without
        // its newline; Math.max turns a missing selection (-1) into the start of the text.
        int at = Math.max(getSelectionStart(), 0);
        int start = at;
        while (start > 0 && text.charAt(start - 1) != '\n') {
            start--;
        }
        int end = at;
        while (end < text.length() && text.charAt(end) != '\n') {
            end++;
        }
        mUndo.push(getHtml());
        text.setSpan(span, start, end, Spanned.SPAN_PARAGRAPH);
        loadContentTextChangeListener();
    }

    public void setBold() {
        styleSelection(new StyleSpan(Typeface.BOLD));
    }

    public void setItalic() {
        styleSelection(new StyleSpan(Typeface.ITALIC));
    }

    public void setSubscript() {
        styleSelection(new SubscriptSpan());
    }

    public void setSuperscript() {
        styleSelection(new SuperscriptSpan());
    }

    public void setStrikeThrough() {
        styleSelection(new StrikethroughSpan());
    }

    public void setUnderline() {
        styleSelection(new UnderlineSpan());
    }

    @Override
    public void setTextColor(int color) {
        // In an empty field, or with no cursor, the colour applies to the whole view; otherwise it
        // becomes a span on the selection or on the word at the cursor.
        if (getText() == null || getText().length() == 0 || getSelectionStart() < 0) {
            super.setTextColor(color);
        } else {
            styleSelection(new ForegroundColorSpan(color));
        }
    }

    public void setTextBackgroundColor(int color) {
        styleSelection(new BackgroundColorSpan(color));
    }

    /** Heading 1 is the largest, 6 the smallest. */
    public void setHeading(int heading) {
        // Maps 1..6 to sizes from 1.85 down to 1.1 (2 − 0.15·n) and clamps other values; heading 3
        // gives 1.55 times the normal size.
        float size = 2f - Math.max(1, Math.min(heading, 6)) * 0.15f;
        styleParagraph(new RelativeSizeSpan(size));
        // Each styleParagraph call pushes its own snapshot, so undoing a heading takes two steps.
        styleParagraph(new StyleSpan(Typeface.BOLD));
    }

    public void setIndent() {
        styleParagraph(new LeadingMarginSpan.Standard(48));
    }

    public void setOutdent() {
        Editable text = getText();
        if (text == null) {
            return;
        }
        int at = Math.max(getSelectionStart(), 0);
        // Removes every indent span at the cursor, so one outdent clears any number of indents;
        // this step records no undo snapshot.
        for (LeadingMarginSpan.Standard span : text.getSpans(at, at, LeadingMarginSpan.Standard.class)) {
            text.removeSpan(span);
        }
        loadContentTextChangeListener();
    }

    public void setAlignLeft() {
        styleParagraph(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL));
    }

    public void setAlignCenter() {
        styleParagraph(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER));
    }

    public void setAlignRight() {
        styleParagraph(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_OPPOSITE));
    }

    public void setBlockquote() {
        styleParagraph(new QuoteSpan());
    }

    public void setBullets() {
        styleParagraph(new BulletSpan(24));
    }

    /** Starts the paragraph with its number in the list of numbered paragraphs above it. */
    public void setNumbers() {
        Editable text = getText();
        if (text == null) {
            return;
        }
        int at = Math.max(getSelectionStart(), 0);
        int start = at;
        while (start > 0 && text.charAt(start - 1) != '\n') {
            start--;
        }
        int number = 1;
        // Counts back over the lines directly above that start with a number and ". ". With "1. a"
        // and "2. b" above, the new line gets 3. The first line that does not match stops the
        // count, and the lines are counted rather than their numbers read.
        int previous = start - 1;
        while (previous > 0) {
            int lineStart = previous;
            while (lineStart > 0 && text.charAt(lineStart - 1) != '\n') {
                lineStart--;
            }
            if (!text.subSequence(lineStart, previous).toString().matches("^\\d+\\. .*")) {
                break;
            }
            number++;
            previous = lineStart - 1;
        }
        text.insert(start, number + ". ");
    }

    public void insertImage(String url, String alt) {
        Editable text = getText();
        if (text == null) {
            return;
        }
        // Rebuilds the whole content from HTML with the image tag added at the end, not at the
        // cursor. The url and alt are escaped so that a quote or angle bracket in them stays
        // inside the attribute value.
        setHtml(getHtml() + "<img src=\"" + escapeAttribute(String.valueOf(url))
                + "\" alt=\"" + escapeAttribute(alt == null ? "" : alt) + "\">");
    }

    private static String escapeAttribute(String value) {
        // Html.escapeHtml leaves double quotes as they are, and the attribute is delimited by
        // them, so they are replaced here.
        return Html.escapeHtml(value).replace("\"", "&quot;");
    }

    public void insertLink(String href, String title) {
        Editable text = getText();
        if (text == null) {
            return;
        }
        int at = Math.max(getSelectionStart(), 0);
        // With a null or empty title, the address itself becomes the visible link text.
        String shown = title == null || title.isEmpty() ? href : title;
        text.insert(at, shown);
        text.setSpan(new URLSpan(href), at, at + shown.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /** Adds an empty to-do box at the cursor. */
    public void insertTodo() {
        Editable text = getText();
        if (text != null) {
            text.insert(Math.max(getSelectionStart(), 0), "\u2610 ");
        }
    }
}
