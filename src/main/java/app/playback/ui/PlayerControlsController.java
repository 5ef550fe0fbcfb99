/*
 * Drives the show and hide behaviour of a PlayerViewHost's control overlay. The constructor looks
 * up the controls and builds 250 ms animator sets that fade and slide the controls row and time
 * bar between offset 0, a partial offset and a full offset. visibilityState is the shared state:
 * transitions hold it at 3 while running, and setState toggles the host's visibility and notifies
 * listeners. resetHideTimeout posts the delayed runnable for the next step, while updateForState
 * starts the return to offset 0 from a partial or full hide. VisibilityAnimatorListener reports
 * the three outgoing transitions back through setState.
 */
package app.playback.ui;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

public final class PlayerControlsController {
    /**
     * When set, setViewShown keeps the views matched by isSecondaryControl INVISIBLE rather than
     * VISIBLE.
     */
    public boolean compactMode;
    /**
     * Set by updateForState when it is called during a transition. The VisibilityAnimatorListener
     * end handler then posts transitionEndAction once and clears the flag.
     */
    public boolean endActionPending;
    public final PlayerViewHost host;
    public final ControllerRunnable transitionEndAction;
    public final ControllerRunnable hideAction;
    public final ControllerRunnable hideAfterLongDelay;
    public final ControllerRunnable hideAfterDelay;
    public final ControllerRunnable hideAfterTimeout;
    public final ControllerClickAction sizeUpdater;
    /**
     * When false, updateForState just sets state 0, and resetHideTimeout schedules
     * hideAfterTimeout instead of the staged delays.
     */
    public boolean hideOnTimeout;
    // 0 shown, 1 partly hidden, 2 hidden, 3 while a transition runs
    public int visibilityState;
    /**
     * Views currently shown through setViewShown; isVisibleView checks membership here.
     */
    public final ArrayList visibleViews;
    public final View topBar;
    public final ViewGroup bottomBar;
    public final ViewGroup centerOverlay;
    public final ViewGroup timeBar;
    public final ViewGroup sideOverlay;
    public final View controlsRow;
    public final ViewGroup leftPanel;
    public final ViewGroup rightPanel;
    public final ViewGroup slidingPanel;
    public final View settingsButton;
    public final AnimatorSet minimizeTransition;
    public final AnimatorSet hideAfterMinimizeTransition;
    public final AnimatorSet hideAllTransition;
    public final AnimatorSet hideTransition;
    public final AnimatorSet fullHideTransition;
    public final ValueAnimator fadeInAnimator;
    public final ValueAnimator fadeOutAnimator;

