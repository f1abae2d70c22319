/*
 * Acts as the TagHandler for Html.fromHtml to add lists and strike-through. A stack holds one
 * counter per open list, 0 for ul and the next number for ol, so nested lists keep their own
 * count. An li tag starts a new line and, in an ol, adds its number and bumps the counter; on
 * closing, it puts a bullet span over the item when the innermost list is unordered or there is
 * none. Strike tags record where they start and span the text up to their closing tag.
 */
package com.norvirex.android.view;

import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.style.BulletSpan;
import android.text.style.StrikethroughSpan;

import org.xml.sax.XMLReader;

import java.util.ArrayDeque;
import java.util.Deque;

/**
 * Handles the HTML tags that Html.fromHtml leaves out: lists (ul and ol with their li items,
 * bulleted or numbered) and strike-through (s, strike, del).
 */
public class HtmlTagHandler implements Html.TagHandler {

    private final Deque<Integer> listNumbers = new ArrayDeque<>();
    private int itemStart = -1;
    private int strikeStart = -1;

    @Override
    public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
        switch (tag.toLowerCase()) {
            case "ul":
                if (opening) {
                    listNumbers.push(0);
                } else if (!listNumbers.isEmpty()) {
                    listNumbers.pop();
                }
                break;
            case "ol":
                if (opening) {
                    listNumbers.push(1);
                } else if (!listNumbers.isEmpty()) {
                    listNumbers.pop();
                }
                break;
            case "li":
                if (opening) {
                    // Starts each item on its own line, without adding a blank line when the text
                    // already ends with a newline.
                    if (output.length() > 0 && output.charAt(output.length() - 1) != '\n') {
                        output.append('\n');
                    }
                    int number = listNumbers.isEmpty() ? 0 : listNumbers.peek();
                    if (number > 0) {
                        output.append(String.valueOf(number)).append(". ");
                        // Replaces the top counter, so the items of an ol read 1., 2., 3.
                        listNumbers.pop();
                        listNumbers.push(number + 1);
                    }
                    itemStart = output.length();
                } else {
                    if (itemStart >= 0 && (listNumbers.isEmpty() || listNumbers.peek() == 0)) {
                        output.setSpan(new BulletSpan(16), itemStart, output.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    output.append('\n');
                    itemStart = -1;
                }
                break;
            case "s":
            case "strike":
            case "del":
                if (opening) {
                    // Only one start is kept, so a strike tag inside another one starts the span
                    // again at the inner tag.
                    strikeStart = output.length();
                } else if (strikeStart >= 0) {
                    output.setSpan(new StrikethroughSpan(), strikeStart, output.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    strikeStart = -1;
                }
                break;
            default:
                break;
        }
    }
}
