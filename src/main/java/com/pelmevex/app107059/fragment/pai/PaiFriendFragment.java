package com.pelmevex.app107059.fragment.pai;

import com.qianfanyun.base.base.fragment.BaseHomeFragment;

/**
 * 交友页(简单形式)
 */
public class PaiFriendFragment extends BaseHomeFragment {
}
