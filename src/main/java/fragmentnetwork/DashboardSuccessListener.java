/*
 * Handles the dashboard answer. After the attachment check, it splits the text on ~@~ and toasts
 * the last part when the status is not 0. Otherwise it parses that part as JSON: five counts go
 * straight into text views, and delivered_counts is stored as a raw string. drawChart runs only
 * after every key was read; a missing key or bad JSON toasts the network error and skips the
 * chart.
 */
package fragmentnetwork;

import android.widget.Toast;

import com.android.volley.Response;
import com.brinedor.adminuprestro.Fragment.DashboardFragment;
import com.brinedor.adminuprestro.R;

import org.json.JSONException;
import org.json.JSONObject;

import es.dmoral.toasty.Toasty;

/** Fills the five counts and the week's chart from the answer (status~@~payload). */
public class DashboardSuccessListener implements Response.Listener<String> {
    public final DashboardFragment fragment;

    public DashboardSuccessListener(DashboardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(String response) {
        if (fragment.getContext() == null) return; // the fragment was left before the answer came
        String[] data = response.split("~@~");
        if (!data[0].trim().equals("0")) {
            Toasty.error(fragment.requireContext(), data[data.length - 1].trim(), Toast.LENGTH_SHORT, true).show();
            return;
        }
        try {
            JSONObject figures = new JSONObject(data[data.length - 1]);
            fragment.todayOrders.setText(figures.getString("today_orders"));
            fragment.tableReservation.setText(figures.getString("table_reservation"));
            fragment.feedbackResponse.setText(figures.getString("feedback_responce"));
            fragment.quickResponse.setText(figures.getString("quick_responce"));
            fragment.cashAmount.setText(figures.getString("cash_amount"));
            // Kept as text on the fragment, so it must be set before drawChart is called.
            fragment.deliveredCounts = figures.getString("delivered_counts");
        } catch (JSONException e) {
            Toasty.error(fragment.requireContext(), fragment.getString(R.string.network_error), Toast.LENGTH_SHORT, true).show();
            return;
        }
        DashboardFragment.drawChart(fragment);
    }
}
