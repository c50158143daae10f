/*
 * Declares a single method through which a caller hands over a View.
 */
package app.ui.empty;

import android.view.View;

public interface EmptyViewSetter {

	public void setEmptyView(View v);
}
