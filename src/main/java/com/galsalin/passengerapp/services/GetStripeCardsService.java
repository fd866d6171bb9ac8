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

/**
 * Requests the Stripe card list for this client id and returns the response text to the caller's
 * receiver.
 */
public class GetStripeCardsService extends IntentService {

	private static final String TAG = "GetStripeCardsService";

	protected ResultReceiver mReceiver;
	
	public GetStripeCardsService(String name) {
		// Used to name the worker thread, important only for debugging.
		super("GetStripeCardsService");
	}

	public GetStripeCardsService() {
		// Used to name the worker thread, important only for debugging.
		super("GetStripeCardsService");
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
			payload.put("Message", "Get a list of cards");
			// A null client id removes this key, and SenderId below, from the request.
			payload.put("ClientId", Utils.getClientId());

		} catch (JSONException e) {
			// A failed put is only logged; the request still goes out with whatever keys were
			// added before it.
			e.printStackTrace();
		}

		JSONObject object = new JSONObject();
		try {
			object.put("Initiator", "Passenger");
			object.put("SenderId", Utils.getClientId());
			object.put("PayloadType", "ListStripeCardsPayload");
			object.put("Message", "Android v10.7.4");
			object.put("Version", "Android v10.7.4");
			object.put("Payload", payload);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		String results = HttpRequests.HttpPostRequests("/stripe/listCards",
				object);

		deliverResultToReceiver(results);

	}

	// Receive the results and send them to the receiver for further processing.
	private void deliverResultToReceiver(String results) {
		Bundle bundle = new Bundle();
		bundle.putString("result", results);
		// The result code is always 0; the body is under "result".
		mReceiver.send(Constants.SUCCESS_RESULT, bundle);
	}
}
