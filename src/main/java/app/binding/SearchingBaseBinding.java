/*
 * Base binding for a searching or loading layout, keeping a button, an image, a LinearLayout and a
 * text view as final fields. Subclasses find these views and pass them in that order; the 0 means
 * ViewDataBinding observes no local fields for this binding.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SearchingBaseBinding extends ViewDataBinding { public SearchingBaseBinding(Object _bindingComponent, View _root
        , Button button
        , ImageView imageView
        , LinearLayout linearLayout
        , TextView textView
)  {
    super(_bindingComponent, _root, 0);
    this.button = button;
    this.imageView = imageView;
    // The constructor's linearLayout is stored under the name layout, which subclasses read.
    this.layout = linearLayout;
    this.textView = textView;

  }
 public final Button button;
 public final ImageView imageView;
 public final LinearLayout layout;
 public final TextView textView;

}
