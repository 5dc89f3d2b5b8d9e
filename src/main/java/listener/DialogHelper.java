package listener;

import android.content.DialogInterface;

public class DialogHelper {
    /** A dialog's No: closes it and does nothing else. */
    public static final DialogInterface.OnClickListener NEGATIVE_LISTENER = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
        }
    };
}
