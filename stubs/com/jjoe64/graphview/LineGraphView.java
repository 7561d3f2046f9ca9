// Replacement for GraphView 3 (com.jjoe64.graphview), written for this app's calls: draws the title and
// each series as a line through its points, all series scaled together to fit the view.
package com.jjoe64.graphview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

public class LineGraphView extends GraphView {

	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public LineGraphView(Context context, String title) {
		super(context, title);
	}

	/**
	 * This stub draws only the title and the series lines, with no grid or axis labels, unlike
	 * GraphView, which draws both.
	 */
	@Override
	protected void onDraw(Canvas canvas) {
		float textSize = 16 * getResources().getDisplayMetrics().density;
		paint.setColor(Color.BLACK);
		paint.setTextSize(textSize);
		canvas.drawText(title, textSize, textSize * 1.5f, paint);

		double minX = Double.MAX_VALUE, maxX = -Double.MAX_VALUE;
		double minY = Double.MAX_VALUE, maxY = -Double.MAX_VALUE;
		for (GraphViewSeries s : series) {
			for (GraphViewDataInterface d : s.values) {
				minX = Math.min(minX, d.getX());
				maxX = Math.max(maxX, d.getX());
				minY = Math.min(minY, d.getY());
				maxY = Math.max(maxY, d.getY());
			}
		}
		if (minX > maxX) {
			return;
		}
		double rangeX = maxX > minX ? maxX - minX : 1;
		double rangeY = maxY > minY ? maxY - minY : 1;
		float left = textSize;
		float top = textSize * 2;
		float width = getWidth() - 2 * left;
		float height = getHeight() - top - textSize;

		for (GraphViewSeries s : series) {
			paint.setStrokeWidth(s.style.thickness);
			for (int i = 1; i < s.values.length; i++) {
				GraphViewDataInterface from = s.values[i - 1];
				GraphViewDataInterface to = s.values[i];
				paint.setColor(s.style.valueDependentColor.get(to));
				canvas.drawLine(
						left + (float) ((from.getX() - minX) / rangeX * width),
						top + (float) ((maxY - from.getY()) / rangeY * height),
						left + (float) ((to.getX() - minX) / rangeX * width),
						top + (float) ((maxY - to.getY()) / rangeY * height),
						paint);
			}
		}
	}
}
