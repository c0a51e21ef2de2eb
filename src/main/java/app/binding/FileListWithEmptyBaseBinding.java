/*
 * Shared base for the file-list bindings. It keeps the three list views as final fields and
 * answers the framework's binding callbacks so that nothing is ever bound or observed.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class FileListWithEmptyBaseBinding extends ViewDataBinding {
    public final TextView emptyText;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefresh;

    public FileListWithEmptyBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView, SwipeRefreshLayout swipeRefresh, TextView tvNoResult) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
        this.emptyText = tvNoResult;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returning false tells the framework that no variable id is accepted, so every
        // setVariable call is ignored.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // False means no observed field change can trigger a rebind.
        return false;
    }
}
