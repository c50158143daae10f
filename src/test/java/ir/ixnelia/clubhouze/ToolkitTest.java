/*
 * Checks two recycler helpers on their own: LimitedViewPool's limit per view type, and the ease
 * curve's end points and its rise.
 */
package ir.ixnelia.clubhouze;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import app.ui.recycler.CubicBezierInterpolator;
import app.ui.recycler.LimitedViewPool;
import app.ui.recycler.SingleViewAdapter;

import org.junit.Test;

public class ToolkitTest extends AppTest {

    @Test
    public void aPoolHoldsNoMoreThanItsLimitPerType() {
        LimitedViewPool pool = new LimitedViewPool(2);
        for (int i = 0; i < 5; i++) {
            // Each holder comes straight from onCreateViewHolder, so its view type stays 0; five
            // go in and a limit of 2 keeps two.
            pool.putRecycledView(new SingleViewAdapter(new View(activity)).onCreateViewHolder(null, 0));
        }
        assertEquals(2, pool.getScrapDataForType(0).mScrapHeap.size());
    }

    @Test
    public void theEaseCurveRisesFromZeroToOne() {
        CubicBezierInterpolator ease = CubicBezierInterpolator.EASE;
        assertEquals(0, ease.getInterpolation(0), 0.01);
        assertEquals(1, ease.getInterpolation(1), 0.01);
        // Each point must be higher than the point 0.1 before it.
        for (float x = 0.1f; x < 1; x += 0.1f) {
            assertTrue(ease.getInterpolation(x) > ease.getInterpolation(x - 0.1f));
        }
    }
}
