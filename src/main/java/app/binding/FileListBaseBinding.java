/*
 * Abstract holder for a file list's RecyclerView, SwipeRefreshLayout and empty-result TextView,
 * each set once by a subclass constructor. It leaves ViewDataBinding's abstract binding methods
 * for that subclass to supply.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class FileListBaseBinding extends ViewDataBinding {
    public final TextView emptyText;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefresh;

    public FileListBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView, SwipeRefreshLayout swipeRefresh, TextView tvNoResult) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
        // The tvNoResult argument becomes emptyText.
        this.emptyText = tvNoResult;
    }
}
