/*
 * Shows the signed-in user's name, phone and profile picture from the "user_info" preferences, and
 * wires the rows of a settings-style screen. Four of the rows open AboutUsActivity with a title
 * string and a "page_id" extra. The logout row asks for confirmation in an AlertDialog and passes
 * this fragment to LogoutConfirmListener for the yes answer.
 */
package com.brinedor.adminuprestro.Fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.brinedor.adminuprestro.Activities.AboutUsActivity;
import com.brinedor.adminuprestro.R;

import de.hdodenhof.circleimageview.CircleImageView;

import listener.DialogHelper;
import listener.LogoutConfirmListener;

public class OtherFragment extends Fragment {

    /**
     * Clickable rows; the first four open the same activity with different extras, and
     * logoutLayout opens the confirmation dialog.
     */
    public LinearLayout policyLayout, termsLayout, contactLayout, aboutLayout, logoutLayout;

    public TextView userNameView, userPhoneView;
    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;
    /**
     * Filled from preferences in onCreateView; each falls back to an empty string when its key is
     * missing.
     */
    public String userName = "", userMobile = "", userImage = "";

    public CircleImageView profileImage;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_other, container, false);

        //find views
        policyLayout = view.findViewById(R.id.policy_us);
        termsLayout = view.findViewById(R.id.terms_and_conditions);
        contactLayout = view.findViewById(R.id.contact_us);
        aboutLayout = view.findViewById(R.id.about_us);
        logoutLayout = view.findViewById(R.id.logout);

        profileImage = view.findViewById(R.id.image);
        userNameView = view.findViewById(R.id.user_name_profile);
        userPhoneView = view.findViewById(R.id.user_phone_profile);

        // requireActivity() throws if the fragment is not attached, rather than returning null as
        // getContext() would.
        prefs = requireActivity().getSharedPreferences("user_info", Context.MODE_PRIVATE);
        prefsEditor = prefs.edit();

        String userID = prefs.getString("res_id", "");
        userName = prefs.getString("user_name", "");
        userMobile = prefs.getString("user_mobile_no", "");
        userImage = prefs.getString("user_image", "");

        userNameView.setText(userName);
        userPhoneView.setText(userMobile);

        try {
            // The image is loaded from the stored address; Picasso calls onError if the load
            // fails, and the logo is drawn instead.
            Picasso.get().load(userImage).into(profileImage,new Callback() {
                @Override
                public void onSuccess() {
                }

                @Override
                public void onError(Exception e) {
                    Picasso.get().load(R.drawable.logo).into(profileImage,null);
                }
            });
        }catch (Exception e){
            // Covers a load call that throws before Picasso starts, so the logo is shown in that
            // case too.
            Picasso.get().load(R.drawable.logo).into(profileImage,null);
        }


        aboutLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each info row differs only in its title string and its "page_id" value ("1",
                // "5", "4", "2").
                startActivity(new Intent(getContext(), AboutUsActivity.class)
                        .putExtra("page_name", getResources().getString(R.string.about_us))
                        .putExtra("page_id","1"));
            }
        });

        termsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), AboutUsActivity.class)
                        .putExtra("page_name", getResources().getString(R.string.terms_and_conditions))
                        .putExtra("page_id","5"));
            }
        });

        policyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), AboutUsActivity.class)
                        .putExtra("page_name", getResources().getString(R.string.privacy_policy))
                        .putExtra("page_id","4"));
            }
        });

        contactLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), AboutUsActivity.class)
                        .putExtra("page_name", getResources().getString(R.string.contact_us))
                        .putExtra("page_id","2"));
            }
        });


        logoutLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getContext());
                dialogBuilder.setMessage(getResources().getString(R.string.logout_text));
                // The fragment itself is handed to LogoutConfirmListener, which receives the yes
                // click; the no button uses the shared DialogHelper.NEGATIVE_LISTENER.
                dialogBuilder.setPositiveButton(getResources().getString(R.string.yes), new LogoutConfirmListener(OtherFragment.this));
                dialogBuilder.setNegativeButton(getResources().getString(R.string.no), DialogHelper.NEGATIVE_LISTENER);
                dialogBuilder.create().show();
            }
        });

        return view;
    }
}
