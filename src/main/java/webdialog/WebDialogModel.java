package webdialog;

import app.dialog2.LifecycleHttpHelper;

/**
 * Model of the web dialog's view model: its requests are made through the lifecycle-bound
 * request helper.
 */
public class WebDialogModel extends LifecycleHttpHelper {
}
