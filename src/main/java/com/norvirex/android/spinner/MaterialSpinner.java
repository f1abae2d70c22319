/*
 * A text view that shows the chosen item's string and, on a tap, opens a modal list of all items
 * below itself. Picking one dismisses the list, selects it and tells the listener its position, id
 * and item. The index is -1 and the text blank whenever no valid item is chosen.
 */
package com.norvirex.android.spinner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ArrayAdapter;
import android.widget.ListPopupWindow;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A drop-down: it shows the selected item, and a tap opens the list of items to pick from.
 */
public class MaterialSpinner extends AppCompatTextView {

    public interface OnItemSelectedListener<T> {
        void onItemSelected(MaterialSpinner view, int position, long id, T item);
    }

    /**
     * Private copy of the items; getItems returns this same list, so changes to it show in the
     * next popup but not in the current text.
     */
    private final List<Object> items = new ArrayList<>();
    private int selectedIndex;
    private OnItemSelectedListener<Object> onItemSelectedListener;

    public MaterialSpinner(Context context) {
        this(context, null);
    }

    public MaterialSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        setOnClickListener(v -> showList());
    }

    public void setItems(List<?> items) {
        this.items.clear();
        if (items != null) {
            this.items.addAll(items);
        }
        // Picks the first item, or -1 with blank text when the list is empty or null.
        setSelectedIndex(0);
    }

    public List<Object> getItems() {
        return items;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setSelectedIndex(int position) {
        // An index outside 0 to size-1 clears the selection; no listener is told in either case.
        if (position >= 0 && position < items.size()) {
            selectedIndex = position;
            setText(String.valueOf(items.get(position)));
        } else {
            selectedIndex = -1;
            setText("");
        }
    }

    @SuppressWarnings("unchecked")
    public <T> void setOnItemSelectedListener(OnItemSelectedListener<T> listener) {
        // The cast is unchecked, so the listener's item type must match the items' type or its use
        // of the item throws at run time.
        this.onItemSelectedListener = (OnItemSelectedListener<Object>) listener;
    }

    private void showList() {
        // A disabled view or an empty list opens nothing; each tap builds a new popup over the
        // current items.
        if (!isEnabled() || items.isEmpty()) {
            return;
        }
        ListPopupWindow popup = new ListPopupWindow(getContext());
        popup.setAnchorView(this);
        popup.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, items));
        popup.setModal(true);
        popup.setOnItemClickListener((parent, view, position, id) -> {
            popup.dismiss();
            setSelectedIndex(position);
            if (onItemSelectedListener != null) {
                onItemSelectedListener.onItemSelected(this, position, id, items.get(position));
            }
        });
        popup.show();
    }
}
