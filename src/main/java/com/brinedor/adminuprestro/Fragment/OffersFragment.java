/*
 * Shows the restaurant's promo offers as a one-column list loaded from the server by a form POST
 * carrying the "res_id" stored in the "user_info" preferences. onCreateView sets up the views, the
 * id and swipe-to-refresh, then calls loadOffers once when checkConnection finds a network.
 * loadOffers parses the "status~@~payload" answer into OfferItem objects, builds a new adapter,
 * and shows either the list or the error layout. The shimmer is visible from the moment a request
 * is sent until either listener answers.
 */
package com.brinedor.adminuprestro.Fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.shimmer.ShimmerFrameLayout;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;

import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import com.brinedor.adminuprestro.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import adapter.OffersAdapter;
import model.OfferItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OffersFragment extends Fragment {


    /**
     * Written only by checkConnection: 1 for a usable network, 0 otherwise.
     */
    public int connectionState;

    public static final int defaultIndex = 0 ;

    /**
     * Replaced, never cleared, on each load, so an adapter keeps the list it was built with.
     */
    public List<OfferItem> offerItems = new ArrayList<>();

    /**
     * Read once in onCreateView, with "1" as the fallback; getParams sends whatever value it holds
     * when the body is built.
     */
    public String resId;

    public ShimmerFrameLayout shimmerLayout;
    public LinearLayout errorLayout ;

    public RecyclerView recyclerView;

    public OffersAdapter adapter ;

    public SwipeRefreshLayout swipeRefresh;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_offers, container, false);

        //findViews

        swipeRefresh = view.findViewById(R.id.swiperefresh);
        LinearLayout wishlistLayout = view.findViewById(R.id.linear_history);
        errorLayout = view.findViewById(R.id.error_layout);
        recyclerView = view.findViewById(R.id.recyclerview_offers);
        shimmerLayout = view.findViewById(R.id.shimmer_view_tablres);


        SharedPreferences preferences = getContext()
                .getSharedPreferences("user_info", Context.MODE_PRIVATE);
        resId = preferences.getString("res_id","1");


        recyclerView.setHasFixedSize(true);
        // Span count 1 gives a single column.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(),1));

        // Refresh Listener
        swipeRefresh.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {

                        if (checkConnection() == 1) {
                            loadOffers();
                        } else {
                            Toast.makeText(getContext(), getResources().getString(R.string.internet_check_msg), Toast.LENGTH_SHORT).show();
                        }
                        // The spinner stops right away even when a load has started; progress is
                        // shown by the shimmer instead.
                        swipeRefresh.setRefreshing(false);

                    }
                });

        // Without a network only a toast is shown, and a later successful swipe refresh is the
        // only way to load offers.
        if (checkConnection() == 1) {
            loadOffers();
        } else {
            Toast.makeText(getContext(), getResources().getString(R.string.internet_check_msg), Toast.LENGTH_SHORT).show();
        }

        return view;
    }

    /**
     * Uses getContext() without a null check, so it must only be called while the fragment is
     * attached.
     */
    public final int checkConnection() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        if (networkInfo != null && networkInfo.isConnected() && networkInfo.isAvailable()) {
            connectionState = 1;
        } else {
            connectionState = 0;
        }
        return connectionState;
    }


    public final void loadOffers(){

        // Empty while the request is pending.
        offerItems = new ArrayList<>();

        shimmerLayout.startShimmer();
        shimmerLayout.setVisibility(View.VISIBLE);

        StringRequest request = new StringRequest(Request.Method.POST,
                "https://api.restaurant.example/Android_Owner/offers_url_owner", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                // Response format: status~@~payload
                String[] data = response.split("~@~");

                // Hidden before the context check, so the shimmer never keeps running after the
                // fragment has gone.
                shimmerLayout.stopShimmer();
                shimmerLayout.setVisibility(View.GONE);
                // The fragment was left before the answer came.
                if (getContext() == null) return;
                // The payload is the last part: a body without the separator is read whole.
                Log.d("log_data", "onResponse: " + data[data.length - 1]);

                // Status "0" means success, with a JSON array as payload. Any other status shows
                // the payload as a toast.
                if (data[0].trim().equalsIgnoreCase("0")) {

                    try {

                        // For "0~@~[]" the array is empty: the loop adds nothing and the error
                        // layout is shown below. A reply of just "0~@~" splits into "0" alone,
                        // fails to parse as an array, and lands in the catch.
                        JSONArray array = new JSONArray(data[data.length - 1]);
                        // Each answer fills a list of its own, so two loads at once don't both add
                        // to the latest one.
                        offerItems = new ArrayList<>();

                        for(int i = 0 ; i<array.length() ;i++){

                            JSONObject object = array.getJSONObject(i);
                            // Each of the five keys must be present; one missing key throws and
                            // sends the whole answer to the error layout.
                            offerItems.add(new OfferItem(
                                    object.getString("p_id"),
                                    object.getString("promo_code"),
                                    object.getString("discount"),
                                    object.getString("disc_msg"),
                                    object.getString("order_promo_type")
                            ));
                        }

                        errorLayout.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                        // A new adapter is bound to this answer's list each time.
                        adapter = new OffersAdapter(getContext(), offerItems);
                        recyclerView.setAdapter(adapter);

                        if (offerItems.size() == 0) {
                            errorLayout.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                        }
                        // Skips the shared error-layout lines, which run only after a non-zero
                        // status or a JSONException.
                        return;
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    // Example: "1~@~No offers" shows the toast "No offers".
                    Toast.makeText(getContext(), data[data.length - 1].trim(), Toast.LENGTH_SHORT).show();
                }

                errorLayout.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                // A failed request only hides the shimmer; the list and error layout keep their
                // previous visibility.
                shimmerLayout.stopShimmer();
                shimmerLayout.setVisibility(View.GONE);

            }
        }){
            @Override
            public Map<String, String> getParams() {
                HashMap<String,String> params = new HashMap<>();
                params.put("res_id",resId);
                return params;
            }
        };

        // Each call makes and starts a separate queue, which the finished listener below stops
        // after the single request.
        final RequestQueue queue = Volley.newRequestQueue(getContext());

        queue.add(request);
        // Clear the cache and stop the queue's threads once the request has finished
        queue.addRequestFinishedListener(new RequestQueue.RequestFinishedListener<Object>() {
            @Override
            public void onRequestFinished(Request<Object> request) {
                queue.getCache().clear();
                queue.stop();
            }
        });

    }
}
