// Stand-in for the Pangolin (ByteDance) content SDK's video and novel pages: each page is a plain text naming its kind.
package pangolin;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.qianfanyun.base.pangolin.videoandarticle.VideoMethodType;

public class StatusBarUtil {
    private static final StatusBarUtil INSTANCE = new StatusBarUtil();

    public static StatusBarUtil getInstance() {
        return INSTANCE;
    }

    public Fragment createVideoFragment(String tag, boolean showClose, boolean showShare, FragmentListener listener) {
        return contentPage("短视频", tag);
    }

    public Fragment createGridVideoFragment(String tag, FragmentListener listener) {
        return contentPage("短视频", tag);
    }

    public Fragment createNovelTabFragment(String tag) {
        return contentPage("小说", tag);
    }

    public Fragment createNovelWebFragment(String tag) {
        return contentPage("小说", tag);
    }

    /** The stand-in's pages play nothing, so there is nothing to pause, resume or free. */
    public void callVideoMethod(VideoMethodType type, String tag, boolean value) {
    }

    public void releaseNovel(String tag) {
    }

    public static Fragment contentPage(String kind, String tag) {
        ContentFragment fragment = new ContentFragment();
        Bundle args = new Bundle();
        args.putString("kind", kind);
        args.putString("tag", tag);
        fragment.setArguments(args);
        return fragment;
    }

    public static class ContentFragment extends Fragment {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            TextView text = new TextView(inflater.getContext());
            text.setText(requireArguments().getString("kind"));
            return text;
        }
    }
}
