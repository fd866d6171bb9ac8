/*
 * Asks the server for drivers near a position. onHandleIntent takes its ResultReceiver from the
 * static MainActivity.getNearestDriversResultReceiver field instead of the intent. It builds a
 * payload with the coordinates and client id, nests it in a "NearestDriver" envelope and posts it
 * to "/driver/nearest". The reply goes back together with the coordinates used. The static field
 * must be set before the service is started; otherwise the intent is dropped after a log entry.
 */
package com.galsalin.passengerapp.services;

import android.app.IntentService;
import android.content.Intent;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.util.Log;

import com.galsalin.passengerapp.activities.MainActivity;
import com.galsalin.passengerapp.utils.Constants;
import com.galsalin.passengerapp.utils.HttpRequests;
import com.galsalin.passengerapp.utils.Utils;

import org.json.JSONException;
import org.json.JSONObject;

public class GetNearestDriversService extends IntentService {

    private static final String TAG = "GetNearestDriversService";
    protected ResultReceiver mReceiver;

    public GetNearestDriversService(String name) {
        super(name);
    }

    public GetNearestDriversService()
    {
        // An empty worker-thread name is passed; the name only labels the thread.
        super("");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        mReceiver = MainActivity.getNearestDriversResultReceiver ;

        // Check to see if a receiver is registered
        if(mReceiver == null)
        {
            Log.wtf(TAG, "No receiver received. There is nowhere to send the results.");
            return;
        }

        // Absent extras default to 0.0, so an intent without coordinates is still sent, for
        // position 0.0, 0.0, rather than rejected.
        double currentLatitude = intent.getDoubleExtra("latitude",0.0);
        double currentLongitude = intent.getDoubleExtra("longitude",0.0);

        JSONObject payload = new JSONObject();
        try {
            payload.put("OperatorUserId", "Exampleoperatorltd");
            // Joined as text with a comma and space, e.g. latitude 51.5 and longitude -0.1 give
            // "51.5, -0.1".
            payload.put("PassengerLocation", currentLatitude + ", " + currentLongitude);
            // A null client id is replaced by the literal "blank", here and for SenderId below, so
            // both keys are present in the request.
            if (Utils.getClientId() != null){
                payload.put("ClientId", Utils.getClientId());
            }else{
                payload.put("ClientId", "blank");
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        JSONObject object = new JSONObject();
        try {
            object.put("Initiator", "Passenger");
            if (Utils.getClientId() != null) {
                object.put("SenderId", Utils.getClientId());
            }else{
                object.put("SenderId", "blank");
            }
            object.put("PayloadType", "NearestDriver");
            object.put("Payload", payload);
            object.put("Message", "Android v10.7.4");
            object.put("Version", "Android v10.7.4");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String results = HttpRequests.HttpPostRequests("/driver/nearest", object);

        deliverResultToReceiver(results, currentLatitude, currentLongitude);
    }



    private void deliverResultToReceiver(String results, double latitude, double longitude) {
        Bundle bundle = new Bundle();
        bundle.putString("result", results);
        // The coordinates are echoed so the receiver knows which position the reply belongs to
        // without keeping its own copy.
        bundle.putDouble("latitude", latitude);
        bundle.putDouble("longitude", longitude);
        mReceiver.send(Constants.SUCCESS_RESULT, bundle);
    }
}
