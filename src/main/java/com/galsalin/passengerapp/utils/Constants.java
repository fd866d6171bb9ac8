/*
 * Holds the app-wide constants that other classes compare against or send: operator login ids,
 * server base addresses and intent extra keys. It also holds integer codes for payment strategies
 * and car types with matching display strings, plus the exact status, payment and model strings.
 * FlavourConstants picks one operator, address, strategy, method and default car type from here,
 * and the verify services read RECEIVER and SUCCESS_RESULT. All are static final primitives or
 * Strings set from constant expressions, so the compiler copies them into the classes that use
 * them, and a change takes effect only once those classes are rebuilt.
 */
package com.galsalin.passengerapp.utils;

public final class Constants {


    public static final String AppVersion = "v10.7.4";
    /**
     * Sent as both the Message and Version fields of each verify request envelope; it is kept
     * separately from AppVersion, so updating one does not update the other.
     */
    public static final String AppNameAndVersion = "Android v10.7.4";
    public static final String DummyClientId = "1";

    // Taxi operator logins
    public static final String ARIELTAXIS = "operator01";

    /**
     * Each operator constant maps to its own login string, forty in all with no repeats;
     * FlavourConstants.taxiOperatorId chooses one, and it reaches the server as OperatorUserId.
     */
    public static final String HUNTEREXPRESS = "operator02";

    public static final String NINESIXSIXCARS = "operator03";

    public static final String RIDEHAIL = "operator04";

    public static final String CAB365 = "operator05";

    public static final String A2BBEDWORTHTAXIS = "operator06";

    public static final String ALCHEMYGLOBAL = "operator07";

    public static final String MCKENZIESHUTTLE = "operator08";

    public static final String STLUCIASHUTTLE = "operator09";

    public static final String WADDENA = "operator10";

    public static final String TAXIWALBURG = "operator11";

    public static final String ITAXIEXETER = "operator12";

    public static final String CENTSTAXI = "operator13";

    public static final String MMCARS = "operator14";

    public static final String CONNEXIONCARS = "operator15";

    public static final String ZOOM = "operator16";

    public static final String KULOCAR = "operator17";

    public static final String TESTUNIONCARS = "operator18";

    public static final String OTH = "operator19";

    public static final String LOOKTAXI = "operator20";

    public static final String CABSCOM = "operator21";

    public static final String MEL24SEVENTAXI = "operator22";

    public static final String DACIANS = "operator23";

    public static final String MANCHESTERTAXI = "operator24";

    public static final String KIDSGUARDIANS = "operator25";

    public static final String LETSGO = "operator26";

    public static final String UNIONCARS = "operator27";

    public static final String UNITYCARS = "operator28";

    public static final String COMPAREMANANDVAN = "operator29";

    public static final String CATCARS = "operator30";

    public static final String CATRIONACARS = "operator31";

    public static final String ASAPP = "operator32";

    public static final String JIMMYSTAXIS = "operator33";

    public static final String CLOUDCARS = "operator34";

    public static final String EPASSENGER = "operator35";

    public static final String MOCAB = "operator36";

    public static final String S7LOGISTICS = "operator37";

    public static final String WAMBAMM = "operator38";

    public static final String HOLATAXI = "operator39";

    public static final String SHIELD = "operator40";


    /**
     * FlavourConstants.url_address selects which of these three base addresses the build uses.
     */
    public static final String LIVE_URL = "https://hub.example/api";
    public static final String TEST_URL = "https://test-hub.example/api";
    public static final String LOCALHOST_URL = "https://local-tunnel.example";

    public static final String PACKAGE_NAME = "com.galsalin.passengerapp";
    public static final String TAG = "MSG";
    /**
     * Resolves to "com.galsalin.passengerapp.RECEIVER"; callers must store their ResultReceiver
     * under exactly this key, because both verify services look it up here and quit when it is
     * absent.
     */
    public static final String RECEIVER = PACKAGE_NAME + ".RECEIVER";
    public static final String LOCATION_DATA_EXTRA = PACKAGE_NAME + ".LOCATION_DATA_EXTRA";
    /**
     * Built the same way as RECEIVER, so every key carries the package prefix and stays apart from
     * extras that other packages define.
     */
    public static final String RESULT_DATA_KEY = PACKAGE_NAME + ".RESULT_DATA_KEY";


    // Payment strategies
    public static final int Standard = 0;
    public static final int CashAndCard = 1;
    public static final int CardOnly = 2;
    /**
     * FlavourConstants.selectedPaymentStrategy is set to this value, 3.
     */
    public static final int CashAndCardComingSoon = 3;
    public static final int CashOnly = 0;


