/*
 * Handles a tap on a coin package row by moving the shared selection to the position the row was
 * bound at.
 */
package app.presenter;

import android.view.View;

public final class CoinClickListener implements View.OnClickListener {
    public final CoinViewHolder holder;

    public final int position;

    public CoinClickListener(CoinViewHolder holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The old row is refreshed before the selection moves and the new row after it, so both
        // rows redraw. Moving from 0 to 2 rebinds rows 0 and 2.
        this.holder.adapter.notifyItemChanged(holder.adapter.selectedPosition);
        this.holder.adapter.selectedPosition = position;
        this.holder.adapter.notifyItemChanged(holder.adapter.selectedPosition);
    }
}
