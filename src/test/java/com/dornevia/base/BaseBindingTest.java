/*
 * Inflates the activity_test layout through DataBindingUtil and checks the binding it yields. The
 * generated implementation class must come back with its constraintLayout view bound, and the root
 * view must map back to that same binding. Setting the viewModel variable must be accepted and
 * stored.
 */
package com.dornevia.base;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;

import com.dornevia.base.databinding.ActivityTestBinding;
import com.dornevia.base.databinding.ActivityTestBindingImpl;
import com.dornevia.base.mvvm.base.TestVM;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import bindings.BR;

@RunWith(RobolectricTestRunner.class)
public class BaseBindingTest {

    @Test
    public void activityTestLayoutInflatesThroughTheMappersIntoItsBinding() {
        Application app = RuntimeEnvironment.getApplication();
        ActivityTestBinding binding = DataBindingUtil.inflate(LayoutInflater.from(app),
                R.layout.activity_test, null, false);

        assertTrue(binding instanceof ActivityTestBindingImpl);
        assertNotNull(((ActivityTestBindingImpl) binding).constraintLayout);
        // getBinding on the root finds the binding that inflate registered for it.
        assertSame(binding, DataBindingUtil.getBinding(binding.getRoot()));
        TestVM viewModel = new TestVM(app);
        // setVariable returns true only when the layout declares that variable.
        assertTrue(binding.setVariable(BR.viewModel, viewModel));
        assertSame(viewModel, binding.viewModel);
    }
}
