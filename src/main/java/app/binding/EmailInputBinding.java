package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

/**
 * Base for the email dialog. It has no observable fields, hence the local field count of 0.
 */
public abstract class EmailInputBinding extends ViewDataBinding { public EmailInputBinding(Object _bindingComponent, View _root
        , Button button
        , EditText editText
        , ImageView imageView
)  {
    super(_bindingComponent, _root, 0);
    this.button = button;
    this.editText = editText;
    this.imageView = imageView;

  }
 public final Button button;
 public final EditText editText;
 public final ImageView imageView;

}
