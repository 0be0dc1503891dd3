package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base with no observable fields. The subclass chooses which mapped slot lands in each field, so
 * the names need not match the layout ids.
 */
public abstract class LoginOptionsBinding extends ViewDataBinding { public LoginOptionsBinding(Object _bindingComponent, View _root
        , LinearLayout linearLayout
        , LinearLayout linearLayout2
        , TextView textView
        , TextView textView2
)  {
    super(_bindingComponent, _root, 0);
    this.googleLoginLayout = linearLayout;
    this.emailLoginLayout = linearLayout2;
    this.termsView = textView;
    this.privacyView = textView2;

  }
  public final LinearLayout googleLoginLayout;
 public final LinearLayout emailLoginLayout;
 public final TextView termsView;
 public final TextView privacyView;

}
