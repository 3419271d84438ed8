/*
 * Declares no members; all its request behavior comes from LifecycleHttpHelper.
 */
package com.dornevia.duanju.view.withdrawal.model;

import app.dialog2.LifecycleHttpHelper;

public class CashDetailsModel extends LifecycleHttpHelper {
}
