/*
 * Builds EasyHttp POST requests tied to a lifecycle owner that is held only weakly, so this helper
 * does not keep the owner alive; setLifecycleOwnerRef must be called before createPostRequest.
 */
package app.dialog2;

import androidx.lifecycle.LifecycleOwner;

import com.hjq.http.EasyHttp;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.request.PostRequest;

import java.lang.ref.WeakReference;

public abstract class LifecycleHttpHelper {

    public WeakReference lifecycleOwnerRef;

    public PostRequest createPostRequest(IRequestApi api) {
        return EasyHttp.post(getLifecycleOwner()).api(api);
    }

    public LifecycleOwner getLifecycleOwner() {
        // Returns null once the owner has been garbage-collected.
        return (LifecycleOwner) lifecycleOwnerRef.get();
    }

    public void setLifecycleOwnerRef(WeakReference lifecycleOwnerRef) {
        this.lifecycleOwnerRef = lifecycleOwnerRef;
    }
}
