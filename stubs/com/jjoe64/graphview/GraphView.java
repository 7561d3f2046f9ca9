// Replacement for GraphView 3 (com.jjoe64.graphview), written for this app's calls: the view that keeps
// the title and the series; a subclass draws them.
package com.jjoe64.graphview;

import android.content.Context;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public abstract class GraphView extends LinearLayout {

	public static class GraphViewData implements GraphViewDataInterface {
		public final double valueX;
		public final double valueY;

		public GraphViewData(double valueX, double valueY) {
			this.valueX = valueX;
			this.valueY = valueY;
		}

		@Override
		public double getX() {
			return valueX;
		}

		@Override
		public double getY() {
			return valueY;
		}
	}

	protected final String title;
	protected final List<GraphViewSeries> series = new ArrayList<GraphViewSeries>();
	/** Kept only: no legend is shown. */
	protected float legendWidth;

	public GraphView(Context context, String title) {
		super(context);
		this.title = title;
		// Added to its parent without layout params, it fills the parent.
		setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT));
		setWillNotDraw(false);
	}

	public void addSeries(GraphViewSeries graphViewSeries) {
		series.add(graphViewSeries);
		invalidate();
	}

	public void removeAllSeries() {
		series.clear();
		invalidate();
	}

	public void setLegendWidth(float legendWidth) {
		this.legendWidth = legendWidth;
	}
}
