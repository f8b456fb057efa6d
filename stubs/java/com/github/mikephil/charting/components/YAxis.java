// Stand-in for the chart library's YAxis: only the enabled flag is used.
package com.github.mikephil.charting.components;

public class YAxis extends ComponentBase {
}
