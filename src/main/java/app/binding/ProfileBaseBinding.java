/*
 * Gives two profile layouts one field set. Two public constructors fill different subsets and pass
 * null for the rest, and both lead into a private constructor that stores all eleven views. Only
 * backButton and profileImage are set by both. doneButton, fullNameInput and locationInput come
 * only from the first form, and the six page texts come only from the second. Callers must
 * null-check based on which form built the binding.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Base of both profile layouts: activity_edit_profile (ProfileBinding) and activity_profile
 * (ProfilePageBinding). Each constructor fills its own layout's views; the other layout's are null.
 */
public abstract class ProfileBaseBinding extends ViewDataBinding {

  @Nullable public final Button doneButton;

  @Nullable public final EditText fullNameInput;

  @Nullable public final ImageView backButton;

  @Nullable public final ImageView profileImage;

  /**
   * locationInput is typed TextView, not EditText, so it cannot be cast for editing without
   * checking the layout.
   */
  @Nullable public final TextView locationInput;

  @Nullable public final TextView deleteAccountButton;

  @Nullable public final TextView editProfileButton;

  @Nullable public final TextView nameText;

  @Nullable public final TextView logoutButton;

  @Nullable public final TextView privacyButton;

  @Nullable public final TextView walletButton;

  /**
   * This is the edit form: five views are given and the six page-only fields end up null.
   */
  public ProfileBaseBinding(Object _bindingComponent, View _root, Button doneButton,
      EditText fullNameInput, ImageView backButton, ImageView profileImage,
      TextView locationInput) {
    // The six trailing nulls fill deleteAccountButton through walletButton, in the private
    // constructor's order.
    this(_bindingComponent, _root, doneButton, fullNameInput, backButton, profileImage,
        locationInput, null, null, null, null, null, null);
  }

  /**
   * This is the page form: doneButton, fullNameInput and locationInput end up null.
   */
  public ProfileBaseBinding(Object _bindingComponent, View _root, ImageView backButton,
      ImageView profileImage, TextView deleteAccountButton, TextView editProfileButton,
      TextView nameText, TextView logoutButton, TextView privacyButton, TextView walletButton) {
    // The nulls sit in the done, name-input and location positions. Every TextView slot accepts
    // any TextView, so a change of order still compiles but fills the wrong fields.
    this(_bindingComponent, _root, null, null, backButton, profileImage, null,
        deleteAccountButton, editProfileButton, nameText, logoutButton, privacyButton,
        walletButton);
  }

  private ProfileBaseBinding(Object _bindingComponent, View _root, Button doneButton,
      EditText fullNameInput, ImageView backButton, ImageView profileImage,
      TextView locationInput, TextView deleteAccountButton, TextView editProfileButton,
      TextView nameText, TextView logoutButton, TextView privacyButton, TextView walletButton) {
    // The count of 0 means no observable fields for either layout.
    super(_bindingComponent, _root, 0);
    this.doneButton = doneButton;
    this.fullNameInput = fullNameInput;
    this.backButton = backButton;
    this.profileImage = profileImage;
    this.locationInput = locationInput;
    this.deleteAccountButton = deleteAccountButton;
    this.editProfileButton = editProfileButton;
    this.nameText = nameText;
    this.logoutButton = logoutButton;
    this.privacyButton = privacyButton;
    this.walletButton = walletButton;
  }
}
