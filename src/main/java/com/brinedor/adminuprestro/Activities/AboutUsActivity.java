/*
 * Shows a page whose title and id arrive as intent extras. The title goes straight into the
 * toolbar, and the id is posted to the server in a Volley request while a progress dialog is up.
 * The success, error and finish listeners each receive this activity, and the finish listener also
 * gets the queue, so the reply is handled in those classes.
 */
package com.brinedor.adminuprestro.Activities;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.brinedor.adminuprestro.R;

import activitynetwork.OtherPageErrorListener;
import activitynetwork.OtherPageRequest;
import activitynetwork.OtherPageSuccessListener;
import activitynetwork.RequestFinishedListener;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.RequestQueue;

import com.android.volley.toolbox.Volley;

public class AboutUsActivity extends AppCompatActivity {

    public WebView webView;
    public WebSettings webSettings;

    public ImageView backButton;

    public ProgressDialog progressDialog; //progress dialog

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        webView = findViewById(R.id.webView);
        backButton = findViewById(R.id.backbutton);

        TextView title = findViewById(R.id.toolbar_text);
        title.setText(getIntent().getStringExtra("page_name"));

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // This may be null if the launching intent carried no page_id, and it is passed to the
        // request unchanged.
        final String page_id = getIntent().getStringExtra("page_id");

        // The last argument makes the dialog cancelable, so the user can dismiss the wait with
        // Back while the request is still running.
        progressDialog = ProgressDialog.show(AboutUsActivity.this, getResources().getString(R.string.please_wait), getResources().getString(R.string.please_wait), true, true);
        OtherPageRequest otherPageRequest = new OtherPageRequest(AboutUsActivity.this, Request.Method.POST, "https://www.ownerapp.example/Android_Owner/get_other_page", new OtherPageSuccessListener(AboutUsActivity.this), new OtherPageErrorListener(AboutUsActivity.this), page_id); //send request
        RequestQueue requestQueue = Volley.newRequestQueue(AboutUsActivity.this); //call request queue
        requestQueue.add(otherPageRequest);
        requestQueue.addRequestFinishedListener(new RequestFinishedListener(AboutUsActivity.this, requestQueue));
    }
}
