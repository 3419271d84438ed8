package app.config;

public enum LogLevel {
    // 调试日志
    LevelDebug,
    // 重要日志
    LevelInfo,
    // 告警日志
    LevelWarning,
    // 错误日志
    LevelError,
    // 不打印日志
    LevelNone
}
