// Replacement for Luban's callback (top.zibin.luban, not served on Maven Central): hears the start,
// the compressed file of one source, or the error that stopped it.
package top.zibin.luban;

import java.io.File;

public interface OnNewCompressListener {

    void onStart();

    void onSuccess(String source, File compressFile);

    void onError(String source, Throwable e);
}
