// Stand-in for SmartRefreshLayout 1.0.x (not served here): the layout type its listeners receive.
package com.scwang.smartrefresh.layout.api;

/**
 * The refreshing layout as seen by its listeners.
 */
public interface RefreshLayout {
}
