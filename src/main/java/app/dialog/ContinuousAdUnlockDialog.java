/*
 * Shows a non-cancelable prompt offering to unlock episodes by watching ads, filled from
 * constructor strings: a cover image, an episode hint, a message and a button label. afterCreate
 * pushes the texts into ContinuousAdUnlockVM and loads the cover, and afterLayout wires the two
 * buttons. Each button notifies the optional ContinuousAdUnlockListener, then dismisses the
 * dialog, then reports the click to Sensors analytics.
 */
package app.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.dornevia.base.BaseApplication;
import com.dornevia.base.mvvm.base.BaseDialog;
import com.dornevia.duanju.R;
import com.dornevia.duanju.databinding.DialogContinuousAdUnlockBinding;
import com.dornevia.duanju.utils.ImageUtils;
import com.dornevia.duanju.view.play.viewmodel.ContinuousAdUnlockVM;

public class ContinuousAdUnlockDialog extends BaseDialog<DialogContinuousAdUnlockBinding, ContinuousAdUnlockVM> {

    public String imageUrl;
    public String videoTitle;
    public String title;
    public String buttonText;
    
    /**
     * Passed to ImageUtils.setVisibleIf together with countView; the short constructor leaves it
     * at 0.
     */
    public int unlockCount;

    /**
     * Optional; both click handlers check it for null before calling it.
     */
    public ContinuousAdUnlockListener listener;

    public interface ContinuousAdUnlockListener {
        void onUnlock();
        void onClose();
    }

    /**
     * Shorthand for the full constructor with unlockCount 0.
     */
    public ContinuousAdUnlockDialog(@NonNull final Context context, String imageUrl, String videoTitle, String title, String buttonText){
        this(context,imageUrl,videoTitle,title,buttonText,0);
    }

    public ContinuousAdUnlockDialog(@NonNull final Context context, String imageUrl, String videoTitle,
                                    String title, String buttonText, int unlockCount) {
        super(context, true);
        this.imageUrl = imageUrl;
        this.buttonText = buttonText;
        this.videoTitle = videoTitle;
        this.title=title;
        this.unlockCount=unlockCount;
        // Back press and outside taps are both disabled, so in this class the two buttons are the
        // only way the dialog closes.
        this.setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    public void setListener(ContinuousAdUnlockListener listener){
        this.listener = listener;
    }

    @Override
    public int initBinding2() {
        return R.layout.dialog_continuous_ad_unlock;
    }

    @Override
    public void afterCreate() {
        super.afterCreate();
        viewModel.setUnlockedMessage(title);
        viewModel.setEpisodeHint(videoTitle);
        viewModel.setAdButtonLabel(buttonText);


        // Loads through the application context; the default cover is shown while loading, on a
        // load error and when imageUrl is null.
        Glide.with(BaseApplication.getInstance())
                .load(imageUrl)
                .placeholder(R.mipmap.ic_default_cover)
                .error(R.mipmap.ic_default_cover)
                .fallback(R.mipmap.ic_default_cover)
                .into(binding.coverImage);
        ImageUtils.setVisibleIf(binding.countView, unlockCount);
    }

    @NonNull
    @Override
    public ContinuousAdUnlockVM createViewModel() {
        return new ContinuousAdUnlockVM(BaseApplication.getInstance());
    }

    // data binding variable id
    @Override
    public int getVariableId() {
        return 32;
    }

    @Override
    public void afterLayout() {
        super.afterLayout();
        // An empty or null label keeps whatever text the layout gives the button.
        if (!TextUtils.isEmpty(buttonText)) {
            binding.unlockButton.setText(buttonText);
        }
        
        binding.closeButton.setOnClickListener(v -> {
            onCloseClick(v);
        });
        
        binding.unlockButton.setOnClickListener(v -> {
            onUnlockClick(v);
        });
    }

    private void onUnlockClick(View v) {
        if(listener != null){
            // The listener runs before dismiss(), so it is called while the dialog is still
            // showing.
            listener.onUnlock();
        }
        dismiss();

        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void onCloseClick(View v) {
        if(listener != null){
            listener.onClose();
        }
        dismiss();


        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
