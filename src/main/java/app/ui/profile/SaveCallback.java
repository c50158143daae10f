/*
 * Used by the save listeners. On success it closes the edit dialog first and then runs the
 * screen's refresh, which reloads the rows from the server. On error it toasts through the
 * dialog's context and leaves the dialog open, so the input can be corrected and saved again.
 */
package app.ui.profile;

import app.api.Callback;
import app.api.ErrorResponse;

import cn.pedant.SweetAlert.SweetAlertDialog;

/**
 * Once the server has saved an edit, closes its dialog and refreshes the screen; a server error is
 * shown and the dialog stays.
 */
public class SaveCallback implements Callback {
    public final SweetAlertDialog dialog;
    public final Runnable refresh;

    public SaveCallback(SweetAlertDialog dialog, Runnable refresh) {
        this.dialog = dialog;
        this.refresh = refresh;
    }

    @Override
    public void onError(ErrorResponse error, int code) {
        error.showError(dialog.getContext());
    }

    @Override
    public void onSuccess(Object result) {
        dialog.dismiss();
        refresh.run();
    }
}
