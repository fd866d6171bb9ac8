/*
 * Fetches the driver assigned to an order, optionally with the passenger's pickup position, and
 * reports the server's answer to the order screen. The handler reads its ResultReceiver from a
 * static field on OrderActivity rather than from the intent, so that field must be set before the
 * intent is handled. The intent carries only the order id and the pickup coordinates. The envelope
 * is posted to /driver/myDriver, and the reply goes back with the order id.
 */
package com.galsalin.passengerapp.services;

import android.app.IntentService;
import android.content.Intent;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.util.Log;

import com.galsalin.passengerapp.activities.OrderActivity;
import com.galsalin.passengerapp.utils.Constants;
import com.galsalin.passengerapp.utils.HttpRequests;
import com.galsalin.passengerapp.utils.Utils;

import org.json.JSONException;
import org.json.JSONObject;

public class TrackDriverToPickupService extends IntentService {

    private static final String TAG = "TrackDriverToPickupIS";

    protected ResultReceiver mReceiver;

    public TrackDriverToPickupService(String name) {
        super("TrackDriverToPickupIS");
    }

    public TrackDriverToPickupService() { super("TrackDriverToPickupService"); }

    @Override
    protected void onHandleIntent(Intent intent) {

        // The receiver is taken from the order screen, not from the intent
        mReceiver = OrderActivity.trackDriverToPickupResultReceiver;

        if (mReceiver == null){
            Log.wtf(TAG, "No receiver received. There is nowhere to send the results.");
            return;
        }

        String pickupLocationLat = intent.getStringExtra("pickupLocationLat");
        String pickupLocationLon = intent.getStringExtra("pickupLocationLon");
        String orderId = intent.getStringExtra("orderId");

        JSONObject payloadObj = new JSONObject();
        try {
            payloadObj.put("OperatorUserId", "Exampleoperator");
            // Both coordinates are needed, and they are joined as given, e.g. 52.37 and 4.89
            // become "52.37,4.89". If either is missing, PassengerLocation is omitted and only the
            // order id identifies the request.
            if (pickupLocationLat != null && pickupLocationLon != null) {
                payloadObj.put("PassengerLocation", pickupLocationLat + "," + pickupLocationLon);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JSONObject ordObj = new JSONObject();
        try {
            ordObj.put("Initiator", "Passenger");
            ordObj.put("OrderId", orderId);
            ordObj.put("SenderId", Utils.getClientId());
            ordObj.put("PayloadType", "NearestDriver");
            ordObj.put("Message", "Android v10.7.4");
            ordObj.put("Version", "Android v10.7.4");
            ordObj.put("Payload", payloadObj);
        } catch (JSONException e) {
            e.printStackTrace();
        }


        String result = HttpRequests.HttpPostRequests("/driver/myDriver", ordObj);

        // Echoing the order id lets the receiver match the reply to its order.
        deliverResultToReceiver(result, orderId);
    }

    /**
     * Always uses SUCCESS_RESULT; the receiver judges the outcome from the result string.
     */
    private void deliverResultToReceiver(String result, String orderId) {
        Bundle bundle = new Bundle();
        bundle.putString("result", result);
        bundle.putString("orderId", orderId);
        mReceiver.send(Constants.SUCCESS_RESULT, bundle);


    }


}
