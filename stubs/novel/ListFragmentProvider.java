// Stand-in for the Pangolin content SDK's novel list page (a plain page, see pangolin.StatusBarUtil).
package novel;

import androidx.fragment.app.Fragment;

import pangolin.StatusBarUtil;

public class ListFragmentProvider {
    private static final ListFragmentProvider INSTANCE = new ListFragmentProvider();

    public static ListFragmentProvider getInstance() {
        return INSTANCE;
    }

    public Fragment createNovelListFragment() {
        return StatusBarUtil.contentPage("小说", "novel_list");
    }
}
