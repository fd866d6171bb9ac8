/*
 * Sends a card token for the current client to the server's card-deletion endpoint, inside the
 * standard request envelope. onHandleIntent reads the receiver and the "token" extra, builds the
 * inner object and the envelope, and posts them on the worker thread. deliverResultToReceiver
 * returns the raw response through mReceiver.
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

public class DeleteStripeCardService extends IntentService {
	private static final String TAG = "DeleteStripeCardService";
	protected ResultReceiver mReceiver;

	public DeleteStripeCardService(String name) {
		super(TAG);
	}

	public DeleteStripeCardService() {
		super(TAG);
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		mReceiver = intent.getParcelableExtra("com.galsalin.passengerapp.RECEIVER");
		if(mReceiver == null) {
			Log.wtf(TAG, "No receiver received. There is nowhere to send the results.");
			return;
		}

		// A missing token gives null, and putting null removes the CardToken key, so no card is
		// named in the request.
		String token = intent.getStringExtra("token");

		JSONObject jsonObject1 = new JSONObject();
		try {
			jsonObject1.put("OperatorUserId", "Arendtecltd");
			jsonObject1.put("Message", "Add a card");
			jsonObject1.put("ClientId", Utils.getClientId());
			jsonObject1.put("CardToken", token);
		} catch (JSONException e1) {
			e1.printStackTrace();
		}

		JSONObject payload = new JSONObject();
		try {
			payload.put("Initiator", "Passenger");
			payload.put("SenderId", Utils.getClientId());
			payload.put("PayloadType", "MakeStripeCardDefaultPayload");
			payload.put("Message", "Android v10.7.4");
			payload.put("Version", "Android v10.7.4");
			payload.put("Payload", jsonObject1);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		// The call blocks the worker thread until the server answers, so later intents to this
		// service wait in the queue.
		String result = HttpRequests.HttpPostRequests("/stripe/deletecards", payload);

		deliverResultToReceiver(result);
	}

	private void deliverResultToReceiver(String result) {
		Bundle bundle = new Bundle();
		bundle.putString("result", result);
		// Reports SUCCESS_RESULT for any reply, so success or failure has to be read from the
		// "result" string.
		mReceiver.send(Constants.SUCCESS_RESULT, bundle);
	}
}
