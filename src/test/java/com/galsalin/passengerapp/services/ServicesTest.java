package com.galsalin.passengerapp.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.galsalin.passengerapp.activities.MainActivity;
import com.galsalin.passengerapp.activities.OrderActivity;
import com.galsalin.passengerapp.utils.Utils;

import org.junit.Test;

import java.util.Locale;

/** One test a job of the README's table, each through its service as Android starts it. */
public class ServicesTest extends HubTestCase {

    @Test
    public void registerPassenger() throws Exception {
        run(RegisterService.class, withReceiver().putExtra("firstName", "Ann").putExtra("lastName", "Lee")
                .putExtra("email", "ann@example.com").putExtra("password", "secret").putExtra("mobile", "0770"));
        assertPosted("/api/passenger/addPassenger");
        assertEquals("{\"OperatorUserId\":\"Exampleoperator\",\"FirstName\":\"Ann\",\"LastName\":\"Lee\","
                + "\"Email\":\"ann@example.com\",\"Password\":\"secret\",\"Mobile\":\"0770\"}", sent("Payload").toString());
    }

    @Test
    public void logIn() throws Exception {
        run(LoginService.class, withReceiver().putExtra("email", "ann@example.com").putExtra("password", "secret"));
        assertPosted("/api/passenger/login");
        assertEquals("POST", method);
        assertEquals("ann@example.com", sent("Payload", "Email"));
        assertEquals("secret", sent("Payload", "Password"));
        assertEquals("Login", sent("PayloadType"));
    }

    @Test
    public void verifyAccount() throws Exception {
        run(VerifyAccountService.class, withReceiver().putExtra("clientId", "c7").putExtra("password", "secret"));
        assertPosted("/api/passenger/verifyAccount");
        assertEquals("c7", sent("Payload", "ClientId"));
        assertEquals("secret", sent("Payload", "Password"));
        assertEquals("operator01", sent("Payload", "OperatorUserId"));
    }

    @Test
    public void sendPhoneVerificationCode() throws Exception {
        run(SendPhoneVerificationCodeService.class, withReceiver().putExtra("clientId", "c7"));
        assertPosted("/api/passenger/toSendPhoneNumberVerificationCodeUseThisApi");
        assertEquals("c7", sent("Payload", "ClientId"));
        assertEquals("c7", reply.getString("clientId"));
    }

    @Test
    public void verifyPhoneNumber() throws Exception {
        run(VerifyPhoneNumberService.class, withReceiver().putExtra("clientId", "c7").putExtra("verificationCode", "4321"));
        assertPosted("/api/passenger/verifyClientPhoneNumber");
        assertEquals("c7", sent("Payload", "ClientId"));
        assertEquals("4321", sent("Payload", "VerificationCode"));
    }

    @Test
    public void updateMobileNumber() throws Exception {
        run(UpdateMobileNumberService.class, withReceiver().putExtra("clientId", "c7").putExtra("mobile", "0770"));
        assertPosted("/api/passenger/updateMobile");
        assertEquals("c7", sent("Payload", "ClientId"));
        assertEquals("0770", sent("Payload", "Mobile"));
    }

    @Test
    public void sendResetPasswordEmail() throws Exception {
        run(SendResetPasswordEmailService.class, withReceiver().putExtra("email", "ann@example.com"));
        assertPosted("/api/passenger/sendResetPasswordEmail");
        assertEquals("ann@example.com", sent("Payload", "Email"));
        assertEquals("ann@example.com", reply.getString("email"));
    }

    @Test
    public void resetPassword() throws Exception {
        run(ResetPasswordService.class, withReceiver().putExtra("email", "ann@example.com")
                .putExtra("resetCode", "9876").putExtra("newPassword", "better"));
        assertPosted("/api/passenger/resetPassword");
        assertEquals("ann@example.com", sent("Payload", "Email"));
        assertEquals("9876", sent("Payload", "ResetCode"));
        assertEquals("better", sent("Payload", "NewPassword"));
        assertEquals("ann@example.com", reply.getString("email"));
    }

    @Test
    public void getProfileImage() throws Exception {
        Utils.clientId = "c7";
        run(GetProfileImageService.class, withReceiver());
        assertPosted("/api/passenger/getpicture");
        assertEquals("c7", sent("Payload", "ClientId"));
        assertEquals("c7", sent("SenderId"));
    }

    @Test
    public void uploadProfileImage() throws Exception {
        Utils.clientId = "c7";
        Utils.profileImage = "aW1hZ2U=";
        run(UploadProfileImageService.class, withReceiver());
        assertPosted("/api/passenger/uploadpicture");
        assertEquals("aW1hZ2U=", sent("Payload", "TheImage"));
        assertEquals("c7", sent("Payload", "ClientId"));
    }

    @Test
    public void getDriverProfileImage() throws Exception {
        run(GetDriverProfileImageService.class, withReceiver().putExtra("driverId", "d3"));
        assertPosted("/api/driverprofile/getpicture");
        assertEquals("d3", sent("Payload", "DriverId"));
    }

