// Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting.interfaces.datasets.IBarDataSet):
// the type of a bar chart's data sets.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.BarEntry;

public interface IBarDataSet extends IDataSet<BarEntry> {
}
