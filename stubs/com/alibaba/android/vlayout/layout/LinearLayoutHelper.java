// Stand-in for vlayout's LinearLayoutHelper (com.alibaba.android.vlayout.layout): rows one under another.
package com.alibaba.android.vlayout.layout;

import com.alibaba.android.vlayout.LayoutHelper;

public class LinearLayoutHelper extends LayoutHelper {
}
