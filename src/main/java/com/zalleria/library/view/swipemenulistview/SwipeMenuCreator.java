package com.zalleria.library.view.swipemenulistview;

/**
 * Fills the menu of each new row with its items.
 */
public interface SwipeMenuCreator {
    /**
     * Called once for each newly built row; recycled rows keep the menu they already have.
     */
    void create(SwipeMenu menu);
}
