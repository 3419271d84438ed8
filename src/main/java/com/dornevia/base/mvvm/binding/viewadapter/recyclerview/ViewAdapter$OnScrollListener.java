/*
 * Scroll listener that asks a BindingCommand to load more items once the list is scrolled to its
 * end, passing the adapter's item count. Scroll callbacks fire repeatedly near the end, so
 * emissions go through a subject throttled to one per second.
 */
package com.dornevia.base.mvvm.binding.viewadapter.recyclerview;

import io.reactivex.subjects.PublishSubject;

import command.BindingCommand;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.concurrent.TimeUnit;

import io.reactivex.functions.Consumer;

public class ViewAdapter$OnScrollListener extends RecyclerView.OnScrollListener {
    public BindingCommand loadMoreListener;

    public PublishSubject scrollSubject = PublishSubject.create();

    public ViewAdapter$OnScrollListener(final BindingCommand loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
        // throttleFirst passes the first count in each one-second window and drops the rest.
        scrollSubject.throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Integer>() {
            @Override
            public void accept(Integer o) {
                loadMoreListener.execute(o);
            }
        });
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        // Requires a LinearLayoutManager; any other layout manager fails this cast.
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int visibleItemCount = layoutManager.getChildCount();
        int totalItemCount = layoutManager.getItemCount();
        int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
        //判断是否已滚动到最后一个可见的item
        if (visibleItemCount + firstVisibleItemPosition >= totalItemCount) {
            if (loadMoreListener != null) {
                scrollSubject.onNext(recyclerView.getAdapter().getItemCount());
            }
        }
    }

}
