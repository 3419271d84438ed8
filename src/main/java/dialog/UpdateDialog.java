package dialog;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import app.common.MmkvStore;

import com.dornevia.base.BaseApplication;
import com.dornevia.duanju.dialog.viewmodel.UpdateAppVM;

/**
 * Tells about a new app version. "Update" starts the download of the new version; an optional
 * update can be put off, which stores the time in "cancelUpdate" so the prompt waits its
 * popup interval. A forced update can't be closed.
 */
public class UpdateDialog extends TextDialog {

    public final UpdateAppVM viewModel;

    public UpdateDialog(Context context, LifecycleOwner owner, boolean forceUpdate, String updateText) {
        super(context, "发现新版本", updateText);
        viewModel = new UpdateAppVM(BaseApplication.getInstance());
        viewModel.attachOwner(owner);
        setCancelable(!forceUpdate);
        if (!forceUpdate) {
            addButton("以后再说", true, v -> MmkvStore.putLong("cancelUpdate", System.currentTimeMillis()));
        }
        addButton("立即更新", !forceUpdate, v -> viewModel.checkUpdate(getContext()));
    }
}
