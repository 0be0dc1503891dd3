/*
 * Abstract base for a chat screen binding. It holds the header image and texts, the message list,
 * the typing row, the text input and the attach, send and back buttons as public fields.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ChatBaseBinding extends ViewDataBinding {

  @Nullable public final ImageView btnAttach;

  @Nullable public final ImageView btnBack;

  @Nullable public final ImageView btnSend;

  @Nullable public final EditText editMessage;

  @Nullable public final ImageView imgBotProfile;

  @Nullable public final LinearLayout layoutTyping;

  @Nullable public final RecyclerView recyclerChat;

  @Nullable public final TextView tvBotName;

  @Nullable public final TextView tvBotStatus;

  public ChatBaseBinding(Object _bindingComponent, View _root, ImageView btnAttach,
      ImageView btnBack, ImageView btnSend, EditText editMessage, ImageView imgBotProfile,
      LinearLayout layoutTyping, RecyclerView recyclerChat, TextView tvBotName,
      TextView tvBotStatus) {
    // Each field keeps the view passed here as it is. A view absent from the inflated layout stays
    // null, which the Nullable marks allow. The 0 means no observable fields are tracked.
    super(_bindingComponent, _root, 0);
    this.btnAttach = btnAttach;
    this.btnBack = btnBack;
    this.btnSend = btnSend;
    this.editMessage = editMessage;
    this.imgBotProfile = imgBotProfile;
    this.layoutTyping = layoutTyping;
    this.recyclerChat = recyclerChat;
    this.tvBotName = tvBotName;
    this.tvBotStatus = tvBotStatus;
  }
}