    @Test
    public void nearestDrivers() throws Exception {
        Utils.clientId = "c7";
        MainActivity.getNearestDriversResultReceiver = receiver;
        run(GetNearestDriversService.class, new Intent().putExtra("latitude", 51.5).putExtra("longitude", -0.12));
        assertPosted("/api/driver/nearest");
        assertEquals("51.5, -0.12", sent("Payload", "PassengerLocation"));
        assertEquals("c7", sent("Payload", "ClientId"));
        assertEquals(51.5, reply.getDouble("latitude"), 0);
        assertEquals(-0.12, reply.getDouble("longitude"), 0);
    }

    @Test
    public void trackDriverToPickup() throws Exception {
        OrderActivity.trackDriverToPickupResultReceiver = receiver;
        run(TrackDriverToPickupService.class, new Intent().putExtra("pickupLocationLat", "51.5")
                .putExtra("pickupLocationLon", "-0.12").putExtra("orderId", "o9"));
        assertPosted("/api/driver/myDriver");
        assertEquals("51.5,-0.12", sent("Payload", "PassengerLocation"));
        assertEquals("o9", sent("OrderId"));
        assertEquals("o9", reply.getString("orderId"));
    }

    @Test
    public void checkOrderAvailability() throws Exception {
        Utils.clientId = "c7";
        run(CheckOrderAvailabilityService.class, withReceiver().putExtra("carType", "TukTuk")
                .putExtra("fromLocation", "Station").putExtra("fromLocationPostcode", "AB1")
                .putExtra("fromLocationLatLong", "51.5,-0.12").putExtra("toLocation", "Airport")
                .putExtra("toLocationPostcode", "CD2").putExtra("toLocationLatLong", "51.4,-0.45")
                .putExtra("pickupTime", "2026-12-16 10:00").putExtra("paymentModel", "Fixed")
                .putExtra("discountCode", "SAVE5").putExtra("orderId", "o9")
                .putExtra("timelyMinutesBooked", 90).putExtra("showPreviousFragment", true));
        assertPosted("/api/order/availability");
        assertEquals("{\"FromLocation\":\"Station\",\"FromLocationPostcode\":\"AB1\",\"FromLocationLatLong\":\"51.5,-0.12\","
                + "\"ToLocation\":\"Airport\",\"ToLocationPostcode\":\"CD2\",\"ToLocationLatLong\":\"51.4,-0.45\","
                + "\"SpecialRequests\":[\"TukTuk\"],\"OperatorUserId\":\"Arendtecltd\",\"PickupTime\":\"2026-12-16 10:00\","
                + "\"PaymentType\":\"Cash\",\"PaymentModel\":\"Fixed\",\"PromotionalCode\":\"SAVE5\",\"LuggageCount\":0,"
                + "\"PassengerCount\":1,\"ClientId\":\"c7\",\"BookingType\":\"Passenger\",\"TimelyMinutesBooked\":90}",
                sent("Payload").toString());
        assertEquals("o9", sent("OrderId"));
        assertEquals("c7", sent("SenderId"));
        assertTrue(reply.getBoolean("showPreviousFragment"));
    }

    @Test
    public void confirmBooking() throws Exception {
        Utils.clientId = "c7";
        run(ConfirmBookingService.class, withReceiver().putExtra("orderId", "o9").putExtra("paymentMethod", "Stripe")
                .putExtra("paymentReference", "card_1").putExtra("paymentModel", "Fixed")
                .putExtra("noteToDriver", "Gate 2").putExtra("partnerId", 5));
        assertPosted("/api/order/clientbooking");
        assertEquals("{\"OperatorUserId\":\"Arendtecltd\",\"ClientId\":\"c7\",\"Message\":\"Confirm Booking\","
                + "\"PaymentModel\":\"Fixed\",\"PaymentMethod\":\"Stripe\",\"PaymentReference\":\"card_1\","
                + "\"PartnerId\":5,\"Notes\":\"Gate 2\"}", sent("Payload").toString());
        assertEquals("o9", sent("OrderId"));
        assertEquals("o9", reply.getString("orderId"));
    }

    @Test
    public void checkCancelFee() throws Exception {
        run(CheckCancelFeeService.class, withReceiver().putExtra("orderId", "o9"));
        assertPosted("/api/order/checkCancelFee");
        assertEquals("o9", sent("OrderId"));
        assertEquals("CancelFee", sent("PayloadType"));
    }

    @Test
    public void cancelOrder() throws Exception {
        Locale locale = Locale.getDefault();
        Locale.setDefault(Locale.GERMANY);
        try {
            run(CancelOrderService.class, withReceiver().putExtra("orderId", "o9").putExtra("missedJob", true).putExtra("cancelFee", 2.5));
        } finally {
            Locale.setDefault(locale);
        }
        assertPosted("/api/order/update");
        assertEquals("o9", sent("OrderId"));
        assertEquals("2.50", sent("Payload", "Price"));
        assertEquals(true, sent("Payload", "MissedJob"));
        assertEquals(true, sent("Payload", "CancelJob"));
    }

