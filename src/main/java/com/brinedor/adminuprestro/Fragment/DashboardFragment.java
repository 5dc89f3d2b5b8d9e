/*
 * Owner dashboard: it loads the saved restaurant id and profile image from the user_info
 * preferences and shows the image, with a fallback logo. When a network is up, it posts one
 * dashboard request whose listeners receive this fragment. drawChart turns the comma-separated
 * deliveredCounts string into seven green bars labelled Mon to Sun, then sets axis, legend and
 * zoom limits. drawChart reads only fields of the fragment, so deliveredCounts and barChart must
 * be set before it runs.
 */
package com.brinedor.adminuprestro.Fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.github.mikephil.charting.charts.BarChart;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.brinedor.adminuprestro.R;

import fragmentnetwork.DashboardErrorListener;
import fragmentnetwork.DashboardRequest;
import fragmentnetwork.DashboardRetryListener;
import fragmentnetwork.DashboardSuccessListener;

import java.util.ArrayList;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.utils.Utils;

import es.dmoral.toasty.Toasty;

public class DashboardFragment extends Fragment {

    public TextView todayOrders, tableReservation, feedbackResponse, quickResponse, cashAmount;
    public String resId = "", userImage = "", deliveredCounts = "";
    public ImageView profileImage;

    public int requestSent = 0;

    public ProgressDialog progressDialog;

    public SharedPreferences userPrefs;

    public BarChart barChart;

