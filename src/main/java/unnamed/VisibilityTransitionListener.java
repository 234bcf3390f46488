/*
 * Swaps views when a transition ends by hiding one view and showing every view in a list.
 */
package unnamed;

import android.view.View;
import androidx.transition.Transition;

import java.util.ArrayList;

public final class VisibilityTransitionListener implements Transition.TransitionListener {
	public final View recycler;
	public final ArrayList views;

	public VisibilityTransitionListener(View recycler, ArrayList views) {
		this.recycler = recycler;
		this.views = views;
	}

	/**
	 * Removes itself and adds itself again on the transition when it starts, so it is registered
	 * once.
	 */
	@Override
	public final void onTransitionStart(Transition transition) {
		transition.removeListener(this);
		transition.addListener(this);
	}

	@Override
	public final void onTransitionCancel(Transition transition) {
	}

	/**
	 * Unregisters first so the swap runs only once; the single view becomes GONE and each view in
	 * the list becomes VISIBLE.
	 */
	@Override
	public final void onTransitionEnd(Transition transition) {
		transition.removeListener(this);
		this.recycler.setVisibility(View.GONE);
		ArrayList views = this.views;
		int size = views.size();

		for(int i = 0; i < size; ++i) {
			((View)views.get(i)).setVisibility(View.VISIBLE);
		}
	}

	@Override
	public final void onTransitionPause(Transition transition) {
	}

	@Override
	public final void onTransitionResume(Transition transition) {
	}
}
