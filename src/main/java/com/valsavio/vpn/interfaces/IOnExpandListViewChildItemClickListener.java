/*
 * Callback for a tapped expandable-list child, passing the item and both positions.
 */
package com.valsavio.vpn.interfaces;

/**
 * 点击可展开 ListView 子项
 */
public interface IOnExpandListViewChildItemClickListener<T> {
    void onChildItemClick(T item, int groupPosition, int childPosition);
}
