/*
 * Hosts a two-tab screen, an input form and a graph, as two fragments in one container. onCreate
 * adds both in one transaction with the graph hidden, then adds two action-bar tabs whose listener
 * is this activity. The first tab added becomes selected, so the form shows first. Selecting a tab
 * shows the fragment at that tab's position and unselecting hides it, so the tab order must match
 * the array order.
 */
package com.evrinia.funkcjakwadratowa;

import android.app.ActionBar;
import android.app.ActionBar.Tab;
import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.os.Bundle;

import com.jjoe64.graphview.GraphView;

public class MainActivity extends Activity implements ActionBar.TabListener {

	/**
	 * Made by GraphTabFragment, drawn into by the calculate button of InputTabFragment.
	 */
	static GraphView graphView;

	private Fragment[] fragments;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		// Both fragments are added at once, so the graph view exists before the first Calculate.
		fragments = new Fragment[] { InputTabFragment.newInstance(1),
				GraphTabFragment.newInstance(2) };
		getFragmentManager().beginTransaction()
				.add(R.id.container, fragments[0])
				.add(R.id.container, fragments[1]).hide(fragments[1])
				.commit();

		ActionBar actionBar = getActionBar();
		actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);
		actionBar.addTab(actionBar.newTab().setText(R.string.title_input)
				.setTabListener(this));
		actionBar.addTab(actionBar.newTab().setText(R.string.title_graph)
				.setTabListener(this));
	}

	@Override
	public void onTabSelected(Tab tab, FragmentTransaction ft) {
		// Position 0 is the input fragment and 1 is the graph; the other tab's fragment is hidden
		// in the same transaction by onTabUnselected.
		ft.show(fragments[tab.getPosition()]);
	}

	@Override
	public void onTabUnselected(Tab tab, FragmentTransaction ft) {
		ft.hide(fragments[tab.getPosition()]);
	}

	/**
	 * The fragment is already shown, so reselecting needs nothing.
	 */
	@Override
	public void onTabReselected(Tab tab, FragmentTransaction ft) {
	}
}
