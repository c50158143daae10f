/*
 * Static helpers for converting dp to pixels and for fading a View in or out over 300 ms with the
 * EASE curve. A static map keeps one running animator per view, so a new call cancels the earlier
 * fade first. A tag on the view marks a hide in progress, so the early-return check treats a
 * fading-out view as no longer visible.
 */
package app.ui.recycler;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;

import ir.ixnelia.houseclub.R;

import java.util.HashMap;

public class ViewAnimUtils {

	/**
	 * Must be set before dpToPx is used, or it throws IllegalStateException.
	 */
	public static Context appContext;
	public static HashMap<View, ObjectAnimator> animators=new HashMap<>();

	public static int dpToPx(float input) {
		if(appContext == null) {
			throw new IllegalStateException("Application context is not set, call V.setApplicationContext() before using these methods");
		}
		// At density 2.0, 16 dp becomes 32 px; Math.round rounds half-pixels up.
		return Math.round(input * appContext.getResources().getDisplayMetrics().density);
	}
	
	public static void animateVisibility(View v, final int visibility) {
		if(v == null) {
			return;
		}
		boolean show=visibility == View.VISIBLE;
		// Returns early when the view already matches the request, counting a pending hide (tag
		// set) as not visible so that a show can interrupt it.
		if(show == (v.getVisibility() == View.VISIBLE && v.getTag(R.id.tag_visibility_anim) == null)) {
			return;
		}
		// Cancelling the earlier fade triggers its cancel callback before the new one is set up.
		if(animators.containsKey(v)) {
			animators.get(v).cancel();
			animators.remove(v);
		}
		if(show) {
            // Resumes from a partly faded alpha; a fully opaque view restarts from 0.
            ObjectAnimator anim=ObjectAnimator.ofFloat(v, "alpha", v.getAlpha() < 1f ? v.getAlpha() : 0f, 1f);
			anim.addListener(new AnimatorListenerAdapter() {
					@Override
					public void onAnimationStart(Animator anim) {
						// Made visible on start, because fading alpha alone does not show a GONE
						// or INVISIBLE view.
						v.setVisibility(View.VISIBLE);
					}

					@Override
					public void onAnimationEnd(Animator anim) {
						v.setVisibility(View.VISIBLE);
						// Drops the map entry once finished, so the map does not keep the view.
						animators.remove(v);
					}

					@Override
					public void onAnimationCancel(Animator anim) {
						v.setVisibility(View.VISIBLE);
					}
				});
            anim.setDuration(300);
            anim.setInterpolator(CubicBezierInterpolator.EASE);
            animators.put(v, anim);
			anim.start();
		} else {
            // Fades from the current alpha to 0; the visibility change waits until the fade ends.
            ObjectAnimator anim=ObjectAnimator.ofFloat(v, "alpha", 0f);
			anim.addListener(new AnimatorListenerAdapter() {
					private boolean cancelled=false;
					@Override
					public void onAnimationStart(Animator anim) {}

					@Override
					public void onAnimationEnd(Animator anim) {
                        // The tag and map entry are cleared whether the fade finished or was
                        // cancelled.
                        v.setTag(R.id.tag_visibility_anim, null);
                        animators.remove(v);
						// A cancelled hide leaves visibility alone, so a show that interrupted it
						// stays in effect.
						if(cancelled) {
							return;
						}
						// Alpha is reset to 1 after hiding, so a later plain
						// setVisibility(VISIBLE) shows the view fully opaque.
						v.setVisibility(visibility);
						v.setAlpha(1f);
					}

					@Override
					public void onAnimationCancel(Animator anim) {
						cancelled = true;
					}
				});
            // This tag makes the check at the top of animateVisibility treat the view as hidden
            // while this fade runs.
            v.setTag(R.id.tag_visibility_anim, true);
            anim.setDuration(300);
            anim.setInterpolator(CubicBezierInterpolator.EASE);
            animators.put(v, anim);
			anim.start();
		}
	}
	
}
