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

/**
 * Abstract base holding the call screen's views. The concrete binding picks which mapped slot
 * feeds each field, so the field names need not match the layout ids.
 */
public abstract class CallScreenBinding extends ViewDataBinding { public CallScreenBinding(Object _bindingComponent, View _root
        , CardView cardView
        , ImageView imageView
        , Button button2
        , EditText editText
        , ImageView cameraPreviewView
        , ImageView cameraSwitchView
        , SearchingBaseBinding loaderLayout
        , PlayerView playerView
        , TextureView textureView
        , TextView locationView
        , TextView nameView
)  {
    // There is one observable local field: the included loaderLayout binding, which
    // VideoCallBinding watches as local field 0.
    super(_bindingComponent, _root, 1);
    this.cardView = cardView;
    this.imageView = imageView;
    this.button2 = button2;
    this.editText = editText;
    this.cameraPreviewView = cameraPreviewView;
    this.cameraSwitchView = cameraSwitchView;
    this.loaderLayout = loaderLayout;
    this.playerView = playerView;
    this.textureView = textureView;
    this.locationView = locationView;
    this.nameView = nameView;

  }
 public final CardView cardView;
 public final ImageView imageView;
 public final Button button2;
 public final EditText editText;
 public final ImageView cameraPreviewView;
 public final ImageView cameraSwitchView;
  public final SearchingBaseBinding loaderLayout;
 public final PlayerView playerView;
 public final TextureView textureView;
 public final TextView locationView;
 public final TextView nameView;

}
