/*
 * Looks up the current process name and caches it in a static field, so later calls skip the
 * lookup. From API 28 the system API answers; earlier versions read the first line of the
 * process's cmdline file under /proc. A failed lookup leaves the cache null, so the next call
 * tries again.
 */
package app.process;

import java.util.Objects;

import android.app.Application;
import android.os.Build;
import android.os.StrictMode;

import com.blankj.utilcode.util.CloseUtils;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

/**
 * 进程相关的工具类
 */
public abstract class ProcessUtils {

    public static String processName;
    /**
     * Zero means not yet read; it is filled from myPid on first use and reused afterwards.
     */
    public static int processPid;

    /**
     * 获取当前进程名
     * Android 9.0 以上直接使用系统 API 获取
     * Android 9.0 以下从 "/proc/" + pid + "/" + "cmdline" 文件中获取
     *
     * @return PackageName/ProcessName
     */
    public static String getProcessName() {
        if (processName == null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // Android 9.0 以上的版本直接使用系统 API 获取一个进程名称
                processName = Application.getProcessName();
            } else {
                // 简单点来说就是获取 pid
                if (processPid == 0) processPid = android.os.Process.myPid();
                String name = null;
                // 进程 id 无效时进程名为 null
                if (processPid > 0) {
                    BufferedReader reader = null;
                    try {
                        // 临时允许在当前线程读取磁盘
                        StrictMode.ThreadPolicy policy = StrictMode.allowThreadDiskReads();
                        try {
                            reader = new BufferedReader(
                                    new FileReader("/proc/" + processPid + "/cmdline"));
                        } finally {
                            // Restored in finally, so the relaxed disk-read policy covers only
                            // opening the file, even if opening throws.
                            StrictMode.setThreadPolicy(policy);
                        }
                        String line = reader.readLine();
                        // An empty file makes line null; the NullPointerException is not an
                        // IOException, so it reaches the caller after the reader is closed.
                        Objects.requireNonNull(line);
                        name = line.trim();
                    } catch (IOException ignored) {} finally {
                        CloseUtils.closeIO(reader);
                    }
                }
                processName = name;
            }
        }
        return processName;
    }
}
