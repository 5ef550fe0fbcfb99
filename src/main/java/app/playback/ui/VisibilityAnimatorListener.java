/*
 * Reports the controller's slide transitions back to it. The constructor's mode says which set it
 * listens to: 0 for minimizeTransition, 1 for hideAfterMinimizeTransition, 2 for
 * hideAllTransition. On start it moves the controller into state 3, so resetHideTimeout and
 * updateForState see a transition running. On end it sets the final state and, if updateForState
 * asked during the transition, posts transitionEndAction.
 */
package app.playback.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class VisibilityAnimatorListener extends AnimatorListenerAdapter {
    public final int mode;
    public final PlayerControlsController controller;
    public final PlayerViewHost host;

    public VisibilityAnimatorListener(PlayerControlsController playerControlsController, PlayerViewHost playerViewHost, int mode) {
        this.mode = mode;
        this.controller = playerControlsController;
        this.host = playerViewHost;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator) {
        // All three modes behave the same at start.
        switch (this.mode) {
            case 0:
                this.controller.setState(3);
                break;
            case 1:
                this.controller.setState(3);
                break;
            default:
                this.controller.setState(3);
                break;
        }
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        // Mode 0 ends partly hidden (state 1); every other mode ends hidden (state 2), which also
        // sets the host GONE.
        switch (this.mode) {
            case 0:
                PlayerControlsController playerControlsController = this.controller;
                playerControlsController.setState(1);
                // The state is set before the post, so transitionEndAction runs with the final
                // state in place. Clearing the flag means one post per pending request.
                if (playerControlsController.endActionPending) {
                    this.host.post(playerControlsController.transitionEndAction);
                    playerControlsController.endActionPending = false;
                    break;
                }
                break;
            case 1:
                PlayerControlsController playerControlsController2 = this.controller;
                playerControlsController2.setState(2);
                if (playerControlsController2.endActionPending) {
                    this.host.post(playerControlsController2.transitionEndAction);
                    playerControlsController2.endActionPending = false;
                    break;
                }
                break;
            default:
                PlayerControlsController playerControlsController3 = this.controller;
                playerControlsController3.setState(2);
                if (playerControlsController3.endActionPending) {
                    this.host.post(playerControlsController3.transitionEndAction);
                    playerControlsController3.endActionPending = false;
                    break;
                }
                break;
        }
    }
}
