// Replacement for GraphView 3 (com.jjoe64.graphview), written for this app's calls: a named series of
// points with its style.
package com.jjoe64.graphview;

public class GraphViewSeries {

	final String description;
	final GraphViewSeriesStyle style;
	final GraphViewDataInterface[] values;

	public GraphViewSeries(String description, GraphViewSeriesStyle style,
			GraphViewDataInterface[] values) {
		this.description = description;
		this.style = style;
		this.values = values;
	}

	public static class GraphViewSeriesStyle {
		public int thickness = 3;
		ValueDependentColor valueDependentColor;

		public void setValueDependentColor(ValueDependentColor valueDependentColor) {
			this.valueDependentColor = valueDependentColor;
		}
	}
}
