/* Stand-in for SmartMaterialSpinner (com.chivorn.smartmaterialspinner): a spinner filled from a list of items, shown by their text. */
package com.chivorn.smartmaterialspinner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;

import androidx.appcompat.widget.AppCompatSpinner;

import java.util.ArrayList;
import java.util.List;

public class SmartMaterialSpinner<T> extends AppCompatSpinner {
    private List<?> item = new ArrayList<>();

    public SmartMaterialSpinner(Context context) {
        super(context);
    }

    public SmartMaterialSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public List<?> getItem() {
        return item;
    }

    /** Shows these items, each by its toString(). Any list is taken, so a spinner of unknown item type can be filled too. */
    public void setItem(List<?> item) {
        this.item = item;
        ArrayAdapter<?> adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item, item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        setAdapter(adapter);
    }

    /** Clears the choice. The stand-in has no hint row to show, so the first item is shown again. */
    public void clearSelection() {
        if (getAdapter() != null && getAdapter().getCount() > 0) {
            setSelection(0);
        }
    }
}
