/*
 * Solves a quadratic and renders the working as text. calculateTypical stores a, b and c, derives
 * the discriminant, the real roots, their sum and product and the vertex into fields, then
 * generateString builds the report from them. The other three entry points first turn factored,
 * vertex or sum-and-product input into a, b, c. The getters expose the fields of the last call,
 * which the input tab's plot reads.
 */
package com.evrinia.funkcjakwadratowa;

import java.text.DecimalFormat;

public class Calculations {
	private double a;
	private double b;
	private double c;
	private double x1;
	private double x2;
	private double x1Plusx2;
	private double x1x2;
	private double delta;
	private double sqrtDelta;
	private double p;
	private double q;
	/**
	 * Prints at most five fraction digits, drops trailing zeros and keeps a leading zero, so 1.0
	 * shows as "1" and 0.25 as "0.25".
	 */
	private DecimalFormat df = new DecimalFormat("#");

	public double getA() {
		return a;
	}

	public void setA(double a) {
		this.a = a;
	}

	public double getB() {
		return b;
	}

	public void setB(double b) {
		this.b = b;
	}

	public double getC() {
		return c;
	}

	public void setC(double c) {
		this.c = c;
	}

	public double getX1() {
		return x1;
	}

	public void setX1(double x1) {
		this.x1 = x1;
	}

	public double getX2() {
		return x2;
	}

	public void setX2(double x2) {
		this.x2 = x2;
	}

	public double getX1Plusx2() {
		return x1Plusx2;
	}

	public void setX1Plusx2(double x1Plusx2) {
		this.x1Plusx2 = x1Plusx2;
	}

	public double getX1x2() {
		return x1x2;
	}

	public void setX1x2(double x1x2) {
		this.x1x2 = x1x2;
	}

	public double getDelta() {
		return delta;
	}

	public void setDelta(double delta) {
		this.delta = delta;
	}

	public double getSqrtDelta() {
		return sqrtDelta;
	}

	public void setSqrtDelta(double sqrtDelta) {
		this.sqrtDelta = sqrtDelta;
	}

	public double getP() {
		return p;
	}

	public void setP(double p) {
		this.p = p;
	}

	public double getQ() {
		return q;
	}

	public void setQ(double q) {
		this.q = q;
	}

	public DecimalFormat getDf() {
		return df;
	}

	public void setDf(DecimalFormat df) {
		this.df = df;
	}

	public Calculations() {
		df.setMaximumFractionDigits(5);
		df.setMinimumIntegerDigits(1);
	}

	/**
	 * When a is 0 the result is only the message and nothing past a, b, c is computed. Example a =
	 * 1, b = -3, c = 2: delta = 1, sqrtDelta = 1, x1 = (3 - 1)/2 = 1, x2 = 2, p = 1.5, q = -0.25.
	 */
	public String calculateTypical(double a, double b, double c) {
		String s = "";
		this.a = a;
		this.b = b;
		this.c = c;
		if (a == 0) {
			s = "Funkcja nie jest kwadratowa. 'a' musi być różne od 0. W celu rozwiązania funkcji liniowej polecam moją aplikację funkcja Liniowa";
		} else {
			delta = b * b - 4 * a * c;
			if (delta < 0) {
				calculatePandQ();
				s = generateString(-1);
			} else if (delta == 0) {	
				// A double root is copied into x2, and the result line detects it through x1 ==
				// x2.
				x1 = (-b) / (2 * a);
				x2 = x1;
				calculateVietNumbers();
				calculatePandQ();
				s = generateString(0);
				
			} else {
				sqrtDelta = Math.sqrt(delta);
				x1 = (-b - sqrtDelta) / (2 * a);
				x2 = (-b + sqrtDelta) / (2 * a);
				calculateVietNumbers();
				calculatePandQ();
				s = generateString(1);
			}
		}
		return s;
	}

	/**
	 * Vertex p = -b/2a, q = -delta/4a; defined for any delta, so every branch calls it.
	 */
	private void calculatePandQ() {
		p = -b / (2 * a);
		q = (-delta) / (4 * a);

	}

	private void calculateVietNumbers() {
		x1Plusx2 = x1 + x2;
		x1x2 = x1 * x2;
	}

