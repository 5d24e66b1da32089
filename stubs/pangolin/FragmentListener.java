// Stand-in for the Pangolin content SDK's listener of its video pages (the stand-in's pages call none of it).
package pangolin;

import java.util.List;
import java.util.Map;

public interface FragmentListener {
    void onRefreshFinished();

    void onItemShown(Map<String, Object> map);

    void onRequestStarted();

    void onVideoPlay(Map<String, Object> map);

    void onVideoPause(Map<String, Object> map);

    void onVideoContinue(Map<String, Object> map);

    void onVideoOver(Map<String, Object> map);

    void onVideoCompleted(Map<String, Object> map);

    void onClientShown(Map<String, Object> map);

    void onPageChanged(int position);

    void onItemSelected(int position, Map<String, Object> map);

    void onItemClicked(Map<String, Object> map);

    void onLikeChanged(boolean liked, Map<String, Object> map);

    void onReportResult(boolean success);

    void onRequestSucceeded(List<Map<String, Object>> list);

    void onShareClicked(Map<String, Object> map);

    void onCommentClicked(Map<String, Object> map);

    void onRequestFailed(int code, String message, Map<String, Object> map);

    void onAuthorClicked(Map<String, Object> map);

    void onCloseClicked(Map<String, Object> map);

    void onLoadFinished(boolean isLoadMore, Map<String, Object> data);
}
