/*
 * Spinner adapter that shows each PlayerDataItem's player name, using one row layout for both the
 * closed spinner and its drop-down list.
 */
package com.norvirex.norvirex.scorecard;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.PlayerDataItem;

import java.util.ArrayList;

/**
 * Adapter class for spinner list.
 */

public class PlayerSpinAdapter extends ArrayAdapter<PlayerDataItem> {

    public Context context;
    public LayoutInflater inflter;

    /**
     * Separate copy of the input; getCount reads this copy while getItem reads the copy given to
     * ArrayAdapter, so both must stay the same length. For example, 3 players give 3 rows.
     */
    public ArrayList<PlayerDataItem> dataItems = new ArrayList<>();

    public PlayerSpinAdapter(Context applicationContext, int resource, ArrayList<PlayerDataItem> leagueItems) {
        super(applicationContext, resource, new ArrayList<PlayerDataItem>(leagueItems));

        this.context = applicationContext;
        dataItems.addAll(leagueItems);
        inflter = (LayoutInflater.from(applicationContext));
    }

    @Override
    public int getCount() {
        return dataItems.size();
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {

        return rowview(convertView, position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        return rowview(convertView, position);
    }

    /**
     * Inflates a new row on every call, ignoring convertView, and puts the player name into text1
     * of raw_spinner_item_chart; the resource passed to the constructor plays no part in these
     * rows.
     */
    public final View rowview(View view, int position) {

        PlayerDataItem rowItem = getItem(position);

        View rowview = inflter.inflate(R.layout.raw_spinner_item_chart, null);


        TextView txttitle = rowview.findViewById(android.R.id.text1);
        txttitle.setText(rowItem.getPlayerName());

        return rowview;
    }
}
