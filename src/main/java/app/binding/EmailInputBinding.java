/*
 * Base binding for the email dialog, holding the send button, the email field and the close icon
 * as final fields. It passes 0 local fields to ViewDataBinding because it observes nothing, and
 * subclasses must pass the views in this order.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class EmailInputBinding extends ViewDataBinding { public EmailInputBinding(Object _bindingComponent, View _root
        , Button sendButton
        , EditText emailInput
        , ImageView closeButton
)  {
    super(_bindingComponent, _root, 0);
    this.sendButton = sendButton;
    this.emailInput = emailInput;
    this.closeButton = closeButton;

  }
 public final Button sendButton;
 public final EditText emailInput;
 public final ImageView closeButton;

}
