package c.d.b.d.g;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;

/** Stand-in for the material BottomSheetDialog: an android.app.Dialog at the bottom edge. */
public class d_2 extends Dialog {
    public d_2(Context context) {
        super(context);
        getWindow().setGravity(Gravity.BOTTOM);
    }
}
