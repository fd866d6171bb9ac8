/*
 * Asks the server what fee cancelling a given order would cost, before the caller commits to a
 * cancellation. onHandleIntent sends only an envelope with order id and sender, posts it to the
 * cancel-fee endpoint, and deliverResultToReceiver returns the raw response through mReceiver.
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

public class CheckCancelFeeService extends IntentService {
	private static final String TAG = "CancelOrderIS";
	protected ResultReceiver mReceiver;

	public CheckCancelFeeService(String name) {
		super(TAG);
	}

	public CheckCancelFeeService() {
		super("CancelOrderService");
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		mReceiver = intent.getParcelableExtra("com.galsalin.passengerapp.RECEIVER");
		if(mReceiver == null) {
			Log.wtf(TAG, "No receiver received. There is nowhere to send the results.");
			return;
		}

		String orderId = intent.getStringExtra("orderId");

		JSONObject payload = new JSONObject();
		try {
			payload.put("OrderId", orderId);
			payload.put("SenderId", Utils.getClientId());
			payload.put("PayloadType", "CancelFee");
			payload.put("Initiator", "Passenger");
			payload.put("Message", "Android v10.7.4");
			payload.put("Version", "Android v10.7.4");
			// Putting null removes the key, so the request has no "Payload" field at all rather
			// than a JSON null.
			payload.put("Payload", null);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		String result = HttpRequests.HttpPostRequests("/order/checkCancelFee", payload);

		deliverResultToReceiver(result);
	}

	private void deliverResultToReceiver(String result) {
		Bundle bundle = new Bundle();
		bundle.putString("result", result);
		// The code is SUCCESS_RESULT for every reply, so the fee and any error have to be read
		// from the "result" string.
		mReceiver.send(Constants.SUCCESS_RESULT, bundle);
	}
}
