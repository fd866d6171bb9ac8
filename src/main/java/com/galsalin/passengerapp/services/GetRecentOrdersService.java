/*
 * Requests the passenger's order list. onHandleIntent reads the ResultReceiver and builds a
 * payload with the client id and a limit. It nests that in a "ListOrder" envelope, posts it to
 * "/order/listorder" and returns the raw reply under "result". Nothing but the receiver is read
 * from the intent.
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

public class GetRecentOrdersService extends IntentService {

	private static final String TAG = "GetRecentOrdersService";
	protected ResultReceiver mReceiver;

	public GetRecentOrdersService(String name) {
		super(name);
	}

	public GetRecentOrdersService() {
		super("GetRecentOrdersService");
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

		JSONObject payload = new JSONObject();
		try {
			payload.put("OperatorUserId", "Exampleoperatorltd");
			payload.put("Message", "a message");
			payload.put("ClientId", Utils.getClientId());
			// Fixed at 50 on every call; callers cannot change it through the intent.
			payload.put("Limit", 50);

		} catch (JSONException e) {
			e.printStackTrace();
		}

		JSONObject object = new JSONObject();
		try {
			object.put("Initiator", "Passenger");
			object.put("SenderId", Utils.getClientId());
			object.put("PayloadType", "ListOrder");
			object.put("Message", "Android v10.7.4");
			object.put("Version", "Android v10.7.4");
			// The payload is added after it is fully built, and the envelope holds that same
			// object.
			object.put("Payload", payload);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		String results = HttpRequests.HttpPostRequests("/order/listorder", object);

		deliverResultToReceiver(results);

	}

	// Receive the results and send them to the receiver for further processing.
	private void deliverResultToReceiver(String results) {
		Bundle bundle = new Bundle();
		bundle.putString("result", results);
		// Always SUCCESS_RESULT; the receiver must parse the string to learn the outcome.
		mReceiver.send(Constants.SUCCESS_RESULT, bundle);
	}
}
