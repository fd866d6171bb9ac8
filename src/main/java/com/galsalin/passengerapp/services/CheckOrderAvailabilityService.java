/*
 * Asks the server whether a journey can be served, using pickup and drop-off details, pickup time,
 * payment model, discount code and car type taken from the intent. onHandleIntent builds the
 * journey object, wraps it in a "DriverAvailability" envelope and posts it to the availability
 * endpoint. deliverResultToReceiver returns the response together with the showPreviousFragment
 * flag it was given, so the caller's screen can tell how to react. Unlike the other services, this
 * one also works when Utils.getClientId() returns null, because it sends a placeholder id instead.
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CheckOrderAvailabilityService extends IntentService {
	private static final String TAG = "CheckDriverAvailabilityIS";
	protected ResultReceiver mReceiver;

	public CheckOrderAvailabilityService(String name) {
		super(TAG);
	}

	public CheckOrderAvailabilityService() {
		super("CheckOrderAvailabilityService");
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		mReceiver = intent.getParcelableExtra("com.galsalin.passengerapp.RECEIVER");
		// Read before the receiver check only so it can be echoed back unchanged, because the
		// service itself makes no decision on it.
		boolean mShowPreviousFragment = intent.getBooleanExtra("showPreviousFragment", false);
		if(mReceiver == null) {
			Log.wtf(TAG, "No receiver received. There is nowhere to send the results.");
			return;
		}

		String mCarType = intent.getStringExtra("carType");
		String mFromLocation = intent.getStringExtra("fromLocation");
		String mFromLocationPostcode = intent.getStringExtra("fromLocationPostcode");
		String mFromLocationLatLong = intent.getStringExtra("fromLocationLatLong");
		String mToLocation = intent.getStringExtra("toLocation");
		String mToLocationPostcode = intent.getStringExtra("toLocationPostcode");
		String mToLocationLatLong = intent.getStringExtra("toLocationLatLong");
		String mPickupTime = intent.getStringExtra("pickupTime");
		String mPaymentModel = intent.getStringExtra("paymentModel");
		String mDiscountCode = intent.getStringExtra("discountCode");
		String mOrderId = intent.getStringExtra("orderId");
		int mTimelyMinutesBooked = intent.getIntExtra("timelyMinutesBooked", 0);

		// The car type is sent as the only special request
		JSONArray specialRequests = null;
		// With no car type, specialRequests stays null, and the later put leaves the
		// SpecialRequests key out.
		if(mCarType != null) {
			specialRequests = new JSONArray();
			specialRequests.put(mCarType);
		}

		JSONObject jsonObject1 = new JSONObject();
		try {
			jsonObject1.put("FromLocation", mFromLocation);
			jsonObject1.put("FromLocationPostcode", mFromLocationPostcode);
			jsonObject1.put("FromLocationLatLong", mFromLocationLatLong);

			jsonObject1.put("ToLocation", mToLocation);
			jsonObject1.put("ToLocationPostcode", mToLocationPostcode);
			jsonObject1.put("ToLocationLatLong", mToLocationLatLong);

			jsonObject1.put("SpecialRequests", specialRequests);

			jsonObject1.put("OperatorUserId", "Arendtecltd");
			jsonObject1.put("PickupTime", mPickupTime);
			// Payment type, luggage count and passenger count are fixed values here, not taken
			// from the intent.
			jsonObject1.put("PaymentType", "Cash");
			jsonObject1.put("PaymentModel", mPaymentModel);
			jsonObject1.put("PromotionalCode", mDiscountCode);
			jsonObject1.put("LuggageCount", 0);
			jsonObject1.put("PassengerCount", 1);
			// When no client id is known, "1" is sent as ClientId, and SenderId below gets the
			// same value.
			if(Utils.getClientId() != null)
				jsonObject1.put("ClientId", Utils.getClientId());
			else
				jsonObject1.put("ClientId", "1");
			jsonObject1.put("BookingType", "Passenger");
			// Defaults to 0 when the intent does not carry the extra.
			jsonObject1.put("TimelyMinutesBooked", mTimelyMinutesBooked);
		} catch (JSONException e1) {
			e1.printStackTrace();
		}

		JSONObject payload = new JSONObject();
		try {
			payload.put("ConnectionId", "Not Needed");
			// A missing order id is sent as the text "null", so the key is kept, whereas putting a
			// real null would drop it.
			payload.put("OrderId", mOrderId == null ? "null" : mOrderId);
			if(Utils.getClientId() != null)
				payload.put("SenderId", Utils.getClientId());
			else
				payload.put("SenderId", "1");
			payload.put("PayloadType", "DriverAvailability");
			payload.put("Initiator", "Passenger");
			payload.put("Message", "Android v10.7.4");
			payload.put("Version", "Android v10.7.4");
			payload.put("Payload", jsonObject1);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		String result = HttpRequests.HttpPostRequests("/order/availability", payload);

		deliverResultToReceiver(result, mShowPreviousFragment);
	}

	private void deliverResultToReceiver(String result, boolean showPreviousFragment) {
		Bundle bundle = new Bundle();
		bundle.putString("result", result);
		// The flag goes back exactly as it was read from the intent, next to the response string.
		bundle.putBoolean("showPreviousFragment", showPreviousFragment);
		mReceiver.send(Constants.SUCCESS_RESULT, bundle);
	}
}
