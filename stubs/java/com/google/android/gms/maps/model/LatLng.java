// Stand-in for Google Play services' maps LatLng, which no registry here serves: only what this
// app calls. It is no part of Google's library.
package com.google.android.gms.maps.model;

/**
 * A point given by its latitude and longitude in degrees.
 */
public final class LatLng {

    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