    public PlayerControlsController(PlayerViewHost playerViewHost) {
        this.host = playerViewHost;
        this.transitionEndAction = new ControllerRunnable(this, 0);
        this.hideAction = new ControllerRunnable(this, 3);
        this.hideAfterLongDelay = new ControllerRunnable(this, 4);
        this.hideAfterDelay = new ControllerRunnable(this, 5);
        this.hideAfterTimeout = new ControllerRunnable(this, 6);
        this.sizeUpdater = new ControllerClickAction(1, this);
        this.hideOnTimeout = true;
        this.visibilityState = 0;
        this.visibleViews = new ArrayList();
        this.topBar = playerViewHost.findViewById(R.id.exo_controller);
        this.bottomBar = (ViewGroup) playerViewHost.findViewById(R.id.bottom_bar);
        this.centerOverlay = (ViewGroup) playerViewHost.findViewById(R.id.controls_center);
        this.timeBar = (ViewGroup) playerViewHost.findViewById(R.id.exo_progress);
        this.sideOverlay = (ViewGroup) playerViewHost.findViewById(R.id.controls_right);
        this.controlsRow = playerViewHost.findViewById(R.id.controls_row);
        this.leftPanel = (ViewGroup) playerViewHost.findViewById(R.id.controls_left);
        this.rightPanel = (ViewGroup) playerViewHost.findViewById(R.id.controls_right_panel);
        this.slidingPanel = (ViewGroup) playerViewHost.findViewById(R.id.siding_panel);
        this.settingsButton = playerViewHost.findViewById(R.id.exo_settings);
        View viewFindViewById = playerViewHost.findViewById(R.id.exo_settings_inline);
        // Click listeners are attached only when both settings views exist; if either is missing,
        // neither gets one.
        if (settingsButton != null && viewFindViewById != null) {
            settingsButton.setOnClickListener(new ControllerClickListener(4, this));
            viewFindViewById.setOnClickListener(new ControllerClickListener(4, this));
        }
        // This 1 to 0 animator is played by both minimizeTransition and hideAllTransition, and the
        // 0 to 1 animator below by both hideTransition and fullHideTransition.
        ValueAnimator valueAnimatorOfFloat = ValueAnimator.ofFloat(1.0f, 0.0f);
        valueAnimatorOfFloat.setInterpolator(new LinearInterpolator());
        valueAnimatorOfFloat.addUpdateListener(new ControllerUpdateListener(3, this));
        valueAnimatorOfFloat.addListener(new ControllerAnimatorListener(this, 0));
        ValueAnimator valueAnimatorOfFloat2 = ValueAnimator.ofFloat(0.0f, 1.0f);
        valueAnimatorOfFloat2.setInterpolator(new LinearInterpolator());
        valueAnimatorOfFloat2.addUpdateListener(new ControllerUpdateListener(0, this));
        valueAnimatorOfFloat2.addListener(new ControllerAnimatorListener(this, 1));
        Resources resources = playerViewHost.getResources();
        // dimension is the partial slide offset: the bottom margin minus a second dimension
        // resource. dimension2 is the full offset, equal to the bottom margin. For example, values
        // of 120 px and 40 px give offsets of 80 and 120.
        float dimension = resources.getDimension(R.dimen.controls_bottom_margin) - resources.getDimension(2130968612);
        float dimension2 = resources.getDimension(R.dimen.controls_bottom_margin);
        // Partial hide: fades out and slides the row and time bar from 0 to the partial offset.
        // Its listener leaves state 1 at the end.
        this.minimizeTransition = new AnimatorSet();
        this.minimizeTransition.setDuration(250L);
        this.minimizeTransition.addListener(new VisibilityAnimatorListener(this, playerViewHost, 0));
        this.minimizeTransition.play(valueAnimatorOfFloat).with(createTranslationYAnimator(controlsRow, 0.0f, dimension)).with(createTranslationYAnimator(timeBar, 0.0f, dimension));
        // Moves from the partial offset on to the full one with no fade and ends in state 2.
        this.hideAfterMinimizeTransition = new AnimatorSet();
        this.hideAfterMinimizeTransition.setDuration(250L);
        this.hideAfterMinimizeTransition.addListener(new VisibilityAnimatorListener(this, playerViewHost, 1));
        this.hideAfterMinimizeTransition.play(createTranslationYAnimator(controlsRow, dimension, dimension2)).with(createTranslationYAnimator(timeBar, dimension, dimension2));
        // Goes straight from 0 to the full offset with the fade and ends in state 2.
        this.hideAllTransition = new AnimatorSet();
        this.hideAllTransition.setDuration(250L);
        this.hideAllTransition.addListener(new VisibilityAnimatorListener(this, playerViewHost, 2));
        this.hideAllTransition.play(valueAnimatorOfFloat).with(createTranslationYAnimator(controlsRow, 0.0f, dimension2)).with(createTranslationYAnimator(timeBar, 0.0f, dimension2));
        // Slides the row and time bar back from the partial offset to 0 while the 0 to 1 animator
        // runs; updateForState starts it from state 1.
        this.hideTransition = new AnimatorSet();
        this.hideTransition.setDuration(250L);
        this.hideTransition.addListener(new ControllerAnimatorListener(this, 2));
        this.hideTransition.play(valueAnimatorOfFloat2).with(createTranslationYAnimator(controlsRow, dimension, 0.0f)).with(createTranslationYAnimator(timeBar, dimension, 0.0f));
        // The same, but from the full offset back to 0; updateForState starts it from state 2.
        this.fullHideTransition = new AnimatorSet();
        this.fullHideTransition.setDuration(250L);
        this.fullHideTransition.addListener(new ControllerAnimatorListener(this, 3));
        this.fullHideTransition.play(valueAnimatorOfFloat2).with(createTranslationYAnimator(controlsRow, dimension2, 0.0f)).with(createTranslationYAnimator(timeBar, dimension2, 0.0f));
        // Standalone 250 ms fades that are not part of any set, each with its own update and end
        // listener.
        this.fadeInAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
        this.fadeInAnimator.setDuration(250L);
        this.fadeInAnimator.addUpdateListener(new ControllerUpdateListener(1, this));
        this.fadeInAnimator.addListener(new ControllerAnimatorListener(this, 4));
        this.fadeOutAnimator = ValueAnimator.ofFloat(1.0f, 0.0f);
        this.fadeOutAnimator.setDuration(250L);
        this.fadeOutAnimator.addUpdateListener(new ControllerUpdateListener(2, this));
        this.fadeOutAnimator.addListener(new ControllerAnimatorListener(this, 5));
    }

    /**
     * Null gives 0. With MarginLayoutParams the horizontal margins are added, so a width of 100
     * with margins of 8 and 12 gives 120; other layout params give the bare width.
     */
    public static int getWidthWithMargins(View view) {
        if (view == null) {
            return 0;
        }
        int width = view.getWidth();
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        return layoutParams instanceof ViewGroup.MarginLayoutParams ? width + ((ViewGroup.MarginLayoutParams) layoutParams).leftMargin + ((ViewGroup.MarginLayoutParams) layoutParams).rightMargin : width;
    }

