/*
 * Posts a payment method token for the current client id to
 * "/payment/makeBraintreePaymentMethodDefault". onHandleIntent reads the ResultReceiver and the
 * "token" extra, then puts the token and client id in a payload. That payload is nested in a
 * "MakeBraintreePaymentMethodDefault" envelope before posting. The reply string goes to
 * deliverResultToReceiver.
 */
package com.galsalin.passengerapp.services;

import android.app.IntentService;
import android.content.Intent;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.util.Log;

import com.galsalin.passengerapp.utils.Constants;
import com.galsalin.passengerapp.utils.HttpRequests;
import com.galsalin.passengerapp.utils.Utils;

import org.json.JSONException;
import org.json.JSONObject;

public class MakeBraintreePaymentMethodDefaultService extends IntentService{

    private final static String TAG = "MakeBraintreePaymentMethodDefaultIS";

    protected ResultReceiver mReceiver;

    public MakeBraintreePaymentMethodDefaultService(String name) {
        // Used to name the worker thread, important only for debugging.
        super("MakeBraintreePaymentMethodDefaultIS");
    }

    public MakeBraintreePaymentMethodDefaultService() {
        // Used to name the worker thread, important only for debugging.
        super("MakeBraintreePaymentMethodDefaultService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {

        mReceiver = intent.getParcelableExtra("com.galsalin.passengerapp.RECEIVER");

        // Check to see if a receiver was attached to the intent
        if (mReceiver == null) {
            Log.wtf(TAG,
                    "No receiver received. There is nowhere to send the results.");
            return;
        }

        // getExtras() cannot be null here: the receiver was just read from the same extras, and
        // the method has already returned if that read gave null. A missing "token" gives null,
        // and JSONObject.put then leaves PaymentMethodToken out of the payload.
        String token = intent.getExtras().getString("token");

        JSONObject payload = new JSONObject();
        try {
            payload.put("OperatorUserId", "Exampleoperatorltd");
            payload.put("ClientId", Utils.getClientId());
            payload.put("PaymentMethodToken", token);
        } catch (JSONException e) {
            // A failing put skips the keys after it, but the request is still posted.
            e.printStackTrace();
        }

        JSONObject obj = new JSONObject();
        try {
            obj.put("Initiator", "Passenger");
            obj.put("SenderId", Utils.getClientId());
            obj.put("PayloadType", "MakeBraintreePaymentMethodDefault");
            obj.put("Message", "Android v10.7.4");
            obj.put("Version", "Android v10.7.4");
            obj.put("Payload", payload);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String results = HttpRequests.HttpPostRequests("/payment/makeBraintreePaymentMethodDefault", obj);

        deliverResultToReceiver(results);
    }

    /**
     * Always reports SUCCESS_RESULT; success or failure has to be read from the "result" string.
     */
    private void deliverResultToReceiver(String results) {
        Bundle bundle = new Bundle();
        bundle.putString("result", results);
        mReceiver.send(Constants.SUCCESS_RESULT, bundle);
    }
}
