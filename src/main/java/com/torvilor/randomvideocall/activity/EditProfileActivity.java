/*
 * Profile editing screen that shows the stored name and location. The user can replace the
 * location from GPS and the picture from a picked image, and the values an upload needs are kept
 * in fields. EditProfileClickListener handles the clicks with actions 1 to 4, and location fixes
 * flow to LocationUpdateListener, which fills the location field. A picked image is copied into a
 * cache file held in imageFile. The loading dialog is shared with those listeners and is closed
 * here when the location permission is refused.
 */
package com.torvilor.randomvideocall.activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.databinding.DataBindingUtil;

import app.binding.ProfileBinding;
import app.res.LayoutResIds;

import com.bumptech.glide.Glide;

import app.ui.listeners.EditProfileClickListener;
import app.ui.listeners.LocationUpdateListener;
import app.ui.listeners.WindowInsetsListener;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import prefs.PreferenceStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;

public class EditProfileActivity extends AppCompatActivity {
    public ProfileBinding binding;
    /**
     * The stored user must exist, as onCreate reads its name and location.
     */
    public PreferenceStore userSession;
    /**
     * Not cancelable, so only code can close it.
     */
    public Dialog loadingDialog;
    public double latitude;
    public double longitude;
    /**
     * Null until an image has been copied; a failed copy leaves the earlier value.
     */
    public File imageFile;
    public MultipartBody.Part imagePart;
    /**
     * Request bodies keyed by String for a multipart request; this class only creates the map.
     */
    public final HashMap<String, RequestBody> params = new HashMap<>();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View rootView = getWindow().getDecorView();
        // Insets listener variant 1 belongs to this screen.
        rootView.setOnApplyWindowInsetsListener(new WindowInsetsListener(1));
        ViewCompat.requestApplyInsets(rootView);
        getWindow().setStatusBarColor(ContextCompat.getColor(this, android.R.color.transparent));
        binding = DataBindingUtil.setContentView(this, LayoutResIds.activity_edit_profile);

        userSession = new PreferenceStore(this);
        loadingDialog = new Dialog(this);
        loadingDialog.setContentView(LayoutInflater.from(this).inflate(LayoutResIds.item_loader, null));
        loadingDialog.setCancelable(false);
        // A transparent window means only the loader layout itself shows.
        loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(this, android.R.color.transparent)));

        binding.fullNameInput.setText(userSession.getUser().getData().getFullname());
        binding.locationInput.setText(userSession.getUser().getData().getLocation());

        binding.backButton.setOnClickListener(new EditProfileClickListener(this, 2));
        binding.locationInput.setOnClickListener(new EditProfileClickListener(this, 1));
        binding.doneButton.setOnClickListener(new EditProfileClickListener(this, 3));
        binding.profileImage.setOnClickListener(new EditProfileClickListener(this, 4));
    }

    // Each update goes to LocationUpdateListener, which fills the location as "City, Country".
    public final void startLocationUpdates() {
        LocationManager locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        // A minimum time and distance of 0 ask for every GPS fix. Location permission must be
        // held, or the call throws SecurityException.
        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0L, 0f, new LocationUpdateListener(this));
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 111 is the request whose grant starts location updates; other codes are ignored here.
        if (requestCode == 111) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startLocationUpdates();
            } else {
                // No fix will come, so the loading dialog would otherwise stay up.
                loadingDialog.dismiss();
            }
        }
    }

    // The picked image is copied into the cache, as the multipart upload needs a file.
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1 is the image pick; a cancelled pick or missing data changes nothing.
        if (requestCode == 1 && resultCode == RESULT_OK && data != null) {
            Uri uri = data.getData();
            // The same cache name is reused, so each pick overwrites the last copy.
            File file = new File(getCacheDir(), "profile_image.jpg");
            try (InputStream in = getContentResolver().openInputStream(uri);
                 OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                // read returns -1 at the end of the stream, which ends the loop; each pass copies
                // up to 8 KB.
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
                // imageFile is set only after the whole copy succeeded, and the preview loads from
                // the original URI.
                imageFile = file;
                Glide.with(this).load(uri).circleCrop().into(binding.profileImage);
            } catch (IOException e) {
                // On failure the stack trace is printed, and imageFile and the preview stay as
                // they were.
                e.printStackTrace();
            }
        }
    }
}