    public static ObjectAnimator createTranslationYAnimator(View view, float from, float to) {
        return ObjectAnimator.ofFloat(view, "translationY", new float[]{from, to});
    }

    // Controls that compact mode keeps INVISIBLE instead of VISIBLE.
    public static boolean isSecondaryControl(View view) {
        int id = view.getId();
        return id == R.id.exo_progress || id == 2131165272 || id == 2131165263 || id == 2131165276 || id == 2131165277
                || id == 2131165255 || id == 2131165256;
    }

    /**
     * Negative delays are dropped without posting anything.
     */
    public final void postDelayedAction(Runnable runnable, long j) {
        if (j >= 0) {
            this.host.postDelayed(runnable, j);
        }
    }

    /**
     * Does nothing during a transition (state 3). Otherwise it first clears all four hide
     * runnables so only the one posted here stays pending, and a timeout of 0 or less leaves
     * nothing pending. In state 1 the delay is a fixed 2000 ms: even with a 5000 ms timeout,
     * hideAfterLongDelay is posted after 2000 ms.
     */
    public final void resetHideTimeout() {
        if (this.visibilityState == 3) {
            return;
        }
        removeHideCallbacks();
        int showTimeoutMs = this.host.getShowTimeoutMs();
        if (showTimeoutMs > 0) {
            if (!this.hideOnTimeout) {
                postDelayedAction(this.hideAfterTimeout, showTimeoutMs);
            } else if (this.visibilityState == 1) {
                postDelayedAction(this.hideAfterLongDelay, 2000L);
            } else {
                postDelayedAction(this.hideAfterDelay, showTimeoutMs);
            }
        }
    }

    /**
     * Entering state 2 sets the host GONE, and leaving state 2 makes it VISIBLE again; other
     * changes leave the host's visibility alone. Each listener, cast to
     * ControlsVisibilityListener, is notified only when the state actually changes, so setting the
     * same state again is silent.
     */
    public final void setState(int state) {
        int i = this.visibilityState;
        this.visibilityState = state;
        if (state == 2) {
            this.host.setVisibility(8);
        } else if (i == 2) {
            View view = this.host;
            view.setVisibility(0);
        }
        if (i != state) {
            for (VisibilityCallback listener : (CopyOnWriteArrayList<VisibilityCallback>) this.host.visibilityListeners) {
                this.host.getVisibility();
                ((ControlsVisibilityListener) listener).controller.onVisibilityChanged();
            }
        }
    }

    public final void updateForState() {
        // With hideOnTimeout off, there is no staged hiding: the controls go straight to state 0
        // and the timer restarts.
        if (!this.hideOnTimeout) {
            setState(0);
            resetHideTimeout();
            return;
        }
        // States 1 and 2 start the matching return-to-0 transition, state 3 only marks
        // endActionPending, and state 4 returns without touching the timer. Every path except
        // state 4 ends by re-arming the timeout.
        int i = this.visibilityState;
        if (i == 1) {
            this.hideTransition.start();
        } else if (i == 2) {
            this.fullHideTransition.start();
        } else if (i != 3) {
            if (i == 4) {
                return;
            }
        } else {
            this.endActionPending = true;
        }
        resetHideTimeout();
    }

    /**
     * f runs from 0 to 1: the sliding panel moves from one full width right to 0 while the side
     * and left panels fade out. For example, f 0.25 with width 400 gives translationX 300 and
     * alpha 0.75; the translation is truncated to an int.
     */
    public final void applyProgress(float f) {
        View view = this.slidingPanel;
        if (view != null) {
            int iWidth = view.getWidth();
            view.setTranslationX((int) ((1.0f - f) * iWidth));
        }
        View view2 = this.sideOverlay;
        if (view2 != null) {
            view2.setAlpha(1.0f - f);
        }
        View view3 = this.leftPanel;
        if (view3 != null) {
            view3.setAlpha(1.0f - f);
        }
    }

    public final boolean isVisibleView(View view) {
        return view != null && this.visibleViews.contains(view);
    }

    /**
     * transitionEndAction is not among these, so a posted end action survives a timeout reset.
     */
    public final void removeHideCallbacks() {
        View view = this.host;
        view.removeCallbacks(this.hideAfterTimeout);
        view.removeCallbacks(this.hideAction);
        view.removeCallbacks(this.hideAfterDelay);
        view.removeCallbacks(this.hideAfterLongDelay);
    }

    /**
     * A shown view is appended to visibleViews on every call; a hidden view is set GONE and one
     * occurrence is removed.
     */
    public final void setViewShown(View view, boolean z) {
        if (view == null) {
            return;
        }
        ArrayList arrayList = this.visibleViews;
        if (z) {
            if (this.compactMode && isSecondaryControl(view)) {
                view.setVisibility(4);
            } else {
                view.setVisibility(0);
            }
            arrayList.add(view);
            return;
        }
        view.setVisibility(8);
        arrayList.remove(view);
    }
}
