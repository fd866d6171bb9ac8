/*
 * Fixes this build's choices: the operator, server address, payment strategy and payment method it
 * uses, and which car types it offers and which one starts selected. It also sets the booking and
 * phone options and the bounds for place searches. Most values point into Constants, so each must
 * name a constant that exists there.
 */
package com.galsalin.passengerapp.utils;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public class FlavourConstants {

    public static final boolean isComparisonApp = false;

    /**
     * The builder returns the smallest box holding both points, so the first point is the
     * south-west corner and the second the north-east, spanning about 5.35 degrees of latitude and
     * 4.24 of longitude.
     */
    public static final LatLngBounds placeSearchBounds  = new LatLngBounds.Builder()
            .include(new LatLng(5.412996,78.695068))
            .include(new LatLng(10.762485,82.935791))
            .build();


    /**
     * There is one flag per car type id in Constants, twenty-one in all, of which ten are true.
     */
    public static final boolean isBLACKCABserved = false;
    public static final boolean isTUKTUKserved = true;
    public static final boolean isMINICARserved = true;
    public static final boolean isCOACHserved = false;

    public static final boolean isMINIBUSserved = true;
    public static final boolean isMPV7served = false;
    public static final boolean isESTATEserved = false;
    public static final boolean isMPVserved = false;

    public static final boolean isNANOCARserved = true;
    public static final boolean isLUXserved = true;
    public static final boolean isEXECserved = false;

    public static final boolean isCARserved = true;

    public static final boolean isEXECMINIBUSserved = true;
    public static final boolean isCLASSICCARserved = true;

    public static final boolean isPRESTIGECARserved = false;
    public static final boolean isMOTORCYCLEserved = true;
    public static final boolean isGIANTVANserved = true;
    public static final boolean isLARGEVANserved = false;
    public static final boolean isSMALLVANserved = false;
    public static final boolean isMEDIUMVANserved = false;




    public static final boolean isEXECMPVserved = false;



    public static final boolean isDropoffRequired = false;
    public static final boolean isDropoffPostCodeVisible = true;
    public static final boolean isAdvancedBookingEnabled = true;
    public static final boolean isCountryCodeClickable = true;
    public static final boolean isTimelyBookingEnabled = true;

    /**
     * This is id 17, and isTUKTUKserved is true, so the default stays among the offered types;
     * change both together.
     */
    public static final int defaultCarType = Constants.TUKTUK;

    public static final int phoneNumberLength = 12;
    public static final boolean doPhoneVerification = true;

    public static final String fileProvider = "com.galsalin.passengerapp.arieltaxis.fileprovider";


    /**
     * Inlined into both verify services, which send it as OperatorUserId in every request payload.
     */
    public static final String taxiOperatorId = Constants.ARIELTAXIS;                            // the login for taxi operator

    public static final int selectedPaymentStrategy = Constants.CashAndCardComingSoon;

    public static final String paymentMethod = Constants.Stripe;                                  // Stripe or Braintree. For others refer to constants

    public static final String url_address = Constants.LIVE_URL;                                 // Live URL or mock test


    public static final boolean showLogoAboveSplashBackgroundImage = true;
}
