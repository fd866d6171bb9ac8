package com.galsalin.passengerapp.services;

import static org.junit.Assert.assertEquals;

import android.app.IntentService;
import android.content.Intent;
import android.os.Bundle;
import android.os.ResultReceiver;

import com.galsalin.passengerapp.activities.MainActivity;
import com.galsalin.passengerapp.activities.OrderActivity;
import com.galsalin.passengerapp.utils.Constants;
import com.galsalin.passengerapp.utils.Utils;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * Runs services as Android does, against a hub on 127.0.0.1 that records the one request it gets
 * and answers "reply to " and its path.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class HubTestCase {

    static final List<Class<? extends IntentService>> SERVICES = List.of(
            RegisterService.class, LoginService.class, VerifyAccountService.class,
            SendPhoneVerificationCodeService.class, VerifyPhoneNumberService.class,
            UpdateMobileNumberService.class, SendResetPasswordEmailService.class,
            ResetPasswordService.class, GetProfileImageService.class, UploadProfileImageService.class,
            GetDriverProfileImageService.class, GetNearestDriversService.class,
            TrackDriverToPickupService.class, CheckOrderAvailabilityService.class,
            ConfirmBookingService.class, CheckCancelFeeService.class, CancelOrderService.class,
            GetRecentOrdersService.class, GetTimelyBookingSettingsService.class,
            RateDriverService.class, GetGoogleDirectionService.class, AddStripeCardService.class,
            GetStripeCardsService.class, MakeStripeCardDefaultService.class,
            DeleteStripeCardService.class, GetBraintreeTokenService.class,
            GetBraintreeCustomerService.class, AddBraintreePaymentMethodService.class,
            MakeBraintreePaymentMethodDefaultService.class,
            DeleteBraintreePaymentMethodService.class, GetNewRegistrationIDService.class,
            RegisterPushNotificationClient.class);

    HttpServer hub;
    int requests;
    String method;
    String path;
    String body;
    Bundle reply;

    final ResultReceiver receiver = new ResultReceiver(null) {
        @Override
        protected void onReceiveResult(int resultCode, Bundle resultData) {
            if (resultCode == 0) reply = resultData;
        }
    };

    @Before
    public void startHub() throws Exception {
        hub = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        hub.createContext("/", exchange -> {
            requests++;
            method = exchange.getRequestMethod();
            path = exchange.getRequestURI().getRawPath();
            if (exchange.getRequestURI().getRawQuery() != null) path += "?" + exchange.getRequestURI().getRawQuery();
            body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            byte[] answer = ("reply to " + path).getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        hub.start();
        String address = "http://127.0.0.1:" + hub.getAddress().getPort();
        System.setProperty("url_address", address + "/api");
        System.setProperty("directions_url", address + "/maps/api/directions/");
    }

    @After
    public void stopHub() {
        hub.stop(0);
        Utils.clientId = null;
        Utils.profileImage = null;
        MainActivity.getNearestDriversResultReceiver = null;
        OrderActivity.trackDriverToPickupResultReceiver = null;
    }

    Intent withReceiver() {
        return new Intent().putExtra(Constants.RECEIVER, receiver);
    }

    void run(Class<? extends IntentService> service, Intent intent) {
        Robolectric.buildIntentService(service, intent).create().handleIntent();
    }

    /** The value sent under the given keys, each one level deeper; null when it was not sent. */
    Object sent(String... keys) throws Exception {
        JSONObject object = new JSONObject(body);
        for (int i = 0; i < keys.length - 1; i++) object = object.getJSONObject(keys[i]);
        return object.opt(keys[keys.length - 1]);
    }

    /** Checks the hub got one request on the path and the receiver its reply. */
    void assertPosted(String hubPath) {
        assertEquals(1, requests);
        assertEquals(hubPath, path);
        assertEquals("reply to " + hubPath, reply.getString("result"));
    }
}
