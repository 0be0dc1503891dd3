/*
 * Abstract holder for the mode-selection screen's nineteen views. They are the start button, the
 * AI chat card, an animated online-count text and three pulse images. The rest are the profile
 * image, the coin row with its texts, and the all, female and male choices, each with a label and
 * a sub-label. The subclass passes every view to the constructor, which stores it once, and
 * nothing is observed for changes.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.torvilor.randomvideocall.utils.CountAnimationTextView;

public abstract class ModeSelectBaseBinding extends ViewDataBinding {

  @Nullable public final Button startButton;

  @Nullable public final CardView aiChatCard;

  /**
   * This field has the app's CountAnimationTextView type, so the layout must declare that class
   * for the view or the subclass cast fails.
   */
  @Nullable public final CountAnimationTextView onlineCountText;

  @Nullable public final ImageView pulseView1;

  @Nullable public final ImageView pulseView2;

  @Nullable public final ImageView pulseView3;

  @Nullable public final ImageView profileImage;

  @Nullable public final LinearLayout coinsLayout;

  @Nullable public final LinearLayout allButton;

  /**
   * Each choice is a LinearLayout row with its own label and sub-label, for example femaleButton
   * with femaleLabel and femaleSubLabel. Changing how a choice looks means updating each of those
   * fields.
   */
  @Nullable public final LinearLayout femaleButton;

  @Nullable public final LinearLayout maleButton;

  @Nullable public final TextView allLabel;

  @Nullable public final TextView allSubLabel;

  @Nullable public final TextView coinsText;

  @Nullable public final TextView callPriceText;

  @Nullable public final TextView femaleLabel;

  @Nullable public final TextView femaleSubLabel;

  @Nullable public final TextView maleLabel;

  @Nullable public final TextView maleSubLabel;

  /**
   * The subclass's super call must pass views in exactly this order. Many parameters share a type,
   * so a swapped pair, for example allLabel and allSubLabel, still compiles.
   */
  public ModeSelectBaseBinding(Object _bindingComponent, View _root, Button startButton,
      CardView aiChatCard, CountAnimationTextView onlineCountText, ImageView pulseView1,
      ImageView pulseView2, ImageView pulseView3, ImageView profileImage,
      LinearLayout coinsLayout, LinearLayout allButton, LinearLayout femaleButton,
      LinearLayout maleButton, TextView allLabel, TextView allSubLabel, TextView coinsText,
      TextView callPriceText, TextView femaleLabel, TextView femaleSubLabel, TextView maleLabel,
      TextView maleSubLabel) {
    // The count of 0 means nothing is observed, so the fields change only through direct calls on
    // the views.
    super(_bindingComponent, _root, 0);
    this.startButton = startButton;
    this.aiChatCard = aiChatCard;
    this.onlineCountText = onlineCountText;
    this.pulseView1 = pulseView1;
    this.pulseView2 = pulseView2;
    this.pulseView3 = pulseView3;
    this.profileImage = profileImage;
    this.coinsLayout = coinsLayout;
    this.allButton = allButton;
    this.femaleButton = femaleButton;
    this.maleButton = maleButton;
    this.allLabel = allLabel;
    this.allSubLabel = allSubLabel;
    this.coinsText = coinsText;
    this.callPriceText = callPriceText;
    this.femaleLabel = femaleLabel;
    this.femaleSubLabel = femaleSubLabel;
    this.maleLabel = maleLabel;
    this.maleSubLabel = maleSubLabel;
  }
}
