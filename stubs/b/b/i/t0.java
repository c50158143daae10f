package b.b.i;

import android.content.Context;
import android.widget.Switch;

/** Stand-in for the support library's SwitchCompat: android.widget.Switch. */
public class t0 extends Switch {
    public t0(Context context) {
        super(context);
    }
}
