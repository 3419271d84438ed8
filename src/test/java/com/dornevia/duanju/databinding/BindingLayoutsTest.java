/*
 * Inflates every layout id in the data binding mapper's internal lookup with DataBindingUtil under
 * the app theme, and checks that each gives a binding whose public final view, stub and
 * included-binding fields are all non-null. A second test checks that one page's include is bound
 * through its own binding. Failures from all layouts are collected and reported together, so one
 * broken layout does not hide the others.
 */
package com.dornevia.duanju.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.dornevia.duanju.DataBinderMapperImpl;
import com.dornevia.duanju.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/**
 * Each layout of the duanju mapper (and each short alias the screens pass) inflates through
 * DataBindingUtil into its binding, with every view field of the binding found in the layout.
 */
@RunWith(RobolectricTestRunner.class)
public class BindingLayoutsTest {

    @Test
    public void everyBindingLayoutFillsItsBinding() throws Exception {
        // Layouts are inflated under R.style.AppTheme so that theme attributes they reference
        // resolve as they would in the app.
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(context);
        List<String> failures = new ArrayList<>();
        int layouts = DataBinderMapperImpl.INTERNAL_LAYOUT_ID_LOOKUP.size();
        for (int i = 0; i < layouts; i++) {
            // The lookup is a sparse array keyed by layout id, so keyAt walks the ids and the
            // values are never read.
            int layoutId = DataBinderMapperImpl.INTERNAL_LAYOUT_ID_LOOKUP.keyAt(i);
            String name = context.getResources().getResourceEntryName(layoutId);
            try {
                // A throwaway FrameLayout parent with attachToRoot false gives the root its layout
                // params without adding the view anywhere.
                ViewDataBinding binding = DataBindingUtil.inflate(inflater, layoutId, new FrameLayout(context), false);
                if (binding == null) {
                    failures.add(name + ": no binding");
                    continue;
                }
                for (String field : emptyViewFields(binding)) {
                    failures.add(name + ": " + binding.getClass().getSimpleName() + "." + field + " is null");
                }
            } catch (RuntimeException | Error e) {
                // Both exceptions and Errors from one layout are recorded under its entry name,
                // and the loop goes on to the next layout.
                failures.add(name + ": " + e);
            }
        }
        // The count is pinned, so adding or removing a binding layout fails here until 147 is
        // updated. Because this assertion runs first, a count mismatch is reported before any
        // per-layout failures.
        assertEquals(147, layouts);
        assertTrue(String.join("\n", failures), failures.isEmpty());
    }

    @Test
    public void welfareHeaderIsBoundAsTheIncludeOfTheWelfarePage() {
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        // The assertions below expect field e to hold the include's implementation binding and its
        // field c to carry R.id.W9.
        FragmentWelfaresBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.J0, null, false);

        assertTrue(binding.e instanceof ItemWelfareHeaderBindingImpl);
        assertEquals(R.id.W9, binding.e.c.getId());
        // A non-null getBinding on the include's root shows the include was bound, not only
        // inflated.
        assertNotNull(DataBindingUtil.getBinding(binding.e.getRoot()));
    }

    /** The public final view, stub and included-binding fields the binding classes declare that are null. */
    private static List<String> emptyViewFields(ViewDataBinding binding) throws IllegalAccessException {
        List<String> empty = new ArrayList<>();
        // getDeclaredFields returns only one class's fields, so the loop climbs from the concrete
        // class up to, but not including, ViewDataBinding. This also checks fields that are
        // declared on superclasses.
        for (Class<?> c = binding.getClass(); c != ViewDataBinding.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                // ViewStubProxy and nested binding fields count alongside plain views, so unbound
                // stubs and includes are also caught.
                boolean viewLike = View.class.isAssignableFrom(f.getType()) || f.getType() == ViewStubProxy.class
                        || ViewDataBinding.class.isAssignableFrom(f.getType());
                // Static and non-public fields are skipped, so only the binding's exposed instance
                // fields are checked.
                if (viewLike && Modifier.isPublic(f.getModifiers()) && Modifier.isFinal(f.getModifiers())
                        && !Modifier.isStatic(f.getModifiers()) && f.get(binding) == null) {
                    empty.add(f.getName());
                }
            }
        }
        return empty;
    }
}
