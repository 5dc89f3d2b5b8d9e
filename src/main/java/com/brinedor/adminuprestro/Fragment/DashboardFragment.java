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

import androidx.fragment.app.o_2;

import com.github.mikephil.charting.charts.BarChart;
import com.squareup.picasso.k_2;
import com.brinedor.adminuprestro.R;

import fragmentnetwork.DashboardErrorListener;
import fragmentnetwork.DashboardRequest;
import fragmentnetwork.DashboardRetryListener;
import fragmentnetwork.DashboardSuccessListener;

import g1.m_2;

import java.util.ArrayList;
import java.util.Iterator;

import l1.h_2;
import l1.i_2;

import m1.a_2;

import t1.f_2;

public class DashboardFragment extends o_2 {

    public TextView todayOrders, tableReservation, feedbackResponse, quickResponse, cashAmount;
    public String resId = "", userImage = "", deliveredCounts = "";
    public ImageView profileImage;

    public int requestSent = 0;

    public ProgressDialog progressDialog;

    public SharedPreferences userPrefs;

    public BarChart barChart;

    public ArrayList<String> dayLabels = new ArrayList<>();
    public ArrayList barEntries = new ArrayList();

    @Override
    public View I(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_dashboard, container, false);

        dayLabels.add("Mon");
        dayLabels.add("Tue");
        dayLabels.add("Wed");
        dayLabels.add("Thur");
        dayLabels.add("Fri");
        dayLabels.add("Sat");
        dayLabels.add("Sun");

        userPrefs = Y().getSharedPreferences("user_info", Context.MODE_PRIVATE);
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
        try {
            k_2.d().f(userImage).b(profileImage, new j8.b_2() {
                @Override
                public void b() {

                }

                @Override
                public void a(Exception e) {
                    k_2.d().e(R.drawable.logo_full).b(profileImage, null);
                }
            });
        } catch (Exception e) {
            k_2.d().e(R.drawable.logo_full).b(profileImage, null);
        }


        int networkStatus = 0;
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) Y().getSystemService(Context.CONNECTIVITY_SERVICE); //check internet connection
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            networkStatus = networkInfo != null && networkInfo.isConnected() && networkInfo.isAvailable() ? 1 : 0;
        } catch (Exception e) {
            networkStatus = 0;
        }

        if (networkStatus == 1) {
            if (requestSent == 0) {
                requestSent = 1;
                progressDialog = ProgressDialog.show(Y(), w().getString(R.string.please_wait), w().getString(R.string.please_wait), true, true); //this fetch dialog

                DashboardRequest dashboardRequest = new DashboardRequest(DashboardFragment.this, 1, "https://www.ownerapp.example/Android_Owner/dashboard_owner", new DashboardSuccessListener(DashboardFragment.this), new DashboardErrorListener(DashboardFragment.this)); //send request
                f1.o_2 requestQueue = m_2.a(Y()); //call request queue
                requestQueue.a(dashboardRequest);
                requestQueue.b(new DashboardRetryListener(DashboardFragment.this, requestQueue));
            }

        } else {
            s8.a_2.c(Y(), w().getString(R.string.internet_check_msg), Toast.LENGTH_SHORT, true).show(); //no internet alert
        }

        return view;
    }

    public static void drawChart(DashboardFragment fragment) {
        String[] splitCount = fragment.deliveredCounts.split(",");
        try {
            for (int i = 0; i < 7; i++) {
                ArrayList arrayList = fragment.barEntries;
                m1.c_2 e = new m1.c_2(i, Float.parseFloat(splitCount[i]));
                arrayList.add(e);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        fragment.barChart.setDescription(null);
        fragment.barChart.setPinchZoom(true);

        fragment.barChart.setScaleEnabled(true);

        fragment.barChart.setDrawBarShadow(false);
        fragment.barChart.setDrawGridBackground(false);

        m1.b_2 set1 = new m1.b_2(fragment.barEntries, fragment.w().getString(R.string.order_delivered));
        int color = fragment.Y().getResources().getColor(R.color.colorGreen);
        if (set1.a == null) {
            set1.a = new ArrayList<>();
        }
        set1.a.clear();
        set1.a.add(Integer.valueOf(color));
        set1.j = false;
        a_2 data = new a_2(set1);
        // one shared value formatter for every data set
        n1.e_2 valueFormatter = new n1.e_2();
        for (Iterator iterator = data.i.iterator(); iterator.hasNext();) {
            q1.d_2 dataSet = (q1.d_2) iterator.next();
            dataSet.r(valueFormatter);
        }

        fragment.barChart.setData(data);

        fragment.barChart.getBarData().j = 0.3f;

        l1.a_2 xa = fragment.barChart.getXAxis();
        xa.q = true;
        xa.t = 0;
        xa.u = Math.abs(xa.s - 0);

        l1.a_2 xax = fragment.barChart.getXAxis();
        float barSpace = fragment.barChart.getBarData().j;
        float barWidth = (barSpace + 0) * fragment.barChart.getBarData().i.size() + 0.4f;
        xax.r = true;
        xax.s = 0 + (barWidth * fragment.dayLabels.size());
        xax.u = Math.abs(xax.s - xax.t);

        for (q1.d_2 set : fragment.barChart.getData().i)
            set.b(false);

        fragment.barChart.invalidate();

        l1.e_2 l = fragment.barChart.getLegend();
        l.g = 3;
        l.f = 2;
        l.h = 1;
        l.i = false;
        l.c = f_2.c(0f);
        l.b = f_2.c(0f);
        l.j = 0f;

        // you may need to tweak this manually
        h_2 xAxis = fragment.barChart.getXAxis();
        xAxis.j = 1f;
        xAxis.k = true;
        xAxis.k = true;
        xAxis.m = true;
        xAxis.l = false;
        xAxis.r = true;
        xAxis.s = fragment.dayLabels.size();
        xAxis.u = Math.abs(xAxis.s - xAxis.t);
        xAxis.w = 2;
        xAxis.e = new n1.b_2(fragment.dayLabels);

        // remove right y-axis
        fragment.barChart.getAxisRight().a = false;

        // axis range
        i_2 yAxis = fragment.barChart.getAxisLeft();
        yAxis.e = new n1.e_2();
        yAxis.l = true;
        yAxis.y = 35;
        yAxis.q = true;
        yAxis.t = 0;
        yAxis.u = Math.abs(yAxis.s - 0);

        k1.b_2 chart = fragment.barChart;

        t1.g_2 viewPortHandler = chart.E;
        viewPortHandler.g = 1f;
        viewPortHandler.j(viewPortHandler.a, viewPortHandler.b);

        t1.g_2 viewPortHandler2 = chart.E;
        viewPortHandler2.e = 1f;
        viewPortHandler2.j(viewPortHandler2.a, viewPortHandler2.b);

        fragment.barChart.q(-10, 0, 0, 0);
    }

}
