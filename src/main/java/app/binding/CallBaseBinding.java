/*
 * Abstract holder for the call screen's views. It includes the nested bindings of the answer-call
 * and searching layouts, which the subclass passes in already built.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class CallBaseBinding extends ViewDataBinding {

  @Nullable public final CardView cardView;

  @Nullable public final ImageView imgUser;

  @Nullable public final ImageView ivMenu;

  @Nullable public final AnswerCallBaseBinding answerCall;

  @Nullable public final SearchingBaseBinding loaderLayout;

  @Nullable public final TextView tvUserLocation;

  @Nullable public final TextView tvUserName;

  /**
   * Two observed fields: the included answer-call and loader bindings.
   */
  public CallBaseBinding(Object _bindingComponent, View _root, CardView cardView, ImageView imgUser,
      ImageView ivMenu, AnswerCallBaseBinding answerCall, SearchingBaseBinding loaderLayout,
      TextView tvUserLocation, TextView tvUserName) {
    super(_bindingComponent, _root, 2);
    this.cardView = cardView;
    this.imgUser = imgUser;
    this.ivMenu = ivMenu;
    // These fields hold bindings rather than views, so code reaches the included widgets through
    // them, for example answerCall.btnYes.
    this.answerCall = answerCall;
    this.loaderLayout = loaderLayout;
    this.tvUserLocation = tvUserLocation;
    this.tvUserName = tvUserName;
  }
}
