/*
 * Confirm handler for the new-room dialog that sends a CreateChannel request built from the typed
 * name and the room settings stored on the activity. Those settings (closedRoom, socialRoom,
 * members, clubId) are written earlier by the room-type and club click listeners. On success it
 * records the creation time in preferences, opens the channel, closes the dialog and shows a
 * toast.
 */
package app.ui.home;

import android.widget.EditText;
import android.widget.Toast;

import app.api.ApiRequest;
import app.api.RequestCallback;

import cn.pedant.SweetAlert.SweetAlertDialog;

import common.util.StringUtil;

import ir.ixnelia.clubhouze.api.methods.CreateChannel;
import ir.ixnelia.clubhouze.api.model.Channel;
import ir.ixnelia.clubhouze.ui.MainActivity;
import ir.ixnelia.houseclub.R;

public class CreateRoomClickListener implements SweetAlertDialog.OnSweetClickListener {

	public final MainActivity.NewRoomHandler owner;
	public final EditText nameInput;

	public CreateRoomClickListener(MainActivity.NewRoomHandler owner,EditText nameInp) {
		this.owner = owner;
		nameInput = nameInp;
	}

	@Override
	public void onClick(final SweetAlertDialog dialog) {
		// The name is read at click time, so it reflects the text as it is when the user confirms.
		final String roomName = nameInput.getText().toString();
		// wrapProgress is tied to the activity; exec sends the request.
		new CreateChannel(roomName, owner.mainActivity.closedRoom, owner.mainActivity.socialRoom, owner.mainActivity.members, owner.mainActivity.clubId).wrapProgress(owner.mainActivity).setCallback(new RequestCallback() {

			@Override
			public void onError(ApiRequest req, int code){
				// Error handling is left to the request itself, with the activity passed in; the
				// dialog stays open.
				req.handleError(owner.mainActivity);
			}

			@Override
			public void onSuccess(Object res) {
				Channel channel=(Channel)res;
				long time=System.currentTimeMillis();
				String channelText = ((Object)channel)+"";
				long channelId = channel.channelId;
				// The key is assembled from "channel_", the channel id and "_created_at"; apply()
				// writes it without blocking this callback.
				owner.mainActivity.prefs.edit().putLong(StringUtil.appendValue(StringUtil.newBuilder("channel_"), channel.channelId, "_created_at"), time).apply();
				owner.mainActivity.openChannel(channel);
				// The dialog closes only after openChannel has been called.
				dialog.dismiss();
				Toast.makeText(owner.mainActivity, R.string.room_created, Toast.LENGTH_SHORT).show();
			}
		}).exec();
	}
}
