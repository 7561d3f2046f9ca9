// Replacement for GraphView 3 (com.jjoe64.graphview), written for this app's calls: one point of a series.
package com.jjoe64.graphview;

public interface GraphViewDataInterface {

	double getX();

	double getY();
}
