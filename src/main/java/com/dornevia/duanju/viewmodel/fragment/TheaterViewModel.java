/*
 * Empty androidx ViewModel subclass with no state or behaviour of its own.
 */
package com.dornevia.duanju.viewmodel.fragment;

import androidx.lifecycle.ViewModel;

public class TheaterViewModel extends ViewModel {
}
