package com.dornevia.duanju.sensors.bean;

public enum StopReason {
    StopChangeSource, // 切换源
    StopChangeJi, // 切换集数
    StopChangeJu, // 切换剧
    StopChangeBackground, // 切换前台后台
    StopChangeException
}
