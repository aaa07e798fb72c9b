// Stand-in for the AndroidX data binding runtime (DataBindingUtil): only setContentView, which
// asks the app's generated DataBinderMapperImpl (found by reflection) and its direct
// dependencies for the binding. No inflate/bind/getBinding helpers.
package androidx.databinding;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public class DataBindingUtil {
    private DataBindingUtil() {
    }

    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId) {
        activity.setContentView(layoutId);
        ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        View root = content.getChildAt(0);

        DataBinderMapper mapper = appMapper(activity);
        ViewDataBinding binding = mapper.getDataBinder(null, root, layoutId);
        if (binding == null) {
            // Only the app mapper's direct dependencies are tried; the library's merged mapper
            // also adds the dependencies of those dependencies.
            for (DataBinderMapper dependency : mapper.collectDependencies()) {
                binding = dependency.getDataBinder(null, root, layoutId);
                if (binding != null) {
                    break;
                }
            }
        }
        if (binding == null) {
            throw new IllegalArgumentException("No data binding for layout id " + layoutId);
        }
        return (T) binding;
    }

    private static DataBinderMapper appMapper(Activity activity) {
        String className = activity.getPackageName() + ".DataBinderMapperImpl";
        try {
            return (DataBinderMapper) Class.forName(className).newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create " + className, e);
        }
    }
}
