/*
 * Hosts the plot: each onCreateView builds a new LineGraphView titled "Wykres", adds it to the
 * tab's RelativeLayout and stores it in the static MainActivity.graphView, where the input tab's
 * calculate handler draws into it. That static reference points at the view from the latest
 * onCreateView.
 */
package com.evrinia.funkcjakwadratowa;

import android.annotation.SuppressLint;
import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.jjoe64.graphview.LineGraphView;

@SuppressLint("NewApi")
public class GraphTabFragment extends Fragment {

	private static final String ARG_SECTION_NUMBER = "section_number";

	/**
	 * Stores the section number in the fragment's arguments bundle.
	 */
	public static GraphTabFragment newInstance(int sectionNumber) {
		GraphTabFragment fragment = new GraphTabFragment();
		Bundle args = new Bundle();
		args.putInt(ARG_SECTION_NUMBER, sectionNumber);
		fragment.setArguments(args);
		return fragment;
	}

	public GraphTabFragment() {

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		MainActivity.graphView = new LineGraphView(container.getContext(),"Wykres");
		View rootView = inflater.inflate(R.layout.graph_tab_fragment, container, false);
		RelativeLayout layout = (RelativeLayout)rootView.findViewById(R.id.relLayout);		
		layout.addView(MainActivity.graphView);
		
		return rootView;

	}

}
