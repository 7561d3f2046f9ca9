/*
 * Robolectric tests that drive the real activity through its views. launch builds it from the
 * launcher intent and keeps the three coefficient fields and the results text. calculate fills the
 * fields and clicks Calculate, and selectTab switches tabs and runs the queued fragment
 * transaction. graphPixels renders the shared graph view into a bitmap, which needs native
 * graphics mode, and counts one colour.
 */
package com.evrinia.funkcjakwadratowa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActionBar;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest {
	private MainActivity activity;
	private EditText aText, bText, cText;
	private TextView resultsText;

	@Before
	public void launch() {
		Context context = RuntimeEnvironment.getApplication();
		Intent launcher = context.getPackageManager().getLaunchIntentForPackage(
				context.getPackageName());
		// Confirms the manifest's launcher entry is this activity.
		assertEquals(MainActivity.class.getName(), launcher.getComponent().getClassName());
		activity = Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
		aText = (EditText) activity.findViewById(R.id.aText);
		bText = (EditText) activity.findViewById(R.id.bText);
		cText = (EditText) activity.findViewById(R.id.cText);
		resultsText = (TextView) activity.findViewById(R.id.resultsText);
	}

	private void calculate(String a, String b, String c) {
		aText.setText(a);
		bText.setText(b);
		cText.setText(c);
		// Makes cText the activity's current focus before the click, as it would be after typing
		// into it.
		shadowOf(activity).setCurrentFocus(cText);
		activity.findViewById(R.id.calculateButton).performClick();
	}

	private void selectTab(int position) {
		activity.getActionBar().getTabAt(position).select();
		// Fragment transactions are committed asynchronously; without idling, the show and hide
		// would not have happened yet.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private String label(int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/** Draws the graph tab and counts the pixels of the given colour. */
	private int graphPixels(int color) {
		// The graph tab is shown first so the view is visible and laid out with a real size for
		// the bitmap.
		selectTab(1);
		View graph = MainActivity.graphView;
		Bitmap bitmap = Bitmap.createBitmap(graph.getWidth(), graph.getHeight(),
				Bitmap.Config.ARGB_8888);
		graph.draw(new Canvas(bitmap));
		int count = 0;
		for (int x = 0; x < bitmap.getWidth(); x++)
			for (int y = 0; y < bitmap.getHeight(); y++)
				if (bitmap.getPixel(x, y) == color)
					count++;
		// Returns to the form so later clicks and field checks act on shown views.
		selectTab(0);
		return count;
	}

	@Test
	public void startsWithDataTabAndGraphTabSwitches() {
		ActionBar actionBar = activity.getActionBar();
		assertEquals(ActionBar.NAVIGATION_MODE_TABS, actionBar.getNavigationMode());
		assertEquals("Dane", actionBar.getTabAt(0).getText());
		assertEquals("Wykres", actionBar.getTabAt(1).getText());
		assertEquals(0, actionBar.getSelectedNavigationIndex());
		View form = activity.findViewById(R.id.calculateButton);
		assertTrue(form.isShown());
		assertFalse(MainActivity.graphView.isShown());
		assertEquals("Ogólna", label(R.id.typicalButton));
		// The general form's fourth label is empty, so the four labels join to "y=x²x".
		assertEquals("y=x²x", label(R.id.eq1) + label(R.id.eq2) + label(R.id.eq3) + label(R.id.eq4));

		selectTab(1);
		assertTrue(MainActivity.graphView.isShown());
		assertFalse(form.isShown());
	}

	@Test
	public void formButtonsRelabelAndClear() {
		int[] buttons = { R.id.typicalButton, R.id.multiplyButton, R.id.canonicButton,
				R.id.vietButton };
		String[][] labels = { { "y=", "x²", "x", "" }, { "y=", "(x-", ")(x-", ")" },
				{ "y=", "(x-", ")²", "" }, { "a=", "x₁+x₂=", "x₁*x₂=", "" } };
		// Going from the Viète button back to the general one, each click switches away from the
		// previous form, and every switch must clear the fields set just before it.
		for (int i = buttons.length - 1; i >= 0; i--) {
			aText.setText("1");
			bText.setText("2");
			cText.setText("3");
			activity.findViewById(buttons[i]).performClick();
			assertEquals(labels[i][0], label(R.id.eq1));
			assertEquals(labels[i][1], label(R.id.eq2));
			assertEquals(labels[i][2], label(R.id.eq3));
			assertEquals(labels[i][3], label(R.id.eq4));
			assertEquals("", aText.getText().toString() + bText.getText() + cText.getText());
		}
	}

	@Test
	public void calculateShowsResultHidesKeyboardAndDrawsGraph() {
		InputMethodManager imm = (InputMethodManager) activity
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		// The keyboard is shown first so the check below proves that Calculate hid it.
		imm.showSoftInput(cText, 0);
		calculate("1", "-3", "2");
		// Δ = 9 − 8 = 1 gives roots (3 ∓ 1)/2 = 1 and 2, p = 3/2 = 1.5 and q = −1/4 = −0.25.
		assertEquals("y= 1x² -3x +2\n"
				+ "Δ = 1\t\t√Δ = 1\n"
				+ "x₁ = 1\n"
				+ "x₂ = 2\n"
				+ "x₁+x₂ = 3\t\tx₁*x₂ = 2\n"
				+ "y = 1( x - 1)( x - 2)\n"
				+ "p = 1.5\t\tq = -0.25\n"
				+ "y = 1(x - 1.5)² -0.25\n", resultsText.getText().toString());
		assertFalse(shadowOf(imm).isSoftInputVisible());
		// The stub draws the title in black and otherwise only series lines, so blue pixels can
		// only come from a plotted series.
		assertTrue(graphPixels(Color.BLUE) > 0);
		assertTrue(graphPixels(Color.BLACK) > 0);

		int[] forms = { R.id.multiplyButton, R.id.canonicButton, R.id.vietButton };
		// Each row is the same function 1x² − 3x + 2 in the other forms: roots 1 and 2, vertex
		// (1.5, −0.25), sum 3 and product 2.
		String[][] fields = { { "1", "1", "2" }, { "1", "1.5", "-0.25" }, { "1", "3", "2" } };
		for (int i = 0; i < forms.length; i++) {
			activity.findViewById(forms[i]).performClick();
			calculate(fields[i][0], fields[i][1], fields[i][2]);
			assertTrue(resultsText.getText().toString().startsWith("y= 1x² -3x +2\n"));
		}
		// The Viète form is still active here, and a = 0 still gives the not-quadratic message.
		calculate("0", "1", "1");
		assertTrue(resultsText.getText().toString().startsWith("Funkcja nie jest kwadratowa."));
	}

	@Test
	public void emptyFieldGivesNoResultAndClearsGraph() {
		calculate("1", "-3", "2");
		assertTrue(graphPixels(Color.BLUE) > 0);
		aText.requestFocus();
		// An empty field must leave no result text and remove the plotted series, so no blue
		// remains.
		calculate("", "-3", "2");
		assertEquals("", resultsText.getText().toString());
		assertEquals(0, graphPixels(Color.BLUE));
	}

	@Test
	public void plusLabelsFollowBAndC() {
		TextView eq2 = (TextView) activity.findViewById(R.id.eq2);
		TextView eq3 = (TextView) activity.findViewById(R.id.eq3);
		bText.setText("2");
		// Typing b updates eq2 live: a non-negative b adds " +", while a negative one brings its
		// own minus sign.
		assertEquals("x² +", eq2.getText().toString());
		bText.setText("-2");
		assertEquals("x²", eq2.getText().toString().trim());

		activity.findViewById(R.id.canonicButton).performClick();
		cText.setText("2");
		// In the canonical form the sign suffix follows c on eq3, and eq2 stays "(x-" whatever b
		// is.
		assertEquals(")² +", eq3.getText().toString());
		cText.setText("-2");
		assertEquals(")²", eq3.getText().toString().trim());
		bText.setText("2");
		assertEquals("(x-", eq2.getText().toString());
	}

	@Test
	public void tappingOrFocusingFieldClearsResult() {
		calculate("1", "-3", "2");
		bText.performClick();
		assertEquals("", resultsText.getText().toString());

		calculate("1", "-3", "2");
		// Focus is not on bText after calculating, so requestFocus is a real focus change, which
		// must clear the result too.
		assertFalse(bText.hasFocus());
		bText.requestFocus();
		assertEquals("", resultsText.getText().toString());
	}
}
