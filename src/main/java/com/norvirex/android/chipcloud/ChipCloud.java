/*
 * ViewGroup that turns lists of models or strings into rounded TextView chips and lays them out
 * left to right, wrapping to a new row when the next chip would pass the width. Every add method
 * goes through addChip, which fixes each chip's position when it is added and routes its taps to
 * toggle. In single-choice mode the selected position lives in selectedIndex. In limit mode the
 * selection is read from each chip's own selected state instead. paint is where every chip's look
 * and selected flag are set, and the listener hears about each change by position.
 */
package com.norvirex.android.chipcloud;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norvirex.norvirex.marketplace.model.SubCategoryData;
import com.norvirex.norvirex.model.PerMatchAndDayRange;
import com.norvirex.norvirex.model.PopularShortcutModel;
import com.norvirex.norvirex.model.SettlePaymentMethodModel;
import com.norvirex.norvirex.model.TextIdModel;
import com.norvirex.norvirex.model.TitleValueModel;

import java.util.List;

/**
 * Chips laid out in rows that wrap, of which one can be selected: tapping a chip selects it
 * (and deselects the one before), tapping the selected chip deselects it. With a selection limit
 * set, up to that many chips can be selected together, and a tap past it is reported instead.
 */
public class ChipCloud extends ViewGroup {

    /**
     * Backgrounds for selected and unselected chips; the text turns white or dark gray with them.
     */
    private static final int SELECTED_COLOR = Color.rgb(20, 180, 147);
    private static final int UNSELECTED_COLOR = Color.rgb(238, 238, 238);

    private ChipListener chipListener;
    /**
     * Position of the single selected chip, or -1 for none; used only while no selection limit is
     * set.
     */
    private int selectedIndex = -1;
    /** 0 keeps the single choice; above 0, how many chips may be selected together. */
    private int chipSelectionLimit = 0;
    /**
     * Gap in pixels between chips in a row and between rows: 8dp, converted once at construction.
     */
    private final int spacing;

    public ChipCloud(Context context) {
        this(context, null);
    }

    public ChipCloud(Context context, AttributeSet attrs) {
        super(context, attrs);
        spacing = dp(8);
    }

    private int dp(int value) {
        // Converts dp to pixels by the screen density, truncating; at density 2.75, 8dp gives 22
        // pixels.
        return (int) (value * getResources().getDisplayMetrics().density);
    }

    public void setChipListener(ChipListener chipListener) {
        this.chipListener = chipListener;
    }

    public void addChips(String[] labels) {
        if (labels != null) {
            for (String label : labels) {
                addChip(label);
            }
        }
    }

    public void addChips(List<TitleValueModel> items) {
        if (items != null) {
            for (TitleValueModel item : items) {
                addChip(item.getTitle());
            }
        }
    }

    public void addChipsMatchType(List<TitleValueModel> items) {
        addChips(items);
    }

    public void addChipsTextId(List<TextIdModel> items) {
        if (items != null) {
            for (TextIdModel item : items) {
                addChip(item.getText());
            }
        }
    }

    /** A chip per range, written "min - max". */
    public void addRangeChips(List<PerMatchAndDayRange> ranges) {
        if (ranges != null) {
            for (PerMatchAndDayRange range : ranges) {
                addChip(range.getMinRange() + " - " + range.getMaxRange());
            }
        }
    }

    public void addSettlePaymentChips(List<SettlePaymentMethodModel> methods) {
        if (methods != null) {
            for (SettlePaymentMethodModel method : methods) {
                addChip(method.getPaymentMethod());
            }
        }
    }

    public void setChipSelectionLimit(int limit) {
        chipSelectionLimit = limit;
    }

    /** A chip per sub-category, selected already where the sub-category is. */
    public void addCategoryChips(List<SubCategoryData> subCategories) {
        // Unlike the other add methods, this one replaces all chips and the selection. If several
        // sub-categories are marked selected, each is painted selected, but selectedIndex keeps
        // only the last.
        removeAllViews();
        selectedIndex = -1;
        if (subCategories != null) {
            for (SubCategoryData subCategory : subCategories) {
                addChip(subCategory.getSubCategoryName());
                // Boolean.TRUE.equals treats a null flag as not selected.
                if (Boolean.TRUE.equals(subCategory.isSelected())) {
                    selectedIndex = getChildCount() - 1;
                    paint(getChildAt(selectedIndex), true);
                }
            }
        }
    }

    /** A chip per search shortcut, labelled with its name. */
    public void addShortcutsChips(List<PopularShortcutModel> shortcuts) {
        if (shortcuts != null) {
            for (PopularShortcutModel shortcut : shortcuts) {
                addChip(shortcut.getName());
            }
        }
    }