	/**
	 * number is -1, 0 or 1 for no root, a double root or two real roots. Root lines appear only
	 * for number >= 0; the second root, the sum and product, and the factored form appear only for
	 * 1.
	 */
	private String generateString(int number) {
		StringBuilder builder = new StringBuilder();
		appendTypical(builder);
		appendDeltaLine(builder);
		if (number >= 0) {
			addSqrtLine(builder);
			addResultsLine(builder, number);
		} else {
			builder.append("\n");
		}
		if (number==1){
			addResultsLine(builder, 2);
			addVietLine(builder);
			addMultiplyLine(builder);
		}
		addPandQLine(builder);
		addCanonicalLine(builder);
		
		
		return builder.toString();
	}

	

	private void addMultiplyLine(StringBuilder builder) {
		builder.append("y = ");
		builder.append(df.format(a));		
		builder.append("( x - ");
		builder.append(df.format(x1));
		builder.append(")( x - ");
		builder.append(df.format(x2));
		builder.append(")");
		builder.append("\n");		
	}

	private void addPandQLine(StringBuilder builder) {
		builder.append("p = ");
		builder.append(df.format(p));
		builder.append("\t\t");
		builder.append("q = ");
		builder.append(df.format(q));
		builder.append("\n");
		
	}

	private void addCanonicalLine(StringBuilder builder) {
		builder.append("y = ");
		builder.append(df.format(a));
		builder.append("(x - ");
		builder.append(df.format(p));	
		builder.append(")");
		builder.append("\u00B2");
		builder.append(" ");
		// A negative q already carries a minus from the formatter, so only q >= 0 needs the '+'.
		if (q>=0){
			builder.append("+");
		}
		builder.append(df.format(q));
		builder.append("\n");
		

	}	

	private void addVietLine(StringBuilder builder) {
		builder.append("x");
		builder.append("\u2081");
		builder.append("+x");
		builder.append("\u2082");
		builder.append(" = ");
		builder.append(df.format(x1Plusx2));
		builder.append("\t\t");
		builder.append("x");
		builder.append("\u2081");
		builder.append("*x");
		builder.append("\u2082");
		builder.append(" = ");
		builder.append(df.format(x1x2));
		builder.append("\n");
	}

	/**
	 * Subscript 0 marks a double root; otherwise number 1 prints x1 with subscript 1 and number 2
	 * prints x2 with subscript 2.
	 */
	private void addResultsLine(StringBuilder builder, int number) {
		builder.append("x");
		if (x1 == x2) {
			builder.append("\u2080");
		} else if (number == 1) {
			builder.append("\u2081");
		} else {
			builder.append("\u2082");
		}
		builder.append(" = ");
		if (number<=1){
			builder.append(df.format(x1));
		} else {
			builder.append(df.format(x2));
		}
		builder.append("\n");
	}

	/**
	 * No newline here: the square-root line, or the bare newline when delta is negative, ends this
	 * row.
	 */
	private void appendDeltaLine(StringBuilder builder) {
		builder.append("\u0394");
		builder.append(" = ");
		builder.append(df.format(delta));
	}

	private void addSqrtLine(StringBuilder builder) {
		builder.append("\t\t");
		builder.append("\u221A");
		builder.append("\u0394");
		builder.append(" = ");
		builder.append(df.format(sqrtDelta));
		builder.append("\n");		
	}

	private void appendTypical(StringBuilder builder) {
		builder.append("y= ");
		builder.append(df.format(a));
		builder.append("x");
		builder.append("\u00B2");
		builder.append(" ");
		if (b >= 0) {
			builder.append("+");
		}
		builder.append(df.format(b));
		builder.append("x ");
		if (c >= 0) {
			builder.append("+");
		}
		builder.append(df.format(c));
		builder.append("\n");
	}

	

	/**
	 * Expands a(x - x1)(x - x2): b = -a(x1 + x2), c = a·x1·x2; a = 1 with roots 1 and 2 gives b =
	 * -3, c = 2.
	 */
	public String calculateMultiply(double a, double x1, double x2) {
		return calculateTypical(a, -a*x1 - a*x2, a*x1*x2);
	}

	/**
	 * Expands a(x - p)² + q: b = -2ap, c = ap² + q; a = 1, p = 1.5, q = -0.25 give b = -3, c = 2.
	 */
	public String calculateCanonic(double a, double p, double q) {
		return calculateTypical(a, -2*a*p, a*p*p + q);
	}

	/**
	 * Reverses Vieta's formulas: b = -a·sum, c = a·product.
	 */
	public String calculateViet(double a, double x1Plusx2, double x1x2){
		return calculateTypical(a, -a*x1Plusx2, a*x1x2);
	}
}
