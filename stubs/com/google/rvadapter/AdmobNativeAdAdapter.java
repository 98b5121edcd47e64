package c.c.g;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for the native-ad RecyclerView adapter, under the name its callers use: ads are not
 * rebuilt. It shows the wrapped adapter's rows with one plain ad row (layout f) after every c of
 * them, and hands the wrapped adapter's change notices on.
 */
public final class c_2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int AD_TYPE = 900;

    /** Settings: a ad unit id, b wrapped adapter, c rows between ads, d, e ad size, f ad layout, g its container. */
    public static final class b {
        public String a;
        public RecyclerView.Adapter b;
        public int c;
        public boolean d;
        public int e;
        public int f;
        public int g;

        public b(Context context) {
        }
    }

    private final b settings;

    public c_2(b settings, Object unused) {
        this.settings = settings;
        settings.b.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }
        });
    }

    private boolean isAd(int position) {
        return (position + 1) % (settings.c + 1) == 0;
    }

    private int wrappedPosition(int position) {
        return position - position / (settings.c + 1);
    }

    @Override
    public int getItemCount() {
        int rows = settings.b.getItemCount();
        return rows + rows / settings.c;
    }

    @Override
    public int getItemViewType(int position) {
        return isAd(position) ? AD_TYPE : settings.b.getItemViewType(wrappedPosition(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == AD_TYPE) {
            View ad = LayoutInflater.from(parent.getContext()).inflate(settings.f, parent, false);
            return new RecyclerView.ViewHolder(ad) { };
        }
        return settings.b.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (!isAd(position)) {
            settings.b.onBindViewHolder(holder, wrappedPosition(position));
        }
    }
}