    public void addStringListChips(List<String> labels) {
        if (labels != null) {
            for (String label : labels) {
                addChip(label);
            }
        }
    }

    private void addChip(String label) {
        // The position is captured now and used by the tap handler, so it stays right only while
        // chips are not removed or reordered.
        final int index = getChildCount();
        TextView chip = new TextView(getContext());
        chip.setText(label);
        chip.setGravity(Gravity.CENTER);
        chip.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        chip.setPadding(dp(14), dp(6), dp(14), dp(6));
        chip.setOnClickListener(v -> toggle(index));
        addView(chip);
        paint(chip, false);
    }

    private void paint(View chip, boolean selected) {
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(dp(16));
        background.setColor(selected ? SELECTED_COLOR : UNSELECTED_COLOR);
        chip.setBackground(background);
        ((TextView) chip).setTextColor(selected ? Color.WHITE : Color.DKGRAY);
        // selectedCount and limit-mode toggling read this flag, so each selection change must go
        // through paint.
        chip.setSelected(selected);
    }

    private void toggle(int index) {
        // Limit mode: each chip toggles on its own, and selectedIndex is left untouched.
        if (chipSelectionLimit > 0) {
            View chip = getChildAt(index);
            if (chip.isSelected()) {
                paint(chip, false);
                if (chipListener != null) {
                    chipListener.chipDeselected(index);
                }
            } else if (selectedCount() >= chipSelectionLimit) {
                if (chipListener != null) {
                    chipListener.chipMaximumLimitExceed();
                }
            } else {
                paint(chip, true);
                if (chipListener != null) {
                    chipListener.chipSelected(index);
                }
            }
            return;
        }
        // Single-choice mode: tapping the selected chip clears the selection, and tapping any
        // other chip moves it there.
        if (index == selectedIndex) {
            paint(getChildAt(index), false);
            selectedIndex = -1;
            if (chipListener != null) {
                chipListener.chipDeselected(index);
            }
        } else {
            setSelectedChip(index);
        }
    }

    /**
     * Walks all children on each call, counting the views marked selected.
     */
    private int selectedCount() {
        int count = 0;
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i).isSelected()) {
                count++;
            }
        }
        return count;
    }

    /** Selects the chip at this position, and deselects the one selected before. */
    public void setSelectedChip(int index) {
        // Out-of-range positions are ignored, with no callback.
        if (index < 0 || index >= getChildCount()) {
            return;
        }
        int previous = selectedIndex;
        // The old chip is deselected and reported only when it still exists and differs from the
        // new one. Selecting the chip that is already selected repaints it and reports
        // chipSelected again.
        if (previous >= 0 && previous < getChildCount() && previous != index) {
            paint(getChildAt(previous), false);
            if (chipListener != null) {
                chipListener.chipDeselected(previous);
            }
        }
        selectedIndex = index;
        paint(getChildAt(index), true);
        if (chipListener != null) {
            chipListener.chipSelected(index);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Room for chips inside the horizontal padding. When the spec sets no limit, the width is
        // treated as unbounded, so all chips fit on one row.
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            maxWidth = Integer.MAX_VALUE;
        }
        int x = 0;
        int y = 0;
        int rowHeight = 0;
        int widest = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // Each chip may be at most as wide as the row; its height is free.
            child.measure(MeasureSpec.makeMeasureSpec(Math.max(0, maxWidth), MeasureSpec.AT_MOST),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            // A chip wraps only when it isn't first in its row, so a chip wider than the row still
            // gets a row of its own. With a 300-pixel row, spacing 8 and chips 120, 120 and 100
            // wide, x goes 0, 128, 256; the third chip gives 256 + 100 = 356 > 300 and starts the
            // second row.
            if (x > 0 && x + child.getMeasuredWidth() > maxWidth) {
                x = 0;
                y += rowHeight + spacing;
                rowHeight = 0;
            }
            x += child.getMeasuredWidth() + spacing;
            // x already includes the trailing spacing, which is taken off to get the row's true
            // width; in that example widest ends at 248.
            widest = Math.max(widest, x - spacing);
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
        // The loop adds a row's height only when it wraps, so the last row's height is added here.
        int height = y + rowHeight + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(widest + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Uses the same wrapping rule as onMeasure, in this view's own coordinates: x starts at
        // the left padding and a row ends at the width minus the right padding, the same room
        // onMeasure used.
        int maxWidth = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            if (x > getPaddingLeft() && x + child.getMeasuredWidth() > maxWidth) {
                x = getPaddingLeft();
                y += rowHeight + spacing;
                rowHeight = 0;
            }
            child.layout(x, y, x + child.getMeasuredWidth(), y + child.getMeasuredHeight());
            x += child.getMeasuredWidth() + spacing;
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
    }
}
