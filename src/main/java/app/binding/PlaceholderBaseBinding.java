/*
 * Abstract base for a binding that exposes no child views, only its root.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class PlaceholderBaseBinding extends ViewDataBinding {

  public PlaceholderBaseBinding(Object _bindingComponent, View _root) {
    super(_bindingComponent, _root, 0);
  }
}
