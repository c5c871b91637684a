// Stand-in: hand-written data-binding base class for res/layout/cities_adapter.xml (no data-binding compiler in this build).
package priveria.kartela.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base for a one-line list row (cities_adapter): a single TextView bound to the text variable.
 */
public abstract class SingleTextBinding extends ViewDataBinding {
    /**
     * Public so callers such as CitiesSheet can restyle the row's text directly.
     */
    @NonNull
    public final TextView textView;

    /**
     * getText() returns this field directly, so it reads null until something assigns it.
     */
    @Bindable
    protected String mText;

    protected SingleTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
    }

    /**
     * CitiesSheet calls this for each row and then executePendingBindings(), so the text is
     * applied at once rather than on the next frame.
     */
    public abstract void setText(@Nullable String text);

    @Nullable
    public String getText() {
        return mText;
    }
}
