/*
 * The four ways the input tab accepts a quadratic, each with its own Calculations method.
 */
package com.evrinia.funkcjakwadratowa;

public enum EqType {
	TYPICAL,
	MULTIPLY,
	CANONIC,
	VIET
}
