/*
 * Tints the positive, negative and neutral buttons of one AlertDialog through
 * AppUtils.applyButtonTextTint. It is registered as the dialog's show listener because getButton
 * yields the buttons only after the dialog has been created. All three buttons get the same
 * treatment, one after another.
 */
package app.settings2;

import app.util2.AppUtils;

import android.content.DialogInterface;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;

import kotlin.jvm.internal.Intrinsics;

public final class DialogButtonColorizer implements DialogInterface.OnShowListener {

    public final AlertDialog dialog;


    public DialogButtonColorizer(AlertDialog alertDialog) {
        this.dialog = alertDialog;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        AlertDialog alertDialog = this.dialog;
        Intrinsics.checkNotNullParameter(alertDialog, "$this_colorButtons");
        // checkNotNullExpressionValue throws NullPointerException if getButton returns null for
        // this button, and the remaining buttons are then left untinted.
        Button button = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
        Intrinsics.checkNotNullExpressionValue(button, "getButton(AlertDialog.BUTTON_POSITIVE)");
        AppUtils.applyButtonTextTint(button);
        Button button2 = alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE);
        Intrinsics.checkNotNullExpressionValue(button2, "getButton(AlertDialog.BUTTON_NEGATIVE)");
        AppUtils.applyButtonTextTint(button2);
        Button button3 = alertDialog.getButton(AlertDialog.BUTTON_NEUTRAL);
        Intrinsics.checkNotNullExpressionValue(button3, "getButton(AlertDialog.BUTTON_NEUTRAL)");
        AppUtils.applyButtonTextTint(button3);
    }
}
