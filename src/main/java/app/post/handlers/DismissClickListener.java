/*
 * Stateless dialog button handler that closes the dialog whichever button was pressed, so one
 * shared INSTANCE serves every dialog.
 */
package app.post.handlers;

import android.content.DialogInterface;

public final class DismissClickListener implements DialogInterface.OnClickListener {

    public static final DismissClickListener INSTANCE = new DismissClickListener();

    /**
     * Dismisses the dialog that was clicked.
     */
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
