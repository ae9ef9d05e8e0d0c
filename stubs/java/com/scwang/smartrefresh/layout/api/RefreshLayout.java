// Stand-in for SmartRefreshLayout 1.x's RefreshLayout (com.scwang.smartrefresh.layout), which no
// registry here serves: only the members that the app calls.
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public interface RefreshLayout {
    /**
     * Void here; the library's returns the RefreshLayout.
     */
    void setOnRefreshListener(OnRefreshListener listener);

    void finishRefresh();
}
