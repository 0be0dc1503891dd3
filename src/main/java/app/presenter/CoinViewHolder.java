/*
 * Holds a coin package row's data binding and the adapter that created it. Click listeners reach
 * the shared selection through that adapter.
 */
package app.presenter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.PriceItemBaseBinding;

public final class CoinViewHolder extends RecyclerView.ViewHolder {
    public final PriceItemBaseBinding binding;

    public final CoinAdapter adapter;

    public CoinViewHolder(@NonNull CoinAdapter adapter, @NonNull View itemView) {
        super(itemView);
        this.adapter = adapter;
        // Attaches the generated binding to the already inflated row view.
        binding = DataBindingUtil.bind(itemView);
    }
}
