package com.norvirex.norvirex.login;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.norvirex.norvirex.R;

/**
 * The app's plain spinner of strings (countries, teams, positions), with its own row and
 * drop-down layouts.
 */
public class SpinnerAdapter extends ArrayAdapter<String> {

    public SpinnerAdapter(Context context, String[] items) {
        super(context, R.layout.raw_spinner_item, items);
        setDropDownViewResource(R.layout.raw_simple_spinner_dropdown_item);
    }
}
