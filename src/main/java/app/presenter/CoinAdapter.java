/*
 * Lists coin packages with one selected row. Each row shows the package title and price, and only
 * the row at selectedPosition shows its selected layout. A tap runs a CoinClickListener, which
 * moves selectedPosition and asks for the old and new rows to be redrawn. The package list starts
 * empty and is filled from outside, followed by a notify call.
 */
package app.presenter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.res.LayoutResIds;

import com.torvilor.randomvideocall.modal.coinpackage.CoinPackages;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter for displaying coin packages
 */
public final class CoinAdapter extends RecyclerView.Adapter<CoinViewHolder> {
    public List<CoinPackages.Data> coinPackages = new ArrayList<>();
    /**
     * Starts at 0, so the first package is shown as selected before any tap.
     */
    public int selectedPosition = 0;

    @Override
    public int getItemCount() {
        return coinPackages.size();
    }

    @Override
    public void onBindViewHolder(@NonNull CoinViewHolder holder, int position) {
        // holder.adapter is the adapter that created the holder, so it reads the same list and
        // selection as this one.
        CoinAdapter adapter = holder.adapter;
        CoinPackages.Data coinPackage = adapter.coinPackages.get(position);

        if (adapter.selectedPosition == position) {
            holder.binding.layoutSelected.setVisibility(View.VISIBLE);
        } else {
            holder.binding.layoutSelected.setVisibility(View.GONE);
        }
        holder.binding.tvCoinPlans.setText(coinPackage.getTitle());
        // The price is shown with a dollar sign in front of it, so 4.99 shows as $4.99.
        holder.binding.tvPrice.setText("$" + coinPackage.getPrice());
        holder.binding.getRoot().setOnClickListener(new CoinClickListener(holder, position));
    }

    @NonNull
    @Override
    public CoinViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(LayoutResIds.item_coin_packages, parent, false);
        return new CoinViewHolder(this, view);
    }
}
