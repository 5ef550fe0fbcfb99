/*
 * Links a PlayerScreenView to the player held in playerHolder. Mode 0 is an update step: given an
 * existing view, it sets the player only when the view holds a different one. Any other mode is a
 * factory: given a Context, it builds a new view, sets the player, and turns on the controller
 * with auto show.
 */
package app.epg.ui;

import android.content.Context;

import core.Unit;
import functions.Function1;
import internal.Checks;
import app.player.PlayerHolder;
import playerui.PlayerScreenView;

public final class PlayerViewAdapter implements Function1 {
    public final int mode;
    public final PlayerHolder playerHolder;

    public PlayerViewAdapter(PlayerHolder playerHolder, int i) {
        this.mode = i;
        this.playerHolder = playerHolder;
    }

    @Override // functions.Function1
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                PlayerScreenView view = (PlayerScreenView) obj;
                Checks.checkParameter(view, "view");
                // Compared by reference, so a different player object always triggers setPlayer.
                if (view.getPlayer() != this.playerHolder.player) {
                    view.setPlayer(this.playerHolder.player);
                }
                return Unit.INSTANCE;
            default:
                Context context = (Context) obj;
                Checks.checkParameter(context, "ctx");
                PlayerScreenView newView = new PlayerScreenView(context);
                newView.setPlayer(this.playerHolder.player);
                // Both controller settings are applied only when the view is created; the update
                // branch leaves them alone.
                newView.setUseController(true);
                newView.setControllerAutoShow(true);
                return newView;
        }
    }
}
