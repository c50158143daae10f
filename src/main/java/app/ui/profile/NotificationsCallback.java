/*
 * Receives the Me reply for the home screen's notification check and passes its
 * has_unread_notifications flag to the holder's fragment.
 */
package app.ui.profile;

import app.api.Callback;
import app.api.ErrorResponse;
import app.ui.home.HomeFragment;

import ir.ixnelia.clubhouze.api.methods.Me;

public class NotificationsCallback implements Callback {
    public final HomeFragment.NotificationCheck holder;

    public NotificationsCallback(HomeFragment.NotificationCheck holder) {
        this.holder = holder;
    }

    /**
     * Errors are ignored, so a failed check leaves the indicator unchanged.
     */
    @Override
    public void onError(ErrorResponse error, int type) {
    }

    @Override
    public void onSuccess(Object result) {
        Me.Response response = (Me.Response) result;
        holder.fragment.setHasUnreadNotifications(response.has_unread_notifications);
    }
}
