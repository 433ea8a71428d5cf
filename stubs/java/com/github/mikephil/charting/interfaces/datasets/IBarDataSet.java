// Stand-in for the chart library's bar data set type (com.github.mikephil.charting), which no
// registry serves: what a bar chart reads from a set to draw it.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.DefaultValueFormatter;

import java.util.List;

public interface IBarDataSet {
    List<BarEntry> getEntries();

    String getLabel();

    List<Integer> getColors();

    DefaultValueFormatter getValueFormatter();
}
