// Replacement for GraphView 3 (com.jjoe64.graphview), written for this app's calls: the colour of a point.
package com.jjoe64.graphview;

public interface ValueDependentColor {

	int get(GraphViewDataInterface data);
}
