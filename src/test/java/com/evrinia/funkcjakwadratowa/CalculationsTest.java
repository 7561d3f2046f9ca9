/*
 * Plain JUnit tests of Calculations. One checks the text calculateTypical builds for a zero delta,
 * a negative delta and a = 0. The other checks that the product, canonical and Viète forms set the
 * general b and c.
 */
package com.evrinia.funkcjakwadratowa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class CalculationsTest {

	@Test
	public void rootsFollowDelta() {
		String doubleRoot = new Calculations().calculateTypical(1, -2, 1);
		assertTrue(doubleRoot.contains("Δ = 0\t\t√Δ = 0\nx₀ = 1\n"));
		assertFalse(doubleRoot.contains("x₁"));
		assertFalse(doubleRoot.contains("( x - "));

		String noRoot = new Calculations().calculateTypical(1, 2, 2);
		// Δ = 4 − 8 = −4 gives no roots, so only p = −b/2a = −1 and q = −Δ/4a = 1 follow.
		assertEquals("y= 1x² +2x +2\nΔ = -4\np = -1\t\tq = 1\ny = 1(x - -1)² +1\n", noRoot);

		assertEquals("Funkcja nie jest kwadratowa. 'a' musi być różne od 0. W celu rozwiązania"
				+ " funkcji liniowej polecam moją aplikację funkcja Liniowa",
				new Calculations().calculateTypical(0, 1, 1));
	}

	@Test
	public void otherFormsReachGeneralCoefficients() {
		Calculations calc = new Calculations();
		calc.calculateMultiply(2, 1, 3);
		// 2(x−1)(x−3): b = −2·(1+3) = −8, c = 2·1·3 = 6.
		assertEquals(-8, calc.getB(), 0);
		assertEquals(6, calc.getC(), 0);
		calc.calculateCanonic(1, 2, -1);
		// (x−2)² − 1: b = −2·1·2 = −4, c = 4 − 1 = 3.
		assertEquals(-4, calc.getB(), 0);
		assertEquals(3, calc.getC(), 0);
		calc.calculateViet(2, 3, 2);
		// a = 2, sum 3, product 2: b = −2·3 = −6, c = 2·2 = 4.
		assertEquals(-6, calc.getB(), 0);
		assertEquals(4, calc.getC(), 0);
	}
}
