package com.pelmevex.app107059.fragment.video;

import com.qianfanyun.base.base.fragment.BaseHomeFragment;

/**
 * 付费视频页(简单形式)
 */
public class HomeContentPayVideoListOutFragment extends BaseHomeFragment {
}
