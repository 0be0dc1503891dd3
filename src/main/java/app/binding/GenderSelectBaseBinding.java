/*
 * Abstract holder for the gender choice screen: a continue button, two option images, and the
 * privacy and terms texts. The subclass supplies each view once.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class GenderSelectBaseBinding extends ViewDataBinding {

  @Nullable public final Button continueButton;

  @Nullable public final ImageView femaleOption;

  @Nullable public final ImageView maleOption;

  @Nullable public final TextView privacyText;

  @Nullable public final TextView termsText;

  public GenderSelectBaseBinding(Object _bindingComponent, View _root, Button continueButton,
      ImageView femaleOption, ImageView maleOption, TextView privacyText, TextView termsText) {
    // The count of 0 means no observable fields, so the layout is never rebound because data
    // changed.
    super(_bindingComponent, _root, 0);
    this.continueButton = continueButton;
    this.femaleOption = femaleOption;
    this.maleOption = maleOption;
    this.privacyText = privacyText;
    this.termsText = termsText;
  }
}
