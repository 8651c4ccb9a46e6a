/*
 * Callback for a clicked item, given the item object and its position.
 */
package com.android.jcj.pigcheck.dialog;

public interface OnItemClickListener {
    void onItemClick(Object object, int position);
}
