/*
 * Callback that reports the position of a clicked list item.
 */
package com.valsavio.vpn.interfaces;

/**
 * 条目点击监听
 */
public interface IOnItemClickListener {
    void clickedItem(int position);
}
