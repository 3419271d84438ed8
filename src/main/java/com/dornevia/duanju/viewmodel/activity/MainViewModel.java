/*
 * Empty ViewModel that adds no state or methods to the androidx base.
 */
package com.dornevia.duanju.viewmodel.activity;

import androidx.lifecycle.ViewModel;

public class MainViewModel extends ViewModel {
}
