/*
 * Orders graph points by ascending x for sorting series data; points with equal x, such as the y
 * axis series, compare as 0.
 */
package com.evrinia.funkcjakwadratowa;

import com.jjoe64.graphview.GraphView.GraphViewData;

import java.util.Comparator;

class XComparator implements Comparator<GraphViewData> {
	@Override
	public int compare(GraphViewData object1,
			GraphViewData object2) {
		int result = 0;

		if (object1.valueX < object2.valueX) {
			result = -1;
		} else if (object1.valueX > object2.valueX) {
			result = 1;
		} else {
			// Equal!
			if (object1.valueX == object2.valueX) {
				result = 0;
			}
		}

		return result;
	}
}
