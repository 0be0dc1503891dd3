/*
 * Abstract base that keeps a data-bound layout's action button, message text and cancel text view
 * as public fields, so callers use them without looking views up.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ActionBaseBinding extends ViewDataBinding {

  @Nullable public final Button actionButton;

  @Nullable public final TextView messageView;

  @Nullable public final TextView cancelButton;

  public ActionBaseBinding(Object _bindingComponent, View _root, TextView cancelButton, Button
      actionButton, TextView messageView) {
    // The 0 tells ViewDataBinding that no observable fields are tracked, so no change listeners
    // are set up.
    super(_bindingComponent, _root, 0);
    this.cancelButton = cancelButton;
    this.actionButton = actionButton;
    this.messageView = messageView;
  }
}
