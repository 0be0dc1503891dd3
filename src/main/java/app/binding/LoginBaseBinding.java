/*
 * Abstract holder for the email login screen: a login button, the email and password inputs, a
 * back image, and the forgot-password and sign-up rows. The subclass sets each view once.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class LoginBaseBinding extends ViewDataBinding {

  @Nullable public final Button btnLogin;

  @Nullable public final EditText emailInput;

  @Nullable public final EditText passwordInput;

  @Nullable public final ImageView btnBack;

  /**
   * The forgot-password and sign-up controls are LinearLayout rows, not Buttons, so their
   * listeners attach to the layouts.
   */
  @Nullable public final LinearLayout btnForgotPassword;

  @Nullable public final LinearLayout btnSignUp;

  public LoginBaseBinding(Object _bindingComponent, View _root, Button btnLogin,
      EditText emailInput, EditText passwordInput, ImageView btnBack,
      LinearLayout btnForgotPassword, LinearLayout btnSignUp) {
    // The count of 0 means no fields are observed, so the layout changes only when code sets its
    // views directly.
    super(_bindingComponent, _root, 0);
    this.btnLogin = btnLogin;
    this.emailInput = emailInput;
    this.passwordInput = passwordInput;
    this.btnBack = btnBack;
    this.btnForgotPassword = btnForgotPassword;
    this.btnSignUp = btnSignUp;
  }
}