    /**
     * dayLabels gives the X axis text by index, and barEntries gathers the bars drawChart adds;
     * both live as long as this fragment instance.
     */
    public ArrayList<String> dayLabels = new ArrayList<>();
    public ArrayList barEntries = new ArrayList();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_dashboard, container, false);

        // These seven labels line up with bar indexes 0 to 6 in drawChart.
        dayLabels.add("Mon");
        dayLabels.add("Tue");
        dayLabels.add("Wed");
        dayLabels.add("Thur");
        dayLabels.add("Fri");
        dayLabels.add("Sat");
        dayLabels.add("Sun");

        userPrefs = requireContext().getSharedPreferences("user_info", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = userPrefs.edit();
        resId = userPrefs.getString("res_id", "");
        userImage = userPrefs.getString("user_image", "");

        todayOrders = view.findViewById(R.id.today_orders);
        tableReservation = view.findViewById(R.id.table_reservation);
        feedbackResponse = view.findViewById(R.id.feedback_responce);
        quickResponse = view.findViewById(R.id.quick_responce);
        cashAmount = view.findViewById(R.id.cash_amount);
        barChart = view.findViewById(R.id.chart);
        profileImage = view.findViewById(R.id.profile_image);
        // If loading the image fails, either in the callback or by throwing, the bundled logo is
        // shown instead.
        try {
            Picasso.get().load(userImage).into(profileImage, new Callback() {
                @Override
                public void onSuccess() {

                }

                @Override
                public void onError(Exception e) {
                    Picasso.get().load(R.drawable.logo_full).into(profileImage, null);
                }
            });
        } catch (Exception e) {
            Picasso.get().load(R.drawable.logo_full).into(profileImage, null);
        }


        // This starts at 0, so any error while querying connectivity is treated as offline.
        int networkStatus = 0;
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) requireContext().getSystemService(Context.CONNECTIVITY_SERVICE); //check internet connection
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            networkStatus = networkInfo != null && networkInfo.isConnected() && networkInfo.isAvailable() ? 1 : 0;
        } catch (Exception e) {
            networkStatus = 0;
        }

        if (networkStatus == 1) {
            // requestSent keeps this fragment instance from sending the request a second time when
            // its view is created again.
            if (requestSent == 0) {
                requestSent = 1;
                progressDialog = ProgressDialog.show(requireContext(), getResources().getString(R.string.please_wait), getResources().getString(R.string.please_wait), true, true); //this fetch dialog

                DashboardRequest dashboardRequest = new DashboardRequest(DashboardFragment.this, Request.Method.POST, "https://www.ownerapp.example/Android_Owner/dashboard_owner", new DashboardSuccessListener(DashboardFragment.this), new DashboardErrorListener(DashboardFragment.this)); //send request
                RequestQueue requestQueue = Volley.newRequestQueue(requireContext()); //call request queue
                requestQueue.add(dashboardRequest);
                // The finish listener is given the same queue the request was added to.
                requestQueue.addRequestFinishedListener(new DashboardRetryListener(DashboardFragment.this, requestQueue));
            }

        } else {
            Toasty.error(requireContext(), getResources().getString(R.string.internet_check_msg), Toast.LENGTH_SHORT, true).show(); //no internet alert
        }

        return view;
    }

    public static void drawChart(DashboardFragment fragment) {
        // For example, "3,5,0,2,7,1,4" gives bars (0,3), (1,5) up to (6,4). A part that is not a
        // number, or fewer than seven parts, throws inside the loop. The catch keeps the bars
        // already added, so "3,5" draws just two bars.
        String[] splitCount = fragment.deliveredCounts.split(",");
        try {
            for (int i = 0; i < 7; i++) {
                ArrayList arrayList = fragment.barEntries;
                BarEntry e = new BarEntry(i, Float.parseFloat(splitCount[i]));
                arrayList.add(e);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The description is removed, and pinch zoom with scaling enabled lets both axes zoom
        // together.
        fragment.barChart.setDescription(null);
        fragment.barChart.setPinchZoom(true);

        fragment.barChart.setScaleEnabled(true);

        fragment.barChart.setDrawBarShadow(false);
        fragment.barChart.setDrawGridBackground(false);

        BarDataSet set1 = new BarDataSet(fragment.barEntries, fragment.getResources().getString(R.string.order_delivered));
        int color = fragment.requireContext().getResources().getColor(R.color.colorGreen);
        // The data set's color list is emptied and given one color, so every bar is the same
        // green.
        if (set1.colors == null) {
            set1.colors = new ArrayList<>();
        }
        set1.colors.clear();
        set1.colors.add(color);
        set1.drawValues = false;
        BarData data = new BarData(set1);
        // one shared value formatter for every data set
        ValueFormatter valueFormatter = new ValueFormatter();
        for (BarDataSet dataSet : data.dataSets) {
            dataSet.setValueFormatter(valueFormatter);
        }

        fragment.barChart.setData(data);

        // A bar width of 0.3 leaves gaps between bars placed one X unit apart.
        fragment.barChart.getBarData().barWidth = 0.3f;

        AxisBase xa = fragment.barChart.getXAxis();
        xa.customAxisMin = true;
        xa.axisMinimum = 0;
        xa.axisRange = Math.abs(xa.axisMaximum - 0);

        AxisBase xax = fragment.barChart.getXAxis();
        float barWidth = fragment.barChart.getBarData().barWidth;
        // With one data set this is 0.3 × 1 + 0.4 = 0.7, so the X maximum becomes 0.7 × 7 = 4.9
        // here. The same X axis is set again below to the label count 7, and that later value is
        // the one kept.
        float groupWidth = (barWidth + 0) * fragment.barChart.getBarData().dataSets.size() + 0.4f;
        xax.customAxisMax = true;
        xax.axisMaximum = 0 + (groupWidth * fragment.dayLabels.size());
        xax.axisRange = Math.abs(xax.axisMaximum - xax.axisMinimum);

        for (BarDataSet set : fragment.barChart.getData().dataSets)
            set.setDrawValues(false);

        fragment.barChart.invalidate();

        Legend l = fragment.barChart.getLegend();
        l.verticalAlignment = 3;
        l.horizontalAlignment = 2;
        l.orientation = 1;
        l.drawInside = false;
        l.yOffset = Utils.convertDpToPixel(0f);
        l.xOffset = Utils.convertDpToPixel(0f);
        l.yEntrySpace = 0f;

        // you may need to tweak this manually
        XAxis xAxis = fragment.barChart.getXAxis();
        xAxis.granularity = 1f;
        xAxis.granularityEnabled = true;
        xAxis.granularityEnabled = true;
        // Centered labels with granularity 1 put one day name at each whole-number index, looked
        // up through IndexAxisValueFormatter.
        xAxis.centerAxisLabels = true;
        xAxis.drawGridLines = false;
        xAxis.customAxisMax = true;
        // A maximum of 7 with a minimum of 0 makes room for indexes 0 to 6.
        xAxis.axisMaximum = fragment.dayLabels.size();
        xAxis.axisRange = Math.abs(xAxis.axisMaximum - xAxis.axisMinimum);
        xAxis.position = 2;
        xAxis.valueFormatter = new IndexAxisValueFormatter(fragment.dayLabels);

        // remove right y-axis
        fragment.barChart.getAxisRight().enabled = false;

        // axis range
        YAxis yAxis = fragment.barChart.getAxisLeft();
        yAxis.valueFormatter = new ValueFormatter();
        yAxis.drawGridLines = true;
        // spaceTop 35 leaves 35 percent headroom above the tallest bar, and the minimum of 0 keeps
        // bars anchored at zero.
        yAxis.spaceTop = 35;
        yAxis.customAxisMin = true;
        yAxis.axisMinimum = 0;
        yAxis.axisRange = Math.abs(yAxis.axisMaximum - 0);

        BarLineChartBase chart = fragment.barChart;

        ViewPortHandler viewPortHandler = chart.viewPortHandler;
        // Minimum scales of 1 stop zooming out past the full chart, and limitTransAndScale applies
        // the new limit to the current touch matrix right away.
        viewPortHandler.minScaleX = 1f;
        viewPortHandler.limitTransAndScale(viewPortHandler.matrixTouch, viewPortHandler.contentRect);

        ViewPortHandler viewPortHandler2 = chart.viewPortHandler;
        viewPortHandler2.minScaleY = 1f;
        viewPortHandler2.limitTransAndScale(viewPortHandler2.matrixTouch, viewPortHandler2.contentRect);

        // The negative left offset pulls the chart content 10 dp toward the left edge.
        fragment.barChart.setExtraOffsets(-10, 0, 0, 0);
    }

}