    @Test
    public void listRecentOrders() throws Exception {
        Utils.clientId = "c7";
        run(GetRecentOrdersService.class, withReceiver());
        assertPosted("/api/order/listorder");
        assertEquals("c7", sent("Payload", "ClientId"));
        assertEquals(50, sent("Payload", "Limit"));
    }

    @Test
    public void timelyBookingSettings() throws Exception {
        run(GetTimelyBookingSettingsService.class, withReceiver());
        assertPosted("/api/operator/getTimelyBookingSettings");
        assertEquals("GetTimelyBookingSettings", sent("PayloadType"));
    }

    @Test
    public void rateDriver() throws Exception {
        run(RateDriverService.class, new Intent().putExtra("orderId", "o9").putExtra("rating", 4.5f));
        assertEquals("/api/passenger/rateDriver", path);
        assertEquals("o9", sent("OrderId"));
        assertEquals(4.5, ((Number) sent("Payload", "Rating")).doubleValue(), 0);
    }

    @Test
    public void googleDirections() {
        run(GetGoogleDirectionService.class, withReceiver().putExtra("origin", "Main Street 1").putExtra("dest", "Smith & Sons, High Road 2"));
        assertPosted("/maps/api/directions/json?key=YOUR_GOOGLE_API_KEY&origin=Main%20Street%201"
                + "&destination=Smith%20%26%20Sons%2C%20High%20Road%202&sensor=false");
    }

    @Test
    public void addStripeCard() throws Exception {
        Utils.clientId = "c7";
        run(AddStripeCardService.class, withReceiver().putExtra("token", "tok_1"));
        assertPosted("/api/stripe/addCard");
        assertEquals("tok_1", sent("Payload", "CardToken"));
        assertEquals("c7", sent("Payload", "ClientId"));
    }

    @Test
    public void listStripeCards() throws Exception {
        Utils.clientId = "c7";
        run(GetStripeCardsService.class, withReceiver());
        assertPosted("/api/stripe/listCards");
        assertEquals("c7", sent("Payload", "ClientId"));
    }

    @Test
    public void makeStripeCardDefault() throws Exception {
        run(MakeStripeCardDefaultService.class, withReceiver().putExtra("token", "card_2"));
        assertPosted("/api/stripe/makeCardDefault");
        assertEquals("card_2", sent("Payload", "CardToken"));
    }

    @Test
    public void deleteStripeCard() throws Exception {
        run(DeleteStripeCardService.class, withReceiver().putExtra("token", "card_2"));
        assertPosted("/api/stripe/deletecards");
        assertEquals("card_2", sent("Payload", "CardToken"));
    }

    @Test
    public void braintreeClientToken() throws Exception {
        Utils.clientId = "c7";
        run(GetBraintreeTokenService.class, withReceiver());
        assertPosted("/api/payment/requestClientToken");
        assertEquals("c7", sent("ClientId"));
        assertNull(sent("Payload"));
    }

    @Test
    public void braintreeCustomer() throws Exception {
        Utils.clientId = "c7";
        run(GetBraintreeCustomerService.class, withReceiver());
        assertPosted("/api/payment/getBraintreeCustomer");
        assertEquals("c7", sent("Payload", "ClientId"));
    }

    @Test
    public void addBraintreePaymentMethod() throws Exception {
        run(AddBraintreePaymentMethodService.class, withReceiver().putExtra("nonce", "nonce_1"));
        assertPosted("/api/payment/addBraintreePaymentMethod");
        assertEquals("nonce_1", sent("Payload", "PaymentMethodNonce"));
    }

    @Test
    public void makeBraintreePaymentMethodDefault() throws Exception {
        run(MakeBraintreePaymentMethodDefaultService.class, withReceiver().putExtra("token", "pm_2"));
        assertPosted("/api/payment/makeBraintreePaymentMethodDefault");
        assertEquals("pm_2", sent("Payload", "PaymentMethodToken"));
    }

    @Test
    public void deleteBraintreePaymentMethod() throws Exception {
        run(DeleteBraintreePaymentMethodService.class, withReceiver().putExtra("token", "pm_2"));
        assertPosted("/api/payment/deleteBraintreePaymentMethod");
        assertEquals("pm_2", sent("Payload", "PaymentMethodToken"));
    }

    @Test
    public void newPushRegistrationId() throws Exception {
        run(GetNewRegistrationIDService.class, withReceiver().putExtra("token", "fcm1"));
        assertPosted("/api/registerController/newRegistrationId?handle=fcm1");
        assertEquals("Exampleoperatorltd", sent("Operator"));
    }

    @Test
    public void registerForPushNotifications() throws Exception {
        run(RegisterPushNotificationClient.class, withReceiver().putExtra("token", "fcm1")
                .putExtra("registrationId", "reg2").putExtra("username", "c7"));
        assertPosted("/api/registerController/register?id=reg2");
        assertEquals("fcm1", sent("Handle"));
        assertEquals("c7", sent("Username"));
    }
}
