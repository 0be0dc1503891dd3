/*
 * Abstract base holding references to a gallery screen's back button, its empty-state layout and
 * the gallery list.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class GalleryBaseBinding extends ViewDataBinding {

  @Nullable public final ImageView btnBack;

  @Nullable public final LinearLayout layoutEmptyState;

  @Nullable public final RecyclerView recyclerBotGallery;

  public GalleryBaseBinding(Object _bindingComponent, View _root, ImageView btnBack,
      LinearLayout layoutEmptyState, RecyclerView recyclerBotGallery) {
    // 0 tracked observable fields; a view missing from the layout leaves its field null.
    super(_bindingComponent, _root, 0);
    this.btnBack = btnBack;
    this.layoutEmptyState = layoutEmptyState;
    this.recyclerBotGallery = recyclerBotGallery;
  }
}
