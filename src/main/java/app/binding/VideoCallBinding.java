/*
 * Binds the video call screen and wires in an included loader layout as a nested binding. The
 * static tables describe that include and map the remaining ids to slots 3 to 18; mapBindings
 * fills a 19-slot array, and the constructors cast the slots and pass eleven of them to the call
 * screen base. The nested binding is registered as a child, so invalidation, pending checks,
 * execution and the lifecycle owner are all forwarded to it. A change it reports on local field 0
 * marks this binding dirty.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.TextureView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.exoplayer2.ui.PlayerView;

import app.res.ViewResIds;

public final class VideoCallBinding extends CallScreenBinding { public static final ViewDataBinding.IncludedLayouts sIncludes;
        public static final SparseIntArray viewIds;

static {
        // 19 slots: 0 is the root LinearLayout, 1 the loader card, 2 the included loader binding,
        // and 3 to 18 come from viewIds.
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        String[] variables = new String[] {"loadr_lout"};
        int[] requires = new int[] {2};
        int[] layouts = new int[] {app.res.LayoutResIds.loadr_lout};
        // Index 1 is the loader card that contains the include; the include named loadr_lout is
        // bound into slot 2 with the layout given in the layouts array.
        sIncludes.setIncludes(1, variables, requires, layouts);
        viewIds = new SparseIntArray();
        viewIds.put(ViewResIds.remote_video_view_container, 3);
        viewIds.put(ViewResIds.playerview, 4);
        viewIds.put(ViewResIds.icon_padding, 5);
        viewIds.put(ViewResIds.messageLayout, 6);
        viewIds.put(ViewResIds.editTextMessage, 7);
        viewIds.put(ViewResIds.btnSend, 8);
        viewIds.put(ViewResIds.img_user, 9);
        viewIds.put(ViewResIds.tv_UserName, 10);
        viewIds.put(ViewResIds.tv_UserLocation, 11);
        viewIds.put(ViewResIds.local_video_view_container, 12);
        viewIds.put(ViewResIds.surface_camera, 13);
        viewIds.put(ViewResIds.control_panel, 14);
        viewIds.put(ViewResIds.btn_call, 15);
        viewIds.put(ViewResIds.btn_switch_camera, 16);
        viewIds.put(ViewResIds.btn_mute, 17);
        viewIds.put(ViewResIds.iv_menu, 18);
        }
        public long dirtyFlags = -1L;
public VideoCallBinding(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, viewIds));
        }
private VideoCallBinding(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // Slot 2 is cast to SearchingBaseBinding because mapBindings stores the included layout's
        // binding there, not a view.
        this(bindingComponent, root, objects,
        (CardView) objects[1],
        (ImageView) objects[15],
        (ImageView) objects[17],
        (Button) objects[8],
        (ImageView) objects[16],
        (RelativeLayout) objects[14],
        (EditText) objects[7],
        (RelativeLayout) objects[5],
        (ImageView) objects[9],
        (ImageView) objects[18],
        (CardView) objects[12],
        (SearchingBaseBinding) objects[2],
        (LinearLayout) objects[6],
        (PlayerView) objects[4],
        (RelativeLayout) objects[3],
        (TextureView) objects[13],
        (TextView) objects[11],
        (TextView) objects[10]);
        }
private VideoCallBinding(DataBindingComponent bindingComponent, View root, Object[] objects,
        CardView loaderCard,
        ImageView btnCall,
        ImageView muteButton,
        Button sendButton,
        ImageView btnSwitchCamera,
        RelativeLayout controlPanel,
        EditText messageInput,
        RelativeLayout iconPadding,
        ImageView userImage,
        ImageView menuButton,
        CardView localVideoViewContainer,
        SearchingBaseBinding loaderLayout,
        LinearLayout messageLayout,
        PlayerView playerView,
        RelativeLayout remoteVideoViewContainer,
        TextureView cameraSurface,
        TextView locationView,
        TextView nameView) {
        // The base receives slots 1, 17, 8, 7, 9, 18, 2, 4, 13, 11, 10 in that order. For example,
        // userImage gets img_user (slot 9), menuButton gets iv_menu (slot 18) and
        // locationView gets tv_UserLocation (slot 11).
        super(bindingComponent, root
        ,loaderCard
        ,muteButton
        ,sendButton
        ,messageInput
        ,userImage
        ,menuButton
        , loaderLayout
        ,playerView
        ,cameraSurface
        ,locationView
        ,nameView);

        // Clears the mapping tag on the loader card, which is found by tag rather than through
        // viewIds.
        loaderCard.setTag(null);
        // Registers the nested binding as a child so it knows this binding as its parent.
        setContainedBinding(loaderLayout);
        LinearLayout mboundView0 = (LinearLayout) objects[0];
        mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
        }

@Override
public final void invalidateAll() {
        synchronized(this) {
        // Bit 0x2 marks a full invalidation, while bit 0x1 is set by onChangeLoader when the
        // nested binding changes.
        dirtyFlags = 2L;
        }
        // Invalidating the nested binding as well leaves both marked dirty before the rebind runs.
        loaderLayout.invalidateAll();
        requestRebind();
        }

@Override
public final boolean hasPendingBindings() {
        synchronized(this) {
        if (dirtyFlags != 0L) {
        return true;
        }
        }
        // Work pending only in the nested binding still counts, so a caller flushing bindings does
        // not skip the loader.
        if (loaderLayout.hasPendingBindings()) {
        return true;
        }
        return false;
        }

@Override
public final void executeBindings() {
        synchronized(this) {
                this.dirtyFlags = 0L;
        }
        // Runs the nested binding's pending work after this binding's flags are cleared; nothing
        // else is bound here.
        ViewDataBinding.executeBindingsOn(loaderLayout);
        }
@Override
public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
        }

@Override
public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included loader binding; any other id returns false.
        switch (localFieldId) {
        case 0 :
        return onChangeLoader((SearchingBaseBinding) object, fieldId);
        }
        return false;
        }
private boolean onChangeLoader(SearchingBaseBinding loaderLayout, int fieldId) {
        // field id 0 means the whole included binding changed
        if (fieldId == 0) {
        synchronized(this) {
        // Sets bit 0x1 and returns true so a rebind follows; other field ids change nothing.
        dirtyFlags |= 0x1L;
        }
        return true;
        }
        return false;
        }

@Override
public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner down so the nested binding follows the same lifecycle as this one.
        loaderLayout.setLifecycleOwner(lifecycleOwner);
        }
}
