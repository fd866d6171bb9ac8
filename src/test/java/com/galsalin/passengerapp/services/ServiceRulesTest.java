package com.galsalin.passengerapp.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.IntentService;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.galsalin.passengerapp.activities.MainActivity;
import com.galsalin.passengerapp.activities.OrderActivity;
import com.galsalin.passengerapp.utils.Constants;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The rules and error paths that the jobs rest on. */
public class ServiceRulesTest extends HubTestCase {

    @Test
    public void androidFindsEveryServiceOfTheApp() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals(Constants.PACKAGE_NAME, context.getPackageName());
        for (Class<? extends IntentService> service : SERVICES) {
            assertEquals(service.getName(), context.getPackageManager()
                    .getServiceInfo(new ComponentName(context, service), 0).name);
        }
    }

    @Test
    public void withoutReceiverNothingIsPosted() {
        for (Class<? extends IntentService> service : SERVICES) {
            if (service != RateDriverService.class) run(service, new Intent().putExtra("token", "t"));
        }
        assertEquals(0, requests);
    }

    @Test
    public void missingExtraIsLeftOut() throws Exception {
        run(LoginService.class, withReceiver().putExtra("email", "ann@example.com"));
        assertEquals("ann@example.com", sent("Payload", "Email"));
        assertNull(sent("Payload", "Password"));
    }

    @Test
    public void availabilityFallbacks() throws Exception {
        run(CheckOrderAvailabilityService.class, withReceiver());
        assertEquals("1", sent("Payload", "ClientId"));
        assertEquals("1", sent("SenderId"));
        assertNull(sent("Payload", "SpecialRequests"));
        assertEquals("null", sent("OrderId"));
    }

    @Test
    public void nearestDriversWithoutClientIdSendBlank() throws Exception {
        MainActivity.getNearestDriversResultReceiver = receiver;
        run(GetNearestDriversService.class, new Intent());
        assertEquals("blank", sent("Payload", "ClientId"));
        assertEquals("blank", sent("SenderId"));
    }

    @Test
    public void bookingWithoutPartnerSendsNoPartnerId() throws Exception {
        run(ConfirmBookingService.class, withReceiver().putExtra("orderId", "o9"));
        assertNull(sent("Payload", "PartnerId"));
    }

    @Test
    public void ratingThatIsNotANumberIsLeftOut() throws Exception {
        run(RateDriverService.class, new Intent().putExtra("orderId", "o9").putExtra("rating", Float.NaN));
        assertEquals("o9", sent("OrderId"));
        assertNull(sent("Payload", "Rating"));
    }

    @Test
    public void halfALocationIsNotSent() throws Exception {
        OrderActivity.trackDriverToPickupResultReceiver = receiver;
        run(TrackDriverToPickupService.class, new Intent().putExtra("pickupLocationLat", "51.5").putExtra("orderId", "o9"));
        assertNull(sent("Payload", "PassengerLocation"));
    }

    @Test
    public void unreachableHubStillAnswersTheReceiver() {
        hub.stop(0);
        run(LoginService.class, withReceiver().putExtra("email", "ann@example.com"));
        assertEquals("", reply.getString("result"));
    }
}
