/*
 * Abstract base holding a splash screen's SpinKitView loader and get-started text as public
 * fields, with no tracked observable fields.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.github.ybq.android.spinkit.SpinKitView;

public abstract class SplashBaseBinding extends ViewDataBinding {

  @Nullable public final SpinKitView loader;

  @Nullable public final TextView tvGetStarted;

  public SplashBaseBinding(Object _bindingComponent, View _root, SpinKitView loader,
      TextView tvGetStarted) {
    super(_bindingComponent, _root, 0);
    this.loader = loader;
    this.tvGetStarted = tvGetStarted;
  }
}
