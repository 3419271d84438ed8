/*
 * Declares no members of its own, so instances offer only what LifecycleHttpHelper provides.
 */
package com.dornevia.duanju.view.fragment.mode;

import app.dialog2.LifecycleHttpHelper;

public class DefaultModel extends LifecycleHttpHelper {
}
