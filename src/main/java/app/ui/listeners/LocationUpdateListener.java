/*
 * Receives location fixes for the edit-profile screen, stores latitude and longitude on the
 * activity, and reverse-geocodes them into a place name for the location field. The Geocoder is
 * asked for at most one address. An IOException is printed and treated as no address, which leaves
 * the field unchanged. The loading dialog is dismissed after every non-null fix, whether or not a
 * name was found, and the status and provider callbacks do nothing.
 */
package app.ui.listeners;

import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;
import android.util.Log;

import com.torvilor.randomvideocall.activity.EditProfileActivity;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

public final class LocationUpdateListener implements LocationListener {
    public final EditProfileActivity activity;
    
    public LocationUpdateListener(EditProfileActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onLocationChanged(Location location) {
        // A null location leaves everything untouched, including an open loading dialog.
        if (location != null) {
            Log.d("TAG", "onLocationChanged: " + location.getLatitude());
            activity.latitude = location.getLatitude();
            activity.longitude = location.getLongitude();
            
            Geocoder geocoder = new Geocoder(activity, Locale.getDefault());
            List<Address> addresses;
            try {
                // A maximum of 1 result is requested, so only addresses.get(0) is ever read.
                addresses = geocoder.getFromLocation(activity.latitude, activity.longitude, 1);
            } catch (IOException e) {
                e.printStackTrace();
                addresses = null;
            }
            
            if (addresses != null && !addresses.isEmpty()) {
                String cityName = addresses.get(0).getLocality();
                String countryName = addresses.get(0).getCountryName();
                // Away from towns an address has no locality; the country then stands alone.
                activity.binding.locationInput.setText(cityName == null ? countryName : cityName + ", " + countryName);
            }
            activity.loadingDialog.dismiss();
        }
    }
    
    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
        // Not needed
    }
    
    @Override
    public void onProviderEnabled(String provider) {
        // Not needed
    }
    
    @Override
    public void onProviderDisabled(String provider) {
        // Not needed
    }
}
