/*
 * Spinner adapter that shows the language name of each BlankStateData.LanguageVideo. The closed
 * view and the dropdown rows inflate the same row layout, and only the closed view is given a
 * transparent background.
 */
package com.norvirex.android.util;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.norvirex.norvirex.model.BlankStateData;
import com.norvirex.rca.R;

import java.util.ArrayList;
import java.util.List;

public class LanguageAdapter extends ArrayAdapter<BlankStateData.LanguageVideo> {
    Activity context;
    LayoutInflater flater;
    List<BlankStateData.LanguageVideo> dataList = new ArrayList<>();

    public LanguageAdapter(Activity context, int resourceId, int textviewId, List<BlankStateData.LanguageVideo> list) {


        super(context, resourceId, textviewId, list);
        flater = context.getLayoutInflater();
        // Holds the same list passed to super, so positions match the ArrayAdapter's items as long
        // as that list is not replaced.
        dataList = list;
        this.context = context;
    }


    @Override
    @NonNull
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        BlankStateData.LanguageVideo data = dataList.get(position);
        View view = flater.inflate(R.layout.raw_simple_spinner_dropdown_item, null);
        CheckedTextView textView = view.findViewById(android.R.id.text1);
        textView.setText(data.getLanguageName());
        return view;
    }

    @Override
    @NonNull
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        BlankStateData.LanguageVideo stringData = dataList.get(position);

        View view = flater.inflate(R.layout.raw_simple_spinner_dropdown_item, null);
        CheckedTextView listItem = view.findViewById(android.R.id.text1);
        listItem.setText(stringData.getLanguageName());
        // Transparent so the selected item in the closed spinner shows no row background, unlike
        // the dropdown rows.
        listItem.setBackgroundColor(ContextCompat.getColor(context, com.norvirex.android.R.color.transparent));
        return view;

    }
}