    // Car types and their names
    public static final int CAR = 1;
    /**
     * Car type ids are listed out of numeric order: MINICAR is 19, NANOCAR 18, CLASSICCAR 20 and
     * EXECMINIBUS 21. Together the ids fill 1 through 21 once each, so the next free id is 22.
     */
    public static final int MINICAR = 19;
    public static final int NANOCAR = 18;
    public static final int MPV = 2;
    public static final int MINIBUS = 3;
    public static final int COACH = 4;
    public static final int EXEC = 5;
    public static final int LUX = 6;
    public static final int EXECMPV = 7;
    public static final int ESTATE = 8;
    public static final int MPV7 = 9;
    public static final int BLACKCAB = 10;
    public static final int SMALLVAN = 11;
    public static final int MEDIUMVAN = 12;
    public static final int LARGEVAN = 13;
    public static final int GIANTVAN = 14;
    public static final int MOTORCYCLE = 15;
    public static final int PRESTIGECAR = 16;
    public static final int TUKTUK = 17;
    public static final int CLASSICCAR = 20;
    public static final int EXECMINIBUS = 21;
    /**
     * Each of the twenty-one ids has one _TEXT partner matched only by naming, so adding a type
     * means adding both an id and a text.
     */
    public static final String CAR_TEXT = "Car";
    public static final String MINI_CAR_TEXT = "MiniCar";
    public static final String NANO_CAR_TEXT = "NanoCar";
    public static final String MPV_TEXT = "MPV";
    public static final String MINIBUS_TEXT = "MiniBus";
    public static final String COACH_TEXT = "Coach";
    public static final String EXEC_TEXT = "ExecutiveCar";
    public static final String LUX_TEXT = "LuxuryCar";
    public static final String EXECMPV_TEXT = "ExecutiveMPV";
    public static final String ESTATE_TEXT = "EstateCar";
    public static final String MPV7_TEXT = "MPV7";
    public static final String TUKTUK_TEXT = "TukTuk";
    public static final String BLACKCAB_TEXT = "BlackCab";
    public static final String SMALL_VAN_TEXT = "SmallVan";
    public static final String MEDIUM_VAN_TEXT = "MediumVan";
    public static final String LARGE_VAN_TEXT = "LargeVan";
    public static final String GIANT_VAN_TEXT = "GiantVan";
    public static final String MOTORCYCLE_TEXT = "MotorCycle";
    public static final String PRESTIGE_CAR_TEXT = "PrestigeCar";

    public static final String CLASSIC_CAR_TEXT = "ClassicCar";

    public static final String EXEC_MINIBUS_TEXT = "ExecutiveMiniBus";

    //Ride Statuses
    public static final String ORDER_STATE_CANCELLED = "Cancelled";
    /**
     * These are compared as exact strings, so case matters; "Allocated" here equals
     * DRIVER_STATUS_ALLOCATED, so one value matches both.
     */
    public static final String ORDER_STATE_HOLD = "Hold";
    public static final String ORDER_STATE_COMPLETE = "Complete";
    public static final String ORDER_STATE_INPROGRESS = "InProgress";
    public static final String ORDER_STATE_ALLOCATED = "Allocated";
    public static final String ORDER_STATE_MISSED = "Missed";
    public static final String ORDER_STATE_NOSHOW = "NoShow";
    public static final String ORDER_STATE_NOTALLOCATED = "NotAllocated";
    public static final String ORDER_STATE_LATER = "Later";
    public static final String ORDER_STATE_NODRIVERS = "NoDrivers";


    //Service Constants
    public static final int SUCCESS_RESULT = 0;
    /**
     * Result codes for ResultReceiver.send; the services only ever send SUCCESS_RESULT.
     */
    public static final int FAILURE_RESULT = 1;

    //Payment methods
    public static final String Cash = "Cash";
    /**
     * FlavourConstants.paymentMethod takes one of these four strings.
     */
    public static final String Account = "Account";
    public static final String Stripe = "Stripe";
    public static final String Braintree = "Braintree";


    /**
     * These two codes start at 1, so 0 matches neither of them.
     */
    public static final int WaitinForDriverToPickup = 1;
    public static final int TravelingToDestination = 2;

    public static final String PAYMENT_MODEL_FIXED = "Fixed";
    public static final String PAYMENT_MODEL_METER = "Meter";
    public static final String PAYMENT_MODEL_TIMELY = "Timely";

    public static final String DRIVER_STATUS_ALLOCATED = "Allocated";
    public static final String DRIVER_STATUS_DRIVING_TO_PICKUP = "DrivingToPickup";
    public static final String DRIVER_STATUS_ARRIVED_AT_PICKUP = "ArrivedAtPickup";
    public static final String DRIVER_STATUS_DRIVING_TO_DESTINATION = "DrivingToDestination";


}
