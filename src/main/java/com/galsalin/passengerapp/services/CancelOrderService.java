/*
 * Cancels an order by posting an "UpdateOrder" envelope for the given order id to the order-update
 * endpoint. onHandleIntent collects order id, missed-job flag and cancellation fee from the
 * intent, builds an inner object that marks the job as cancelled, and posts it.
 * deliverResultToReceiver returns the raw response through mReceiver.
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

public class CancelOrderService extends IntentService {
	private static final String TAG = "CancelOrderIS";
	protected ResultReceiver mReceiver;

	public CancelOrderService(String name) {
		super(TAG);
	}

	public CancelOrderService() {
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
		// An intent without these extras gives MissedJob false and a fee of 0, so the server still
		// receives both fields.
		boolean missedJob = intent.getBooleanExtra("missedJob", false);
		double cancelFee = intent.getDoubleExtra("cancelFee", 0);

		JSONObject jsonObject1 = new JSONObject();
		try {
			jsonObject1.put("OperatorUserId", "Arendtecltd");
			jsonObject1.put("Message", "Sent from Android Passenger App");
			// Always true here, which turns the generic order update into a cancellation.
			jsonObject1.put("CancelJob", true);
			// The fee is sent in the form returned by Utils.getFormattedValue, not as the raw
			// double.
			jsonObject1.put("Price", Utils.getFormattedValue(cancelFee));
			jsonObject1.put("MissedJob", missedJob);
		} catch (JSONException e1) {
			e1.printStackTrace();
		}

		JSONObject payload = new JSONObject();
		try {
			payload.put("OrderId", orderId);
			payload.put("SenderId", Utils.getClientId());
			payload.put("PayloadType", "UpdateOrder");
			payload.put("Initiator", "Passenger");
			payload.put("Message", "Android v10.7.4");
			payload.put("Version", "Android v10.7.4");
			payload.put("Payload", jsonObject1);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		String result = HttpRequests.HttpPostRequests("/order/update", payload);

		deliverResultToReceiver(result);
	}

	private void deliverResultToReceiver(String result) {
		Bundle bundle = new Bundle();
		bundle.putString("result", result);
		// Reports SUCCESS_RESULT for every response, so callers must check the "result" string to
		// see whether the cancellation went through.
		mReceiver.send(Constants.SUCCESS_RESULT, bundle);
	}
}
