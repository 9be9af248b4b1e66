/*
 * Callback for a tapped list row, receiving its item and position.
 */
package com.dalbenix.base.ui.recyclerview;

public interface OnItemClickListener<Item> {
    void onItemClick(Item item, int position);
}
