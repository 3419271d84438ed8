/*
 * Empty lifecycle-bound HTTP helper used as MoreTopUpsVM's model.
 */
package com.dornevia.duanju.view.member.mode;

import app.dialog2.LifecycleHttpHelper;

public class MoreTopUpsModel extends LifecycleHttpHelper {
}
