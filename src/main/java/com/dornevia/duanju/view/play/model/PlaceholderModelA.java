/*
 * Empty lifecycle-bound HTTP helper that adds nothing to LifecycleHttpHelper.
 */
package com.dornevia.duanju.view.play.model;

import app.dialog2.LifecycleHttpHelper;

public class PlaceholderModelA extends LifecycleHttpHelper {
}
