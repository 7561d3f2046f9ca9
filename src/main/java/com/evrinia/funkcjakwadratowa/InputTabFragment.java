/*
 * Lets the user pick one of four ways to enter a quadratic, type three numbers, and see the worked
 * solution and a plot. Each form button relabels the four captions, clears the inputs and records
 * the form in current; the b and c watchers keep a '+' on the captions in step with the typed
 * sign. The calculate button sends the three numbers to the Calculations method for current, shows
 * the text, and redraws MainActivity.graphView, which the graph tab creates, so that view must
 * exist before calculate is pressed.
 */
package com.evrinia.funkcjakwadratowa;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.jjoe64.graphview.GraphView;
import com.jjoe64.graphview.GraphView.GraphViewData;
import com.jjoe64.graphview.GraphViewDataInterface;
import com.jjoe64.graphview.GraphViewSeries;
import com.jjoe64.graphview.GraphViewSeries.GraphViewSeriesStyle;
import com.jjoe64.graphview.ValueDependentColor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class InputTabFragment extends Fragment {
	/**
	 * Chosen input form; it decides what the three fields mean and which Calculations method reads
	 * them.
	 */
	EqType current = EqType.TYPICAL;

	public static InputTabFragment newInstance(int sectionNumber) {
		InputTabFragment fragment = new InputTabFragment();
		return fragment;
	}

	public InputTabFragment() {
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		final View rootView = inflater.inflate(R.layout.input_tab_fragment,
				container, false);
		final EditText aText = (EditText) rootView.findViewById(R.id.aText);
		final EditText bText = (EditText) rootView.findViewById(R.id.bText);
		final EditText cText = (EditText) rootView.findViewById(R.id.cText);

		final TextView eq1 = (TextView) rootView.findViewById(R.id.eq1);
		final TextView eq2 = (TextView) rootView.findViewById(R.id.eq2);
		final TextView eq3 = (TextView) rootView.findViewById(R.id.eq3);
		final TextView eq4 = (TextView) rootView.findViewById(R.id.eq4);
		final TextView resultsText = (TextView) rootView.findViewById(R.id.resultsText);
		Button typicalButton = (Button) rootView.findViewById(R.id.typicalButton);
		Button multiplyButton = (Button) rootView.findViewById(R.id.multiplyButton);
		Button canonicButton = (Button) rootView.findViewById(R.id.canonicButton);
		Button vietButton = (Button) rootView.findViewById(R.id.vietButton);
		Button calculateButton = (Button) rootView.findViewById(R.id.calculateButton);
		// Captions for eq1 to eq4 in order, one array per form. In the factored form the second
		// and third fields hold the roots, in the Vieta form their sum and product, matching the
		// parameter order of the Calculations methods.
		String[] typicalEq = {"y=", "x\u00B2", "x", ""};
		String[] multiplyEq = {"y=", "(x-", ")(x-", ")"};
		String[] canonicEq = {"y=", "(x-", ")\u00B2", ""};
		String[] vietEq = {"a=", "x\u2081+x\u2082=", "x\u2081*x\u2082=", ""};
		
		SetButtonListener(aText, bText, cText, eq1, eq2, eq3, eq4,
				typicalButton, typicalEq, EqType.TYPICAL);
		SetButtonListener(aText, bText, cText, eq1, eq2, eq3, eq4,
				multiplyButton, multiplyEq, EqType.MULTIPLY);
		SetButtonListener(aText, bText, cText, eq1, eq2, eq3, eq4,
				canonicButton, canonicEq, EqType.CANONIC);
		SetButtonListener(aText, bText, cText, eq1, eq2, eq3, eq4 ,vietButton, vietEq, EqType.VIET);		

			
		// Focusing or tapping any input clears the previous result text.
		OnFocusChangeListener focusListener = new OnFocusChangeListener() {
			
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus)
					resultsText.setText("");
				
			}
		};
		
		OnClickListener clickListener = new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				resultsText.setText("");
				
			}
		};
		
		
		
		
		aText.setOnFocusChangeListener(focusListener);
		bText.setOnFocusChangeListener(focusListener);
		cText.setOnFocusChangeListener(focusListener);
		
		aText.setOnClickListener(clickListener);
		bText.setOnClickListener(clickListener);
		cText.setOnClickListener(clickListener);

		
		
		aText.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});

		bText.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				// Only in the standard form: a non-negative b gets " +" appended to the eq2
				// caption, and a negative b drops a trailing '+' so the number's own minus shows.
				// Caption "x²" with b = 3 becomes "x² +", then b = -3 turns it back into "x² ".
				// Text that does not parse, such as "" or "-", throws and leaves the caption
				// unchanged.
				try {
					double b = Double.parseDouble(s.toString());
					if (b >= 0 && current.equals(EqType.TYPICAL)) {
						if (eq2.getText().charAt(eq2.getText().length() - 1) != '+') {
							eq2.setText(eq2.getText() + " +");
						}
					} else if (b < 0 && current.equals(EqType.TYPICAL)) {
						if (eq2.getText().charAt(eq2.getText().length() - 1) == '+')
							eq2.setText(eq2.getText().subSequence(0,
									eq2.getText().length() - 1));
					}

				} catch (Exception e) {

				}
			}
		});

		cText.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				// Same sign handling for c on the eq3 caption, in both the standard and the vertex
				// form, where this field is q.
				try {
					double c = Double.parseDouble(s.toString());
					CharSequence eq3Text = eq3.getText();

					if (c >= 0
							&& (current.equals(EqType.TYPICAL) || current.equals(EqType.CANONIC))) {

						if (eq3Text.charAt(eq3Text.length() - 1) != '+') {
							eq3.setText(eq3Text + " +");
						}
					} else if (c < 0
							&& (current.equals(EqType.TYPICAL) || current.equals(EqType.CANONIC))) {

						if (eq3Text.charAt(eq3Text.length() - 1) == '+')
							eq3.setText(eq3Text.subSequence(0,
									eq3.getText().length() - 1));
					}

				} catch (Exception e) {

				}
			}
		});

		calculateButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// A fresh instance per click; when the inputs are not all valid it keeps a = 0, so
				// the plot below is drawn with three empty series.
				Calculations calc = new Calculations();
				if (isNumberInserted(aText) && isNumberInserted(bText)
						&& isNumberInserted(cText)) {

					String res = "";
					double a = Double.parseDouble(aText.getText().toString());
					double b = Double.parseDouble(bText.getText().toString());
					double c = Double.parseDouble(cText.getText().toString());

					if (current.equals(EqType.TYPICAL))
						res = calc.calculateTypical(a, b, c);
					else if (current.equals(EqType.MULTIPLY))
						res = calc.calculateMultiply(a, b, c);
					else if (current.equals(EqType.CANONIC))
						res = calc.calculateCanonic(a, b, c);
					else if (current.equals(EqType.VIET)) {
						res = calc.calculateViet(a, b, c);
					}

					resultsText.setText(res);

				}

				Activity activity = getActivity();
		    	InputMethodManager inputManager = (InputMethodManager)activity.
	                    getSystemService(Context.INPUT_METHOD_SERVICE); 
	        	inputManager.hideSoftInputFromWindow(activity.
	        		getCurrentFocus().getWindowToken(), 
	                   InputMethodManager.HIDE_NOT_ALWAYS);
					
				List<GraphViewData> graphData = new ArrayList<GraphViewData>();
				List<GraphViewData> OX = new ArrayList<GraphViewData>();
				List<GraphViewData> OY = new ArrayList<GraphViewData>();
				// Skipped when a is 0, leaving all three lists empty.
				if (calc.getA() != 0) {
					// i is an offset from the vertex x = p, walked from -3 to 3 in steps of 0.05.
					for (double i = -3; i <= 3; i += 0.05) {
						// With at most one real root the window is simply p ± 3.
						if (calc.getDelta() <= 0) {
							graphData.add(new GraphViewData(calc.getP() + i,
									yax2bxc(calc.getA(), calc.getB(),
											calc.getC(), calc.getP() + i)));
							// OX lies on y = 0 over the same x range and is drawn as the x axis.
							OX.add(new GraphViewData(calc.getP() + i, 0));
							// OY puts every curve value at x = 0, forming a vertical segment over
							// the curve's y range drawn as the y axis.
							OY.add(new GraphViewData(
									0,
									yax2bxc(calc.getA(), calc.getB(),
											calc.getC(), calc.getP() + i)));
						} else {
							// With two roots the offset is scaled by the root gap, so the window
							// is p ± 3·diff and both roots, at p ± diff/2, fall inside; roots 1
							// and 2 give diff = 1, p = 1.5, x from -1.5 to 4.5.
							double diff = Math.abs(calc.getX1() - calc.getX2());
							graphData.add(new GraphViewData(calc.getP() + i
									* diff, yax2bxc(calc.getA(), calc.getB(),
									calc.getC(), (i * diff) + calc.getP())));
							OX.add(new GraphViewData(i * diff + calc.getP(), 0));
							OY.add(new GraphViewData(
									0,
									yax2bxc(calc.getA(), calc.getB(),
											calc.getC(), (i * diff)
													+ calc.getP())));
						}
					}
					// The origin is added to both axes so each reaches (0, 0) even when the window
					// misses x = 0 or the curve misses y = 0.
					OY.add(new GraphViewData(0, 0));
					OX.add(new GraphViewData(0, 0));
				}
				GraphViewSeriesStyle blueSeries = CreateSeries(Color.BLUE);
				GraphViewSeriesStyle blackSeries = CreateSeries(Color.BLACK);
				GraphViewSeries dataSeries = GenerateViewSeries(graphData,
						"Dane", blueSeries);
				GraphViewSeries OXSeries = GenerateViewSeries(OX, "OX",
						blackSeries);
				GraphViewSeries OYSeries = GenerateViewSeries(OY, "OY",
						blackSeries);
				// Dropping the old series leaves only this click's plot.
				GraphView graphView = MainActivity.graphView;
					graphView.removeAllSeries();
				
				graphView.addSeries(dataSeries);
				graphView.addSeries(OXSeries);
				graphView.addSeries(OYSeries);
				graphView.setLegendWidth(35);	
				

			}

			// Style whose colour callback returns one colour for every point, with line thickness
			// 13.
			private GraphViewSeriesStyle CreateSeries(final int color) {
				GraphViewSeriesStyle seriesStyle = new GraphViewSeriesStyle();
				seriesStyle
						.setValueDependentColor(new ValueDependentColor() {

							@Override
							public int get(GraphViewDataInterface data) {
								return color;
							}
						});
				seriesStyle.thickness = 13;
				return seriesStyle;

			}

			private GraphViewSeries GenerateViewSeries(
					List<GraphViewData> graphData, String name, GraphViewSeriesStyle seriesStyle) {
				GraphViewData[] gData = GenerateSortedArray(graphData);
				return new GraphViewSeries(name, seriesStyle, gData);
			}

			// Sorts the list in place by x, then copies it into an array for the series.
			// Collections.sort is stable, so the OY points, which all share x = 0, keep their
			// insertion order with the origin last.
			private GraphViewData[] GenerateSortedArray(
					List<GraphViewData> graphData) {
				GraphViewData[] gData = new GraphViewData[graphData.size()];
				

				Collections.sort(graphData, new XComparator());
				for (int i = 0; i < graphData.size(); ++i) {
					gData[i] = graphData.get(i);
				}
				return gData;
			}

			
		});

		// Loads a banner ad into the layout's ad view each time the tab view is created.
		AdView adView = (AdView)rootView.findViewById(R.id.iadView);

		AdRequest adRequest = new AdRequest.Builder().build();

		
		adView.loadAd(adRequest);
		
		return rootView;
	}

	/**
	 * Wires one form button: relabel, then clear, then set current. Clearing fires the b and c
	 * watchers with empty text, which fails to parse, so the new captions stay untouched.
	 */
	private void SetButtonListener(final EditText aText, final EditText bText,
			final EditText cText, final TextView eq1, final TextView eq2,
			final TextView eq3, final TextView eq4, Button formButton,
			final String[] labels, final EqType type) {
		formButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				ChangeEq(eq1, eq2, eq3, eq4, labels);
				ClearEquation(aText, bText, cText);
				current = type;
			}

			

		
	});
	}

	private void ChangeEq(TextView eq1, TextView eq2, TextView eq3,
			TextView eq4, String[] labels) {
		eq1.setText(labels[0]);
		eq2.setText(labels[1]);
		eq3.setText(labels[2]);
		eq4.setText(labels[3]);

	}

	/**
	 * True only for non-empty text that Double.parseDouble accepts; "-" or "." give false.
	 */
	private boolean isNumberInserted(EditText editText) {
		boolean result = false;
		try {
			if (editText.getText().length() > 0) {
				Double.parseDouble(editText.getText().toString());
				result = true;
			}
		} catch (NumberFormatException e) {
			result = false;
		}

		return result;
	}

	/**
	 * Evaluates a·x² + b·x + c, the y of each plotted point.
	 */
	public double yax2bxc(double a, double b, double c, double x) {
		return (a * x * x + b * x + c);
	}

	private void ClearEquation(EditText aText, EditText bText, EditText cText) {
		aText.setText("");
		bText.setText("");
		cText.setText("");
		
	

	}

}
