/*
 * Home screen built in code. onCreate applies the saved theme and language, stores the saved user
 * id in Navigation, and lays out one button for each entry of two parallel arrays. Starting a room
 * fetches the user's own profile, and NewRoomHandler turns it into a dialog whose rows set the
 * room fields. A "channel" extra goes instead through joinChannel and ChannelHandler's confirm
 * dialog, while openChannel shows RoomFragment and starts VoiceService. The theme and language are
 * read only here, and choosing either in the settings finishes this activity and starts a new one,
 * as HomeTest checks.
 */
package ir.ixnelia.clubhouze.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.api.ApiRequest;
import app.api.Callback;
import app.api.ErrorResponse;
import app.api.RequestCallback;
import app.ui.Navigation;
import app.ui.base.ContentFragment;
import app.ui.home.ChannelConfirmListener;
import app.ui.home.ClubRoomClickListener;
import app.ui.home.CreateRoomClickListener;
import app.ui.home.RoomType1ClickListener;
import app.ui.home.RoomType2ClickListener;
import app.ui.home.RoomType3ClickListener;
import app.ui.profile.EditProfileFragment;
import app.ui.profile.FollowingFragment;
import app.ui.profile.OnlineUsersFragment;
import app.ui.profile.RoomFragment;
import app.ui.profile.SearchFragment;
import app.ui.profile.SettingsFragment;
import app.ui.recycler.ViewAnimUtils;

import cn.pedant.SweetAlert.SweetAlertDialog;

import ir.ixnelia.clubhouze.VoiceService;
import ir.ixnelia.clubhouze.api.methods.GetProfile;
import ir.ixnelia.clubhouze.api.methods.JoinChannel;
import ir.ixnelia.clubhouze.api.model.Channel;
import ir.ixnelia.clubhouze.api.model.Club;
import ir.ixnelia.clubhouze.api.model.UserProfile;
import ir.ixnelia.houseclub.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The home screen, in the saved theme and language, for the user of the saved session. Opened
 * with a "channel" extra, it joins that room.
 */
public class MainActivity extends Activity {
    /**
     * The default shared preferences, holding "theme", "lang" and "user_id"; AppTest writes them
     * before the activity starts.
     */
    public SharedPreferences prefs;
    // What the new room will be, as the room type and club rows of the dialog set it.
    public boolean closedRoom;
    public boolean socialRoom;
    public List members;
    public String clubId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // This must run before super.onCreate and setContentView so that the views are built with
        // this theme. Only the value "dark" picks Theme_Material, so null or any other value gives
        // the light theme.
        setTheme("dark".equals(prefs.getString("theme", null)) ? android.R.style.Theme_Material : android.R.style.Theme_Material_Light);
        String lang = prefs.getString("lang", null);
        // With no saved language, the device locale stays in force.
        if (lang != null) {
            Configuration config = getResources().getConfiguration();
            // setLocale also sets the layout direction from the locale, so "fa" gives a
            // right-to-left layout, as HomeTest checks.
            config.setLocale(new Locale(lang));
            // This is done before super.onCreate so that every string loaded afterwards, the
            // button labels below included, comes from the chosen language.
            getResources().updateConfiguration(config, getResources().getDisplayMetrics());
        }
        super.onCreate(savedInstanceState);
        // The application context is used, so the static value stays valid after this activity is
        // gone.
        ViewAnimUtils.appContext = getApplicationContext();
        // Navigation.userId is static and is also read by VoiceService. A missing "user_id" leaves
        // it null and the parseLong below then throws, so a saved session must exist before this
        // activity starts.
        Navigation.userId = prefs.getString("user_id", null);
        // The user's id packed by ContentFragment.idArgs. It is handed to the Following and My
        // profile screens and read back under "id" for the start-room request.
        Bundle me = ContentFragment.idArgs(Long.parseLong(Navigation.userId));

        LinearLayout home = new LinearLayout(this);
        home.setOrientation(LinearLayout.VERTICAL);
        // labels and actions are parallel: entry i labels the button that runs action i, so both
        // arrays must grow together. Their order is the order on screen that HomeTest expects.
        int[] labels = {R.string.start_room, R.string.online_friends, R.string.search_title, R.string.following_title,
                R.string.my_profile, R.string.settings, R.string.second_home};
        // The start-room entry asks for the profile without a progress wrapper, and NewRoomHandler
        // builds the dialog when the reply comes. The last entry opens MainActivity2 as a separate
        // activity.
        View.OnClickListener[] actions = {
                v -> new GetProfile(me.getLong("id")).setCallback(new NewRoomHandler()).exec(),
                v -> Navigation.open(this, OnlineUsersFragment.class, null),
                v -> Navigation.open(this, SearchFragment.class, null),
                v -> Navigation.open(this, FollowingFragment.class, me),
                v -> Navigation.open(this, EditProfileFragment.class, me),
                v -> Navigation.open(this, SettingsFragment.class, null),
                v -> startActivity(new Intent(this, MainActivity2.class))};
        for (int i = 0; i < labels.length; i++) {
            Button button = new Button(this);
            button.setText(labels[i]);
            button.setOnClickListener(actions[i]);
            home.addView(button);
        }
        setContentView(home);

