/*
 * Maps a layout resource ID to the generated binding class for that layout. A static table turns
 * each of three layouts into a local key 1 to 3. The single-view getDataBinder checks the root
 * view's tag against the expected "layout/<name>_0" string before building the binding. The
 * multi-view overload never builds a binding. collectDependencies adds the base adapters mapper
 * alongside this one.
 */
package hm.orz.chaos114.android.tumekyouen;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import hm.orz.chaos114.android.tumekyouen.databinding.CreateKyouenBindingImpl;
import hm.orz.chaos114.android.tumekyouen.databinding.KyouenBindingImpl;
import hm.orz.chaos114.android.tumekyouen.databinding.TitleBindingImpl;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Keys are R.layout IDs and values are the case numbers used in the switch below. A layout
     * that is missing reads back as 0 from SparseIntArray.get, which is why 0 means "not handled
     * here".
     */
    private static final SparseIntArray layoutIdMap = new SparseIntArray(3);

    static {
        layoutIdMap.put(R.layout.activity_create, 1);
        layoutIdMap.put(R.layout.activity_kyouen, 2);
        layoutIdMap.put(R.layout.activity_title, 3);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        int localizedLayoutId = layoutIdMap.get(layoutId);
        // For example, a layout outside the three mapped ones gives 0, so no binding is made and
        // the view's tag is never read.
        if (localizedLayoutId <= 0) return null;

        // For a mapped layout a null tag is an error, not a null result.
        final Object tagObj = view.getTag();
        if (tagObj == null) {
            throw new RuntimeException("view must have a tag");
        }

        switch (localizedLayoutId) {
            case 1: {
                // Given activity_kyouen, the table yields 2, and the view must carry exactly
                // "layout/activity_kyouen_0". Any other tag throws instead of falling through to
                // null.
                if ("layout/activity_create_0".equals(tagObj)) {
                    return new CreateKyouenBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_create is invalid. Received: " + tagObj);
            }
            case 2: {
                if ("layout/activity_kyouen_0".equals(tagObj)) {
                    return new KyouenBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_kyouen is invalid. Received: " + tagObj);
            }
            case 3: {
                if ("layout/activity_title_0".equals(tagObj)) {
                    return new TitleBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_title is invalid. Received: " + tagObj);
            }
        }
        // Reached only if the table holds a value with no case in the switch.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        if (views == null || views.length == 0) return null;

        // For a mapped layout this demands a tag on the first view, but in every case the method
        // returns null.
        if (layoutIdMap.get(layoutId) > 0) {
            final Object tagObj = views[0].getTag();
            if (tagObj == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        // The list is sized for its single entry, the base adapters mapper.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }
}
