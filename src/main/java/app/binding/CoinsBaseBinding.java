/*
 * Abstract holder for the coin store screen: a buy button, a back image, the package list, the
 * watch-ad row and two text labels. All of them are set once from the subclass constructor.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class CoinsBaseBinding extends ViewDataBinding {

  @Nullable public final Button buyButton;

  @Nullable public final ImageView backButton;

  @Nullable public final RecyclerView coinPackageList;

  /**
   * The watch-ad control is a RelativeLayout rather than a Button, so click handling goes on the
   * layout itself.
   */
  @Nullable public final RelativeLayout watchAdButton;

  @Nullable public final TextView rewardText;

  @Nullable public final TextView coinsText;

  public CoinsBaseBinding(Object _bindingComponent, View _root, Button buyButton,
      ImageView backButton, RecyclerView coinPackageList, RelativeLayout watchAdButton,
      TextView rewardText, TextView coinsText) {
    // The count of 0 means nothing in this layout is observed for changes.
    super(_bindingComponent, _root, 0);
    this.buyButton = buyButton;
    this.backButton = backButton;
    this.coinPackageList = coinPackageList;
    this.watchAdButton = watchAdButton;
    this.rewardText = rewardText;
    this.coinsText = coinsText;
  }
}
