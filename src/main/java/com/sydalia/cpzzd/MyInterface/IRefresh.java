/*
 * Contract for a class that reloads its list when refresh is called.
 */
package com.sydalia.cpzzd.MyInterface;

/**
 * 刷新列表  有些使用RecyclerView的类继承之
 */
public interface IRefresh {
    void refresh();
}
