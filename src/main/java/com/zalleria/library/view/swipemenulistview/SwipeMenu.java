package com.zalleria.library.view.swipemenulistview;

import java.util.ArrayList;
import java.util.List;

/**
 * The buttons revealed when a row of a SwipeMenuListView is swiped left, in order from left to
 * right.
 */
public class SwipeMenu {
    private List<SwipeMenuItem> menuItems = new ArrayList<SwipeMenuItem>();

    /**
     * Package-private: menus are made only by SwipeMenuListView's adapter, then filled by the
     * SwipeMenuCreator.
     */
    SwipeMenu() {
    }

    public void addMenuItem(SwipeMenuItem item) {
        menuItems.add(item);
    }

    List<SwipeMenuItem> getMenuItems() {
        return menuItems;
    }
}
