/*
 * Confirms a booking for an existing order by posting its payment details and a note to the driver
 * to the client-booking endpoint. onHandleIntent reads order id, payment method, reference, model,
 * note and optional partner id, nests them under "Payload" in a "ConfirmBooking" envelope, and
 * posts it. deliverResultToReceiver returns the response together with the order id, so the
 * receiver knows which order the reply refers to.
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

public class ConfirmBookingService extends IntentService {
	private static final String TAG = "ConfirmBookingIS";
	protected ResultReceiver mReceiver;

	public ConfirmBookingService(String name) {
		super(TAG);
	}

	public ConfirmBookingService() {
		super("ConfirmBookingService");
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		mReceiver = intent.getParcelableExtra("com.galsalin.passengerapp.RECEIVER");
		if(mReceiver == null) {
			Log.wtf(TAG, "No receiver received. There is nowhere to send the results.");
			return;
		}

		String orderId = intent.getStringExtra("orderId");
		String paymentMethod = intent.getStringExtra("paymentMethod");
		String paymentReference = intent.getStringExtra("paymentReference");
		String paymentModel = intent.getStringExtra("paymentModel");
		String noteToDriver = intent.getStringExtra("noteToDriver");
		// -1 marks the case where the intent has no partnerId. For example, a missing extra gives
		// -1, which becomes null here, and the PartnerId key is then left out of the JSON.
		Integer partnerId = intent.getIntExtra("partnerId", -1);
		if(partnerId == -1) partnerId = null;

		JSONObject jsonObject4 = new JSONObject();
		try {
			jsonObject4.put("OperatorUserId", "Arendtecltd");
			jsonObject4.put("ClientId", Utils.getClientId());
			jsonObject4.put("Message", "Confirm Booking");
			jsonObject4.put("PaymentModel", paymentModel);
			jsonObject4.put("PaymentMethod", paymentMethod);
			jsonObject4.put("PaymentReference", paymentReference);
			jsonObject4.put("PartnerId", partnerId);
			// A null note or payment field is dropped from the object instead of being sent as a
			// JSON null.
			jsonObject4.put("Notes", noteToDriver);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		JSONObject payload = new JSONObject();
		try {
			payload.put("Initiator", "Passenger");
			payload.put("OrderId", orderId);
			payload.put("SenderId", Utils.getClientId());
			payload.put("PayloadType", "ConfirmBooking");
			payload.put("Payload", jsonObject4);
			payload.put("Message", "Android v10.7.4");
			payload.put("Version", "Android v10.7.4");

		} catch (JSONException e) {
			e.printStackTrace();
		}

		String result = HttpRequests.HttpPostRequests("/order/clientbooking", payload);

		deliverResultToReceiver(result, orderId);
	}

	private void deliverResultToReceiver(String result, String orderId) {
		Bundle bundle = new Bundle();
		bundle.putString("result", result);
		// The order id comes from the intent, not from the response, so it is present even if the
		// response cannot be read.
		bundle.putString("orderId", orderId);
		mReceiver.send(Constants.SUCCESS_RESULT, bundle);
	}
}
