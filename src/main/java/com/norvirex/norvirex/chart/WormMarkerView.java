/*
 * Shows a popup above a highlighted worm-chart point. The popup text comes from whatever object
 * was attached to the entry as its data.
 */
package com.norvirex.norvirex.chart;

import android.annotation.SuppressLint;
import android.content.Context;

import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.MatchGraphData;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

import java.util.ArrayList;

@SuppressLint("ViewConstructor")
public class WormMarkerView extends MarkerView {
    public TextView tvContent;
    public ArrayList<MatchGraphData> graphDataListTeamB = new ArrayList<>();

    public WormMarkerView(Context context) {
        super(context, R.layout.worm_marker_view);
        tvContent = findViewById(R.id.tvInfo);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // String.valueOf renders a null data object as "null". The text is set before the
        // superclass call so the marker is laid out with the new content.
        tvContent.setText(String.valueOf(e.getData()));
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        // Integer halving centres the marker over the point and lifts it by its full height. For a
        // 200 by 80 marker, the offset is (-100, -80).
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }
}
