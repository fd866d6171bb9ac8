/*
 * Fetches a driver's profile picture on the worker thread. onHandleIntent reads the ResultReceiver
 * and the "driverId" extra. It puts the driver fields in a payload object, nests that inside a
 * request envelope under "Payload" and posts it to "/driverprofile/getpicture" through
 * HttpRequests. The returned string then goes to deliverResultToReceiver. Without a receiver the
 * method returns before any request is built, so callers must attach one.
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

public class GetDriverProfileImageService extends IntentService {
	
	private final static String TAG = "GetDriverProfileImageIS";
	/**
	 * Overwritten for each intent; IntentService handles intents one at a time on its worker
	 * thread, so deliverResultToReceiver sees the receiver of the intent being processed.
	 */
	protected ResultReceiver mReceiver;

	// Must create a default constructor
    public GetDriverProfileImageService() {
        // Used to name the worker thread, important only for debugging.
        super("GetDriverProfileImageService");
    }

    public GetDriverProfileImageService(String name) {
		super(name);
	}

    @Override
    protected void onHandleIntent(Intent intent){
    	
    	mReceiver = intent.getParcelableExtra("com.galsalin.passengerapp.RECEIVER");
    	
    	// Check to see if a receiver was attached to the intent
    	if(mReceiver == null)
    	{
    		Log.wtf(TAG, "No receiver received. There is nowhere to send the results.");
    		return;
    	}
    	
    	// A missing extra gives null, and JSONObject.put with a null value leaves DriverId out of
    	// the payload.
    	String driverID = intent.getStringExtra("driverId");
    	
    	JSONObject payload = new JSONObject();
    	try {
    		payload.put("Message", "Android Passenger App Requesting Profile Image");
			payload.put("OperatorUserId", "Exampleoperatorltd");
			payload.put("DriverId", driverID);
    		payload.put("ImageType", "DriverPic");
    		payload.put("returnThumb", false);
		} catch (JSONException e) {
			// If a put throws, the keys after it are skipped, but the request is still sent with
			// whatever was added.
			e.printStackTrace();
		}
    	
    	JSONObject obj = new JSONObject();
    	try {
			obj.put("SenderId", Utils.getClientId());
			obj.put("PayloadType", "UploadPicture");
			obj.put("Initiator", "Passenger");
			obj.put("Message", "Android v10.7.4");
			obj.put("Version", "Android v10.7.4");
			obj.put("Payload", payload);
		} catch (JSONException e1) {
			e1.printStackTrace();
		}

    	String results = HttpRequests.HttpPostRequests("/driverprofile/getpicture", obj);
    	
    	deliverResultToReceiver(results);
    }
    
    // Receive the results and send them to the receiver for further processing.
	private void deliverResultToReceiver(String results) {
    	Bundle bundle = new Bundle();
    	bundle.putString("result", results);
    	// SUCCESS_RESULT is sent for every call, so the receiver has to inspect the "result"
    	// string to tell an error reply apart.
    	mReceiver.send(Constants.SUCCESS_RESULT, bundle);
	}
}
