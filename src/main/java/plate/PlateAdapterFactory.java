/*
 * Holds one app-wide Provider that builds the plate page's top adapter and fills or clears it. The
 * app sets it through INSTANCE.setProvider before screens call getProvider, which returns null
 * until then; a later setProvider replaces the earlier one.
 */
package plate;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;

import java.util.List;

/**
 * 版块页顶部适配器的创建，由应用设置实现
 */
public class PlateAdapterFactory {
    public static final PlateAdapterFactory INSTANCE = new PlateAdapterFactory();
    private Provider provider;

    public interface Provider {
        PlateAdapterHolder createAdapter(Context context, RecyclerView.RecycledViewPool viewPool, VirtualLayoutManager layoutManager);

        void addData(RecyclerView.Adapter<?> adapter, List<ModuleItemEntity> moduleList);

        void cleanData(RecyclerView.Adapter<?> adapter);
    }

    public void setProvider(Provider provider) {
        this.provider = provider;
    }

    public Provider getProvider() {
        return provider;
    }
}
