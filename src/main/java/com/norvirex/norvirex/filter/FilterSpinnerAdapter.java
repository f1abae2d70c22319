/*
 * Adapts a list of FilterModel items for a spinner, showing each item's name in a CheckedTextView
 * row, both in the closed spinner and in its dropdown.
 */
package com.norvirex.norvirex.filter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckedTextView;

import androidx.core.content.ContextCompat;

import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.FilterModel;

import java.util.ArrayList;
import java.util.List;

public class FilterSpinnerAdapter extends ArrayAdapter<FilterModel> {

    public List<FilterModel> dataList = new ArrayList<>();
    public LayoutInflater flater;
    public Activity context;

    /**
     * The same list goes to ArrayAdapter and into dataList, so the superclass's count and the
     * lookups here use one list.
     */
    public FilterSpinnerAdapter(Activity context, int resource, int textViewResourceId, List<FilterModel> objects) {
        super(context, resource, textViewResourceId, objects);
        flater = context.getLayoutInflater();
        dataList = objects;
        this.context = context;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        FilterModel item = dataList.get(position);
        // A new row is inflated on each call, without reusing convertView or attaching it to the
        // parent.
        View v = flater.inflate(R.layout.raw_simple_spinner_dropdown_item, null);

        CheckedTextView txtName = v.findViewById(android.R.id.text1);

        txtName.setText(item.getName());

        return v;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FilterModel item = dataList.get(position);
        View v = flater.inflate(R.layout.raw_simple_spinner_dropdown_item, null);

        CheckedTextView txtName = v.findViewById(android.R.id.text1);

        txtName.setText(item.getName());
        // Only the closed-spinner view clears its background to transparent; dropdown rows keep
        // the background from the layout.
        txtName.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent));

        return v;
    }
}
