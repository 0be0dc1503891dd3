/*
 * Base binding for a layout with one button, kept in a final field; the 0 means no observed local
 * fields.
 */
package app.binding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

public abstract class ConfirmButtonBinding extends ViewDataBinding { public ConfirmButtonBinding(Object _bindingComponent, View _root
        , Button button
)  {
    super(_bindingComponent, _root, 0);
    this.button = button;

  }
 public final Button button;

}
