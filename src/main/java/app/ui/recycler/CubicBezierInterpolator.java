/*
 * Interpolator that maps animation progress through a cubic Bezier curve from (0,0) to (1,1), with
 * two control points given to the constructor. For an input x, it uses Newton's method to find the
 * curve parameter t whose x-coordinate matches, then returns the y-coordinate at that t. EASE is
 * the shared instance that ViewAnimUtils uses for its fades.
 */
package app.ui.recycler;

import android.graphics.PointF;
import android.view.animation.Interpolator;

public class CubicBezierInterpolator implements Interpolator {

	public static final CubicBezierInterpolator EASE = new CubicBezierInterpolator(0.25, 0.1, 0.25, 1.0);

	static {
		new CubicBezierInterpolator(0.0, 0.0, 0.58, 1.0);
		new CubicBezierInterpolator(0.23, 1.0, 0.32, 1.0);
		new CubicBezierInterpolator(0.42, 0.0, 1.0, 1.0);
		new CubicBezierInterpolator(0.42, 0.0, 0.58, 1.0);
	}

	public PointF startPoint;
	public PointF endPoint;
	public PointF coefficientA, coefficientB, coefficientC;

	public CubicBezierInterpolator(double startX, double startY, double endX, double endY) {
		PointF startPoint = new PointF((float)startX, (float)startY);
		PointF endPoint = new PointF((float)endX, (float)endY);
		coefficientA = new PointF();
		coefficientB = new PointF();
		coefficientC = new PointF();

		// Only the x-coordinates are range-checked; y values outside [0, 1] are accepted and let
		// the output overshoot.
		if(startPoint.x < 0 || startPoint.x > 1) {
			throw new IllegalArgumentException("startX value must be in the range [0, 1]");
		}
		if(endPoint.x < 0 || endPoint.x > 1) {
			throw new IllegalArgumentException("endX value must be in the range [0, 1]");
		}

		this.startPoint = startPoint;
		this.endPoint = endPoint;
	}

	@Override
	public float getInterpolation(float x) {
		// Find the t value of the nearest x using Newton's method
		float t = x;

		// Runs at most 13 Newton steps, starting from t = x.
		for(int i = 1; i < 14; i++) {
			// Power-basis coefficients for x(t) = ((A*t + B)*t + C)*t, recomputed on each step
			// into fields of this instance.
			coefficientC.x = 3 * startPoint.x;
			coefficientB.x = 3 * (endPoint.x - startPoint.x) - coefficientC.x;
			coefficientA.x = 1 - coefficientC.x - coefficientB.x;
			float val = t * (coefficientC.x + t * (coefficientB.x + t * coefficientA.x)) - x;

			// Example with EASE at x = 1: C = 0.75, B = -0.75, A = 1, so x(1) = 1 and the loop
			// stops on the first pass.
			if(Math.abs(val) < 0.001) {
				break;
			}

			// dv is dx/dt = C + 2*B*t + 3*A*t^2, the slope used by the Newton step.
			float dv = coefficientC.x + t * (2 * coefficientB.x + 3 * coefficientA.x * t);

			t -= val / dv;
		}

		coefficientC.y = 3 * startPoint.y;
		coefficientB.y = 3 * (endPoint.y - startPoint.y) - coefficientC.y;
		coefficientA.y = 1 - coefficientC.y - coefficientB.y;
		// For EASE at t = 1: C = 0.3, B = 2.4, A = -1.7, which sum to 1.0, so the end of the
		// animation maps to 1.
		return t * (coefficientC.y + t * (coefficientB.y + t * coefficientA.y));
	}
}
