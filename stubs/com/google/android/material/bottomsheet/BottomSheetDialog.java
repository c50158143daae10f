/*
 * Only bottom gravity; no draggable sheet.
 */
package com.google.android.material.bottomsheet;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;

/** Stand-in for the material BottomSheetDialog: an android.app.Dialog at the bottom edge. */
public class BottomSheetDialog extends Dialog {
    public BottomSheetDialog(Context context) {
        super(context);
        getWindow().setGravity(Gravity.BOTTOM);
    }
}
