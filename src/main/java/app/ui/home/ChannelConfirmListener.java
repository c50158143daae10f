/*
 * Dialog confirm handler that closes the dialog, then opens the channel it was built with through
 * the host's activity.
 */
package app.ui.home;

import cn.pedant.SweetAlert.SweetAlertDialog;

import ir.ixnelia.clubhouze.api.model.Channel;
import ir.ixnelia.clubhouze.ui.MainActivity;

public class ChannelConfirmListener implements SweetAlertDialog.OnSweetClickListener {

    public final MainActivity.ChannelHandler host;
    public final Channel channel;

    public ChannelConfirmListener(MainActivity.ChannelHandler host, Channel channel) {
        this.host = host;
        this.channel = channel;
    }

    @Override
    public void onClick(SweetAlertDialog dialog) {
        // The dialog is dismissed before the channel opens.
        dialog.dismiss();
        host.mainActivity.openChannel(channel);
    }
}
