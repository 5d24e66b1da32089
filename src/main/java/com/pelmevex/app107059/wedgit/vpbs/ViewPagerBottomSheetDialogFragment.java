package com.pelmevex.app107059.wedgit.vpbs;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * A bottom sheet whose content is a ViewPager of pages.
 */
public class ViewPagerBottomSheetDialogFragment extends BottomSheetDialogFragment {
}
