package listener;

import android.content.DialogInterface;
import android.content.Intent;

import com.brinedor.adminuprestro.Activities.LoginActivity;
import com.brinedor.adminuprestro.Fragment.OtherFragment;

/** Logout's Yes: forgets the owner and opens Login as a new task, ending the screens behind it. */
public class LogoutConfirmListener implements DialogInterface.OnClickListener {
    public final OtherFragment fragment;

    public LogoutConfirmListener(OtherFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        fragment.prefsEditor.clear().apply();
        fragment.startActivity(new Intent(fragment.requireContext(), LoginActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }
}
