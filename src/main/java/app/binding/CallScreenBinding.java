/*
 * Holds direct references to the views of a call screen: a loader card with a nested searching
 * binding, a message field and send button, mute and menu buttons, a user image, name and location
 * texts, a player view and a camera texture view. Subclasses locate these views and pass them to
 * the constructor in this order, and each is kept in a final field.
 */
package app.binding;

import android.view.TextureView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;

public abstract class CallScreenBinding extends ViewDataBinding { public CallScreenBinding(Object _bindingComponent, View _root
        , CardView loaderCard
        , ImageView muteButton
        , Button sendButton
        , EditText messageInput
        , ImageView userImage
        , ImageView menuButton
        , SearchingBaseBinding loaderLayout
        , PlayerView playerView
        , TextureView cameraSurface
        , TextView locationView
        , TextView nameView
)  {
    // The 1 reserves one observed local field, and VideoCallBinding treats local field 0 as the
    // included loader binding.
    super(_bindingComponent, _root, 1);
    this.loaderCard = loaderCard;
    this.muteButton = muteButton;
    this.sendButton = sendButton;
    this.messageInput = messageInput;
    this.userImage = userImage;
    this.menuButton = menuButton;
    this.loaderLayout = loaderLayout;
    this.playerView = playerView;
    this.cameraSurface = cameraSurface;
    this.locationView = locationView;
    this.nameView = nameView;

  }
 public final CardView loaderCard;
 public final ImageView muteButton;
 public final Button sendButton;
 public final EditText messageInput;
 public final ImageView userImage;
 public final ImageView menuButton;
  /**
   * This is a binding rather than a view, so invalidation, pending checks, rebinds and the
   * lifecycle owner have to be forwarded to it.
   */
  public final SearchingBaseBinding loaderLayout;
 public final PlayerView playerView;
 public final TextureView cameraSurface;
 public final TextView locationView;
 public final TextView nameView;

}
