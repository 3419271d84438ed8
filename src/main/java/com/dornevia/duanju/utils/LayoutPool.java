/*
 * Keeps a per-layout pool of pre-inflated views to hand out instead of inflating on the spot.
 * obtainView takes a pooled view when one is live and then starts a background refill; with none
 * pooled it inflates synchronously and starts no preload. preloadView asks AsyncLayoutInflater for
 * one view, and each finished inflation is pooled and calls preloadView again, so the pool fills
 * one view at a time up to its cap. Views are held through SoftReferences, so the garbage
 * collector may clear them, and counts skip cleared entries.
 */
package com.dornevia.duanju.utils;

import android.content.Context;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.asynclayoutinflater.view.AsyncLayoutInflater;

import java.lang.ref.SoftReference;
import java.util.Iterator;
import java.util.LinkedList;

public class LayoutPool {
    public final ViewPool viewPool = new ViewPool();
    public final SparseIntArray cacheSizes = new SparseIntArray(); // 存储每个布局的缓存数量
    public final AsyncLayoutInflater asyncInflater;
    public final int defaultCacheSize; // 默认缓存大小

    public LayoutPool(Context context) {
        this(context, 5); // 默认缓存5个视图
    }

    public LayoutPool(Context context, int defaultCacheSize) {
        // Inflation is built on the application context while still taking the caller's theme
        // attributes.
        asyncInflater = new AsyncLayoutInflater(
                new ContextThemeWrapper(context.getApplicationContext(), context.getTheme()));
        this.defaultCacheSize = defaultCacheSize;
    }

    // 设置某个布局的缓存数量
    public void setCacheSize(int layoutId, int cacheSize) {
        cacheSizes.put(layoutId, cacheSize);
    }

    public View obtainView(@LayoutRes int layoutId, ViewGroup parent) {
        View view = viewPool.acquireView(layoutId);

        if (view != null) {
            preloadView(layoutId, parent);
            return view;
        }

        // 同步加载保底
        return LayoutInflater.from(parent.getContext())
                .inflate(layoutId, parent, false);
    }

    public void preloadView(@LayoutRes int layoutId, ViewGroup parent) {
        // A per-layout size takes precedence, and -1 marks an unset entry, so an explicit size of
        // -1 also means the default. A size of 0 or less stops preloading for that layout.
        int cacheSize = cacheSizes.get(layoutId, -1);
        if (cacheSize == -1) {
            cacheSize = defaultCacheSize; // 未设置时使用默认缓存大小
        }

        LayoutPool self = this;
        // Checked before each inflate: e.g. a cap of 5 with 3 live views starts one inflate, and
        // its callback comes back here until the count reaches 5.
        if (viewPool.getPoolSize(layoutId) < cacheSize) {
            asyncInflater.inflate(layoutId, parent,
                    (view, resid, parent1) -> self.onViewInflated(layoutId, parent, view,
                            resid, parent1));
        }
    }

    public final void onViewInflated(@LayoutRes int layoutId, ViewGroup parent, View view, int resid,
                                ViewGroup parent1) {
        // The view is pooled before the next preload check, so getPoolSize already counts it.
        viewPool.releaseView(layoutId, view);
        preloadView(layoutId, parent);
    }

    // 内部类——享元模式 view复用池
    public static class ViewPool {
        public final SparseArray viewLists = new SparseArray();

        /**
         * Counting also removes entries whose views the garbage collector has cleared, so each
         * call walks the whole list.
         */
        public int getPoolSize(int layoutId) {
            LinkedList<SoftReference<View>> viewList = getOrCreateList(layoutId);
            int size = 0;
            Iterator iterator = viewList.iterator();
            while (iterator.hasNext()) {
                SoftReference<View> viewSoftReference = (SoftReference) iterator.next();
                if (viewSoftReference.get() == null) {
                    iterator.remove();
                } else {
                    size++;
                }
            }
            return size;
        }

        public View acquireView(int layoutId) {
            LinkedList<SoftReference<View>> viewList = getOrCreateList(layoutId);
            return pollValidView(viewList);
        }

        /**
         * Pops from the head and recurses past cleared references until it finds a live view or
         * the list is empty.
         */
        public final View pollValidView(LinkedList<SoftReference<View>> viewList) {
            if (viewList.isEmpty()) return null;

            SoftReference<View> softRef = viewList.pop(); // 移除并返回列表头部元素
            View view = softRef.get();
            if (view == null) {
                return pollValidView(viewList);
            }
            return view;
        }

        public final LinkedList<SoftReference<View>> getOrCreateList(int layoutId) {
            LinkedList<SoftReference<View>> viewList =
                    (LinkedList<SoftReference<View>>) viewLists.get(layoutId);
            if (null == viewList) {
                viewList = new LinkedList();
                viewLists.put(layoutId, viewList);
            }
            return viewList;
        }

        public void releaseView(int layoutId, View view) {
            LinkedList<SoftReference<View>> viewList = getOrCreateList(layoutId);
            // Added at the tail while views are taken from the head, so the oldest pooled view is
            // handed out first.
            viewList.offer(new SoftReference(view)); //右端插入
        }
    }
}
