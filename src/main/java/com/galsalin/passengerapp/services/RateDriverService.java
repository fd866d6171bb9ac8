/*
 * Posts a driver rating for an order to the server and does not wait for a reply. Each queued
 * intent supplies an order id and a rating. These are wrapped in a DriverRating payload inside an
 * envelope carrying the client id, then posted to /passenger/rateDriver. Nothing is reported back
 * to the caller.
 */
package com.galsalin.passengerapp.services;

import android.app.IntentService;
import android.content.Intent;

import com.galsalin.passengerapp.utils.HttpRequests;
import com.galsalin.passengerapp.utils.Utils;

import org.json.JSONException;
import org.json.JSONObject;

public class RateDriverService extends IntentService {

    private static final String TAG = "RateDriverIS";

    public RateDriverService() {
        super("RateDriverService");
    }
    public RateDriverService(String name) { super("RateDriverIS"); }

    @Override
    protected void onHandleIntent(Intent intent) {
        String orderId = intent.getStringExtra("orderId");
        // A missing rating extra falls back to 3.0. The float widens to a double for put, so a NaN
        // or infinite rating makes that put throw, and the payload is sent without Rating.
        float rating = intent.getFloatExtra("rating", 3.0f);
        JSONObject payloadObj = new JSONObject();
        try {
            payloadObj.put("Message", "Android Passenger App Rating");
            payloadObj.put("OperatorUserId", "Exampleoperator");
            payloadObj.put("Rating", rating);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JSONObject ordObj = new JSONObject();
        try {
            ordObj.put("ConnectionId", "Not Needed");
            ordObj.put("OrderId", orderId);
            ordObj.put("SenderId", Utils.getClientId());
            ordObj.put("PayloadType", "DriverRating");
            ordObj.put("Initiator", "Passenger");
            ordObj.put("Message", "Android v10.7.4");
            ordObj.put("Version", "Android v10.7.4");
            ordObj.put("Payload", payloadObj);
        } catch (JSONException e) {
            e.printStackTrace();
        }



        HttpRequests.HttpPostRequests("/passenger/rateDriver", ordObj);
    }
}
