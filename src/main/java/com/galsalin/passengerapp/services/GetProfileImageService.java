/*
 * Fetches the passenger picture for the current client id. onHandleIntent reads only the
 * ResultReceiver from the intent. It builds a "PassengerPic" payload keyed by Utils.getClientId(),
 * nests it in a "GetPicture" envelope and posts it to "/passenger/getpicture". The raw reply
 * string is forwarded under "result".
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

public class GetProfileImageService extends IntentService {

	private final static String TAG = "GetProfileImageIntentService";
	
	protected ResultReceiver mReceiver;


    public GetProfileImageService(String name) {
        // Used to name the worker thread, important only for debugging.
        super(name);
    }
    
    public GetProfileImageService()
    {
    	// Used to name the worker thread, important only for debugging.
        super(TAG);
    }

	@Override
	protected void onHandleIntent(Intent intent) {
		
		mReceiver = intent.getParcelableExtra("com.galsalin.passengerapp.RECEIVER");
		
		// Check to see if a receiver was attached to the intent
		if(mReceiver == null)
		{
			Log.wtf(TAG, "No receiver received. There is nowhere to send the results.");
			return;
		}
		
		JSONObject payload = new JSONObject();
		try {
			payload.put("OperatorUserId", "Exampleoperatorltd");
			payload.put("Message", "Sent from Android Passenger App");
			// If Utils.getClientId() returns null, JSONObject.put drops ClientId here and SenderId
			// below, and the request goes out without them.
			payload.put("ClientId", Utils.getClientId());
			payload.put("ImageType", "PassengerPic");
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
    	JSONObject obj = new JSONObject();
    	try {
			obj.put("Initiator", "Passenger");
			obj.put("SenderId", Utils.getClientId());
			obj.put("PayloadType", "GetPicture");
			obj.put("Message", "Android v10.7.4");
			obj.put("Version", "Android v10.7.4");
			obj.put("Payload", payload);
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
		
	    	String results = HttpRequests.HttpPostRequests("/passenger/getpicture", obj);
	    	
        deliverResultToReceiver(results);
	}
	
	private void deliverResultToReceiver(String results) {
	    	Bundle bundle = new Bundle();
	    	bundle.putString("result", results);
	    	// The result code is SUCCESS_RESULT whatever HttpPostRequests returned; the receiver
	    	// reads "result" to decide.
	    	mReceiver.send(Constants.SUCCESS_RESULT, bundle);
	}
}
