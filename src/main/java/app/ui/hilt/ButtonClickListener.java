/*
 * Dialog button listener that dismisses the dialog on every click; both switch branches dismiss,
 * so neither buttonType nor which changes the outcome.
 */
package app.ui.hilt;

import android.content.DialogInterface;

public final class ButtonClickListener implements DialogInterface.OnClickListener {
    public final int buttonType;

    public ButtonClickListener(int buttonType) {
        this.buttonType = buttonType;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (buttonType) {
            case 0 -> dialog.dismiss();
            default -> dialog.dismiss();
        }
    }
}
