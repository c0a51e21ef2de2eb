package support.binding;

import androidx.databinding.DataBindingComponent;

/**
 * The component handed to every binding of app.binding; the layouts use no binding adapters.
 */
public class BindingComponent implements DataBindingComponent {
}