        // NotifHandeActivity copies a tapped notification's extras here, so the "channel" extra
        // can come from a notification or from any other starter.
        String channel = getIntent().getStringExtra("channel");
        if (channel != null) {
            joinChannel(channel);
        }
    }

    /** Marks the chosen room type's row and says what the type means. */
    public static void selectRoomType(MainActivity activity, int type, LinearLayout first, LinearLayout second, LinearLayout third, TextView label) {
        // type is 1-based. For example, type 2 gives rows[1] the selected colour, clears the other
        // two rows with resource 0 and shows room_type_descriptions[1].
        LinearLayout[] rows = {first, second, third};
        for (int i = 0; i < rows.length; i++) {
            rows[i].setBackgroundResource(i == type - 1 ? R.color.selected : 0);
        }
        // A type outside 1 to 3 highlights no row, and type 0, or a type past the end of the
        // array, throws here.
        label.setText(activity.getResources().getStringArray(R.array.room_type_descriptions)[type - 1]);
    }

    /** Shows the room and starts the voice service in it. */
    public void openChannel(Channel channel) {
        // The RoomFragment gets the whole Channel as a Serializable under "room", while
        // VoiceService gets only the engine name channel.channel. The fragment is opened before
        // the service starts.
        Bundle args = new Bundle();
        args.putSerializable("room", channel);
        Navigation.open(this, RoomFragment.class, args);
        startService(new Intent(this, VoiceService.class).putExtra("channel", channel.channel));
    }

    /** Joins the room on the server, then asks before opening it. */
    public void joinChannel(String channel) {
        new JoinChannel(channel).wrapProgress(this).setCallback(new ChannelHandler()).exec();
    }

    /**
     * Answers JoinChannel. On failure it lets the request report its own error against this
     * activity. On success it shows the room's topic and leaves the next step to
     * ChannelConfirmListener, which gets this handler and the Channel.
     */
    public class ChannelHandler implements RequestCallback {
        /**
         * Public so that listeners given this handler, such as ChannelConfirmListener, can reach
         * the activity.
         */
        public final MainActivity mainActivity = MainActivity.this;

        @Override
        public void onError(ApiRequest req, int code) {
            req.handleError(mainActivity);
        }

        @Override
        public void onSuccess(Object result) {
            // The result is a Channel because JoinChannel is built with Channel.class.
            Channel channel = (Channel) result;
            new SweetAlertDialog(mainActivity, SweetAlertDialog.NORMAL_TYPE)
                    .setTitleText(R.string.join_room)
                    .setContentText(channel.topic)
                    .setCancelText(getString(R.string.cancel))
                    .setConfirmButton(getString(R.string.join), new ChannelConfirmListener(this, channel))
                    .show();
        }
    }

    /** Builds the new-room dialog from my profile: a name, the three room types and my clubs. */
    public class NewRoomHandler implements Callback {
        /**
         * The same handle to the outer activity, for the room-type, club and create listeners that
         * receive this handler.
         */
        public final MainActivity mainActivity = MainActivity.this;
        public final List members = new ArrayList();

        @Override
        public void onError(ErrorResponse error, int code) {
            error.showError(mainActivity);
        }

        @Override
        public void onSuccess(Object result) {
            UserProfile profile = (UserProfile) result;
            LinearLayout layout = new LinearLayout(mainActivity);
            layout.setOrientation(LinearLayout.VERTICAL);
            EditText nameInput = new EditText(mainActivity);
            nameInput.setHint(R.string.room_name);
            layout.addView(nameInput);
            // Rows go in dialog order: the name field, the three type rows, one row for each club,
            // and the description label last.
            LinearLayout first = row(layout, getString(R.string.room_type_open));
            LinearLayout second = row(layout, getString(R.string.room_type_social));
            LinearLayout third = row(layout, getString(R.string.room_type_closed));
            TextView label = new TextView(mainActivity);
            first.setOnClickListener(new RoomType1ClickListener(this, first, second, third, label));
            second.setOnClickListener(new RoomType2ClickListener(this, first, second, third, label));
            third.setOnClickListener(new RoomType3ClickListener(this, first, second, third, label));
            // profile.clubs must not be null; an empty list adds no club rows. Each club row's
            // listener also gets the three type rows and the label, along with the club and its
            // member list.
            for (Club club : profile.clubs) {
                row(layout, club.name).setOnClickListener(new ClubRoomClickListener(this, first, second, third, club.members, club, label));
            }
            layout.addView(label);
            // This is clicked only after every listener is attached, so RoomType1ClickListener has
            // run once before the dialog is shown.
            first.performClick();
            new SweetAlertDialog(mainActivity, SweetAlertDialog.NORMAL_TYPE)
                    .setTitleText(R.string.start_room)
                    .setCancelText(getString(R.string.cancel))
                    .setConfirmButton(getString(R.string.lets_go), new CreateRoomClickListener(this, nameInput))
                    .setCustomView(layout)
                    .show();
        }

        /**
         * Wraps the text in a row of its own so that the listener sits on the row and not on the
         * TextView; AppTest.click climbs from the TextView up to this clickable row. The padding
         * of 24 is in pixels.
         */
        public LinearLayout row(LinearLayout parent, String text) {
            LinearLayout row = new LinearLayout(mainActivity);
            TextView view = new TextView(mainActivity);
            view.setText(text);
            view.setPadding(24, 24, 24, 24);
            row.addView(view);
            parent.addView(row);
            return row;
        }
    }
}
