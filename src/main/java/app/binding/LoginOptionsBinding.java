/*
 * Base binding for a login options screen that keeps a Google login layout, an email login layout,
 * and terms and privacy texts as final fields. Subclasses find these views and pass them in that
 * order; the 0 tells ViewDataBinding there are no observed local fields.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class LoginOptionsBinding extends ViewDataBinding { public LoginOptionsBinding(Object _bindingComponent, View _root
        , LinearLayout googleLoginLayout
        , LinearLayout emailLoginLayout
        , TextView termsView
        , TextView privacyView
)  {
    super(_bindingComponent, _root, 0);
    this.googleLoginLayout = googleLoginLayout;
    this.emailLoginLayout = emailLoginLayout;
    this.termsView = termsView;
    this.privacyView = privacyView;

  }
  public final LinearLayout googleLoginLayout;
 public final LinearLayout emailLoginLayout;
 public final TextView termsView;
 public final TextView privacyView;

}
