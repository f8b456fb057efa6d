// Stand-in for the chart library's Description: only the enabled flag is used.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
