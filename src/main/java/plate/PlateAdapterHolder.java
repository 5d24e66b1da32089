/*
 * Pairs the plate page's top adapter with the list of its child adapters, as
 * Provider.createAdapter returns them; both are kept as given in final fields and never replaced.
 */
package plate;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * 版块页顶部的适配器及其子适配器
 */
public class PlateAdapterHolder {
    private final RecyclerView.Adapter<?> adapter;
    private final List<?> adapters;

    public PlateAdapterHolder(RecyclerView.Adapter<?> adapter, List<?> adapters) {
        this.adapter = adapter;
        this.adapters = adapters;
    }

    public RecyclerView.Adapter<?> getAdapter() {
        return adapter;
    }

    public List<?> getAdapters() {
        return adapters;
    }
}
