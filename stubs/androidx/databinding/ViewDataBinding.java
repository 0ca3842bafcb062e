// Stand-in for androidx.databinding (not served here): a binding holds its root view, and its public
// fields the views whose ids are named like them (tvTitle: tv_title).
package androidx.databinding;

import android.view.View;

import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.util.Locale;

public class ViewDataBinding {
    private View root;

    public View getRoot() {
        return root;
    }

    /** Makes the binding named by the first type argument of the owner's superclass. */
    public static <T extends ViewDataBinding> T bind(Object owner, View root) {
        return make((Class<?>) ((ParameterizedType) owner.getClass().getGenericSuperclass()).getActualTypeArguments()[0], root);
    }

    @SuppressWarnings("unchecked")
    private static <T extends ViewDataBinding> T make(Class<?> type, View root) {
        try {
            ViewDataBinding binding = (ViewDataBinding) type.getConstructor().newInstance();
            binding.root = root;
            for (Field field : type.getFields()) {
                String id = field.getName().replaceAll("([A-Z])", "_$1").toLowerCase(Locale.ROOT);
                View view = root.findViewById(root.getResources().getIdentifier(id, "id", root.getContext().getPackageName()));
                field.set(binding, ViewDataBinding.class.isAssignableFrom(field.getType()) ? make(field.getType(), view) : view);
            }
            return (T) binding;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    protected void click(View.OnClickListener listener, int... ids) {
        for (int id : ids) {
            root.findViewById(id).setOnClickListener(listener);
        }
    }
}
