/*
 * Abstract holder for the answer-call layout's views: two text buttons, a profile image, the root
 * layout and a name label. A subclass passes each view in once, and it is never reassigned.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class AnswerCallBaseBinding extends ViewDataBinding {

  @Nullable public final TextView btnNo;

  @Nullable public final TextView btnYes;

  @Nullable public final ImageView ivProfile;

  @Nullable public final LinearLayout rootLayout;

  @Nullable public final TextView tvName;

  public AnswerCallBaseBinding(Object _bindingComponent, View _root, TextView btnNo,
      TextView btnYes, ImageView ivProfile, LinearLayout rootLayout, TextView tvName) {
    // The count of 0 means this layout observes no data for changes.
    super(_bindingComponent, _root, 0);
    this.btnNo = btnNo;
    this.btnYes = btnYes;
    this.ivProfile = ivProfile;
    this.rootLayout = rootLayout;
    this.tvName = tvName;
  }
}
