/*
 * Binds a mode selection screen inside a root RelativeLayout: profile image, wallet area and coin
 * count, an animated online counter, three pulse images, a spinner, three choice layouts with
 * labels and price texts, a description, a join button and a chat card. The static map assigns the
 * 22 ids slots 1 to 22, mapBindings fills a 23-slot array, and the constructors cast each slot and
 * pass nineteen views to the base class. Nothing is observed, so a rebind only clears the dirty
 * flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

import com.github.ybq.android.spinkit.SpinKitView;
import com.torvilor.randomvideocall.utils.CountAnimationTextView;

import app.res.ViewResIds;

public final class ModeSelectBinding extends ModeSelectBaseBinding { public static final SparseIntArray viewIds = new SparseIntArray();

static {
        // These slot numbers must match the indexes cast in the constructor below; moving an id to
        // another slot without changing that cast hands the wrong view to the base, or fails the
        // cast.
        viewIds.put(ViewResIds.img_profile, 1);
        viewIds.put(ViewResIds.tv_logo, 2);
        viewIds.put(ViewResIds.tv_coins, 3);
        viewIds.put(ViewResIds.img_wallet, 4);
        viewIds.put(ViewResIds.spin_kit, 5);
        viewIds.put(ViewResIds.img_1, 6);
        viewIds.put(ViewResIds.img_2, 7);
        viewIds.put(ViewResIds.img_3, 8);
        viewIds.put(ViewResIds.counter_textview, 9);
        viewIds.put(ViewResIds.lout_selected, 10);
        viewIds.put(ViewResIds.lout_guy, 11);
        viewIds.put(ViewResIds.tv_guy, 12);
        viewIds.put(ViewResIds.tv_guy_price, 13);
        viewIds.put(ViewResIds.lout_both, 14);
        viewIds.put(ViewResIds.tv_both, 15);
        viewIds.put(ViewResIds.tv_both_price, 16);
        viewIds.put(ViewResIds.lout_girl, 17);
        viewIds.put(ViewResIds.tv_girl, 18);
        viewIds.put(ViewResIds.tv_girl_price, 19);
        viewIds.put(ViewResIds.tv_des, 20);
        viewIds.put(ViewResIds.btn_join, 21);
        viewIds.put(ViewResIds.card_ai_chat, 22);
        }
        public long dirtyFlags = -1L;
public ModeSelectBinding(View root, DataBindingComponent bindingComponent) {
        // 23 is slot 0 for the root plus the 22 mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, null, viewIds));
        }
private ModeSelectBinding(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // The casts follow the constructor's parameter order, not slot order; for example
        // maleButton is slot 11 (lout_guy), femaleButton slot 17 (lout_girl), allButton slot 14
        // (lout_both) and callPriceText slot 20 (tv_des).
        this(bindingComponent, root, objects,
        (Button) objects[21],
        (CardView) objects[22],
        (CountAnimationTextView) objects[9],
        (ImageView) objects[6],
        (ImageView) objects[7],
        (ImageView) objects[8],
        (ImageView) objects[1],
        (LinearLayout) objects[4],
        (LinearLayout) objects[14],
        (LinearLayout) objects[17],
        (LinearLayout) objects[11],
        (LinearLayout) objects[10],
        (SpinKitView) objects[5],
        (TextView) objects[15],
        (TextView) objects[16],
        (TextView) objects[3],
        (TextView) objects[20],
        (TextView) objects[18],
        (TextView) objects[19],
        (TextView) objects[12],
        (TextView) objects[13],
        (ImageView) objects[2]);
        }
private ModeSelectBinding(DataBindingComponent bindingComponent, View root, Object[] objects,
        Button startButton,
        CardView aiChatCard,
        CountAnimationTextView onlineCountText,
        ImageView pulseView1,
        ImageView pulseView2,
        ImageView pulseView3,
        ImageView profileImage,
        LinearLayout coinsLayout,
        LinearLayout allButton,
        LinearLayout femaleButton,
        LinearLayout maleButton,
        LinearLayout loutSelected,
        SpinKitView spinKit,
        TextView allLabel,
        TextView allSubLabel,
        TextView coinsText,
        TextView callPriceText,
        TextView femaleLabel,
        TextView femaleSubLabel,
        TextView maleLabel,
        TextView maleSubLabel,
        ImageView tvLogo) {
        // The nineteen views must arrive in the base constructor's order, with the all, female and
        // male choice layouts coming before their labels and price texts.
        super(bindingComponent,root,startButton,aiChatCard,onlineCountText,pulseView1,pulseView2,pulseView3,profileImage,coinsLayout,allButton,femaleButton,maleButton,allLabel,allSubLabel,coinsText,callPriceText,femaleLabel,femaleSubLabel,maleLabel,maleSubLabel);
        // Slot 0 is the root; its mapping tag is cleared before setRootTag links this binding to
        // the root view.
        RelativeLayout relativeLayout = (RelativeLayout) objects[0];
        relativeLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
        }

@Override
public final void invalidateAll() {
        synchronized(this) {
        // Marks a rebind as pending; with no variables to bind, executeBindings only sets the flag
        // back to 0.
        dirtyFlags = 1L;
        }
        requestRebind();
        }

@Override
public final boolean hasPendingBindings() {
        synchronized(this) {
        if (dirtyFlags != 0L) {
        return true;
        }
        }
        return false;
        }

@Override
public final void executeBindings() {
        synchronized(this) {
                this.dirtyFlags = 0L;
        }
        }
@Override
public final boolean setVariable(int variableId, Object variable)  {
        // Returns true for any id without storing the value.
        boolean variableSet = true;
        return variableSet;
        }

@Override
public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change notification marks this binding dirty.
        return false;
        }

}
