/*
 * Abstract base for a price row binding, holding the selection highlight layout and the plan and
 * price texts.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class PriceItemBaseBinding extends ViewDataBinding {

  @Nullable public final LinearLayout layoutSelected;

  @Nullable public final TextView tvCoinPlans;

  @Nullable public final TextView tvPrice;

  public PriceItemBaseBinding(Object _bindingComponent, View _root,
      LinearLayout layoutSelected, TextView tvCoinPlans, TextView tvPrice) {
    // No observable fields are tracked; a view absent from the layout leaves its field null.
    super(_bindingComponent, _root, 0);
    this.layoutSelected = layoutSelected;
    this.tvCoinPlans = tvCoinPlans;
    this.tvPrice = tvPrice;
  }
}
