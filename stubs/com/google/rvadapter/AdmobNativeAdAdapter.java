package com.google.rvadapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for the native-ad RecyclerView adapter: ads are not rebuilt. It shows the wrapped
 * adapter's rows with one plain ad row (the item container layout) after every adItemInterval of
 * them, and hands the wrapped adapter's change notices on.
 */
public final class AdmobNativeAdAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int AD_TYPE = 900;

    /** Settings: layout is the ad size (0 small, 1 medium, 2 custom). */
    public static final class Param {
        public String admobNativeId;
        public RecyclerView.Adapter adapter;
        public int adItemInterval;
        public boolean forceReloadAdOnBind;
        public int layout;
        public int itemContainerLayoutRes;
        public int itemContainerId;
    }

    private final Param settings;

    public AdmobNativeAdAdapter(Param settings) {
        this.settings = settings;
        // Only onChanged is passed on, so range notices such as item inserts or removals from the
        // wrapped adapter are lost.
        settings.adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }
        });
    }

    private boolean isAd(int position) {
        return (position + 1) % (settings.adItemInterval + 1) == 0;
    }

    private int wrappedPosition(int position) {
        return position - position / (settings.adItemInterval + 1);
    }

    @Override
    public int getItemCount() {
        int rows = settings.adapter.getItemCount();
        return rows + rows / settings.adItemInterval;
    }

    @Override
    public int getItemViewType(int position) {
        return isAd(position) ? AD_TYPE : settings.adapter.getItemViewType(wrappedPosition(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == AD_TYPE) {
            View ad = LayoutInflater.from(parent.getContext()).inflate(settings.itemContainerLayoutRes, parent, false);
            return new RecyclerView.ViewHolder(ad) { };
        }
        return settings.adapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // No ad is loaded into ad rows, which stay as the bare container, and admobNativeId,
        // layout, itemContainerId and forceReloadAdOnBind are never read.
        if (!isAd(position)) {
            settings.adapter.onBindViewHolder(holder, wrappedPosition(position));
        }
    }
}
